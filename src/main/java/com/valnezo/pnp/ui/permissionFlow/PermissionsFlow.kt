/*
 * Guides a fragment through asking for camera, microphone and storage permissions, showing an
 * explanation dialog that grows firmer before each system request. checkPermissions is the entry
 * point: when every requested permission already counts as granted, it calls onGranted at once.
 * Otherwise invoke picks a dialog from the set of permissions and from a per-permission count kept
 * in the activity's private preferences. Confirming a dialog launches the system request and
 * raises the count, and the result callback then either calls onGranted or re-enters invoke, which
 * shows the next dialog. From a count of 2 on, the dialog sends the user to the app's settings
 * page and reports refusal through actionOnAskingRefused.
 */
package com.valnezo.pnp.ui.permissionFlow

import android.Manifest.permission.CAMERA
import android.Manifest.permission.RECORD_AUDIO
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.forms.CreatePersoFragment
import com.valnezo.pnp.ui.helpers.AndroidString
import com.valnezo.pnp.ui.helpers.showAlertDialog
import com.valnezo.pnp.ui.helpers.showDialog
import com.valnezo.pnp.ui.kidsCorner.dancingGame.DanceGameFragment
import com.valnezo.pnp.ui.menu.activities.ActivitiesFragment
import com.valnezo.pnp.ui.menu.recipients.RecipientsFragment
import com.valnezo.pnp.ui.myCreations.MyCreationsPageFragment
import com.valnezo.pnp.ui.myCreations.reactionRecorder.ReactionRecorderPreparingFragment
import com.valnezo.pnp.ui.partnership.kinder.KinderLandingPageFragment
import com.valnezo.pnp.ui.player.VideoPlayerFragment
import timber.log.Timber

private const val CAMERA_ASKED_KEY = "camera_asked"
private const val MEMORY_ASKED_KEY = "memory_asked"
private const val MICRO_ASKED_KEY = "micro_asked"

/**
 * permissions is the fixed array passed to every system request; onGranted runs once all of its
 * entries count as granted, and actionOnAskingRefused runs when the user declines a dialog or is
 * sent to settings.
 */
