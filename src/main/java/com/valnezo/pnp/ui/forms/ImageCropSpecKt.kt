package com.valnezo.pnp.ui.forms

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import java.io.File
import java.io.FileDescriptor
import java.io.FileOutputStream
import timber.log.Timber

fun cropContractOptions(uri: Uri, isPortrait: Boolean): CropImageContractOptions {
  val (ratioX, ratioY) = ImageCropSpec.ratio(isPortrait)
  val (outputWidth, outputHeight) = ImageCropSpec.outputSize(isPortrait)
  val options = CropImageOptions().apply {
    fixAspectRatio = true
    aspectRatioX = ratioX
    aspectRatioY = ratioY
    outputRequestWidth = outputWidth
    outputRequestHeight = outputHeight
    // RESIZE_EXACT forces the outputSize dimensions. Because the fixed ratio equals the output's
    // ratio (3:4 against 1440:1920), the resize keeps proportions.
    outputRequestSizeOptions = CropImageView.RequestSizeOptions.RESIZE_EXACT
    outputCompressQuality = ImageCropSpec.JPEG_QUALITY
  }
  return CropImageContractOptions(uri, options)
}

/**
 * Reads the true bounds of [uri] via a bounds-only pass, resolves the orientation from bounds +
 * EXIF, pre-downsamples the image, and returns crop options. Returns null when the descriptor or
 * the bounds cannot be read, when downsampling fails, or on any error.
 */
fun Context.cropOptionsFor(uri: Uri): CropImageContractOptions? = try {
  // The descriptor is closed by use before downsampling reopens the uri. A null result means the
  // bounds or descriptor were unreadable.
  val isPortrait = contentResolver.openFileDescriptor(uri, "r").use { pfd ->
    val fd = pfd?.fileDescriptor
    if (fd == null) {
      Timber.tag(TAG).e(
        IllegalStateException("No file descriptor for $uri"),
        "Unable to start cropper!"
      )
      null
    } else {
      val bounds = decodeBounds(fd)
      // BitmapFactory leaves -1 in outWidth and outHeight when the header cannot be decoded.
      if (bounds.outWidth == -1 || bounds.outHeight == -1) {
        Timber.tag(TAG).e(
          IllegalStateException("Incorrect bitmap for $uri"),
          "Unable to start cropper!"
        )
        null
      } else {
        val exif = exifOrientation(fd)
        ImageCropSpec.isPortraitOrientation(
          bounds.outWidth,
          bounds.outHeight,
          exif
        )
      }
    }
  }

  if (isPortrait == null) {
    null
  } else {
    // The cropper gets the downsampled copy, not the original. Orientation is resolved from the
    // original first; the copy gets only the original's orientation tag.
    val downSampledUri = downsampleImageForCrop(uri)
    if (downSampledUri == null) {
      null
    } else {
      cropContractOptions(downSampledUri, isPortrait)
    }
  }
} catch (e: Exception) {
  Timber.tag(TAG).e(e, "Unable to prepare cropper for Uri: $uri")
  null
}

private fun Context.downsampleImageForCrop(uri: Uri): Uri? {
  val options = BitmapFactory.Options().apply {
    inJustDecodeBounds = true
  }
  // This bounds-only pass allocates no pixels. The stream is consumed here, so decoding needs a
  // second stream below.
  contentResolver.openInputStream(uri)?.use { inputStream ->
    BitmapFactory.decodeStream(inputStream, null, options)
  }

  options.inSampleSize =
    ImageCropSpec.calculateInSampleSize(options.outWidth, options.outHeight)
  options.inJustDecodeBounds = false
  val bitmap = contentResolver.openInputStream(uri)?.use { inputStream ->
    BitmapFactory.decodeStream(inputStream, null, options)
  } ?: return null
  // createTempFile gives each call a new uniquely named file in cacheDir.
  val cacheFile = File.createTempFile("downsampled_", ".jpg", cacheDir)
  FileOutputStream(cacheFile).use { out ->
    bitmap.compress(
      Bitmap.CompressFormat.JPEG,
      ImageCropSpec.JPEG_QUALITY, out
    )
  }
  // Bitmap.compress writes no EXIF, so the original's orientation tag is copied onto the copy; the
  // cropper turns the image upright by that tag.
  val orientation = contentResolver.openFileDescriptor(uri, "r")?.use { exifOrientation(it.fileDescriptor) }
  if (orientation != null && orientation != ExifInterface.ORIENTATION_UNDEFINED) {
    ExifInterface(cacheFile).apply {
      setAttribute(ExifInterface.TAG_ORIENTATION, orientation.toString())
      saveAttributes()
    }
  }
  // Pixel memory is released once the JPEG is written. The returned Uri refers only to the file.
  bitmap.recycle()
  return Uri.fromFile(cacheFile)
}

private fun decodeBounds(fileDescriptor: FileDescriptor): BitmapFactory.Options {
  val options = BitmapFactory.Options().apply {
    inJustDecodeBounds = true
  }
  BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options)
  return options
}

private fun exifOrientation(fileDescriptor: FileDescriptor): Int =
  ExifInterface(fileDescriptor).getAttributeInt(
    ExifInterface.TAG_ORIENTATION,
    ExifInterface.ORIENTATION_UNDEFINED
  )

private const val TAG = "ImageCropSpec"
