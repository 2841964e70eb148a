/*
 * Reports a store screen view to Pushwoosh in-app events for the video-call tab each time the
 * fragment resumes and its data flows emit. onResume launches the reporting coroutine and stores
 * it in screenViewJob, and onPause cancels it, so events post only while the tab is in front.
 * Product lists are collected on the outside and login state inside. The outer collector handles
 * its next product list only after the inner flow completes.
 */
package com.valnezo.pnp.ui.parent.store.calls.tabs

import androidx.lifecycle.lifecycleScope
import com.natpryce.Success
import com.pushwoosh.inapp.InAppManager
import com.pushwoosh.tags.TagsBundle
import com.valnezo.pnp.R
import com.valnezo.pnp.VideoType
import com.valnezo.pnp.data.auth.ObserveIsUserLoggedIn
import com.valnezo.pnp.data.ecommerce.ObserveEcomProducts
import com.valnezo.pnp.data.gammification.GetUserTags
import com.valnezo.pnp.ui.filterPas09
import com.valnezo.pnp.ui.getOwnedProducts
import com.valnezo.pnp.ui.getTagNameWithDate
import com.valnezo.pnp.ui.parent.store.AbstractStoreFolderFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import org.koin.android.ext.android.get

class VideoCallsTabFragment : AbstractStoreFolderFragment(R.layout.fragment_store_folder, R.id.action_parentCorner_to_store, VideoType.VIDEO_CALL) {
    /**
     * Holds the reporting coroutine so onPause can cancel it; it is null while paused.
     */
    private var screenViewJob: Job? = null

    override fun onPause() {
        screenViewJob?.cancel()
        screenViewJob = null
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Suspends while the view is below STARTED; it is cancelled at pause, and the view
        // lifecycle scope cancels it when the view is destroyed.
        screenViewJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            val observeEcomProducts: ObserveEcomProducts = get()
            observeEcomProducts().collect { products ->
                val observeIsUserLoggedIn: ObserveIsUserLoggedIn = get()
                observeIsUserLoggedIn().collect { isLoggedIn ->

                    val getUserTags: GetUserTags = get()
                    val userTagsResult = getUserTags()
                    // When fetching the user tags fails, nothing is posted for this emission.
                    if (userTagsResult is Success) {
                        val tags = userTagsResult.value
                        // Logged in with the dated isBuyer tag gives isBuyer, and logged out
                        // without it gives isUser. Either mixed case, logged in without the tag or
                        // logged out with it, gives isVisitor.
                        val userTypeTag =
                            if (isLoggedIn && tags.contains(getTagNameWithDate("isBuyer"))) getTagNameWithDate(
                                "isBuyer"
                            ) else if (!isLoggedIn && !tags.contains(getTagNameWithDate("isBuyer"))) getTagNameWithDate(
                                "isUser"
                            ) else getTagNameWithDate("isVisitor")

                        // Report the store screen view to Pushwoosh in-app events
                        val screenTags = TagsBundle.Builder()
                            .putString("platform", "google")
                            .putString("user_type", userTypeTag)
                            .putString("product_owned", products.getOwnedProducts().filterPas09() ?: "")
                            .putString("screen_name", "video_call_store")
                            .build()
                        InAppManager.getInstance().postEvent("screen_view", screenTags)
                    }
                }
            }
        }
    }
}
