package com.valnezo.pnp.ui.forms

import androidx.exifinterface.media.ExifInterface

/**
 * Cropper parameters:
 *  - aspect ratio 3:4 if portrait, 4:3 if landscape;
 *  - output: 1920×1440 (landscape) / 1440×1920 (portrait);
 *  - orientation resolved from the image bounds and EXIF orientation;
 *  - JPEG pre-downsampling before cropping.
 */
object ImageCropSpec {

  const val DOWNSAMPLE_FLOOR_WIDTH = 1440
  const val DOWNSAMPLE_FLOOR_HEIGHT = 1920
  const val JPEG_QUALITY = 85

  /** (aspectRatioX, aspectRatioY) for the requested region. */
  fun ratio(isPortrait: Boolean): Pair<Int, Int> =
    if (isPortrait) 3 to 4 else 4 to 3

  /** (width, height) of the final produced image. */
  fun outputSize(isPortrait: Boolean): Pair<Int, Int> =
    if (isPortrait) 1440 to 1920 else 1920 to 1440

  /** Largest power of two such that the result stays >= the reference floor. */
  fun calculateInSampleSize(width: Int, height: Int): Int {
    var inSampleSize = 1
    // Only images above the floor on some side are downsampled, and the loop also requires both
    // halves to stay at or above the floor. For example, 2000×1000 gives halfH 500 and keeps 1.
    if (height > DOWNSAMPLE_FLOOR_HEIGHT || width > DOWNSAMPLE_FLOOR_WIDTH) {
      val halfH = height / 2
      val halfW = width / 2
      // Worked example: width 6000, height 8000. Halves are 3000 and 4000, the factor goes 1 → 2 →
      // 4, and the result is 1500×2000, still at or above 1440×1920.
      while (halfH / inSampleSize >= DOWNSAMPLE_FLOOR_HEIGHT &&
        halfW / inSampleSize >= DOWNSAMPLE_FLOOR_WIDTH
      ) {
        inSampleSize *= 2
      }
    }
    return inSampleSize
  }

  /**
   * Natural portrait state (height > width) then inverted if a rotation indicates a swap
   * (90 degrees / 270 degrees EXIF orientation).
   */
  fun isPortraitOrientation(width: Int, height: Int, exifOrientation: Int): Boolean {
    // A square image counts as landscape, and becomes portrait under a 90 or 270 degree EXIF
    // rotation.
    val naturallyPortrait = height > width
    return when (exifOrientation) {
      ExifInterface.ORIENTATION_ROTATE_90,
      ExifInterface.ORIENTATION_ROTATE_270,
      -> !naturallyPortrait

      else -> naturallyPortrait
    }
  }
}
