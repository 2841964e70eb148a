/*
 * Shows a dance video full screen and lets the user share it as a local file. onCreate prepares
 * the lazily built ExoPlayer from the intent's Args. The controls' fullScreen button closes the
 * activity, and the share button passes the same URL value as a file path to openVideoShare, which
 * wraps it in a FileProvider URI and opens a chooser. The player pauses in onStop and is detached
 * and released in onDestroy.
 */
package com.valnezo.pnp.video

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.core.content.FileProvider
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.video.databinding.ViewFullDanceVideoBinding
import com.valnezo.pnp.video.databinding.ViewHeroBannerControlsBinding
import java.io.File
import java.io.Serializable
import timber.log.Timber

class FullScreenMyDanceDetails : BaseFullScreenActivity<ViewFullDanceVideoBinding>(ViewFullDanceVideoBinding::inflate) {


    private val exoPlayer: ExoPlayer by lazy(LazyThreadSafetyMode.NONE) { ExoPlayer.Builder(this).build() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initVideoPlayer()

        // The controls layout shares the root view, so binding it again from binding.root reaches
        // its fullScreen button.
        ViewHeroBannerControlsBinding.bind(binding.root).fullScreen.setOnClickListener { finish() }
        binding.share.setOnClickListener {
            openVideoShare(getArgs(this).videoUrl.value)
        }

    }

    private fun openVideoShare(filePath: String) {
        val file = File(filePath)
        // A missing file stops here with a toast, before any URI is built.
        if (!file.exists()) {
            showShareError()
            return
        }

        // Must match the authority of a FileProvider declared in the app manifest; getUriForFile
        // throws IllegalArgumentException when no path configured for that provider covers the
        // file.
        val authority = applicationContext.packageName + ".provider"

        var uri: Uri
        try {
            uri = FileProvider.getUriForFile(this, authority, file)
        } catch (e: IllegalArgumentException) {
            Timber.e { "Error : ${e.message}. Name: $filePath, file: $file, authority: $authority." }
            showShareError()
            return
        }

        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "video/*"
            putExtra(Intent.EXTRA_STREAM, uri)
        }
        val chooser = Intent.createChooser(shareIntent, null)

        // If the chooser cannot start, the error is only logged and the user sees no toast.
        try {
            startActivity(chooser)
        } catch (e: Exception) {
            Timber.e(e) { "Error sharing to ${packageName}." }
        }
    }

    private fun showShareError() {
        Toast.makeText(this, "error while sharing", Toast.LENGTH_LONG).show()
    }

    override fun onStop() {
        super.onStop()
        exoPlayer.playWhenReady = false
    }

    override fun onDestroy() {
        binding.playerView.player = null
        exoPlayer.release()
        super.onDestroy()
    }

    private fun initVideoPlayer() {
        exoPlayer.playWhenReady = true
        binding.playerView.player = exoPlayer
        exoPlayer.setMediaSource(createMediaSource(getArgs(this).videoUrl))
        exoPlayer.prepare()
    }

    private fun createMediaSource(url: VideoUrl): ProgressiveMediaSource {
        val dataSourceFactory = DefaultDataSource.Factory(this)
        return ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(
            MediaItem.fromUri(Uri.parse(url.value))
        )
    }

    companion object {

        /**
         * Same key string as FullScreenHorizontalPlayerActivity.ARGS; callers must put this
         * class's Args under it.
         */
        const val ARGS = "SINGLE_FULL_SCREEN_PLAYER_ARGS"
        private fun getArgs(activity: FullScreenMyDanceDetails): Args {
            val serializable =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    activity.intent.getSerializableExtra(ARGS, Args::class.java)
                } else {
                    activity.intent.getSerializableExtra(ARGS) as? Args
                }
            return serializable!!
        }

        /**
         * Unlike the horizontal player's Args, videoUrl is non-null here, so callers must always
         * supply it.
         */
        data class Args(val videoUrl: VideoUrl) : Serializable
    }
}
