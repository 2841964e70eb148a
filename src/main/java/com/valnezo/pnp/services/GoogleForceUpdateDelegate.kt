/*
 * Forces an immediate Google Play in-app update. onCreate queries the update info and, when an
 * update is available and the immediate type is allowed, starts the full-screen update flow. It
 * also attaches a lifecycle observer, so every resume restarts a flow that is already in progress.
 * onActivityResult then finishes the activity when the flow for this request code returns anything
 * but RESULT_OK, so declining the update closes the activity.
 */
package com.valnezo.pnp.services

import android.app.Activity
import android.content.IntentSender
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import kotlin.LazyThreadSafetyMode

class GoogleForceUpdateDelegate(
    private val activity: AppCompatActivity
) : ForceUpdateDelegate {

    /**
     * Created on first use in onCreate; the NONE mode skips synchronisation, so it must be touched
     * from one thread only.
     */
    private val appUpdateManager by lazy<AppUpdateManager>(LazyThreadSafetyMode.NONE) {
        AppUpdateManagerFactory.create(activity)
    }

    override fun onCreate() {
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE) {
                return@addOnSuccessListener
            }
            // Immediate is the only update type attempted, so if Play disallows it nothing is
            // started.
            if (!appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                return@addOnSuccessListener
            }
            // If the update intent cannot be sent, the exception is dropped and no flow starts.
            try {
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    activity,
                    REQUEST_UPDATE_CODE
                )
            } catch (_: IntentSender.SendIntentException) {

            }
        }
        // Stays attached for the activity's lifetime and acts only on ON_RESUME, when the user
        // returns to the app.
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event != Lifecycle.Event.ON_RESUME) {
                return@LifecycleEventObserver
            }

            // An immediate update the user left mid-install reports
            // DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS, and relaunching the flow puts the update
            // screen back in front.
            appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    try {
                        appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.IMMEDIATE,
                            activity,
                            REQUEST_UPDATE_CODE
                        )
                    } catch (_: IntentSender.SendIntentException) {

                    }
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int) {
        if (requestCode == REQUEST_UPDATE_CODE) {
            // A cancelled or failed update, or any result other than OK, closes the activity.
            if (resultCode != Activity.RESULT_OK) {
                activity.finish()
            }
        }
    }

    companion object {
        /**
         * Marks this class's update flow in onActivityResult and must not collide with the
         * activity's other request codes.
         */
        private const val REQUEST_UPDATE_CODE = 2
    }
}
