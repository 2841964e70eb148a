/*
 * Gates the dance game behind camera and microphone permission by showing an explanation dialog
 * whose text and action depend on a persisted ask counter. The counter lives in the activity's
 * private preferences: it is read from the camera key and written to all three keys at once, so
 * each confirmation moves the dialog one step further. Steps 0 and 1 launch the system permission
 * request, and any later step sends the user to the app's settings screen instead. A denied
 * request re-reads the counter and shows the dialog again, and dismissing any dialog calls
 * onPermissionsRefused.
 */
package com.valnezo.pnp.ui.kidsCorner.dancingGame.compose

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import androidx.core.content.ContextCompat
import com.valnezo.pnp.R

@Composable
fun DanceGamePermissionsHandler(onPermissionsRefused: () -> Unit) {
    val context = LocalContext.current

    // Null when the context is not an Activity; then getAskCount yields 0 and incrementAskCounts
    // writes nothing.
    val activity = context as? Activity

    // Read once when first composed; afterwards only the request result changes it, and only to
    // true.
    val permissionsGranted = remember {
        mutableStateOf(arePermissionsGranted(context))
    }

    val showDialog = remember {
        mutableStateOf(false)
    }

    // Seeded from preferences so the escalation step survives leaving and re-entering the game.
    var askCount = remember {
        mutableIntStateOf(getAskCount(activity))
    }

    val requestMultiplePermissionsContract = ActivityResultContracts.RequestMultiplePermissions()

    // An empty result counts as denied, which covers a request that returns without answers. Each
    // key is rechecked with isPermissionGranted rather than trusting the map's booleans. On denial
    // the stored count is re-read, so after the first confirmation (stored 1) the step-1 text
    // appears.
    val onPermissionsRequestResult =
        remember(context, activity) {
            { result: Map<String, Boolean> ->
                val anyDenied =
                    result.isEmpty() || result.keys.any { permission ->
                        !isPermissionGranted(context, permission)
                    }

                if (anyDenied) {
                    askCount.intValue = getAskCount(activity)
                    showDialog.value = true
                } else {
                    permissionsGranted.value = true
                    showDialog.value = false
                }
            }
        }

    val permissionsLauncher =
        rememberLauncherForActivityResult(
            requestMultiplePermissionsContract,
            onPermissionsRequestResult,
        )

    // Keyed on Unit, so it runs once per entry into composition and opens the dialog only if
    // something is still missing.
    LaunchedEffect(Unit) {
        if (!permissionsGranted.value) {
            showDialog.value = true
        }
    }

    if (!permissionsGranted.value && showDialog.value) {
        // The explanation shown depends on how many times the permissions were already requested
        when (askCount.intValue) {
            0 -> {
                val message = stringResource(id = R.string.android_access_dancegame_lbl)
                val confirmText = stringResource(id = R.string.reaction_ok_lbl)
                val dismissText = stringResource(id = R.string.android_access_kidscorner_lbl)

                // Persists count + 1 before launching, so a denial read back in the result
                // callback sees the new step. For example, confirming at 0 stores 1 under all
                // three keys, and the next dialog uses step 1.
                val onConfirmAction = remember(activity, permissionsLauncher) {
                    {
                        incrementAskCounts(activity, askCount.intValue)
                        askCount.intValue += 1
                        showDialog.value = false
                        permissionsLauncher.launch(requiredPermissions)
                    }
                }

                PermissionExplanationDialog(
                    message,
                    confirmText,
                    dismissText,
                    onConfirmAction,
                    onPermissionsRefused
                )
            }
            1 -> {
                val message = stringResource(id = R.string.android_access_dancegame1_lbl)
                val confirmText = stringResource(id = R.string.android_access_permission_lbl)
                val dismissText = stringResource(id = R.string.android_access_kidscorner_lbl)

                val onConfirmAction = remember(activity, permissionsLauncher) {
                    {
                        incrementAskCounts(activity, askCount.intValue)
                        askCount.intValue += 1
                        showDialog.value = false
                        permissionsLauncher.launch(requiredPermissions)
                    }
                }

                PermissionExplanationDialog(
                    message,
                    confirmText,
                    dismissText,
                    onConfirmAction,
                    onPermissionsRefused
                )
            }
            else -> {
                val message = stringResource(id = R.string.android_access_dancegame2_lbl)
                val confirmText = stringResource(id = R.string.android_access_settings_lbl)
                val dismissText = stringResource(id = R.string.android_access_kidscorner_lbl)

                // From step 2 onward the system request is not launched again. Instead this opens
                // this package's details page in settings and then leaves through
                // onPermissionsRefused.
                val onConfirmAction = remember(context, onPermissionsRefused) {
                    {
                        context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                            data = Uri.fromParts("package", context.packageName, null)
                        })
                        onPermissionsRefused()
                    }
                }

                PermissionExplanationDialog(
                    message,
                    confirmText,
                    dismissText,
                    onConfirmAction,
                    onPermissionsRefused
                )
            }
        }
    }
}

