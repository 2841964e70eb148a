/*
 * Posts a "screen_view" in-app event for the video store screen each time the fragment resumes,
 * carrying the user type and the owned products. On resume it cancels any earlier job and launches
 * a new one in the view lifecycle scope. That job follows the product flow and the login flow, and
 * fetches the user tags on each login emission. An event goes out only when the tag fetch returns
 * Success, so a failed fetch sends nothing for that emission.
 */
package com.valnezo.pnp.ui.parent.store.videos

import androidx.lifecycle.lifecycleScope
import com.natpryce.Success
import com.pushwoosh.inapp.InAppManager
import com.pushwoosh.tags.TagsBundle
import com.valnezo.pnp.R
import com.valnezo.pnp.data.auth.ObserveIsUserLoggedIn
import com.valnezo.pnp.data.ecommerce.ObserveEcomProducts
import com.valnezo.pnp.data.gammification.GetUserTags
import com.valnezo.pnp.ui.filterPas09
import com.valnezo.pnp.ui.getOwnedProducts
import com.valnezo.pnp.ui.getTagNameWithDate
import com.valnezo.pnp.ui.parent.store.AbstractStoreFolderFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import org.koin.android.ext.android.get

class VideoStoreFragment : AbstractStoreFolderFragment(
    R.layout.fragment_store_folder,
    R.id.action_parentCorner_to_store,
    null
) {
    /**
     * Holds the collection started in onResume so that the next resume can cancel it first,
     * keeping at most one collection running.
     */
    private var screenViewJob: Job? = null

    override fun onResume() {
        super.onResume()
        // Cancelling here stops a collection from an earlier resume from posting duplicate events
        // next to the new one.
        screenViewJob?.cancel()
        screenViewJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each product emission starts its own collection of the login state, and the next
            // product emission cancels that inner collection and replaces it.
            get<ObserveEcomProducts>().invoke().collectLatest { products ->
                get<ObserveIsUserLoggedIn>().invoke().collect { isLoggedIn ->
                    val userTags = get<GetUserTags>().invoke()
                    if (userTags is Success) {
                        // Logged in with the buyer tag gives buyer, and logged in without it
                        // gives user. Logged out gives visitor.
                        val userType = when {
                            isLoggedIn && userTags.value.contains(getTagNameWithDate("isBuyer")) -> getTagNameWithDate("isBuyer")
                            isLoggedIn && !userTags.value.contains(getTagNameWithDate("isBuyer")) -> getTagNameWithDate("isUser")
                            else -> getTagNameWithDate("isVisitor")
                        }
                        // Every event goes through the InAppManager singleton, with fixed platform
                        // and screen_name values. When filterPas09 returns null, product_owned is
                        // sent as an empty string.
                        InAppManager.getInstance().postEvent("screen_view", TagsBundle.Builder()
                            .putString("platform", "google")
                            .putString("user_type", userType)
                            .putString("product_owned", getOwnedProducts(products).filterPas09() ?: "")
                            .putString("screen_name", "video_store")
                            .build()
                        )
                    }
                }
            }
        }
    }
}
