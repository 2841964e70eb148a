/*
 * Keeps the host activity's requested orientation in line with the first fragment in the
 * navigation host's child fragment manager. onCreate applies a default orientation on first
 * creation. It then registers a back-stack listener that, on each change, reads a forced
 * orientation from that fragment if it implements HasForcedOrientation. onDestroy removes the
 * listener, so it must follow onCreate, because the listener is lateinit.
 */
package com.valnezo.pnp.ui

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.valnezo.pnp.R

class ScreenOrientationDelegate(private val activity: MainActivity) {

    private lateinit var listener: FragmentManager.OnBackStackChangedListener

    private fun getManager(): FragmentManager {
        // The !! throws if the activity layout holds no fragment with id navigationHost.
        return activity.supportFragmentManager
            .findFragmentById(R.id.navigationHost)!!
            .childFragmentManager
    }

    private fun getRotationAllowed(context: Context): Boolean {
        return context.resources.getBoolean(R.bool.allow_rotation)
    }

    private fun setOrientation(orientation: ForcedScreenOrientation?) {
        try {
            activity.requestedOrientation = when (orientation) {
                // With no forced orientation, the allow_rotation boolean resource chooses between
                // full user rotation and fixed portrait.
                null -> if (getRotationAllowed(activity)) ActivityInfo.SCREEN_ORIENTATION_FULL_USER else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                ForcedScreenOrientation.PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                ForcedScreenOrientation.LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        } catch (e: IllegalStateException) {
            // ignore
        }
    }

    fun onCreate(bundle: Bundle?) {
        if (bundle == null) setOrientation(null) // default orientation only on first creation

        listener = FragmentManager.OnBackStackChangedListener {
            val orientationDelegator = getManager().fragments.firstOrNull() as? HasForcedOrientation
            setOrientation(orientationDelegator?.orientation)
        }

        getManager().addOnBackStackChangedListener(listener)
    }

    fun onDestroy() {
        getManager().removeOnBackStackChangedListener(listener)
    }

}
