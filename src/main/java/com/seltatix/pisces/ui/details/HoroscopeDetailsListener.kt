/*
 * Shows the action bar title only when the app bar is fully collapsed. With a scroll range of 300,
 * an offset of -300 sums to 0 and shows the title, while -150 hides it.
 */
package com.seltatix.pisces.ui.details

import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.appbar.AppBarLayout
import databinding.HoroscopeDetailsBinding

class HoroscopeDetailsListener(private val binding: HoroscopeDetailsBinding, private val activity: AppCompatActivity) :
    AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        activity.supportActionBar?.setDisplayShowTitleEnabled(verticalOffset + binding.appBar.totalScrollRange == 0)
    }
}
