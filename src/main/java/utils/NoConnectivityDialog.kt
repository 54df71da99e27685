/*
 * An alert dialog showing the no-connectivity message. The OK button has no listener, so tapping
 * it only dismisses the dialog.
 */
package utils

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.seltatix.pisces.R

class NoConnectivityDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(requireContext())
        .setMessage(R.string.no_connectivity)
        .setPositiveButton(android.R.string.ok, null)
        .create()
}
