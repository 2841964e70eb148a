/*
 * Builds and binds CameraX use cases for the front camera. The preview and recording builders both
 * target 16:9 and hand their use cases to bindFrontCamera, which replaces whatever was bound
 * before. cameraCatching wraps camera calls so that failures become a Failure result, and
 * toVideoLocation turns a recorded Uri result into a LocalVideoLocation.
 */
package com.valnezo.pnp.video

import android.content.Context
import android.net.Uri
import android.util.Size
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.lifecycle.awaitInstance
import androidx.camera.video.FallbackStrategy
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.VideoCapture
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import com.natpryce.Failure
import com.natpryce.Result
import com.natpryce.Success
import com.valnezo.pnp.LocalVideoLocation
import timber.log.Timber
import java.util.concurrent.CancellationException

/**
 * Integer math gives 240 by 135, three quarters of 320 by 180, which keeps the 16:9 ratio.
 */
internal val SMALL_PREVIEW_SIZE = Size(320 / 4 * 3, 180 / 4 * 3)

// The context is expected to be a LifecycleOwner (e.g. an activity).
internal suspend fun Context.bindFrontCamera(vararg useCases: UseCase) {
    with(ProcessCameraProvider.awaitInstance(this)) {
        // Unbinding first means each call replaces the earlier set of use cases instead of adding
        // to it.
        unbindAll()
        // The cast throws ClassCastException when the receiver is not a LifecycleOwner.
        bindToLifecycle(this@bindFrontCamera as LifecycleOwner, CameraSelector.DEFAULT_FRONT_CAMERA, *useCases)
    }
}

/**
 * Cancellation is rethrown so that coroutine cancellation still propagates. Any other exception is
 * logged with errorMessage and turned into Failure(Unit).
 */
internal suspend fun <T> cameraCatching(errorMessage: String, block: suspend () -> T): Result<T, Unit> {
    return try {
        Success(block())
    } catch (cancellationException: CancellationException) {
        throw cancellationException
    } catch (exception: Exception) {
        Timber.e(exception, errorMessage)
        Failure(Unit)
    }
}

/**
 * The resolution closest to boundSize is chosen, preferring a higher one before a lower one, and
 * the output is attached to previewView's surface.
 */
fun previewUseCase(boundSize: Size, previewView: PreviewView) =
    Preview.Builder()
        .setResolutionSelector(
            ResolutionSelector.Builder()
                .setAspectRatioStrategy(AspectRatioStrategy.RATIO_16_9_FALLBACK_AUTO_STRATEGY)
                .setResolutionStrategy(
                    ResolutionStrategy(boundSize, ResolutionStrategy.FALLBACK_RULE_CLOSEST_HIGHER_THEN_LOWER)
                )
                .build()
        )
        .build()
        .also { it.setSurfaceProvider(previewView.surfaceProvider) }

/**
 * A successful but null Uri also becomes Failure.
 */
fun Result<Uri?, Unit>.toVideoLocation(): Result<LocalVideoLocation, Unit> {
    return when (this) {
        is com.natpryce.Success -> this.value?.let { com.natpryce.Success(LocalVideoLocation(it.toString())) }
            ?: com.natpryce.Failure(Unit)
        is com.natpryce.Failure -> this
    }
}

/**
 * By default, a lower quality is tried first, then a higher one when the requested quality is
 * unavailable.
 */
fun videoCaptureUseCase(
    quality: Quality,
    bitRate: Int,
    fallback: FallbackStrategy = FallbackStrategy.lowerQualityOrHigherThan(quality),
): VideoCapture<Recorder> {
    val recorder = Recorder.Builder()
        
        .setQualitySelector(
            QualitySelector.from(
                quality,
                fallback
            )
        )
        .setAspectRatio(AspectRatio.RATIO_16_9)
        .setTargetVideoEncodingBitRate(bitRate)
        .build()
    return VideoCapture.withOutput(recorder)
}
