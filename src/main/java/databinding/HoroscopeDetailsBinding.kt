/*
 * Wraps the details layout, whose root must be a CoordinatorLayout or the cast fails. setViewModel
 * copies the text once and bind does nothing, so no value is observed. The nested content binding
 * is a plain holder, and its setActivity makes a tap on the text finish the activity.
 */
package databinding

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.Binding
import com.google.android.material.appbar.AppBarLayout
import com.seltatix.pisces.R
import com.seltatix.pisces.ui.details.HoroscopeDetailsViewModel

class HoroscopeDetailsBinding(root: View) : Binding(root, 0) {
    val rootLayout = root as CoordinatorLayout
    val appBar: AppBarLayout = root.requireViewById(R.id.appBar)
    val toolbar: Toolbar = root.requireViewById(R.id.toolbar)
    val content = HoroscopeDetailsContentBinding(root.requireViewById(R.id.content))

    fun setViewModel(viewModel: HoroscopeDetailsViewModel) {
        content.details.text = viewModel.horoscope
    }

    override fun bind() {}
}

class HoroscopeDetailsContentBinding(root: View) {
    val details: TextView = root.requireViewById(R.id.details)

    fun setActivity(activity: Activity) = details.setOnClickListener { activity.finish() }
}
