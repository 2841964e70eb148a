/*
 * Holds four event buses that views read through getters, and drives user-tag reads and writes
 * through injected use cases in the scope handed to BaseViewModel. justLoggedIn pairs the first
 * product emission with the current tags to post a "login" in-app event. setUserTag writes a
 * date-suffixed tag, posts the expected list at once, then posts the stored list a few seconds
 * later. Failed results at any step are dropped with no event.
 */
package com.valnezo.pnp.ui

import com.natpryce.Success
import com.pushwoosh.inapp.InAppManager
import com.pushwoosh.tags.TagsBundle
import com.valnezo.pnp.data.ecommerce.ObserveEcomProducts
import com.valnezo.pnp.data.gammification.GetUserTags
import com.valnezo.pnp.data.gammification.SetUserTags
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.ui.parent.MainParentFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import timber.log.Timber

class MainActivityViewModel(
    private val getUserTags: GetUserTags,
    private val setUserTags: SetUserTags,
    private val observeEcomProducts: ObserveEcomProducts,
    scope: CoroutineScope? = null

) : BaseViewModel(scope) {
    private val showStoreSection: EventBus<MainParentFragment.Companion.StartDestination> = EventBus()
    /**
     * Carries whole tag lists, not changes: setUserTag, setUserTagsList and clearUserTags each
     * post a full replacement list.
     */
    private val userTagsSet: EventBus<List<String>> = EventBus()
    private val onDeleteItem: EventBus<Unit> = EventBus()
    private val onSubscribed: EventBus<Unit> = EventBus()

    fun clearUserTags() {
        userTagsSet.postEvent(emptyList())
    }

    fun getOnDeleteItem(): EventBus<Unit> = onDeleteItem

    fun getOnSubscribed(): EventBus<Unit> = onSubscribed

    fun getShowStoreSection(): EventBus<MainParentFragment.Companion.StartDestination> =
        showStoreSection

    fun getUserTagsSet(): EventBus<List<String>> = userTagsSet

    fun justLoggedIn() {
        scope.launch {
            // take(1) ends the collection after the first product emission, so later product
            // updates never send another login event.
            observeEcomProducts().take(1).collect { ecomItems ->
                when (val resultUserTags = getUserTags()) {
                    is Success -> {
                        // A dated isBuyer tag wins when present; otherwise the dated isUser tag is
                        // sent even if the stored tags lack it.
                        val theTag =
                            if (resultUserTags.value.contains("isBuyer".getTagNameWithDate()))
                                "isBuyer".getTagNameWithDate()
                            else "isUser".getTagNameWithDate()
                        InAppManager.getInstance().postEvent(
                            "login",
                            TagsBundle.Builder()
                                .putString("platform", "google")
                                .putString("user_type", theTag)
                                .putString(
                                    "product_owned",
                                    ecomItems.getOwnedProducts().filterPas09()
                                        ?: ""
                                )
                                .build()
                        )

                    }
                    else -> {
                    }
                }
            }
        }
    }

    fun setUserTag(tagName: String) {
        // The dated name is built once, before launching, so the lookup and the write use the same
        // string.
        val tagNameWithDate = tagName.getTagNameWithDate()
        scope.launch {
            when (val resultUserTags = getUserTags()) {
                is Success -> {
                    val userTags = resultUserTags.value
                    // A tag already present causes no write and no event.
                    if (!userTags.contains(tagNameWithDate)) {
                        when (setUserTags(tagNameWithDate)) {
                            is Success -> {
                                // The expected list is posted before confirmation, so observers
                                // update without waiting for a reload.
                                userTagsSet.postEvent(userTags + tagNameWithDate)
                                Timber.i("${userTagsSet.lastValue} is the actual")

                                // After five seconds the tags are read again and the stored list
                                // replaces the expected one; if that read fails, the expected list
                                // stays.
                                delay(5_000)
                                when (val resultGet = getUserTags()) {
                                    is Success -> {
                                        userTagsSet.postEvent(resultGet.value)
                                    }
                                    else -> {
                                    }
                                }
                            }
                            else -> {
                            }
                        }
                    }
                }
                else -> {
                }
            }
        }
    }

    fun setUserTagsList(list: List<String>) {
        userTagsSet.postEvent(list)
    }
}
