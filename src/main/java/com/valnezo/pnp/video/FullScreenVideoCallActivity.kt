/*
 * Shows a video player full screen with a close button and, only in the vertical-with-camera mode,
 * a front-camera preview. onCreate reveals the preview view and checks the camera permission. The
 * granted branch, or the permission launcher's callback, then calls runCamera, which binds a
 * preview use case to this activity's lifecycle. onResume and onPause toggle the player's
 * full-screen flag.
 */
package com.valnezo.pnp.video

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.util.Size
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.valnezo.pnp.video.BaseFullScreenVideoActivity.Companion.Args
import com.valnezo.pnp.video.databinding.ViewVideoCallPlayerFullBinding
import timber.log.Timber

class FullScreenVideoCallActivity :
    BaseFullScreenVideoActivity<ViewVideoCallPlayerFullBinding>(ViewVideoCallPlayerFullBinding::inflate) {

    /**
     * Registered as a field so that registration happens before the activity starts, as the
     * Activity Result API requires. If the permission is denied, nothing runs and the preview view
     * stays visible but unbound.
     */
    val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                runCamera()
            }
        }

    override val player: PlayerView
        get() = binding.playerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (args.fullScreenMode == FullScreenMode.VERTICAL_WITH_CAMERA) {
            binding.cameraPreview.visibility = View.VISIBLE
            checkCameraPermission()
        }
        binding.playerView.hideAllControls(true)
        binding.close.setOnClickListener { finish() }
    }

    private fun checkCameraPermission() {

        when {
            ContextCompat.checkSelfPermission(
                baseContext, Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED -> {
                runCamera()
            }

            else -> {
                requestPermissionLauncher.launch(
                    Manifest.permission.CAMERA
                )
            }
        }
    }

    private fun runCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)

        // The listener runs on the main executor once the provider future completes, so the
        // binding below happens on the main thread.
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()
            val previewUseCase = Preview.Builder()
                .setTargetResolution(Size(135, 240))
                .build()
                .apply { setSurfaceProvider(binding.cameraPreview.surfaceProvider) }
            val cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
            try {
                // unbindAll clears any use case already bound to the process-wide provider.
                // bindToLifecycle then ties the front camera to this activity's lifecycle.
                cameraProvider?.unbindAll()
                cameraProvider?.bindToLifecycle(
                    this,
                    cameraSelector,
                    previewUseCase
                )
            } catch (exception: Exception) {
                // A bind failure is only logged, and the screen stays open without a camera image.
                if (Timber.isLoggable(Log.ERROR, null)) {
                    Timber.rawLog(Log.ERROR, null, exception, "Couldn't start camera preview for FullScreenVideoCall.")
                }
            }
        }, ContextCompat.getMainExecutor(this))
    }

    override fun onResume() {
        super.onResume()
        // Set here and cleared in onPause, so the flag is true only while this activity is
        // resumed.
        player.isFullScreenMode.value = true
    }

    override fun onPause() {
        super.onPause()
        player.isFullScreenMode.value = false
    }

    companion object {
        /**
         * Read from the intent on every access. A missing or wrongly typed extra makes the !!
         * throw.
         */
        private val FullScreenVideoCallActivity.args: Args
            get() = intent.getSerializableExtraCompat<Args>("KEY_ARGS")!!
    }
}
