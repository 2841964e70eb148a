package com.valnezo.pnp.ui.forms

import android.content.Context
import android.net.Uri
import java.io.File
import timber.log.Timber

/**
 * Copies the image picked from [uri] into the picked-images directory. Returns the local
 * `file://` [Uri] of the copy, or `null` when the copy fails.
 */
fun Context.persistPickedImage(uri: Uri): Uri? {
  val dir = pickedImagesDir
  // Pruning runs before the copy, so this call never removes the new file. Old copies only go when
  // another image is picked.
  PickedImageFiles.prune(dir, System.currentTimeMillis())
  val file = PickedImageFiles.copyInto(
    dir = dir,
    fileName = PickedImageFiles.safeFileName(uri.lastPathSegment),
    openSource = { contentResolver.openInputStream(uri) }
  )
  if (file == null) {
    Timber.tag(TAG).d("Could not persist the picked image $uri")
    return null
  }
  return Uri.fromFile(file)
}

val Context.pickedImagesDir: File
  get() = File(filesDir, PickedImageFiles.DIRECTORY_NAME)

private const val TAG = "PickedImageFiles"
