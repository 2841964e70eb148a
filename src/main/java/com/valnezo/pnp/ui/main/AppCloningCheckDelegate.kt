/*
 * Shows a blocking alert when the app's files directory path looks cloned; the alert's action is
 * killProcess, so confirming ends the app.
 */
package com.valnezo.pnp.ui.main

import android.content.Context
import android.os.Process
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.helpers.AndroidString
import com.valnezo.pnp.ui.helpers.showAlertDialog

private const val APP_PACKAGE_DOT_COUNT = 3
private const val DUAL_APP_ID_999 = "999"

class AppCloningCheckDelegate(private val context: Context) {

    fun check() {
        // packageName holds the files directory path. A path containing 999, or with more than
        // three dots (four, for example), triggers the alert.
        val packageName = context.filesDir.path

        when {
            DUAL_APP_ID_999 in packageName -> showAlert()
            packageName.count { it == '.' } > APP_PACKAGE_DOT_COUNT -> showAlert()
            else -> Unit
        }
    }

    private fun showAlert() {
        context.showAlertDialog(
            R.string.reaction_ok_lbl,
            AndroidString(R.string.cloned_app_message),
            R.string.generic_alert_tle,
            ::killProcess
        )
    }

    private fun killProcess() {
        Process.killProcess(Process.myPid())
    }

}
