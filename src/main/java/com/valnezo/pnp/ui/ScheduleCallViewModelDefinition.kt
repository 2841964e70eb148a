/*
 * Builds ScheduleCallViewModel from two caller-supplied values plus eight scope-resolved use cases
 * for call ids, phone numbers, countries, call creation, perso items and config.
 */
package com.valnezo.pnp.ui

import androidx.savedstate.SavedStateRegistry
import com.valnezo.pnp.ui.parent.perso.CallType
import com.valnezo.pnp.ui.parent.schedule_call.ScheduleCallViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val scheduleCallViewModelDefinition: Scope.(DefinitionParameters) -> ScheduleCallViewModel = {
    (registry: SavedStateRegistry, type: CallType) ->
    ScheduleCallViewModel(
        savedStateRegistry = registry,
        callType = type,
        getScheduledCallId = get(),
        verifyPhoneNumber = get(),
        getCountries = get(),
        createCall = get(),
        getPersoItem = get(),
        fetchAndUpdateLatestPhoneNumber = get(),
        observeConfig = get(),
        observeLatestPhoneNumber = get(),
    )
}
