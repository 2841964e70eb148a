/*
 * Base activity that inflates a view binding supplied by a subclass, sets it as the content, hides
 * the status and navigation bars and keeps the screen awake. The bars are hidden again each time
 * the window regains focus, because a swipe or a dialog can bring them back. API 30 and later use
 * the window insets controller; older versions set the legacy system UI flags on the decor view.
 */
package com.valnezo.pnp.video

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager

import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import kotlin.LazyThreadSafetyMode

import timber.log.Timber

/**
 * Launches the activity in full screen mode with no system bars.
 */
abstract class BaseFullScreenActivity<BINDING : ViewBinding>(private val bindingFactory: (LayoutInflater) -> BINDING) :
    AppCompatActivity() {

    /**
     * Lazy without synchronization: the factory runs on first access, and setContentView in
     * onCreate triggers that access on the main thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { bindingFactory(layoutInflater) }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        enterFullScreen()
        keepScreenOn()
    }

    /* @param hasFocus `true` if the window has focus, `false` otherwise. */
    @CallSuper
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            // Hide again after the user interacts with the screen.
            enterFullScreen()
        }
    }

    private fun enterFullScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val insetsController = window.insetsController
            if (insetsController == null) {
                Timber.e(Exception("insetsController is null"), "Error entering full screen.")
                return
            }
            insetsController.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
            // Bars the user swipes in show only temporarily and then hide again on their own.
            insetsController.systemBarsBehavior =
                WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        } else {
            this.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        }
    }

    private fun keepScreenOn() {
        // This is a window flag, so it holds only while this window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
