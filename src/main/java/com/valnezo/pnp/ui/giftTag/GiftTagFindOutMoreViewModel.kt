/*
 * A view model that loads asset URLs, login state, whether the user is logged in and owns listed
 * products, and a CMS video URL, each in a coroutine on the base scope. Each result is posted to
 * its own EventBus for the UI to observe. The ownership check keeps collecting the product flow,
 * so it posts again on each emission. The language is returned directly, not posted.
 */
package com.valnezo.pnp.ui.giftTag

import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.UrlMapper
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.data.auth.IsUserLoggedIn
import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.data.ecommerce.ObserveEcomProducts
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.ui.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import ugm.sdk.pnp.catalog.v1.ProductDetails

class GiftTagFindOutMoreViewModel(
    private val cachingGetAssetUrls: CachingGetAssetUrls,
    private val isUserLoggedIn: IsUserLoggedIn,
    private val observeEcomProducts: ObserveEcomProducts,
    private val localeManager: LocaleManager,
    private val urlMapper: UrlMapper,
    scope: CoroutineScope? = null,
) : BaseViewModel(scope) {
    val assets = EventBus<AssetUrls>()
    val isLoggedIn = EventBus<Boolean>()
    val isMagicUserAndLoggedIn = EventBus<Boolean>()
    val cmsAssetVideoUrl = EventBus<VideoUrl>()
    fun getAssetUrls() {
        scope.launch {
            assets.postEvent(cachingGetAssetUrls())
        }
    }

    fun getIsUserLoggedInAndMagicUser() {
        scope.launch {
            // Login state is read once, so every later product emission reuses this value rather
            // than re-checking it.
            val loggedIn = isUserLoggedIn()
            // Collect suspends until the product flow completes, keeping this coroutine active
            // meanwhile.
            observeEcomProducts().collect { ecomProducts ->
                val magicProductIds = listOf("SUB03","sub11","sub12","PAS06","PAS07","PAS08","PAS13") // Magic products
                // Only the first product carrying each id is checked for ownership
                val isMagicUser = magicProductIds.any { id -> ecomProducts.firstOrNull { it.id.value == id }?.status == ProductDetails.Status.OWNED }

                // Example: logged in and owning PAS06 posts true, while a logged-out user posts
                // false whatever they own.
                isMagicUserAndLoggedIn.postEvent(loggedIn && isMagicUser)
            }
        }
    }

    fun getUserLoginState() {
        scope.launch {
            isLoggedIn.postEvent(isUserLoggedIn())
        }
    }
    fun getCmsAssetVideoUrl(url: ImageUrl.Full) {
        scope.launch {
            cmsAssetVideoUrl.postEvent(urlMapper.cmsAssetVideoUrl(url))
        }
    }

    /**
     * Read synchronously on the caller's thread, unlike the other getters.
     */
    fun getLocalLanguage(): String {
        return localeManager.language
    }
}
