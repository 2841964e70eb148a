/*
 * Records microphone audio as AAC in MPEG-4 into a new temporary file using MediaRecorder. start
 * creates the recorder and file, and stopAndGetFile hands back that file and clears both fields,
 * so calls must alternate start, then stop.
 */
package com.valnezo.pnp.ui.pronunciation.record

import android.content.Context
import android.media.MediaRecorder
import android.os.Build
import java.io.File

class AndroidAudioRecorder(val context: Context): AudioRecorder {

    private var recorder: MediaRecorder? = null
    private var file: File? = null

    override fun start() {
        // Calling start twice without stopping throws IllegalStateException.
        check(recorder == null)
        check(file == null)
        // Android 12 (S) and newer use the Context constructor; older versions use the no-argument
        // one.
        recorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            MediaRecorder(context)
        } else MediaRecorder()
        recorder?.apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setAudioEncodingBitRate(196 * 1024)
            setAudioSamplingRate(16000)
            // On any failure, release the recorder, delete the temp file and reset both fields so
            // start can be retried, then rethrow.
            try {
                file = File.createTempFile("NamePronunciation", null)
                setOutputFile(file!!.absolutePath)
                prepare()
                start()
            } catch (e: Exception) {
                release()
                file?.delete()
                recorder = null
                file = null
                throw e
            }
        }
    }

    override fun stopAndGetFile(): File {
        requireNotNull(recorder)

        // Captured before the finally block clears the field; the file is not deleted here.
        val result = file!!
        try {
            recorder?.apply {
                // The nested finally releases the recorder even if stop throws.
                try {
                    stop()
                } finally {
                    release()
                }
            }
        } finally {
            recorder = null
            file = null
        }
        return result
    }
}
