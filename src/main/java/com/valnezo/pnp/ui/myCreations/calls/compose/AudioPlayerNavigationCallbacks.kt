package com.valnezo.pnp.ui.myCreations.calls.compose

import com.valnezo.pnp.FormId
import com.valnezo.pnp.ui.myCreations.calls.AudioPlayerNavigation

// Navigation callbacks for AudioPlayerScreenWrapper.
data class AudioPlayerNavigationCallbacks(
    val onNavigateUp: () -> Unit = {},
    val onNavigateToScheduleCall: (callType: AudioPlayerNavigation.CallType) -> Unit = {},
    val onNavigateToEditPerso: (formId: FormId, persoLocale: String) -> Unit = { _, _ -> },
    val onDeleteItemAndNavigateBack: () -> Unit = {},
    val onCallScheduled: () -> Unit = {}
)
