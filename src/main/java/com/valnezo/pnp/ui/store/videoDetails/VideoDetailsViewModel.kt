/*
 * Loads one scenario's details once, when the view model is created, and exposes them as a stream
 * of VideoDetailsViewState. The init coroutine fetches asset URLs, then the details, and on
 * Success writes a single new state into the store that observeState reads. Personalization
 * entries get a drawable chosen by keywords in their Android icon name.
 */
package com.valnezo.pnp.ui.store.videoDetails

import com.natpryce.Success
import com.valnezo.pnp.PersonalizationItem
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.data.store.FetchScenarioDetails
import com.valnezo.pnp.state.StateStore
import com.valnezo.pnp.toScenarioTags
import com.valnezo.pnp.ui.base.BaseViewModel
import com.valnezo.pnp.ui.helpers.StateEmitter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class VideoDetailsViewModel(
    private val fetchScenarioDetails: FetchScenarioDetails,
    private val scenarioId: ScenarioId,
    private val cachingGetAssetUrls: CachingGetAssetUrls,
    scope: CoroutineScope? = null
) : BaseViewModel(scope), StateEmitter<VideoDetailsViewState> {

    /**
     * Starts from the all-default state, so observers see empty lists and null fields until a
     * fetch succeeds.
     */
    private val stateStore = StateStore(VideoDetailsViewState())

    init {
        this.scope.launch {
            // Both calls run in turn in the same coroutine, so the details request starts only
            // after the asset URLs return.
            val assetUrls = cachingGetAssetUrls()
            val result = fetchScenarioDetails(scenarioId)
            // A non-Success result leaves the state untouched and records no error.
            if (result is Success) {
                val details = result.value
                // A missing icon at any step (no icons, no "android" entry or no name) falls back
                // to the user drawable, while a present but unmatched name gets the star.
                stateStore.setState {
                    // Duration becomes whole minutes from toMinutes(), so a value giving 3 shows
                    // as "3 min"; a null duration stays null.
                    copy(
                        description = details.scenario_description,
                        duration = details.duration?.let { "${it.toMinutes()} min" },
                        tagsList = details.information_lists.toScenarioTags(),
                        assetsUrls = assetUrls,
                        personalizationItemList = details.perso_descriptions.map { perso ->
                            PersonalizationItem(
                                perso.label,
                                perso.icons?.icon?.get("android")?.name?.removePrefix("fa-")
                                    ?.let { iconName ->
                                        getPersonalizationItemIcon(iconName)
                                    }
                                    ?: R.drawable.ic_personalization_user
                            )
                        }
                    )
                }
            }
        }
    }

    override fun observeState(): Flow<VideoDetailsViewState> = stateStore.observe()

    /**
     * Returns the drawable for the first keyword found inside the name, so order decides overlaps;
     * "fa-child" arrives as "child" and maps to the child drawable.
     */
    private fun getPersonalizationItemIcon(iconName: String): Int {
        return when {
            iconName.contains("child") -> R.drawable.ic_personalization_child
            iconName.contains("soccer") -> R.drawable.ic_personalization_soccer
            iconName.contains("home") -> R.drawable.ic_personalization_home
            iconName.contains("gift") -> R.drawable.ic_personalization_gift
            // "users" must be checked before "user", which it contains
            iconName.contains("users") -> R.drawable.ic_group_store
            iconName.contains("user") -> R.drawable.ic_personalization_user
            iconName.contains("smile") -> R.drawable.ic_personalization_smile
            iconName.contains("thumbs") -> R.drawable.ic_personalization_thumbs_up
            iconName.contains("align") -> R.drawable.ic_personalization_text_align_left
            iconName.contains("picture") -> R.drawable.ic_personalization_picture
            iconName.contains("address-book") -> R.drawable.ic_personalization_address_book
            iconName.contains("video-camera") -> R.drawable.ic_personalization_camera
            iconName.contains("phone") -> R.drawable.ic_phone
            iconName.contains("comment") -> R.drawable.ic_personalization_comment
            iconName.contains("envelope") -> R.drawable.ic_personalization_envelope
            else -> R.drawable.ic_personalization_star
        }
    }
}
