/*
 * Gives the details screen the saved horoscope, read once when the view model is built, so later
 * saves are not seen. The factory ignores the requested class and always returns this view model.
 */
package com.seltatix.pisces.ui.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.seltatix.pisces.data.preferences.PreferenceProvider

class HoroscopeDetailsViewModel(preferenceProvider: PreferenceProvider) : ViewModel() {
    val horoscope = preferenceProvider.getHoroscope()
}

class HoroscopeDetailsFactory(private val preferenceProvider: PreferenceProvider) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>) = HoroscopeDetailsViewModel(preferenceProvider) as T
}
