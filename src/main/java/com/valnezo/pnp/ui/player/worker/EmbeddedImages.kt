package com.valnezo.pnp.ui.player.worker

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

/**
 * Largest side, in pixels, of a converted bitmap; bigger images are downsampled while decoding.
 */
private const val MAX_CONVERTED_SIDE = 2048

/**
 * JPEG quality (0–100) of a converted image.
 */
private const val CONVERTED_JPEG_QUALITY = 92

/**
 * Bytes [embeddedImageFormat] needs: the PNG signature is 8 long, the `RIFF` container keeps `WEBP`
 * at offset 8.
 */
private const val EMBEDDED_IMAGE_HEAD_BYTES = 16

/**
 * Whether these [bytes] begin with [prefix]; false when [bytes] is shorter than [prefix].
 */
private fun startsWith(bytes: ByteArray, vararg prefix: Int): Boolean =
    bytes.size >= prefix.size && prefix.indices.all { bytes[it] == prefix[it].toByte() }

/**
 * Matches the ASCII [text] found at [offset] inside these [bytes]; false when short.
 */
private fun asciiAt(bytes: ByteArray, offset: Int, text: String): Boolean {
    // Guards the index below against a head shorter than the text.
    if (bytes.size < offset + text.length) return false
    return text.indices.all { bytes[offset + it] == text[it].code.toByte() }
}

/**
 * Reads the true [EmbeddedImageFormat] from the magic number in [head].
 */
internal fun embeddedImageFormat(head: ByteArray): EmbeddedImageFormat = when {
    startsWith(head, 0x89, 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A) -> EmbeddedImageFormat.PNG
    startsWith(head, 0xFF, 0xD8, 0xFF) -> EmbeddedImageFormat.JPEG
    asciiAt(head, 0, "GIF87a") || asciiAt(head, 0, "GIF89a") -> EmbeddedImageFormat.GIF

    //  │  0  "RIFF" │  4  file size  (  4 bytes) │  8  "WEBP" =
    asciiAt(head, 0, "RIFF") && asciiAt(head, 8, "WEBP") -> EmbeddedImageFormat.WEBP

    else -> EmbeddedImageFormat.OTHER
}

/**
 * Returns [file] in a form the rasterizer decodes: as-is when it is already in a resvg-readable
 * format, otherwise a new JPEG of it, downsampled if it is larger than [MAX_CONVERTED_SIDE]. Null
 * when it cannot be decoded as an image at all.
 *
 * - the format is read from the file's magic number, not from its name.
 * - `inSampleSize` downsamples during the decode itself, so a large image is never held at full
 *   size in memory.
 */
internal fun rasterReadyImage(file: File): EmbeddedImageResult? {
    val head = ByteArray(EMBEDDED_IMAGE_HEAD_BYTES).let { buf ->
        val read = file.inputStream().use { it.read(buf) }
        // An empty file makes read return -1, which is clamped to an empty head that reads as
        // OTHER. A short read is trimmed, so unread zero bytes are never matched.
        buf.copyOf(maxOf(read, 0))
    }
    val format = embeddedImageFormat(head)
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(file.absolutePath, bounds)
    // This runs before the pass-through, so a file with a known magic number that Android cannot
    // size is still rejected.
    if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null // not an image at all
    if (format.resvgDecodes) return EmbeddedImageResult(file, converted = false)

    // Doubling keeps a power of two, which is what inSampleSize honours. For 5000×3000, 5000
    // becomes 2500 and then 1250, so sampleSize is 4 and the result is about 1250×750.
    var sampleSize = 1
    while (maxOf(bounds.outWidth, bounds.outHeight) / sampleSize > MAX_CONVERTED_SIDE) {
        sampleSize *= 2
    }
    // Null when the full decode fails even though the bounds were read.
    val bitmap = BitmapFactory.decodeFile(
        file.absolutePath,
        BitmapFactory.Options().apply { inSampleSize = sampleSize },
    ) ?: return null

    // Written next to the source under its own name, so the original file stays untouched.
    val converted = File(file.parentFile, "${file.nameWithoutExtension}.converted.jpg")
    return try {
        converted.outputStream().use { out ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, CONVERTED_JPEG_QUALITY, out)
        }
        EmbeddedImageResult(converted, converted = true)
    } finally {
        // The file on disk outlives it, the Bitmap must not.
        bitmap.recycle()
    }
}
