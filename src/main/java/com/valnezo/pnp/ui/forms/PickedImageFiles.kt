package com.valnezo.pnp.ui.forms

import java.io.File
import java.io.InputStream
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * File mechanics for persisting a picked image into an app-private directory.
 */
object PickedImageFiles {

  /** Subdirectory of the app's files dir holding the persisted picked images. */
  const val DIRECTORY_NAME = "picked-images"

  /** Picked images older than this are deleted on the next pick. */
  val MAX_AGE_MILLIS: Long = TimeUnit.DAYS.toMillis(2)

  private const val MAX_BASE_NAME_LENGTH = 64
  private const val FALLBACK_BASE_NAME = "image"
  private const val JPEG_EXTENSION = "jpg"

  /**
   * Converts an arbitrary display name into a filesystem-safe name, preserving its extension.
   *
   * Only the name component is kept (any path separators are dropped), every character that is
   * not a letter, digit, `.`, `_` or `-` is replaced by `_`, edge separators are trimmed, and
   * anything blank (or a null name) falls back to a timestamped [FALLBACK_BASE_NAME] so the copy
   * is never written under an empty name.
   */
  fun safeFileName(displayName: String?, nowMillis: Long = System.currentTimeMillis()): String {
    // Backslashes become '/' so both separator styles are stripped. "a\\b/c d.png" becomes "c
    // d.png".
    val lastSegment = (displayName ?: "")
      .replace('\\', '/')
      .substringAfterLast('/')

    // "my photo!.PNG" becomes "my_photo_.PNG", and the trim then removes edge '.', '_' and '-', so
    // "..x-" becomes "x".
    val sanitized = lastSegment.map { char ->
      if (char.isLetterOrDigit() || char == '.' || char == '_' || char == '-') char else '_'
    }.joinToString("").trim('.', '_', '-')

    if (sanitized.isBlank()) return "${FALLBACK_BASE_NAME}_$nowMillis.$JPEG_EXTENSION"

    // Without a dot the whole name is the base and jpg is added. ".jpg" trims to "jpg" and ends as
    // "jpg.jpg". Only the base is capped at 64 characters, not the extension.
    val extension = sanitized.substringAfterLast('.', missingDelimiterValue = "")
      .ifBlank { JPEG_EXTENSION }
    val base = sanitized.substringBeforeLast('.', missingDelimiterValue = sanitized)
      .ifBlank { FALLBACK_BASE_NAME }
      .take(MAX_BASE_NAME_LENGTH)

    return "$base.$extension"
  }

  /**
   * Streams the bytes from [openSource] into a fresh file under [dir] named [fileName], creating
   * the directory if needed. Returns the copied file, or null on any recoverable failure.
   */
  fun copyInto(dir: File, fileName: String, openSource: () -> InputStream?): File? {
    var target: File? = null
    return try {
      // An existing directory is accepted. mkdirs only runs when it is missing.
      if (!dir.isDirectory && !dir.mkdirs()) {
        Timber.tag("PickedImageFiles").d("Could not create picked-image directory ${dir.absolutePath}")
        return null
      }
      // target is set before the source opens so the catch can delete a partly written file.
      val file = uniqueFile(dir, fileName).also { target = it }
      val source = openSource() ?: run {
        Timber.tag("PickedImageFiles").d("No input stream for the picked image")
        return null
      }
      source.use { input -> file.outputStream().use { output -> input.copyTo(output) } }
      // A source with no bytes still leaves an empty file, which is deleted rather than returned.
      if (file.length() == 0L) {
        Timber.tag("PickedImageFiles").d("Picked image copied as 0 bytes, discarding ${file.name}")
        file.delete()
        return null
      }
      file
    } catch (@Suppress("TooGenericExceptionCaught") exception: Exception) {
      Timber.tag("PickedImageFiles").d(exception, "Could not copy the picked image into ${dir.absolutePath}")
      // Removes a partially written file.
      target?.delete()
      null
    }
  }

  /**
   * Deletes regular files in [dir] last modified more than [maxAgeMillis] before [nowMillis].
   * Failures are logged and otherwise ignored.
   */
  fun prune(dir: File, nowMillis: Long, maxAgeMillis: Long = MAX_AGE_MILLIS) {
    try {
      dir.listFiles()?.forEach { file ->
        if (file.isFile && nowMillis - file.lastModified() > maxAgeMillis) file.delete()
      }
    } catch (@Suppress("TooGenericExceptionCaught") exception: Exception) {
      Timber.tag("PickedImageFiles").d(exception, "Could not prune ${dir.absolutePath}")
    }
  }

  /** Returns a non-existing file in [dir], suffixing the base name when [fileName] collides. */
  private fun uniqueFile(dir: File, fileName: String): File {
    val candidate = File(dir, fileName)
    if (!candidate.exists()) return candidate

    val base = fileName.substringBeforeLast('.', missingDelimiterValue = fileName)
    val extension = fileName.substringAfterLast('.', missingDelimiterValue = "")
    val suffix = if (extension.isEmpty()) "" else ".$extension"

    var index = 1
    // The first free index wins: with "photo.jpg" taken, "photo_1.jpg" is tried, then
    // "photo_2.jpg".
    while (true) {
      val next = File(dir, "${base}_$index$suffix")
      if (!next.exists()) return next
      index++
    }
  }
}
