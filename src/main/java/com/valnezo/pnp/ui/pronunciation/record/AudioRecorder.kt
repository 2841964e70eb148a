/*
 * Records audio between start and stopAndGetFile, which returns the recording.
 */
package com.valnezo.pnp.ui.pronunciation.record

import java.io.File

interface AudioRecorder {
    fun start()
    fun stopAndGetFile(): File
}
