/*
 * Drives a screen that checks two feature flags when it is created, hiding one progress indicator
 * as each flag resolves and then marking the results as ready in the observable state. On request
 * it also loads asset URLs, reports whether a parental code exists and switches the current user
 * mode to kids, each through its own event bus or shared value.
 */
package com.valnezo.pnp.ui.kidsCorner.mainView

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.CurrentUserMode
import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.data.ecommerce.features.IsFeatureEnabled
import com.valnezo.pnp.data.perso.UserMode
import com.valnezo.pnp.data.profile.GetParentalCode
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.state.StateStore
import com.valnezo.pnp.ui.helpers.StateEmitter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class MainKidsViewModel(
    private val isFeatureEnabled: IsFeatureEnabled,
    private val currentUserMode: CurrentUserMode,
    private val cachingGetAssetUrls: CachingGetAssetUrls,
    private val getParentalCode: GetParentalCode
) : ViewModel(), StateEmitter<MainKidsViewModel.State> {

    /**
     * Starts with onPermissionsResult false, and observeState exposes it.
     */
    private val stateStore = StateStore(State())

    val hideAdventCalendarProgress = EventBus<Unit>()
    val hideBedTimeStoriesProgress = EventBus<Unit>()
    val assets = EventBus<AssetUrls>()
    val isParentalCodeNotNull = EventBus<Boolean>()

    /**
     * These stay false until getPermissions assigns them.
     */
    var isAdventPermitted = false
    var isBedTimePermitted = false
    var permissionsChecked = false

    init {
        viewModelScope.launch { getPermissions() }
    }

    private suspend fun getPermissions() {
        isBedTimePermitted = isFeatureEnabled { it.bedtime_stories }
        // The bedtime check finishes and its indicator is hidden before the advent check starts,
        // so each indicator hides as soon as its own flag is known.
        hideBedTimeStoriesProgress.postEvent(Unit)

        isAdventPermitted = isFeatureEnabled { it.advent_calendar }
        hideAdventCalendarProgress.postEvent(Unit)

        // Set only after both flags are assigned, so observers seeing true can read both.
        stateStore.setState { copy(onPermissionsResult = true) }
        permissionsChecked = true
    }

    fun getCachingAssetsUrls() {
        viewModelScope.launch {
            // Posts one event per call.
            assets.postEvent(cachingGetAssetUrls())
        }
    }

    fun checkIsParentalCodeNotNull() {
        // Runs synchronously on the caller's thread, unlike the launched calls.
        val code = getParentalCode()
        isParentalCodeNotNull.postEvent(code != null)
    }

    fun setCurrentUserModeToKids() {
        currentUserMode.value = UserMode.KIDS
    }

    override fun observeState(): Flow<State> = stateStore.observe()

    data class State(val onPermissionsResult: Boolean = false)
}
