/*
 * Drives one image choice for a form input, either from the system photo picker or from a camera
 * capture, and always finishes in a cropper. Four launchers feed each other: the picker and the
 * camera send their URI to startCropper, and the crop result is persisted and handed to
 * onImageChosen with the input name held in pickedName. A camera request without the permission
 * first shows a rationale dialog whose step depends on a per-activity counter in preferences.
 * Every exit path, whether success, cancel or failure, clears pickedName, and the camera paths
 * also clear cameraFile.
 */
package com.valnezo.pnp.ui.forms.compose

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.content.FileProvider
import androidx.core.content.edit
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageView
import com.valnezo.pnp.R
import com.valnezo.pnp.data.perso.form.InputName
import com.valnezo.pnp.ui.forms.cropOptionsFor
import com.valnezo.pnp.ui.forms.persistPickedImage
import com.valnezo.pnp.ui.helpers.startActivitySafely
import timber.log.Timber
import java.io.File

/**
 * Remembers the image-choosing flow: a library pick or a camera capture,
 * followed by cropping. Camera access goes through a staged permission
 * flow (rationale → 2nd ask → "open Settings").
 */
@Composable
fun rememberChooseImageFlow(
    onImageChosen: (Uri, InputName) -> Unit
): ChooseImageFlowState {
    val ctx = LocalContext.current
    // Saveable so the temp capture path survives activity recreation while the camera app is in
    // front; FilePathSaver stores it as a path string.
    var cameraFile by rememberSaveable(stateSaver = FilePathSaver) {
        mutableStateOf<File?>(null)
    }
    // Kept as a MutableState, not delegated, because it is handed out in the returned
    // ChooseImageFlowState; the crop callback reads it to know which input the image belongs to.
    val pickedName = rememberSaveable(stateSaver = InputNameStringSaver) {
        mutableStateOf<InputName?>(null)
    }
    // Plain remember, so a pending rationale dialog is dropped if the activity is recreated.
    var rationaleStep by remember { mutableStateOf<CameraRationaleStep?>(null) }
    // Input the camera was requested for; the rationale dialog is only
    // shown while this is set.
    var pendingInput by remember { mutableStateOf<InputName?>(null) }

    // Crop launcher — runs after the cropper activity returns.
    val cropContract = CropImageContract()
    // Cleanup below the success branch runs on every crop outcome, including cancel and failure,
    // so the temp camera file is deleted and the selection is reset even when nothing is
    // delivered.
    val onCropResult: (CropImageView.CropResult) -> Unit = { result ->
        if (result.isSuccessful) {
            val sourceUri = result.uriContent
            val name = pickedName.value
            if (sourceUri != null && name != null) {
                // A null result means the image could not be persisted; the user gets a toast and
                // onImageChosen is not called.
                val persisted = persistPickedImage(ctx, sourceUri)
                if (persisted == null) {
                    Toast
                        .makeText(
                            ctx,
                            R.string.item_error_lbl,
                            Toast.LENGTH_LONG
                        ).show()
                } else {
                    onImageChosen(persisted, name)
                }
            }
        }
        pickedName.value = null
        pendingInput = null
        cameraFile?.delete()
        cameraFile = null
    }
    // This launcher is passed by reference to startCropper from both the picker and the camera
    // callbacks.
    val cropLauncher = rememberLauncherForActivityResult(
        contract = cropContract,
        onResult = onCropResult
    )

    // System picker
    val pickMediaContract = ActivityResultContracts.PickVisualMedia()
    // A null URI means the user backed out of the picker, so only the selection is cleared.
    val onMediaPicked: (Uri?) -> Unit = { uri ->
        if (uri != null) {
            // If no crop options can be built, the error lambda clears the selection because the
            // crop callback will never run.
            startCropper(ctx, uri, cropLauncher::launch) {
                pickedName.value = null
            }
        } else {
            pickedName.value = null
        }
    }
    val pickMediaLauncher =
        rememberLauncherForActivityResult(contract = pickMediaContract, onResult = onMediaPicked)

    // Camera
    val captureContract = ActivityResultContracts.StartActivityForResult()
    // On a cropper failure there is no crop result to clean up, so this path deletes the shot and
    // clears cameraFile itself.
    val onCaptured: (ActivityResult) -> Unit = { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val shot = cameraFile
            if (shot != null) {
                // A file URI is used for the cropper, while the camera received a content URI from
                // FileProvider for the same file.
                val shotUri = Uri.fromFile(shot)
                startCropper(ctx, shotUri, cropLauncher::launch) {
                    pickedName.value = null
                    shot.delete()
                    cameraFile = null
                }
            } else {
                pickedName.value = null
            }
        } else {
            // A cancelled or failed capture leaves an empty temp file, which is removed here.
            pickedName.value = null
            cameraFile?.delete()
            cameraFile = null
        }
    }
    val captureLauncher =
        rememberLauncherForActivityResult(contract = captureContract, onResult = onCaptured)

    // Each call creates a fresh temp JPEG in the app's external DCIM directory and asks the camera
    // to write into it through EXTRA_OUTPUT.
    val launchCameraCapture: () -> Unit = remember(ctx) {
        {
            val newTempImage = try {
                File.createTempFile(
                    "IMG_",
                    ".jpg",
                    ctx.getExternalFilesDir(Environment.DIRECTORY_DCIM)
                )
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "Failed to create temp camera file")
                Toast.makeText(ctx, R.string.item_error_lbl, Toast.LENGTH_LONG).show()
                null
            }
            if (newTempImage == null) {
                pickedName.value = null
            } else {
                // Stored before the URI is built so the capture and crop callbacks can find and
                // later delete the file.
                cameraFile = newTempImage
                val photoURI = try {
                    // The authority is the package name plus ".provider" and must match the
                    // provider declared for this app.
                    FileProvider.getUriForFile(
                        ctx,
                        ctx.applicationContext.packageName + ".provider",
                        newTempImage
                    )
                } catch (e: Exception) {
                    Timber.tag(TAG).e(e, "FileProvider failed")
                    Toast.makeText(ctx, R.string.item_error_lbl, Toast.LENGTH_LONG).show()
                    null
                }
                if (photoURI == null) {
                    pickedName.value = null
                } else {
                    val takePictureIntent =
                        Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    try {
                        // Launch can throw, for example when no camera app handles the intent, so
                        // it is caught and the selection is reset.
                        captureLauncher.launch(takePictureIntent)
                    } catch (e: Exception) {
                        Timber.tag(TAG).e(e, "Camera launch failed")
                        Toast.makeText(ctx, R.string.item_error_lbl, Toast.LENGTH_LONG).show()
                        pickedName.value = null
                    }
                }
            }
        }
    }

    // Camera permission request.
    val onPermissionResult: (Boolean) -> Unit = remember(launchCameraCapture, pickedName) {
        { granted ->
            if (granted) {
                launchCameraCapture()
            } else {
                // A denial ends the flow; the next camera request shows the dialog again using the
                // incremented counter.
                pickedName.value = null
                pendingInput = null
            }
        }
    }
    val cameraLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = onPermissionResult
    )

    // Rationale dialog for the camera permission.
    val step = rationaleStep
    // The dialog appears only while a camera request is pending, so it does not show if pickedName
    // was null when the request was made.
    if (step != null && pendingInput != null) {
        // The counter is raised on every confirm. For example, the first confirm stores 1, so the
        // next request shows SECOND_ASK; after that it stores 2 and later requests go straight to
        // SETTINGS.
        val onConfirm: () -> Unit = {
            rationaleStep = null
            writeAskedCount(ctx, CAMERA_ASKED_KEY, readAskedCount(ctx, CAMERA_ASKED_KEY) + 1)
            when (step) {
                CameraRationaleStep.FIRST_ASK,
                CameraRationaleStep.SECOND_ASK -> {
                    // The system permission prompt is shown for the first two steps only.
                    cameraLauncher.launch(Manifest.permission.CAMERA)
                }
                CameraRationaleStep.SETTINGS -> {
                    // At the SETTINGS step the user is sent to this app's details page and the
                    // flow ends without waiting for a result.
                    val intent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", ctx.packageName, null)
                    )
                    startActivitySafely(ctx, intent)
                    pickedName.value = null
                    pendingInput = null
                }
            }
        }
        // Dismissing or cancelling does not touch the counter, so the same step is shown next
        // time.
        val onDismiss: () -> Unit = {
            rationaleStep = null
            pendingInput = null
            pickedName.value = null
        }
        CameraPermissionRationaleDialog(
            step = step,
            onConfirm = onConfirm,
            onDismiss = onDismiss
        )
    }

    // Entry point for the camera button: it captures directly if the permission is held, otherwise
    // it records the pending input and picks the rationale step.
    val onCameraRequest: () -> Unit = remember(ctx) {
        {
            if (isCameraGranted(ctx)) {
                launchCameraCapture()
            } else {
                val askedCount = readAskedCount(ctx, CAMERA_ASKED_KEY)
                pendingInput = pickedName.value
                // Counts of 0 and 1 map to the two asking steps; any higher count goes to the
                // settings step.
                rationaleStep = when (askedCount) {
                    0 -> CameraRationaleStep.FIRST_ASK
                    1 -> CameraRationaleStep.SECOND_ASK
                    else -> CameraRationaleStep.SETTINGS
                }
            }
        }
    }

    // Restricts the picker to images; a launch exception is logged and clears the selection.
    val onPickFromLibrary: () -> Unit = remember(ctx) {
        {
            try {
                pickMediaLauncher.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                )
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "Picker launch failed")
                pickedName.value = null
            }
        }
    }

    // The returned state is rebuilt only when one of the callbacks or the pickedName state
    // changes.
    return remember(onCameraRequest, onPickFromLibrary, pickedName) {
        ChooseImageFlowState(
            onCameraRequest,
            onPickFromLibrary,
            pickedName
        )
    }
}

