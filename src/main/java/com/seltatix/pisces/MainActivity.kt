/*
 * Hosts the home screen: each time onCreate runs, it puts a new HomeFragment into the activity's
 * content view, replacing any fragment already there.
 */
package com.seltatix.pisces

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.seltatix.pisces.ui.home.HomeFragment

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.beginTransaction().replace(android.R.id.content, HomeFragment()).commit()
    }
}
