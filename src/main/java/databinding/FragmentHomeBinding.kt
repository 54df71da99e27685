/*
 * Binds the home layout to HomeViewModel. setViewModel registers the view model's two LiveData
 * fields, and any change to them marks the binding dirty, so bind copies the current text and
 * loading flag into the views. setViewModel must run before the first rebind, because bind reads
 * the lateinit view model.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.Binding
import com.seltatix.pisces.R
import com.seltatix.pisces.ui.home.HomeViewModel

class FragmentHomeBinding(root: View) : Binding(root, 2) {
    val firstCard: ImageView = root.requireViewById(R.id.firstCard)
    val secondCard: ImageView = root.requireViewById(R.id.secondCard)
    val thirdCard: ImageView = root.requireViewById(R.id.thirdCard)
    private val horoscope: TextView = root.requireViewById(R.id.horoscope)
    private val progress: View = root.requireViewById(R.id.progress)
    private lateinit var viewModel: HomeViewModel

    fun setViewModel(viewModel: HomeViewModel) {
        this.viewModel = viewModel
        // Ids 0 and 1 must stay below the field count of 2 passed to Binding.
        updateLiveDataRegistration(0, viewModel.horoscopeData)
        updateLiveDataRegistration(1, viewModel.loading)
        invalidateAll()
    }

    override fun bind() {
        horoscope.text = viewModel.horoscopeData.value
        horoscope.setOnClickListener(viewModel::onHoroscopeClick)
        // A null loading value, as before any fetch starts, hides the progress view.
        progress.visibility = if (viewModel.loading.value == true) View.VISIBLE else View.GONE
    }
}
