/*
 * Asks for the RECORD_AUDIO permission from Compose through a series of dialogs that escalate with
 * a persisted ask count. On first composition the handler checks the permission once and either
 * reports success through onPermissionGranted or shows a dialog. Confirming the first two dialogs
 * raises the count in the activity's private preferences and launches the system request; any
 * later dialog opens the app's settings page instead. The count is stored per hosting activity and
 * reads as zero when the context is not an Activity. Cancelling or dismissing any dialog calls
 * onPermissionRefused.
 */
package com.valnezo.pnp.ui.permissionFlow

import android.Manifest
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import com.valnezo.pnp.R

/**
 * Preference key for the number of times the user confirmed a pre-permission dialog.
 */
private const val MICRO_ASKED_KEY = "micro_asked"

@Composable
fun MicrophonePermissionsHandler(
    isConversation: Boolean = false,
    onPermissionGranted: () -> Unit,
    onPermissionRefused: () -> Unit
) {
    val context = LocalContext.current
    val activity = context as? Activity
    // Read once and kept across recompositions; after that, only the launcher callback changes it,
    // setting it to true.
    var permissionsGranted by remember { mutableStateOf(isMicPermissionGranted(context)) }
    var showDialog by remember { mutableStateOf(false) }
    // With no Activity this starts at 0 and can never be persisted, so every refusal leads back to
    // the first dialog.
    var micAskCount by remember { mutableIntStateOf(getMicroAskCount(activity)) }

    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) {
            permissionsGranted = true
            showDialog = false
            onPermissionGranted()
        } else {
            // Re-reads the stored count instead of trusting local state; onConfirm has already
            // raised both, so they normally agree.
            micAskCount = getMicroAskCount(activity)
            showDialog = true
        }
    }

    // Keyed on Unit, so this runs only when the handler enters composition, not on recompositions.
    LaunchedEffect(Unit) {
        if (permissionsGranted) {
            onPermissionGranted()
        } else {
            showDialog = true
        }
    }

    // onConfirm clears showDialog before launching, so no dialog overlaps the system prompt until
    // the callback reports a refusal.
    if (!permissionsGranted && showDialog) {
        // First ask, second ask after a refusal, then redirect to the app settings
        when (micAskCount) {
            // Example: the count is 0, so confirming stores 1 and launches the request; a refusal
            // re-reads 1 and shows the next dialog. Confirming that one stores 2, so a second
            // refusal lands in the settings branch.
            0 -> {
                MicPermissionDialog(
                    title = stringResource(
                        if (isConversation) R.string.conversations_accessToMicrophone_lbl
                        else R.string.android_access_newname_lbl
                    ),
                    confirmText = stringResource(R.string.reaction_ok_lbl),
                    dismissText = stringResource(R.string.general_cancel_lbl),
                    onConfirm = {
                        incrementMicroAskCount(activity, micAskCount)
                        micAskCount++
                        showDialog = false
                        permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                    },
                    onDismiss = onPermissionRefused
                )
            }
            1 -> {
                MicPermissionDialog(
                    title = stringResource(
                        if (isConversation) R.string.conversations_microphoneAccessDenied_lbl
                        else R.string.android_access_newname1_lbl
                    ),
                    confirmText = stringResource(R.string.android_access_permission_lbl),
                    dismissText = stringResource(R.string.general_cancel_lbl),
                    onConfirm = {
                        incrementMicroAskCount(activity, micAskCount)
                        micAskCount++
                        showDialog = false
                        permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                    },
                    onDismiss = onPermissionRefused
                )
            }
            else -> {
                // Covers every count other than 0 or 1. The result of the settings screen is not
                // observed here, so the refusal is reported straight away.
                MicPermissionDialog(
                    title = stringResource(
                        if (isConversation) R.string.conversations_microphoneAllowAccess_lbl
                        else R.string.android_access_newname2_lbl
                    ),
                    confirmText = stringResource(R.string.android_access_settings_lbl),
                    dismissText = stringResource(R.string.general_cancel_lbl),
                    onConfirm = {
                        context.startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", context.packageName, null)
                            )
                        )
                        onPermissionRefused()
                    },
                    onDismiss = onPermissionRefused
                )
            }
        }
    }
}

fun isMicPermissionGranted(context: Context): Boolean {
    // True only when the check returns PERMISSION_GRANTED.
    return ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
}

fun hasMicPermissionBeenAsked(context: Context): Boolean {
    // A non-Activity context has no preferences to read, so this returns false.
    return getMicroAskCount(context as? Activity) > 0
}

@Composable
private fun MicPermissionDialog(
    title: String,
    confirmText: String,
    dismissText: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // The title slot is left empty and the passed title string is shown as the body text.
    AlertDialog(
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(confirmText)
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(dismissText)
            }
        },
        title = {},
        text = {
            Text(title)
        },
        onDismissRequest = onDismiss
    )
}

private fun incrementMicroAskCount(activity: Activity?, currentCount: Int) {
    // Stores currentCount + 1 without reading the stored value; does nothing when activity is
    // null.
    activity?.getPreferences(Context.MODE_PRIVATE)?.run {
        edit { putInt(MICRO_ASKED_KEY, currentCount + 1) }
    }
}

private fun getMicroAskCount(activity: Activity?): Int {
    // Falls back to 0 when the key is absent or there is no activity.
    return activity?.getPreferences(Context.MODE_PRIVATE)?.getInt(MICRO_ASKED_KEY, 0) ?: 0
}
