package com.valnezo.pnp.ui.base

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.valnezo.pnp.analytics.AnalyticsFacade
import org.koin.android.ext.android.inject

/**
 * Base fragment class for all trackable fragments.
 *
 * Implement [analyticScreenName] to provide a screen name for tracking.
 * If the screen name is empty, the screen view will not be tracked.
 */
abstract class BaseTrackableFragment(@LayoutRes layoutId: Int) : Fragment(layoutId) {

    private val analyticsFacade: AnalyticsFacade by inject()

    abstract val analyticScreenName: String

    /**
     * Runs on every resume, so returning to this fragment logs another screen view.
     */
    override fun onResume() {
        super.onResume()

        // An empty name opts the screen out of tracking.
        if (analyticScreenName.isNotEmpty()) {
            logScreenView(analyticScreenName)
        }
    }

    private fun logScreenView(screenName: String) {
        analyticsFacade.logScreenView(screenName, this)
    }
}
