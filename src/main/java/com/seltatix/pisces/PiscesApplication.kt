/*
 * Builds the app-wide Kodein container the first time it is used. Both view-model factories get
 * the same PreferenceProvider through instance(), so the details screen reads the horoscope that
 * the home screen saved. The home factory also takes the horoscope URL from string resources.
 */
package com.seltatix.pisces

import android.app.Application
import com.seltatix.pisces.data.preferences.PreferenceProvider
import com.seltatix.pisces.ui.details.HoroscopeDetailsFactory
import com.seltatix.pisces.ui.home.HoroscopeOverviewFactory
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

class PiscesApplication : Application(), KodeinAware {
    override val kodein = Kodein.lazy {
        bind() from singleton { PreferenceProvider(this@PiscesApplication) }
        bind() from singleton { HoroscopeOverviewFactory(getString(R.string.horoscope_url), instance()) }
        bind() from singleton { HoroscopeDetailsFactory(instance()) }
    }
}
