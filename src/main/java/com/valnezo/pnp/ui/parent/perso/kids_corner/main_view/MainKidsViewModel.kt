/*
 * Looks up the bedtime stories and advent calendar feature flags once, when the view model is
 * created. Each result is stored in a public field, and then an event is posted on the matching
 * bus. A State with onPermissionsResult set to true is emitted after both lookups.
 */
package com.valnezo.pnp.ui.parent.perso.kids_corner.main_view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valnezo.pnp.data.ecommerce.features.IsFeatureEnabled
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.state.StateStore
import com.valnezo.pnp.ui.StateEmitter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class MainKidsViewModel(private val isFeatureEnabled: IsFeatureEnabled) : ViewModel(),
    StateEmitter<MainKidsViewModel.State> {

    data class State(
        val onPermissionsResult: Boolean = false
    )

    private val stateStore = StateStore(State())
    override fun observeState(): Flow<State> = stateStore.observe()
    var permissionsChecked = false
    var isBedTimePermitted = false
    var isAdventPermitted = false
    val hideAdventCalendarProgress = EventBus<Unit>()
    val hideBedTimeStoriesProgress = EventBus<Unit>()

    init {
        viewModelScope.launch {
            getPermissions()
        }
    }

    suspend fun getPermissions() {
        // Each flag is stored before its event is posted, so a listener reacting to the event
        // reads the new value.
        isBedTimePermitted = isFeatureEnabled { it.bedtime_stories }
        hideBedTimeStoriesProgress.postEvent(Unit)
        isAdventPermitted = isFeatureEnabled { it.advent_calendar }
        hideAdventCalendarProgress.postEvent(Unit)
        // The boolean passed to copy sets onPermissionsResult, the only State field;
        // permissionsChecked is set only after this state is set.
        stateStore.setState { copy(true) }
        permissionsChecked = true
    }

}
