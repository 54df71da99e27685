/*
 * Shows the drawn tarot cards side by side: each index in the randomNumberArray extra is looked up
 * in cardImages and added in order as an ImageView.
 */
package com.seltatix.pisces.ui.home

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity

class DailyTarotActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val cards = LinearLayout(this)
        // If the extra is missing or an index falls outside cardImages, this line throws.
        for (index in intent.getSerializableExtra("randomNumberArray") as ArrayList<Int>) {
            cards.addView(ImageView(this).apply { setImageResource(cardImages[index]) })
        }
        setContentView(cards)
    }
}
