/*
 * Shows a long snackbar unless an active network reports itself connected. The != true check also
 * treats a missing service or no active network as offline.
 */
package utils

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.seltatix.pisces.R

class ChecksConnectivity(private val context: Context, private val view: View) {
    fun check() {
        if (context.getSystemService(ConnectivityManager::class.java)?.activeNetworkInfo?.isConnected != true) {
            Snackbar.make(view, R.string.no_connectivity, Snackbar.LENGTH_LONG).show()
        }
    }
}