/**
 * Confirm text, title and message all come from the step's resources; cancel uses the platform
 * string.
 */
@Composable
private fun CameraPermissionRationaleDialog(
    step: CameraRationaleStep,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(stringResource(step.positiveRes))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(android.R.string.cancel))
            }
        },
        title = { Text(stringResource(step.titleRes)) },
        text = { Text(stringResource(step.messageRes)) }
    )
}

/**
 * Runtime check only; it does not prompt the user.
 */
private fun isCameraGranted(ctx: Context): Boolean {
    return ctx.checkSelfPermission(Manifest.permission.CAMERA) ==
        PackageManager.PERMISSION_GRANTED
}

/**
 * Preference key for the number of rationale confirms.
 */
private const val CAMERA_ASKED_KEY = "camera_asked"

private const val TAG = "ChooseImageFlowCompose"

/**
 * Returns 0 when ctx is not an Activity or the key is absent, which keeps the flow at FIRST_ASK.
 */
private fun readAskedCount(ctx: Context, key: String): Int {
    val activity = ctx as? Activity ?: return 0
    val prefs: SharedPreferences? = activity.getPreferences(Context.MODE_PRIVATE)
    return prefs?.getInt(key, 0) ?: 0
}

/**
 * Does nothing when ctx is not an Activity, matching the fallback in readAskedCount.
 */