/**
 * Stores the same value under all three keys, using apply(), which writes asynchronously. Does
 * nothing when the activity is null.
 */
private fun incrementAskCounts(activity: Activity?, currentCount: Int) {
    activity?.getPreferences(Context.MODE_PRIVATE)?.let {
        with(it.edit()) {
            putInt(CAMERA_ASKED_KEY, currentCount + 1)
            putInt(MICRO_ASKED_KEY, currentCount + 1)
            putInt(MEMORY_ASKED_KEY, currentCount + 1)
            apply()
        }
    }
}

@Composable
private fun PermissionExplanationDialog(
    message: String,
    confirmText: String,
    dismissText: String,
    onConfirmAction: () -> Unit,
    onDismissRequest: () -> Unit
) {
    // Back presses route to onDismissRequest just like the dismiss button, while taps outside the
    // dialog are ignored.
    AlertDialog(
        onDismissRequest = {
            onDismissRequest()
        },
        confirmButton = {
            TextButton(
                onClick = {
                    onConfirmAction()
                },
            ) {
                Text(confirmText)
            }
        },
        dismissButton = {
            TextButton(onClick = onDismissRequest ) {
                Text(dismissText)
            }
        },
        title = {},
        text = {
            Text(message)
        },
        properties = DialogProperties(dismissOnClickOutside = false),
    )
}

/**
 * True only if every entry in requiredPermissions passes isPermissionGranted.
 */
private fun arePermissionsGranted(context: Context): Boolean {
    return requiredPermissions.all {
        isPermissionGranted(context, it)
    }
}

// Storage access is not requested at runtime, so it is always treated as granted
private fun isPermissionGranted(
    context: Context,
    permission: String
) = if (permission == android.Manifest.permission.WRITE_EXTERNAL_STORAGE) {
    true
} else {
    ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}

/**
 * Only the camera key is read; it returns 0 when there is no activity, no preferences or no stored
 * value.
 */
private fun getAskCount(activity: Activity?): Int {
    if (activity == null) {
        return 0
    }
    val preferences = activity.getPreferences(Context.MODE_PRIVATE)
    if (preferences == null) {
        return 0
    }
    return preferences.getInt(CAMERA_ASKED_KEY, 0)
}

/**
 * All three keys always hold the same count; only CAMERA_ASKED_KEY is read back.
 */
private const val CAMERA_ASKED_KEY = "camera_asked"
private const val MICRO_ASKED_KEY = "micro_asked"
private const val MEMORY_ASKED_KEY = "memory_asked"

/**
 * Passed as a whole to the launcher and checked by arePermissionsGranted; storage is not included,
 * so it is never requested.
 */
private val requiredPermissions = arrayOf(
    android.Manifest.permission.CAMERA,
    android.Manifest.permission.RECORD_AUDIO
)
