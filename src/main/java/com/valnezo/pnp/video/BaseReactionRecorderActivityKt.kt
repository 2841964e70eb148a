/*
 * Holds the intent extra key that carries the path of the video to play.
 */
@file:JvmName("BaseReactionRecorderActivityKt")

package com.valnezo.pnp.video

const val KEY_REACTION_RECORDER_VIDEO_FILE_PATH = "KEY_REACTION_RECORDER_VIDEO_FILE_PATH"
