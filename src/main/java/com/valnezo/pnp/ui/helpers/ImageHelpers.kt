/*
 * Image helpers for sharing and display: one encodes text into a 400x400 QR bitmap, one writes a
 * bitmap as a PNG into the app's external Pictures folder, and one clips an ImageView to rounded
 * corners. They share no state.
 */
package com.valnezo.pnp.ui.helpers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Environment
import android.widget.ImageView
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

fun createQrCodeBitmap(content: String): Bitmap? {
    return try {
        val barcodeEncoder = BarcodeEncoder()
        // Any exception the encoder throws makes this return null instead of propagating.
        barcodeEncoder.encodeBitmap(content, BarcodeFormat.QR_CODE, 400, 400)
    } catch (e: Exception) {
        null
    }
}

/**
 * Null is returned when writing throws IOException, so a non-null result points to the written
 * file. Each call overwrites the same qr_code.png.
 */
fun Bitmap.saveImageExternal(context: Context): File? {
    var filePath: File? = null
    try {
        filePath = File(
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            "qr_code.png"
        )
        // PNG is lossless, so the quality value 90 is ignored; use closes the stream even if
        // compress throws.
        FileOutputStream(filePath).use { out -> compress(Bitmap.CompressFormat.PNG, 90, out) }
    } catch (e: IOException) {
        timberInfo { "IOException while trying to write file for sharing: ${e.message}" }
        filePath = null
    }
    return filePath
}

fun ImageView.roundImage() {
    // RoundRectShape takes eight values, an x and y radius for each of the four corners.
    val radiusAll = 8f
    val shapeDrawable = ShapeDrawable(
        RoundRectShape(
            floatArrayOf(
                radiusAll,
                radiusAll,
                radiusAll,
                radiusAll,
                radiusAll,
                radiusAll,
                radiusAll,
                radiusAll
            ),
            null,
            null
        )
    )
    background = shapeDrawable
    // The clip follows the outline of the ShapeDrawable background, so the image content is cut to
    // its rounded corners.
    clipToOutline = true
}
