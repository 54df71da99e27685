/*
 * Sets up the horoscope details screen. It inflates a data-bound layout and gets a view model from
 * the injected factory. The view model and the activity are then bound into the layout, and the
 * toolbar becomes the action bar with an up arrow. Finally it attaches a listener for app bar
 * offset changes and runs a connectivity check against the root layout.
 */
package com.seltatix.pisces.ui.details

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.seltatix.pisces.R
import com.seltatix.pisces.data.preferences.PreferenceProvider
import databinding.HoroscopeDetailsBinding
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance
import utils.ChecksConnectivity

class HoroscopeDetailsActivity : AppCompatActivity(), KodeinAware {
    override val kodein by closestKodein()
    private val factory: HoroscopeDetailsFactory by instance()
    private val preferenceProvider: PreferenceProvider by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<HoroscopeDetailsBinding>(this, R.layout.activity_horoscope_details)
        // The view model is scoped to this activity's viewModelStore, so it is kept across
        // configuration changes rather than rebuilt on each onCreate.
        val viewModel = ViewModelProvider(viewModelStore, factory).get(
            HoroscopeDetailsViewModel::class.java
        )
        binding.setViewModel(viewModel)
        binding.content.setActivity(this)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // This relies on setSupportActionBar having run first; without that, supportActionBar is
        // null and the !! throws.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        binding.appBar.addOnOffsetChangedListener(HoroscopeDetailsListener(binding, this))
        ChecksConnectivity(this, binding.rootLayout).check()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up is treated exactly like a back press, so any back handling registered with the
        // dispatcher also applies. Returning true marks the event as consumed.
        onBackPressedDispatcher.onBackPressed()
        return true
    }
}
