/*
 * After a device boot, schedules CountDownService through startLater, but only if CountDownWidget
 * last stored its enabled flag as true; any other broadcast is ignored.
 */
package com.valnezo.pnp.ui.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class OnBootReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        if (Intent.ACTION_BOOT_COMPLETED == intent?.action) {
            val sharedPref = context.getSharedPreferences(
                CountDownWidget.PREFERENCES_FILE_KEY,
                Context.MODE_PRIVATE
            )

            if (sharedPref.getBoolean(CountDownWidget.IS_WIDGET_ENABLED, false)) {
                CountDownService.startLater(context)
            }
        }
    }
}
