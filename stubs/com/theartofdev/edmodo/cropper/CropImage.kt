// Stands in for ArthurHub's Android-Image-Cropper (com.theartofdev.edmodo:android-image-cropper, not served here):
// hands the crop on to its served fork (com.vanniktech:android-image-cropper, package com.canhub.cropper), whose crop
// screen is started with the same options and whose result is read back.
package com.theartofdev.edmodo.cropper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView

object CropImage {
    const val CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203
    const val CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = com.canhub.cropper.CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE

    @JvmStatic
    fun activity(uri: Uri) = ActivityBuilder(uri)

    /** The crop screen's answer; without one (no data) neither a picture nor an error. */
    @JvmStatic
    fun getActivityResult(data: Intent?): ActivityResult =
        data?.let { CropImageContract().parseResult(Activity.RESULT_OK, it) }
            ?.let { ActivityResult(it.uriContent, it.error) }
            ?: ActivityResult(null, null)

    class ActivityBuilder internal constructor(private val uri: Uri) {
        private val options = CropImageOptions()

        fun setAspectRatio(aspectRatioX: Int, aspectRatioY: Int) = apply {
            options.aspectRatioX = aspectRatioX
            options.aspectRatioY = aspectRatioY
            options.fixAspectRatio = true
        }

        fun setRequestedSize(reqWidth: Int, reqHeight: Int) = apply {
            options.outputRequestWidth = reqWidth
            options.outputRequestHeight = reqHeight
            options.outputRequestSizeOptions = CropImageView.RequestSizeOptions.RESIZE_INSIDE
        }

        /** The result comes back to [fragment]'s onActivityResult with [CROP_IMAGE_ACTIVITY_REQUEST_CODE]. */
        fun start(context: Context, fragment: Fragment) {
            @Suppress("DEPRECATION")
            fragment.startActivityForResult(
                CropImageContract().createIntent(context, CropImageContractOptions(uri, options)),
                CROP_IMAGE_ACTIVITY_REQUEST_CODE,
            )
        }
    }

    class ActivityResult(val uri: Uri?, val error: Exception?)
}