class PermissionsFlow(
    private val fragment: Fragment,
    private val permissions: Array<String>,
    private val onGranted: ()->Unit,
    private val actionOnAskingRefused: () -> Unit
) {

    /**
     * registerForActivityResult must run before the fragment reaches its created state, so a
     * PermissionsFlow has to be built while the fragment is initialising, for example as a
     * property or in onCreate, and not later in response to a click.
     */
    private val requestMultiplePermissions = fragment.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        // Handle permission request results
        val isGranted = permissions.isEmpty() || permissions.all { isGranted(it.key) }
        if (isGranted) {
            onGranted.invoke()
        } else {
            // A refusal re-enters invoke, which reads the counts raised when the dialog was
            // confirmed and so shows the next step; for example, a first camera denial has moved
            // cameraAsked from 0 to 1, so the second camera dialog appears.
            this()
        }
    }

    operator fun invoke() {

        // Counts default to 0 when the fragment has no activity or the key was never written;
        // getPreferences keys its file by activity, so counts are not shared between activities.
        val cameraAsked = fragment.activity?.getPreferences(Context.MODE_PRIVATE)?.getInt("camera_asked", 0) ?: 0
        val microAsked = fragment.activity?.getPreferences(Context.MODE_PRIVATE)?.getInt("micro_asked", 0) ?: 0
        val memoryAsked =fragment.activity?.getPreferences(Context.MODE_PRIVATE)?.getInt("memory_asked", 0) ?: 0

        // Branch order matters: only a request holding all three permissions reaches the first
        // branch, and any other request containing CAMERA is driven by cameraAsked alone.
        // RECORD_AUDIO is handled only when CAMERA is absent, and WRITE_EXTERNAL_STORAGE only when
        // both others are absent. An array with none of the three matches no branch, and nothing
        // is shown.
        val cameraRequested = permissions.contains(CAMERA)
        when {
            cameraRequested && permissions.contains(RECORD_AUDIO) && permissions.contains(
                WRITE_EXTERNAL_STORAGE) -> {
                // The combined request is driven by cameraAsked only, and the dialog wording
                // depends on the concrete fragment type.
                when (cameraAsked) {
                    0 -> {
                        when (fragment) {
                            is DanceGameFragment -> fragment.showDialog(
                                positiveButtonName = R.string.reaction_ok_lbl,
                                negativeButtonName = R.string.android_access_kidscorner_lbl,
                                message = AndroidString(R.string.android_access_dancegame_lbl),
                                title = R.string.android_access_permission1_lbl,
                                false,
                                onNegativeClick = { this@PermissionsFlow.actionOnAskingRefused() }) {
                                // All three counters are raised together, so a later request for
                                // the camera alone, for instance, already starts from the second
                                // dialog.
                                requestMultiplePermissions.launch(permissions)
                                writeNewAskedCount("camera_asked", cameraAsked + 1)
                                writeNewAskedCount("micro_asked", microAsked + 1)
                                writeNewAskedCount("memory_asked", memoryAsked + 1)
                            }

                            is ReactionRecorderPreparingFragment -> fragment
                                .showDialog(positiveButtonName = R.string.reaction_ok_lbl,
                                    negativeButtonName = R.string.android_access_return_lbl,
                                    message = AndroidString(R.string.android_access_reaction_lbl),
                                    title = R.string.android_access_permission1_lbl,
                                    false,
                                    onNegativeClick = { this@PermissionsFlow.actionOnAskingRefused() }) {
                                    requestMultiplePermissions.launch(permissions)
                                    writeNewAskedCount("camera_asked", cameraAsked + 1)
                                    writeNewAskedCount("micro_asked", microAsked + 1)
                                    writeNewAskedCount("memory_asked", memoryAsked + 1)
                                }
                        }
                    }

                    // A count of exactly 1 means one request has already been launched, so the
                    // second-step wording and button label are used.
                    1 -> {
                        when (fragment) {
                            is DanceGameFragment -> fragment.showDialog(
                                positiveButtonName = R.string.android_access_permission_lbl,
                                negativeButtonName = R.string.android_access_kidscorner_lbl,
                                message = AndroidString(R.string.android_access_dancegame1_lbl),
                                title = R.string.android_access_permission1_lbl,
                                false,
                                onNegativeClick = { this@PermissionsFlow.actionOnAskingRefused() }) {
                                requestMultiplePermissions.launch(permissions)
                                writeNewAskedCount("camera_asked", cameraAsked + 1)
                                writeNewAskedCount("micro_asked", microAsked + 1)
                                writeNewAskedCount("memory_asked", memoryAsked + 1)
                            }

                            is ReactionRecorderPreparingFragment -> fragment
                                .showDialog(positiveButtonName = R.string.android_access_permission_lbl,
                                    negativeButtonName = R.string.android_access_return_lbl,
                                    message = AndroidString(R.string.android_access_reaction1_lbl),
                                    title = R.string.android_access_permission1_lbl,
                                    false,
                                    onNegativeClick = { this@PermissionsFlow.actionOnAskingRefused() }) {
                                    requestMultiplePermissions.launch(permissions)
                                    writeNewAskedCount("camera_asked", cameraAsked + 1)
                                    writeNewAskedCount("micro_asked", microAsked + 1)
                                    writeNewAskedCount("memory_asked", memoryAsked + 1)
                                }
                        }
                    }

                    else -> {
                        // From a count of 2 upward, no further system request is launched; the
                        // positive button opens this app's page in system settings instead.
                        when (fragment) {
                            is DanceGameFragment -> fragment.showDialog(
                                positiveButtonName = R.string.android_access_settings_lbl,
                                negativeButtonName = R.string.android_access_kidscorner_lbl,
                                message = AndroidString(R.string.android_access_dancegame2_lbl),
                                title = R.string.android_access_permission1_lbl,
                                false,
                                onNegativeClick = { this@PermissionsFlow.actionOnAskingRefused() }) {
                                // Uri.fromParts builds a package URI for this app, which
                                // ACTION_APPLICATION_DETAILS_SETTINGS needs in order to open the
                                // app's own details page.
                                val uri = Uri.fromParts("package", fragment.requireContext().packageName, null)
                                val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS, uri)
                                fragment.startActivity(intent)
                                // The refusal callback runs right after settings opens, so the
                                // caller does not wait for a grant; a permission granted in
                                // settings is only seen on the next checkPermissions call.
                                this@PermissionsFlow.actionOnAskingRefused.invoke()
                            }

                            is ReactionRecorderPreparingFragment -> fragment
                                .showDialog(positiveButtonName = R.string.android_access_settings_lbl,
                                    negativeButtonName = R.string.android_access_return_lbl,
                                    message = AndroidString(R.string.android_access_reaction2_lbl),
                                    title = R.string.android_access_permission1_lbl,
                                    false,
                                    onNegativeClick = { this@PermissionsFlow.actionOnAskingRefused() }) {
                                    val uri = Uri.fromParts("package", fragment.requireContext().packageName, null)
                                    val intent = Intent(
                                        ACTION_APPLICATION_DETAILS_SETTINGS,
                                        uri
                                    )
                                    fragment.startActivity(intent)
                                    this@PermissionsFlow.actionOnAskingRefused.invoke()
                                }
                        }
                    }
                }
            }
            // A request with the camera but not the full trio, for example [CAMERA, RECORD_AUDIO],
            // lands here and raises only camera_asked, even though every listed permission is
            // requested.
            cameraRequested -> {
                when (cameraAsked) {
                    // The first camera explanation goes through the context's alert dialog with
                    // only a positive button label and no refusal callback, and it is skipped when
                    // the fragment has no context.
                    0 -> fragment.context?.showAlertDialog(
                        positiveButtonName = R.string.reaction_ok_lbl,
                        title = R.string.android_access_permission1_lbl,
                        message = AndroidString(R.string.android_access_camera1_lbl),
                    ) {
                        requestMultiplePermissions.launch(permissions)
                        writeNewAskedCount("camera_asked", cameraAsked + 1)
                    }

                    // The second camera dialog adds a cancel button that is wired to
                    // actionOnAskingRefused.
                    1 -> fragment.showDialog(
                        positiveButtonName = R.string.reaction_ok_lbl,
                        negativeButtonName = R.string.general_cancel_lbl,
                        message = AndroidString(R.string.android_access_camera2_lbl),
                        title = R.string.android_access_permission1_lbl,
                        false,
                        onNegativeClick = { this@PermissionsFlow.actionOnAskingRefused() }) {
                        requestMultiplePermissions.launch(permissions)
                        writeNewAskedCount("camera_asked", cameraAsked + 1)
                    }

                    else -> fragment
                        .showDialog(positiveButtonName = R.string.android_access_settings_lbl,
                            negativeButtonName = R.string.general_cancel_lbl,
                            message = AndroidString(R.string.android_access_camera3_lbl),
                            title = R.string.android_access_permission1_lbl,
                            false,
                            onNegativeClick = { this@PermissionsFlow.actionOnAskingRefused() }) {
                            val uri = Uri.fromParts("package", fragment.requireContext().packageName, null)
                            val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS, uri)
                            fragment.startActivity(intent)
                            this@PermissionsFlow.actionOnAskingRefused.invoke()
                        }
                }
            }

            // The microphone alone, or the microphone with storage, follows the same three-step
            // pattern using micro_asked.
            permissions.contains(RECORD_AUDIO) -> {
                when (microAsked) {
                    0 -> fragment.showDialog(
                        positiveButtonName = R.string.reaction_ok_lbl,
                        negativeButtonName = R.string.general_cancel_lbl,
                        message = AndroidString(R.string.android_access_newname_lbl),
                        title = R.string.android_access_permission1_lbl,
                        false,
                        onNegativeClick = { this@PermissionsFlow.actionOnAskingRefused() }) {
                        requestMultiplePermissions.launch(permissions)
                        writeNewAskedCount("micro_asked", microAsked + 1)
                    }

                    1 -> fragment.showDialog(
                        positiveButtonName = R.string.android_access_permission_lbl,
                        negativeButtonName = R.string.general_cancel_lbl,
                        message = AndroidString(R.string.android_access_newname1_lbl),
                        title = R.string.android_access_permission1_lbl,
                        false,
                        onNegativeClick = { this@PermissionsFlow.actionOnAskingRefused() }) {
                        requestMultiplePermissions.launch(permissions)
                        writeNewAskedCount("micro_asked", microAsked + 1)
                    }

                    else -> fragment
                        .showDialog(positiveButtonName = R.string.android_access_settings_lbl,
                            negativeButtonName = R.string.general_cancel_lbl,
                            message = AndroidString(R.string.android_access_newname2_lbl),
                            title = R.string.android_access_permission1_lbl,
                            false,
                            onNegativeClick = { this@PermissionsFlow.actionOnAskingRefused() }) {
                            val uri = Uri.fromParts("package", fragment.requireContext().packageName, null)
                            val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS, uri)
                            fragment.startActivity(intent)
                            this@PermissionsFlow.actionOnAskingRefused.invoke()
                        }
                }
            }


            // Storage alone follows the same three-step pattern using memory_asked, and the
            // message depends on which fragment is asking.
            permissions.contains(WRITE_EXTERNAL_STORAGE) -> {
                when (memoryAsked) {
                    // CreatePersoFragment and KinderLandingPageFragment share one message text at
                    // each of the three steps.
                    0 -> fragment.context?.showAlertDialog(
                        positiveButtonName = R.string.reaction_ok_lbl, title = R.string.android_access_permission1_lbl, message = AndroidString(
                            when {
                                fragment is CreatePersoFragment || fragment is KinderLandingPageFragment -> R.string.android_access_image1_lbl
                                fragment is VideoPlayerFragment -> R.string.android_access_hd_lbl
                                fragment is RecipientsFragment -> R.string.android_access_certificate1_lbl
                                fragment is ActivitiesFragment -> R.string.android_access_activities_lbl
                                fragment is MyCreationsPageFragment -> R.string.creation_interactiveGiftTag_download_permission1
                                else -> 0
                            }
                        )
                    ) {
                        requestMultiplePermissions.launch(permissions)
                        writeNewAskedCount("memory_asked", memoryAsked + 1)
                    }

                    1 -> fragment.showDialog(
                        positiveButtonName = R.string.android_access_permission_lbl,
                        negativeButtonName = R.string.general_cancel_lbl,
                        message = AndroidString(
                            when {
                                fragment is CreatePersoFragment || fragment is KinderLandingPageFragment -> R.string.android_access_photo_lbl
                                fragment is VideoPlayerFragment -> R.string.android_access_hd1_lbl
                                fragment is RecipientsFragment -> R.string.android_access_certificate2_lbl
                                fragment is ActivitiesFragment -> R.string.android_access_activities1_lbl
                                fragment is MyCreationsPageFragment -> R.string.creation_interactiveGiftTag_download_permission2
                                else -> 0
                            }
                        ),
                        title = R.string.android_access_permission1_lbl,
                        onNegativeClick = { this@PermissionsFlow.actionOnAskingRefused() }) {
                        requestMultiplePermissions.launch(permissions)
                        writeNewAskedCount("memory_asked", memoryAsked + 1)
                    }

                    else -> fragment
                        .showDialog(positiveButtonName = R.string.android_access_settings_lbl,
                            negativeButtonName = R.string.general_cancel_lbl,
                            message = AndroidString(
                                when {
                                    fragment is CreatePersoFragment || fragment is KinderLandingPageFragment -> R.string.android_access_photo1_lbl
                                    fragment is VideoPlayerFragment -> R.string.android_access_hd2_lbl
                                    fragment is RecipientsFragment -> R.string.android_access_certificate3_lbl
                                    fragment is ActivitiesFragment -> R.string.android_access_activities2_lbl
                                    fragment is MyCreationsPageFragment -> R.string.creation_interactiveGiftTag_download_permission3
                                    else -> 0
                                }
                            ),
                            title = R.string.android_access_permission1_lbl,
                            onNegativeClick = { this@PermissionsFlow.actionOnAskingRefused() }) {
                            val uri = Uri.fromParts("package", fragment.requireContext().packageName, null)
                            val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS, uri)
                            fragment.startActivity(intent)
                            this@PermissionsFlow.actionOnAskingRefused.invoke()
                        }
                }
            }
        }
    }

    /**
     * Decides whether one permission counts as granted. On API levels above Q (29),
     * WRITE_EXTERNAL_STORAGE always counts as granted, and on Q itself it does when the app runs
     * with legacy external storage. For example, on API 30 a request for WRITE_EXTERNAL_STORAGE
     * alone reaches onGranted through checkPermissions without any dialog. requireContext throws
     * when the fragment is not attached.
     */
    private fun isGranted(permission: String): Boolean {
        //        Do not request WRITE_EXTERNAL_STORAGE above Android 10
        if (permission == WRITE_EXTERNAL_STORAGE) {
            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt > Build.VERSION_CODES.Q) {
                Timber.w("Do not request WRITE_EXTERNAL_STORAGE on Android $sdkInt")
                return true
            }
            //        Do not request WRITE_EXTERNAL_STORAGE on Android 10 if using Legacy Storage workaround
            if (sdkInt == Build.VERSION_CODES.Q) {
                if (Environment.isExternalStorageLegacy()) {
                    return true
                }
            }
        }
        // Every other permission, and storage up to Android 9, is checked with the platform's
        // self-permission check against the fragment's context.
        return ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Use this as the entry point: calling invoke directly always shows a dialog, even when
     * everything is already granted.
     */
    fun checkPermissions() {
        if (isGranted()) onGranted.invoke()
        else this()
    }

    /**
     * This is also true for an empty array, because all on an empty collection is true, so
     * onGranted runs at once.
     */
    private fun isGranted() = permissions.all { isGranted(it) }

    /**
     * apply writes to disk asynchronously, but the in-memory preferences update at once, so the
     * next invoke from the result callback already sees the new count; when there is no activity,
     * the write is skipped without notice.
     */
    private fun writeNewAskedCount(key: String, value: Int) {
        fragment.activity?.getPreferences(Context.MODE_PRIVATE)?.edit()?.putInt(key, value)?.apply()
    }

}
