/*
 * Checks at startup whether the app is running as a clone by looking at its files directory path.
 * When it is, the app shows a blocking alert whose OK button kills its own process.
 */
package com.valnezo.pnp.ui

import android.content.Context
import android.os.Process
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.common.AndroidString

private const val APP_PACKAGE_DOT_COUNT = 3
private const val DUAL_APP_ID_999 = "999"

class AppCloningCheckDelegate(private val context: Context) {

    private fun showAlert() {
        showAlertDialog(
            context = context,
            positiveButton = R.string.reaction_ok_lbl,
            message = AndroidString(R.string.cloned_app_message),
            title = R.string.generic_alert_tle,
            positiveCallback = ::killProcess
        )
    }

    // A dual-app directory or a files path with extra dots means the app runs as a clone
    fun check() {
        if (isDualAppDirectory() || context.filesDir.path.count { it == '.' } > APP_PACKAGE_DOT_COUNT) {
            showAlert()
        }
    }

    /**
     * The substring counts anywhere in the path, not only as a whole path segment.
     */
    private fun isDualAppDirectory(): Boolean = context.filesDir.path.contains(DUAL_APP_ID_999)

    /**
     * Ends the current process once the alert's OK button is tapped.
     */
    private fun killProcess(): Unit = Process.killProcess(Process.myPid())
}
