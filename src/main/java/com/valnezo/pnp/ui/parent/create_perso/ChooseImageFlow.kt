/*
 * Lets the user pick or shoot a picture, crop it, and hand the result back for one InputName.
 * startWithCamera or startWithFilePicker records the pending InputName and goes through a
 * permission wrapper, which leads to a camera capture into a temp file or to a gallery picker.
 * onActivityResult sends the chosen image to a cropper, with aspect ratio and size limits picked
 * from the image's orientation, and gives the cropped URI and pending name to the caller's
 * callback. pendingFlowInputName marks a running flow and is cleared on failure and cancel paths.
 * It and the camera file are kept through the SavedStateRegistry so results can still be matched
 * after the process is recreated.
 */
package com.valnezo.pnp.ui.parent.create_perso

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import androidx.savedstate.SavedStateRegistry
import com.natpryce.Failure
import com.natpryce.Result
import com.natpryce.Success
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.theartofdev.edmodo.cropper.CropImageOptions
import com.theartofdev.edmodo.cropper.CropImageView
import com.valnezo.pnp.R
import com.valnezo.pnp.data.perso.form.InputName
import com.valnezo.pnp.ui.getSerialized
import com.valnezo.pnp.ui.permission_flow.ActionWithPermission
import com.valnezo.pnp.ui.permission_flow.PermissionsFlow
import java.io.File
import java.io.FileDescriptor
import timber.log.Timber

/**
 * The host fragment must forward both onActivityResult and onRequestPermissionsResult here,
 * because every step after launch comes back through those two methods and is routed by request
 * code.
 */
