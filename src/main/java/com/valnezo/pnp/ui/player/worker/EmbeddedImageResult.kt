package com.valnezo.pnp.ui.player.worker

import java.io.File

/**
 * An embedded image in a form the rasterizer decodes:
 *
 * - [file] is the file to reference; for a [converted] image, a JPEG written next to the source.
 * - [converted] says the [file] is not the original file.
 */
internal data class EmbeddedImageResult(val file: File, val converted: Boolean)
