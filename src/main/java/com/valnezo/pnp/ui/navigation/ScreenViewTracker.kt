package com.valnezo.pnp.ui.navigation

import android.content.Intent
import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.FloatingWindow
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.valnezo.pnp.analytics.AnalyticsFacade

/**
 * Navigation listener that logs screen views through [AnalyticsFacade].
 *
 * The screen name comes from [ScreenViewNames.forDestination], using the destination's route
 * and the deep-link path (or [fallbackDeepLinkPath] when there is none); the route itself is
 * passed along as the second value.
 *
 * Duplicate suppression is stack-based: the last seen back-stack entry id is tracked and a
 * view is skipped when the current entry id is the same. Floating windows (dialogs) neither
 * update nor consult that id.
 */
class ScreenViewTracker(
    private val analytics: AnalyticsFacade,
    private val fallbackDeepLinkPath: () -> String,
) : NavController.OnDestinationChangedListener {

    private var lastScreenEntryId: String? = null

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        // Dialogs leave the tracked id untouched, so when one closes, the screen beneath still
        // matches it and is not logged again.
        if (destination !is FloatingWindow) {
            val entryId = controller.currentBackStackEntry?.id
            // A missing entry id never counts as a duplicate, so that view is still logged.
            val duplicate = entryId != null && entryId == lastScreenEntryId
            lastScreenEntryId = entryId
            if (duplicate) return
        }

        val routeName = destination.route
        val deepLinkPath = arguments.deepLinkPath()
        // The fallback is only called when the arguments carry no deep-link path.
        val screenName = ScreenViewNames.forDestination(routeName, deepLinkPath ?: fallbackDeepLinkPath())
        // Nothing is logged when no screen name is produced.
        if (screenName != null) {
            // A destination without a route is reported with an empty string.
            analytics.logScreenView(screenName, routeName.orEmpty())
        }
    }

    /**
     * Path of the deep-link URI stored in the entry arguments under
     * `android-support-nav:controller:deepLinkIntent`, or null when there is none.
     */
    private fun Bundle?.deepLinkPath(): String? {
        val deepLinkIntent = this
            ?.let { BundleCompat.getParcelable(it, NavController.KEY_DEEP_LINK_INTENT, Intent::class.java) }
            ?: return null
        return deepLinkIntent.data?.path
    }
}