class ChooseImageFlow(
    private val fragment: Fragment,
    savedStateRegistry: SavedStateRegistry,
) {

    private companion object {
        private val tag = ChooseImageFlow::class.simpleName!!

        /**
         * These codes route results in onActivityResult and onRequestPermissionsResult, so they
         * must differ from each other and from CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
         */
        private const val captureImageRequestCode = 1234
        private const val pickImageRequestCode = 200
        private const val cameraPermissionRequestCode = 777
        private const val storagePermissionRequestCode = 888

        /**
         * The provider is registered and read back under this key, and the two keys below name the
         * entries in its bundle.
         */
        private const val registry = "ChooseImageFlow::SavedStateProvider"
        private const val keyCameraPhoto = "KEY_CAMERA_PHOTO"
        private const val keyInputName = "KEY_PENDING_FLOW_INPUT_NAME"
    }

    /**
     * This is null on a first start, so both fields below then start as null and are only filled
     * from a bundle saved earlier.
     */
    private val savedState = savedStateRegistry.consumeRestoredStateForKey(registry)
    private var cameraPhoto: File? = savedState?.getSerialized<File>(keyCameraPhoto)
    /**
     * Anyone can read it, but only this class sets it; a non-null value means a flow is running
     * for that input.
     */
    var pendingFlowInputName: InputName? = savedState?.getSerialized<InputName>(keyInputName)
        /**
         * The setter expects the value to alternate between null and non-null. Setting a value
         * over a value, or null over null, logs an IllegalStateException but still assigns, so
         * calling startWithCamera twice without finishing logs and then overwrites.
         */
        private set(value) {
            val changedToNotEqual = value != null && field == null
            val changedToNull = value == null && field != null

            if (changedToNotEqual || changedToNull) {
                //ok
            } else {
                val error = IllegalStateException("Incorrect state. Old value: $field, new value: $value")
                if (Timber.isLoggable(Log.ERROR, null)) {
                    Timber.rawLog(Log.ERROR, null, error, "Error setting pending flow input name")
                }
            }

            field = value
        }

    /**
     * finishPendingFlow is given as the completion callback, so the permission flow can clear the
     * pending input name.
     */
    private val cameraPermissionsFlow = PermissionsFlow(
        fragment = fragment,
        permissionRequestCode = cameraPermissionRequestCode,
        permissions = arrayOf(
            Manifest.permission.CAMERA,
        ),
        onPermissionComplete = ::finishPendingFlow,
    )
    /**
     * This wraps openCamera with the camera permission list; startWithCamera invokes it instead of
     * calling openCamera directly.
     */
    private val checkCameraPermissions = ActionWithPermission(
        fragment = fragment,
        permissions = arrayOf(
            Manifest.permission.CAMERA,
        ),
        permissionFlow = cameraPermissionsFlow,
    ) { openCamera() }

    private val storagePermissionsFlow = PermissionsFlow(
        fragment = fragment,
        permissionRequestCode = storagePermissionRequestCode,
        permissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        ),
        onPermissionComplete = ::finishPendingFlow,
    )

    /**
     * This is the same pattern for the gallery path: pickPhoto is wrapped with the storage
     * permission.
     */
    private val checkStoragePermissions = ActionWithPermission(
        fragment = fragment,
        permissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ),
        permissionFlow = storagePermissionsFlow,
    ) { pickPhoto() }

    init {
        // The lambda takes a snapshot whenever state is saved; the values are read back with
        // getSerialized when the class is constructed.
        savedStateRegistry.registerSavedStateProvider(registry) {
            bundleOf(
                keyCameraPhoto to cameraPhoto,
                keyInputName to pendingFlowInputName
            )
        }
    }

    /**
     * This creates a unique IMG_*.jpg in the app's external DCIM folder. If getExternalFilesDir
     * returns null, File.createTempFile falls back to the system temp directory. An IOException
     * from it is caught in openCamera.
     */
    private fun createImageFile(): File {
        val storageDir = fragment.requireContext().getExternalFilesDir(Environment.DIRECTORY_DCIM)
        return File.createTempFile(
            "IMG_",
            ".jpg",
            storageDir
        )
    }

    /**
     * A bounds-only decode fills outWidth and outHeight without allocating pixels. The flag is
     * reset afterwards so the returned options would do a full decode if reused.
     */
    private fun decodeOptions(ofd: FileDescriptor): BitmapFactory.Options {
        val bmOptions = BitmapFactory.Options()
        bmOptions.inJustDecodeBounds = true
        BitmapFactory.decodeFileDescriptor(ofd, null, bmOptions)
        bmOptions.inJustDecodeBounds = false
        return bmOptions
    }

    /**
     * BitmapFactory leaves the out dimensions at -1 when it cannot decode the data, so -1 means
     * this is not a readable image.
     */
    private fun isCorrectBitmap(ofd: FileDescriptor): Boolean =
        decodeOptions(ofd).let { it.outHeight != -1 && it.outWidth != -1 }

    private fun isPortrait(ofd: FileDescriptor): Boolean {
        val photoH = decodeOptions(ofd).outHeight
        val photoW = decodeOptions(ofd).outWidth

        // EXIF ROTATE_90 or ROTATE_270 means the stored pixels are sideways, so the raw ratio is
        // inverted. For example, 4000x3000 stored with ROTATE_90 gives isPortraitRatio false,
        // which is inverted to portrait. All other tags, including undefined, use the raw ratio.
        val fileVertical = when (ExifInterface(ofd)
            .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)) {
            ExifInterface.ORIENTATION_ROTATE_90,
            ExifInterface.ORIENTATION_ROTATE_270,
            ->
                isPortraitRatio(width = photoW, height = photoH).not()
            else ->
                isPortraitRatio(width = photoW, height = photoH)
        }

        return fileVertical
    }

    /**
     * A square image counts as landscape here, because height must be strictly greater than width.
     */
    private fun isPortraitRatio(width: Int, height: Int): Boolean = height > width

    /**
     * Portrait crops are locked to 3:4 and landscape crops to 16:10; the pair maps to aspectRatioX
     * and aspectRatioY.
     */
    private fun ratio(isPortraitOrientation: Boolean) = if (isPortraitOrientation) {
        Pair(3, 4)
    } else {
        Pair(16, 10)
    }

    /**
     * These limits work with RESIZE_INSIDE, which scales the output down to fit within the bounds.
     * A 3200x2000 landscape crop becomes 1920x1200, since min(1920/3200, 1440/2000) = 0.6.
     */
    private fun maxSize(isPortraitOrientation: Boolean) = if (isPortraitOrientation) {
        Pair(1440, 1920)
    } else {
        Pair(1920, 1440)
    }

    /**
     * Returns Success once the cropper is launched. It returns Failure when the descriptor cannot
     * be opened or the data is not a decodable image, and callers then clear the pending flow.
     */
    private fun startCropperActivity(data: Uri): Result<Unit, Unit> {
        // A null descriptor returns Failure from the whole function right away. An exception is
        // logged and turned into null, which ends in the final else branch.
        val parcelDescriptor = try {
            fragment.requireContext().contentResolver.openFileDescriptor(data, "r") ?: return Failure(Unit)
        } catch (e: Exception) {
            if (Timber.isLoggable(Log.ERROR, null)) {
                Timber.rawLog(Log.ERROR, null, e, "Error opening file descriptor for Uri: $data")
            }
            null
        }
        val descriptor = parcelDescriptor?.fileDescriptor
        return if (descriptor != null) {
            if (isCorrectBitmap(descriptor)) {
                val isPortraitOrientation = isPortrait(descriptor)
                // The descriptor is closed once measuring is done; the cropper opens the image
                // again from the Uri.
                parcelDescriptor?.close()
                val ratio = ratio(isPortraitOrientation)
                val ratioX = ratio.first
                val ratioY = ratio.second

                val maxSize = maxSize(isPortraitOrientation)
                val maxWidth = maxSize.first
                val maxHeight = maxSize.second

                val options = CropImageOptions()
                options.aspectRatioX = ratioX
                options.aspectRatioY = ratioY
                options.fixAspectRatio = true
                options.outputRequestSizeOptions = CropImageView.RequestSizeOptions.RESIZE_INSIDE
                options.outputRequestWidth = maxWidth
                options.outputRequestHeight = maxHeight
                val context = fragment.requireContext()
                options.validate()
                val intent = Intent()
                intent.setClass(context, CropImageActivity::class.java)
                // The cropper activity reads the source Uri and options from this nested bundle.
                // Its result returns with CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                val bundle = Bundle()
                bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", data)
                bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options)
                intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)
                fragment.startActivityForResult(intent, CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE)
                Success(Unit)
            } else {
                parcelDescriptor?.close()
                val error = IllegalStateException("Incorrect bitmap for file $data")
                if (Timber.isLoggable(Log.ERROR, null)) {
                    Timber.rawLog(Log.ERROR, null, error, "Unable to start cropper!")
                }
                Failure(Unit)
            }
        } else {
            Failure(Unit)
        }
    }

    /**
     * Each of the three failure points shows the same toast and clears the pending flow. On
     * success the camera writes the photo to cameraPhoto through EXTRA_OUTPUT, which is why that
     * path is kept in saved state.
     */
    internal fun openCamera() {
        cameraPhoto = try {
            createImageFile()
        } catch (ex: Exception) {
            Toast.makeText(
                fragment.requireContext(),
                R.string.item_error_lbl,
                Toast.LENGTH_LONG
            ).show()
            if (Timber.isLoggable(Log.ERROR, null)) {
                Timber.rawLog(Log.ERROR, null, ex, "Failed to open camera")
            }
            finishPendingFlow()
            return
        }

        val photoURI: Uri = try {
            // The authority must match a FileProvider declared as packageName + ".provider".
            // getUriForFile throws if the file lies outside that provider's configured paths.
            FileProvider.getUriForFile(
                fragment.requireContext(),
                fragment.requireContext().applicationContext.packageName.toString() + ".provider",
                cameraPhoto!!,
            )
        } catch (ex: Exception) {
            Toast.makeText(
                fragment.requireContext(),
                R.string.item_error_lbl,
                Toast.LENGTH_LONG
            ).show()
            finishPendingFlow()
            return
        }

        val capture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        capture.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)

        try {
            fragment.startActivityForResult(capture, captureImageRequestCode)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                fragment.requireContext(),
                R.string.item_error_lbl,
                Toast.LENGTH_LONG
            ).show()
            finishPendingFlow()
        }
    }

    /**
     * onImageChosen is called only for a successful crop while a pending input name is still set;
     * every other outcome clears the flow.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, onImageChosen: (Uri, InputName) -> Unit) {
        when (requestCode) {
            captureImageRequestCode -> {
                if (resultCode == Activity.RESULT_OK) {
                    // This relies on cameraPhoto being set by openCamera or restored from saved
                    // state. It is cleared after the cropper attempt whether or not that attempt
                    // succeeded.
                    val photoURI: Uri = Uri.fromFile(cameraPhoto!!)
                    val cropResult = startCropperActivity(photoURI)
                    if (cropResult is Failure) finishPendingFlow()
                    cameraPhoto = null
                } else finishPendingFlow()
            }
            pickImageRequestCode -> {
                // For a picker result, data.data holds the chosen content Uri; a missing Uri is
                // treated like a cancel.
                if (resultCode == Activity.RESULT_OK && data?.data != null) {
                    val photoURI: Uri = data.data!!
                    if (startCropperActivity(photoURI) is Failure) finishPendingFlow()
                } else finishPendingFlow()
            }
            CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> {
                // The result is read before branching because both the OK branch and the error
                // branch use it.
                val result = data?.getParcelableExtra<CropImage.ActivityResult>("CROP_IMAGE_EXTRA_RESULT")
                when {
                    resultCode == Activity.RESULT_OK -> {
                        val pendingInputName = pendingFlowInputName

                        if (pendingInputName != null) {
                            val imageUri = result?.uri
                            if (imageUri != null) onImageChosen(imageUri, pendingInputName)
                            else finishPendingFlow()
                        } else finishPendingFlow()
                    }
                    resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE -> {
                        val error = result!!.error
                        if (Timber.isLoggable(Log.ERROR, null)) {
                            Timber.rawLog(Log.ERROR, null, error, "CropImage activity returned error.")
                        }
                        finishPendingFlow()
                    }
                    else -> Unit
                }

                // This runs after every crop result. After a success it clears the name that was
                // just delivered. After a failure, finishPendingFlow has already cleared it, so
                // the guard skips a second null assignment.
                finishPendingFlowExt()
            }
        }
    }

    /**
     * Each code is routed to its permission wrapper; unknown codes are ignored.
     */
    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
        when (requestCode) {
            cameraPermissionRequestCode -> checkCameraPermissions.onRequestPermissionsResult()
            storagePermissionRequestCode -> checkStoragePermissions.onRequestPermissionsResult()
        }
    }

    /**
     * This does not set a pending name itself. The normal entry is startWithFilePicker, which goes
     * through the storage permission wrapper.
     */
    fun pickPhoto() {
        val photoPickerIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).apply {
            type = "image/*"
        }
        val chooserIntent = Intent.createChooser(photoPickerIntent, fragment.getString(R.string.pick_image_intent_chooser_title))
        @Suppress("DEPRECATION")
        fragment.startActivityForResult(chooserIntent, pickImageRequestCode)
    }

    /**
     * The name is recorded before the permission check so the later result callbacks know which
     * input the image is for.
     */
    fun startWithCamera(inputName: InputName) {
        val tree = Timber.tagged(tag)
        if (tree.isLoggable(Log.DEBUG, null)) {
            tree.rawLog(Log.DEBUG, null, null, "Starting with camera for $inputName")
        }
        pendingFlowInputName = inputName
        checkCameraPermissions()
    }

    fun startWithFilePicker(inputName: InputName) {
        val tree = Timber.tagged(tag)
        if (tree.isLoggable(Log.DEBUG, null)) {
            tree.rawLog(Log.DEBUG, null, null, "Starting with file picker for $inputName")
        }
        pendingFlowInputName = inputName
        checkStoragePermissions()
    }

    /**
     * It clears only when a flow is pending, so calling it while idle never triggers the setter's
     * null-over-null log.
     */
    fun finishPendingFlowExt() {
        if (pendingFlowInputName != null) finishPendingFlow()
    }

    /**
     * This clears the name unconditionally; calling it with nothing pending is logged by the
     * setter.
     */
    internal fun finishPendingFlow() {
        pendingFlowInputName = null
    }
}
