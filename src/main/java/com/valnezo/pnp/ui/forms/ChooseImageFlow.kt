/*
 * Lets a fragment get an image for a given InputName from either the camera or a gallery picker,
 * check that it decodes, and pass it to the CropImage cropper with an aspect ratio and size picked
 * by orientation. A start method records the pending input name and runs a permission flow. When
 * permission is granted, the camera or the chooser opens, and its result launcher calls
 * startCropperActivity. The host fragment must forward its onActivityResult here, which hands the
 * cropped URI to the callback and clears the pending name. The pending name and the camera file
 * are kept in the SavedStateRegistry, and the launchers are registered in the constructor, so the
 * object has to be built during the fragment's setup.
 */
package com.valnezo.pnp.ui.forms

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import androidx.savedstate.SavedStateRegistry
import com.natpryce.Failure
import com.natpryce.Result
import com.natpryce.Success
import com.theartofdev.edmodo.cropper.CropImage
import com.valnezo.pnp.R
import com.valnezo.pnp.data.perso.form.InputName
import com.valnezo.pnp.ui.permissionFlow.PermissionsFlow
import java.io.File
import java.io.FileDescriptor
import timber.log.Timber
import timber.log.d
import timber.log.e

class ChooseImageFlow(
    private val fragment: Fragment,
    savedStateRegistry: SavedStateRegistry
) {
    private val tag: String = ChooseImageFlow::class.simpleName!!

    /**
     * Non-null only while a flow is running. It is set by the start methods, cleared by
     * finishPendingFlow, and passed to the onImageChosen callback.
     */
    var pendingFlowInputName: InputName? = null
        private set

    private val registry: String = "ChooseImageFlow::SavedStateProvider"
    private val keyCameraPhoto: String = "KEY_CAMERA_PHOTO"
    private val keyInputName = "KEY_PENDING_FLOW_INPUT_NAME"

    /**
     * The temp file the camera app writes into. It is saved across recreation so the capture
     * result can still find it.
     */
    private var cameraPhoto: File? = null

    init {
        // Returns null when nothing was restored, for example on first creation, so both fields
        // start as null.
        val savedState = savedStateRegistry.consumeRestoredStateForKey(registry)
        cameraPhoto =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedState?.getSerializable(keyCameraPhoto, File::class.java)
            } else {
                savedState?.getSerializable(keyCameraPhoto) as? File
            }
        pendingFlowInputName =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedState?.getSerializable(keyInputName, InputName::class.java)
            } else {
                savedState?.getSerializable(keyInputName) as? InputName
            }
        // The lambda runs at each save, so it stores the current values rather than the ones at
        // construction. Registering the same key twice throws, so only one instance can exist per
        // registry.
        savedStateRegistry.registerSavedStateProvider(registry) {
            bundleOf(
                keyCameraPhoto to cameraPhoto,
                keyInputName to pendingFlowInputName
            )
        }
    }

    /**
     * If the user refuses, the pending name is cleared so a new flow can start without an
     * incorrect-state log.
     */
    private val cameraPermissionsFlow = PermissionsFlow(
        fragment = fragment,
        permissions = arrayOf(Manifest.permission.CAMERA),
        onGranted = ::onCameraPermissionGranted,
        actionOnAskingRefused = { finishPendingFlow() }
    )
    private val storagePermissionsFlow = PermissionsFlow(
        fragment = fragment,
        permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
        onGranted = ::onStoragePermissionGranted,
        actionOnAskingRefused = { finishPendingFlow() }
    )

    /**
     * The camera gives back no URI of its own here; the image is read from cameraPhoto, which
     * EXTRA_OUTPUT pointed it at.
     */
    private val captureImageResult =
        fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                val imageUri: Uri = Uri.fromFile(cameraPhoto)
                when (val resultStartCropper = startCropperActivity(imageUri)) {
                    is Success -> {} // do nothing
                    is Failure -> {
                        // finish flow since cropper failed
                        finishPendingFlow()
                    }
                }
                // The reference is dropped once the cropper has been tried, whether or not it
                // started.
                cameraPhoto = null
            } else {
                finishPendingFlow()
            }
        }

    private val cropImageChooserResult =
        fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                val imageUri = activityResult.data?.data
                // A missing URI and a cropper that fails to start are handled the same way: the
                // flow ends.
                if (imageUri == null || startCropperActivity(imageUri) is Failure) {
                    finishPendingFlow()
                }
            } else {
                finishPendingFlow()
            }
        }

    fun startWithCamera(inputName: InputName) {
        Timber.tagged(tag).d { "Starting with camera for $inputName" }
        setPendingFlowInputName(inputName)
        cameraPermissionsFlow.checkPermissions()
    }

    fun startWithFilePicker(inputName: InputName) {
        Timber.tagged(tag).d { "Starting with file picker for $inputName" }
        setPendingFlowInputName(inputName)
        storagePermissionsFlow.checkPermissions()
    }

    /**
     * The only expected transitions are null to non-null (start) and non-null to null (finish).
     * Any other, such as starting B while A is pending or finishing twice, is logged as an error,
     * but the new value is still assigned.
     */
    private fun setPendingFlowInputName(pendingFlowInputName: InputName?) {
        val isStarting = pendingFlowInputName != null && this.pendingFlowInputName == null
        val isFinishing = pendingFlowInputName == null && this.pendingFlowInputName != null
        if (!isStarting && !isFinishing) {
            Timber.e(
                IllegalStateException(
                    "Incorrect state. Old value: " +
                            "${this.pendingFlowInputName}, new value: $pendingFlowInputName"
                )
            ) { "Error setting pending flow input name" }
        }
        this.pendingFlowInputName = pendingFlowInputName
    }

    private fun onCameraPermissionGranted() {
        openCamera()
    }

    /**
     * Each failing step shows a toast and ends the flow, so no pending name is left behind when
     * the camera never opens.
     */
    private fun openCamera() {

        val photoFile: File = try {
            createImageFile()
        } catch (err: Exception) {
            Toast.makeText(fragment.requireContext(), R.string.item_error_lbl, Toast.LENGTH_LONG)
                .show()
            Timber.e(err) { "Failed to open camera" }
            finishPendingFlow()
            return
        }
        cameraPhoto = photoFile
        val photoURI: Uri = try {
            // The authority is the package name plus ".provider", so a FileProvider with that
            // authority must be declared or getUriForFile throws.
            FileProvider.getUriForFile(
                /* context = */ fragment.requireContext(),
                /* authority = */ fragment.requireContext().applicationContext.packageName + ".provider",
                /* file = */ photoFile
            )
        } catch (err: Exception) {
            Toast.makeText(fragment.requireContext(), R.string.item_error_lbl, Toast.LENGTH_LONG)
                .show()
            finishPendingFlow()
            return
        }
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
        }
        try {
            captureImageResult.launch(cameraIntent)
        } catch (err: ActivityNotFoundException) {
            Toast.makeText(
                /* context = */ fragment.requireContext(),
                /* resId = */ R.string.item_error_lbl,
                /* duration = */Toast.LENGTH_LONG
            )
                .show()
            finishPendingFlow()
        }
    }

    /**
     * Returns Failure if the URI cannot be opened read-only or its bounds do not decode. Otherwise
     * it reads the orientation, closes the descriptor, and starts the cropper. Example: a 4000
     * wide by 3000 high photo with EXIF rotate-90 counts as portrait, so the crop is 3:4 with a
     * requested size of 1440x1920.
     */
    private fun startCropperActivity(uri: Uri): Result<Unit, Unit> {
        val parcelFileDescriptor = try {
            fragment.requireContext().contentResolver.openFileDescriptor(uri, "r")
        } catch (e: Exception) {
            Timber.e(e) { "Error opening file descriptor for Uri: $uri" }
            null
        } ?: return Failure(Unit)
        val fileDescriptor = parcelFileDescriptor.fileDescriptor
        if (!fileDescriptor.isCorrectBitmap()) {
            parcelFileDescriptor.close()
            val exception = IllegalStateException("Incorrect bitmap for file $uri")
            Timber.e(exception) { "Unable to start cropper!" }
            return Failure(Unit)
        }
        val isPortrait = fileDescriptor.isPortrait()
        parcelFileDescriptor.close()
        val (ratioX, ratioY) = isPortrait.ratio()
        val (maxSizeW, maxSizeH) = isPortrait.maxSize()
        // The cropper is started against the fragment, so its result reaches the fragment's
        // onActivityResult rather than a launcher.
        CropImage
            .activity(uri)
            .setAspectRatio(ratioX, ratioY)
            .setRequestedSize(maxSizeW, maxSizeH)
            .start(fragment.requireContext(), fragment)
        return Success(Unit)
    }

    /**
     * Ignores every request code except the cropper's. A result code that is neither OK nor the
     * error code, such as a cancel, falls through to finishPendingFlowExt.
     */
    fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?,
        onImageChosen: (imageUri: Uri, inputName: InputName) -> Unit
    ) {
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(intent)
            when (resultCode) {
                Activity.RESULT_OK -> {
                    val pendingInput = pendingFlowInputName
                    if (pendingInput != null) {
                        // A missing cropped URI ends the flow without calling the callback.
                        result?.uri?.let { uri ->
                            onImageChosen(uri, pendingInput)
                        } ?: finishPendingFlow()
                    } else {
                        finishPendingFlow()
                    }
                }
                CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE -> {
                    Timber.e(result.error) { "CropImage activity returned error." }
                    finishPendingFlow()
                }
            }
            // Runs after every cropper result. Because it clears only a name that is still set, it
            // does not log after a branch above has already finished the flow.
            finishPendingFlowExt()
        }
    }

    private fun pickPhoto() {
        // ACTION_PICK over external images, wrapped in a chooser so the user picks the app.
        val photoPickerIntent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        ).apply {
            type = "image/*"
        }
        val intentChooser = Intent
            .createChooser(
                photoPickerIntent,
                fragment.getString(R.string.pick_image_intent_chooser_title)
            )
        cropImageChooserResult.launch(intentChooser)
    }

    /**
     * Public, and safe to call repeatedly: when nothing is pending it does nothing, instead of
     * logging an incorrect state.
     */
    fun finishPendingFlowExt() {
        if (pendingFlowInputName != null) {
            finishPendingFlow()
        }
    }

    // Creates file for JPEG photo
    private fun createImageFile(): File {
        // The file goes under the app-specific DCIM directory. If getExternalFilesDir returns
        // null, createTempFile uses the default temp directory.
        return File.createTempFile(
            /* prefix = */ "IMG_",
            /* suffix = */ ".jpg",
            /* directory = */ fragment.requireContext().getExternalFilesDir(Environment.DIRECTORY_DCIM)
        )
    }

    private fun onStoragePermissionGranted() {
        pickPhoto()
    }

    private fun finishPendingFlow() {
        setPendingFlowInputName(null)
    }

    /**
     * Uses the raw pixel bounds, then inverts the result when EXIF says 90 or 270 degrees, because
     * those images are shown rotated. Example: 3000 high by 4000 wide with ORIENTATION_ROTATE_270
     * gives false, which is inverted to true.
     */
    private fun FileDescriptor.isPortrait(): Boolean {
        val height = decodeOptions().outHeight
        val width = decodeOptions().outWidth
        val orientation =
            ExifInterface(this).getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_UNDEFINED
            )
        return if (orientation == ExifInterface.ORIENTATION_ROTATE_90 || orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            // invert the result, since orientation is 90 or 270 degrees.
            height.isPortraitRatio(width).not()
        } else {
            height.isPortraitRatio(width)
        }
    }

    /**
     * With inJustDecodeBounds, a header that cannot be decoded leaves outHeight and outWidth at
     * -1.
     */
    private fun FileDescriptor.isCorrectBitmap(): Boolean =
        decodeOptions().run { outHeight != -1 && outWidth != -1 }

    /**
     * Reads only the header, so no pixel memory is allocated. Each call decodes again from the
     * descriptor.
     */
    private fun FileDescriptor.decodeOptions(): BitmapFactory.Options {
        return BitmapFactory
            .Options()
            .apply {
                inJustDecodeBounds = true
                BitmapFactory.decodeFileDescriptor(/* fd = */ this@decodeOptions, /* outPadding = */null, /* opts = */this)
                inJustDecodeBounds = false
            }
    }

    /**
     * Strictly greater, so a square image is not portrait unless EXIF rotation inverts the result.
     */
    private fun Int.isPortraitRatio(width: Int): Boolean = this > width

    /**
     * Portrait gives 3:4, and everything else gives 16:10.
     */
    private fun Boolean.ratio(): Pair<Int, Int> {
        return when {
            this -> 3 to 4
            else -> 16 to 10
        }
    }

    /**
     * The width and height order swaps with orientation, so the long side is 1920 in both cases.
     */
    private fun Boolean.maxSize(): Pair<Int, Int> {
        return when {
            this -> 1440 to 1920
            else -> 1920 to 1440
        }
    }
}
