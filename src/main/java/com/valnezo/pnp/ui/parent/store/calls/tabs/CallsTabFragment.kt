/*
 * Store folder tab for calls that, while resumed, builds a "call_store" screen_view bundle.
 * `onResume` starts a coroutine that collects the product list, and for each list it collects the
 * login state. Each login value fetches user tags; on `Success` it builds a `TagsBundle` with
 * screen name, platform, owned products and user type, and passes it to `InAppManager.b.a?.a`.
 * `onPause` cancels and clears the job, so each resume starts one new collector.
 */
package com.valnezo.pnp.ui.parent.store.calls.tabs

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
import org.koin.android.ext.android.getKoin

class CallsTabFragment :
    AbstractStoreFolderFragment(
        R.layout.fragment_store_folder,
        R.id.action_parentCorner_to_store,
        null
    ) {

    /**
     * Holds the collector started in `onResume`; it is null after `onPause`.
     */
    private var screenViewJob: Job? = null

    override fun onPause() {
        screenViewJob?.cancel()
        screenViewJob = null
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // `launchWhenStarted` suspends the block while the view lifecycle is below STARTED. The
        // job also ends when the view is destroyed.
        screenViewJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            val ecomProducts = getKoin().get<ObserveEcomProducts>().invoke()
            ecomProducts.collect { products ->
                getKoin().get<ObserveIsUserLoggedIn>().invoke().collect { isLoggedIn ->
                    val result = getKoin().get<GetUserTags>().invoke()
                    // A result that is not `Success` sends nothing for that login value.
                    if (result is Success) {
                        val tags = result.value
                        // Logged in with isBuyer gives isBuyer; logged in without it gives
                        // isUser; logged out gives isVisitor.
                        val userType = if (isLoggedIn && tags.contains(getTagNameWithDate("isBuyer")))
                            getTagNameWithDate("isBuyer")
                        else if(isLoggedIn && !tags.contains(getTagNameWithDate("isBuyer")))
                            getTagNameWithDate("isUser")
                        else
                            getTagNameWithDate("isVisitor")
                        // Because of `?.`, no call is made when `a` is null. A null from
                        // `filterPas09()` is sent as an empty string.
                        InAppManager.b.a?.a(
                            "screen_view",
                            TagsBundle.Builder().putString(
                                "screen_name", "call_store")
                                .putString("platform", "google")
                                .putString("product_owned", products.getOwnedProducts().filterPas09() ?: "")
                                .putString("user_type", userType).build(),
                            null
                        )
                    }
                }
            }
        }
    }

}
