/*
 * Names the folder suffix StartFfmpegWork uses for dance recordings.
 */
@file:JvmName("FfmpegWorkerKt")

package com.valnezo.pnp.ui.kidsCorner.dancingGame.ffmpeg

const val OUTPUT_DIR = "outputs"
