/*
 * Loads the day's horoscope for the home screen and exposes it, along with a loading flag, as
 * LiveData that the home binding observes. The network read runs on the IO dispatcher; the text is
 * then published and saved through PreferenceProvider for the details screen. An IOException goes
 * to the optional ConnectivityListener instead, and nothing happens if none is set.
 */
package com.seltatix.pisces.ui.home

import android.content.Intent
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.seltatix.pisces.data.preferences.PreferenceProvider
import com.seltatix.pisces.ui.details.HoroscopeDetailsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.URL

interface ConnectivityListener {
    fun onNoConnectivity()
}

class HomeViewModel(private val url: String, private val preferenceProvider: PreferenceProvider) : ViewModel() {
    var connectivityListener: ConnectivityListener? = null
    val loading = MutableLiveData<Boolean>()
    val horoscopeData = MutableLiveData<String>()

    /**
     * Assigns LiveData values directly, which LiveData allows only on the main thread, so call
     * this from a coroutine on the main dispatcher.
     */
    suspend fun loadHoroscope() {
        loading.value = true
        try {
            val text = withContext(Dispatchers.IO) { URL(url).readText() }
            horoscopeData.value = text
            // Saved only after a successful read, so a failed fetch leaves the previously stored
            // text in place.
            preferenceProvider.saveHoroscope(text)
        } catch (e: IOException) {
            connectivityListener?.onNoConnectivity()
        }
        loading.value = false
    }

    fun onHoroscopeClick(view: View) = view.context.startActivity(Intent(view.context, HoroscopeDetailsActivity::class.java))
}

class HoroscopeOverviewFactory(private val url: String, private val preferenceProvider: PreferenceProvider) :
    ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>) = HomeViewModel(url, preferenceProvider) as T
}
