/*
 * Robolectric tests that drive the real home activity. One waits for the live horoscope fetch and
 * follows the click through to the details screen. The other taps the three cards again and again
 * and checks each tarot spread that gets launched.
 */
package com.seltatix.pisces

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.seltatix.pisces.ui.details.HoroscopeDetailsActivity
import com.seltatix.pisces.ui.home.DailyTarotActivity
import com.seltatix.pisces.ui.home.cardImages
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PiscesTest {
    private val home = buildActivity(MainActivity::class.java).setup()
    private val activity = home.get()

    /**
     * Runs main-looper tasks that fall due within the next second of virtual time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun showsTheDayHoroscopeAndItsDetails() {
        // Thirty 100 ms sleeps give the network read on the IO dispatcher real time to finish, and
        // draining the looper after each sleep lets its posted result be applied.
        repeat(30) {
            Thread.sleep(100)
            idle()
        }
        val text = activity.requireViewById<TextView>(R.id.horoscope)
        // Fetches the URL a second time to compare, so this test needs network access and the same
        // content on both reads.
        assertEquals(URL(activity.getString(R.string.horoscope_url)).readText(), text.text)
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.progress).visibility)
        text.performClick()
        val details = buildActivity(HoroscopeDetailsActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
        assertEquals(text.text, details.get().requireViewById<TextView>(R.id.details).text)
    }

    @Test
    fun flipsThreeCardsIntoTheSpread() {
        val seen = HashSet<Int>()
        repeat(100) {
            for (card in listOf(R.id.firstCard, R.id.secondCard, R.id.thirdCard)) {
                activity.requireViewById<ImageView>(card).performClick()
                idle()
            }
            val tarot = buildActivity(DailyTarotActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
            val spread = tarot.intent.getSerializableExtra("randomNumberArray") as ArrayList<Int>
            val faces = shadowOf(tarot).contentView as ViewGroup
            val shown = (0..2).map { shadowOf((faces.getChildAt(it) as ImageView).drawable).createdFromResId }
            // Three children are read, so the distinct images must also number three; a repeated
            // index or image in the spread fails this check.
            assertEquals(spread.map { cardImages[it] }.distinct(), shown)
            seen += spread
            home.pause().resume()
        }
        // Across the 100 spreads, exactly 22 different indices must have appeared.
        assertEquals(22, seen.size)
    }
}
