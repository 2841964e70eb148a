/*
 * Loads gamification pages and user tags whenever the login status changes and publishes them as
 * RewardsState through a StateStore, while also exposing e-commerce products. The init block
 * collects the login flow. Logged-out users get pages with empty tags, and logged-in users get
 * pages only after their tags load. Pages are kept both in the state and in pageList so that
 * getPage can index them directly.
 */
package com.valnezo.pnp.ui.parent.gammification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.natpryce.Success
import com.valnezo.pnp.data.auth.ObserveIsUserLoggedIn
import com.valnezo.pnp.data.ecommerce.ObserveEcomProducts
import com.valnezo.pnp.data.ecommerce.RefreshEcomProducts
import com.valnezo.pnp.data.gammification.GamificationPageDto
import com.valnezo.pnp.data.gammification.GetGamificationInterface
import com.valnezo.pnp.data.gammification.GetUserTags
import com.valnezo.pnp.persistence.EcomProduct
import com.valnezo.pnp.state.StateStore
import com.valnezo.pnp.ui.StateEmitter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class RewardsViewModel(
    private val observeIsUserLoggedIn: ObserveIsUserLoggedIn,
    private val getGamificationInterface: GetGamificationInterface,
    private val getUserTags: GetUserTags,
    private val refreshEcomProducts: RefreshEcomProducts,
    private val observeEcomProducts: ObserveEcomProducts
) : ViewModel(), StateEmitter<RewardsState> {
    private val stateStore = StateStore(RewardsState())
    /**
     * Holds the last successfully loaded pages and stays empty until a load succeeds.
     */
    var pageList: List<GamificationPageDto> = emptyList()
    var products: List<String> = emptyList()


    init {
        viewModelScope.launch {
            observeIsUserLoggedIn().collect { value ->
                if (!value) {
                    // If this load fails, the previous state and pageList stay unchanged.
                    val pagesResult = getGamificationInterface(value)
                    if (pagesResult is Success) {
                        val pages = pagesResult.value
                        pageList = pages
                        // Setting userTags to an empty list clears any tags left from an earlier
                        // logged-in emission.
                        stateStore.setState {
                            copy(
                                pageList = pages,
                                userTags = listOf()
                            )
                        }
                    }
                } else {
                    // Pages are only loaded once the user's tags are available
                    val tagsResult = getUserTags()
                    if (tagsResult is Success) {
                        val tags = tagsResult.value
                        val pagesResult = getGamificationInterface(value)
                        if (pagesResult is Success) {
                            val pages = pagesResult.value
                            pageList = pages
                            stateStore.setState {
                                copy(
                                    pageList = pages,
                                    userTags = tags
                                )
                            }

                        }
                    }
                }
            }
            // This runs only after the login flow completes, because collect suspends until then.
            refreshEcomProducts()
        }
    }


    /**
     * The id is used as a list position, so any id outside 0 until pageList.size throws
     * IndexOutOfBoundsException, including every id before the pages load.
     */
    fun getPage(id: Int): GamificationPageDto {
        return pageList[id]
    }


    fun observeProduct(): Flow<List<EcomProduct>?> {
        return observeEcomProducts()
    }

    override fun observeState(): Flow<RewardsState> {
        return stateStore.observe()
    }

    /**
     * When isLoggedIn is false, the launched coroutine does nothing.
     */
    fun refreshEcom(isLoggedIn: Boolean) {
        viewModelScope.launch {
            if (isLoggedIn) {
                refreshEcomProducts()
            }
        }
    }
    

}