private fun writeAskedCount(ctx: Context, key: String, count: Int) {
    val activity = ctx as? Activity ?: return
    val prefs = activity.getPreferences(Context.MODE_PRIVATE) ?: return
    prefs.edit { putInt(key, count) }
}

/**
 * Shows an error toast and calls onError when cropOptionsFor returns null; otherwise it hands the
 * options to launchCrop.
 */
private fun startCropper(
    ctx: Context,
    sourceUri: Uri,
    launchCrop: (CropImageContractOptions) -> Unit,
    onError: () -> Unit
) {
    val cropOptions = cropOptionsFor(ctx, sourceUri)
    if (cropOptions == null) {
        Toast
            .makeText(ctx, R.string.item_error_lbl, Toast.LENGTH_LONG)
            .show()
        onError()
    } else {
        launchCrop(cropOptions)
    }
}

/**
 * Null is saved as an empty string and restored back to null.
 */
private val FilePathSaver: Saver<File?, String> = Saver(
    save = { it?.absolutePath ?: "" },
    restore = { path -> if (path.isEmpty()) null else File(path) }
)

/**
 * Same empty-string mapping as FilePathSaver, applied to the InputName value.
 */
private val InputNameStringSaver: Saver<InputName?, String> = Saver(
    save = { it?.value ?: "" },
    restore = { value -> if (value.isEmpty()) null else InputName(value) }
)
