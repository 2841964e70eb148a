// Stands in for CameraX's first video use case (androidx.camera.core.VideoCapture), which camera-core left before
// 1.5.3, the only line served here (its successor is camera-video's VideoCapture<Recorder>): a camera recorder, a
// device. CameraX 1.5 can't set this use case up, so binding it fails and a recording ends at once with an error;
// the app's recorders then report that they could not record.
@file:SuppressLint("RestrictedApi")

package androidx.camera.core

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri
import android.util.Size
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.UseCaseConfig
import androidx.camera.core.impl.UseCaseConfigFactory
import java.io.File
import java.util.concurrent.Executor

class VideoCapture private constructor() : UseCase(Preview.Builder().useCaseConfig) {

    override fun getDefaultConfig(applyDefaultConfig: Boolean, factory: UseCaseConfigFactory): UseCaseConfig<*>? = null

    override fun getUseCaseConfigBuilder(config: Config): UseCaseConfig.Builder<*, *, *> =
        throw UnsupportedOperationException("This VideoCapture use case is not available in CameraX 1.5.")

    fun startRecording(options: OutputFileOptions, executor: Executor, callback: OnVideoSavedCallback) {
        executor.execute { callback.onError(0, "The camera recorder is not available.", null) }
    }

    fun stopRecording() = Unit

    class Builder {
        fun setDefaultResolution(resolution: Size) = this
        fun setAudioChannelCount(channelCount: Int) = this
        fun setAudioBitRate(bitRate: Int) = this
        fun setBitRate(bitRate: Int) = this
        fun setVideoFrameRate(frameRate: Int) = this
        fun build() = VideoCapture()
    }

    /** Where a recording would be saved: a file, or a new row of a media collection. */
    class OutputFileOptions private constructor() {
        class Builder {
            constructor(file: File)
            constructor(contentResolver: ContentResolver, saveCollection: Uri, contentValues: ContentValues)

            fun build() = OutputFileOptions()
        }
    }

    class OutputFileResults(val savedUri: Uri?)

    interface OnVideoSavedCallback {
        fun onVideoSaved(outputFileResults: OutputFileResults)
        fun onError(videoCaptureError: Int, message: String, cause: Throwable?)
    }
}
