/*
 * Keeps the last horoscope text in private shared preferences. apply() writes in the background,
 * and getHoroscope returns null until something has been saved.
 */
package com.seltatix.pisces.data.preferences

import android.content.Context

class PreferenceProvider(context: Context) {
    private val preferences = context.getSharedPreferences("pisces", Context.MODE_PRIVATE)

    fun saveHoroscope(text: String) = preferences.edit().putString("horoscope", text).apply()

    fun getHoroscope() = preferences.getString("horoscope", null)
}
