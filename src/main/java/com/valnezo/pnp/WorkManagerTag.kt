/*
 * Names the kinds of background work: upload, registration, and ffmpeg and melt commands.
 */
package com.valnezo.pnp

enum class WorkManagerTag {
    REACTION_RECORDER_UPLOAD,
    FFMPEG_COMMAND,
    DEVICE_REGISTRATION,
    MELT_COMMAND,
    MELT_DOWNLOAD_COMMAND
}
