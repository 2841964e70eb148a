/*
 * Keeps the activity's requested orientation in line with the fragment shown in the navigation
 * host. onCreate sets the default on a fresh start and registers a back-stack listener on the
 * host's child fragment manager. On each back-stack change, the first child fragment's forced
 * orientation is applied, or the default if it has none. onDestroy unregisters that listener, so
 * it needs onCreate to have run first.
 */
package com.valnezo.pnp.ui.orientation

import android.content.Context
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_FULL_USER
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.os.Bundle

import androidx.fragment.app.FragmentManager

import com.valnezo.pnp.R
import com.valnezo.pnp.ui.main.MainActivity

class ScreenOrientationDelegate(private val activity: MainActivity) {
    private lateinit var listener: FragmentManager.OnBackStackChangedListener

    fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            // don't set the orientation on rotation, because we don't need to change it
            setOrientation(null)
        }
        // If there is no fragment, or the first one does not implement HasForcedOrientation,
        // orientation is null and the default applies.
        listener = FragmentManager.OnBackStackChangedListener {
            val orientation = manager.fragments.firstOrNull()
                .let { it as? HasForcedOrientation }
                ?.orientation
            setOrientation(orientation)
        }
        manager.addOnBackStackChangedListener(listener)
    }

    /**
     * Because listener is lateinit, this throws UninitializedPropertyAccessException if onCreate
     * never ran.
     */
    fun onDestroy() {
        manager.removeOnBackStackChangedListener(listener)
    }

    private fun setOrientation(orientation: ForcedScreenOrientation?) {
        // An IllegalStateException while choosing or applying the orientation is swallowed,
        // leaving the current request unchanged.
        try {
            val requestedOrientation = when (orientation) {
                ForcedScreenOrientation.PORTRAIT -> SCREEN_ORIENTATION_PORTRAIT
                ForcedScreenOrientation.LANDSCAPE -> SCREEN_ORIENTATION_LANDSCAPE
               // The default allows any user-permitted rotation when the allow_rotation resource
               // is true, and portrait otherwise.
               null-> {
                   if(getRotationAllowed(activity)) SCREEN_ORIENTATION_FULL_USER else SCREEN_ORIENTATION_PORTRAIT
               }
            }
            activity.requestedOrientation = requestedOrientation
        } catch (e: IllegalStateException) {
        }
    }

    /**
     * The manager is looked up on every access and throws NullPointerException when no fragment
     * with the navigationHost id exists.
     */
    private val manager: FragmentManager
        get() {
            val navHostFragment =
                activity.supportFragmentManager.findFragmentById(R.id.navigationHost)!!
            return navHostFragment.childFragmentManager
        }

    private fun getRotationAllowed(context: Context): Boolean {
        return context.resources.getBoolean(R.bool.allow_rotation)
    }

}
