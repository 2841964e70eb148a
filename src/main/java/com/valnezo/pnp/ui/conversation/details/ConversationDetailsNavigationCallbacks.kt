/*
 * Holds the navigation actions a conversation details screen can trigger. Every callback defaults
 * to a no-op, so callers supply only the ones they use.
 */
package com.valnezo.pnp.ui.conversation.details

import com.valnezo.pnp.PersoId
import com.valnezo.pnp.data.profile.ProfileDto

data class ConversationDetailsNavigationCallbacks(
    val navigateToConversation: (PersoId) -> Unit = {},
    val navigateToStoreConversation: () -> Unit = {},
    val navigateToUpsell: (ProfileDto) -> Unit = {},
    val navigateBack: () -> Unit = {},
    val onDeleteItemAndNavigateBack: () -> Unit = {},
    val openReportAbuse: () -> Unit = {},
    val onNavigateUp: () -> Unit = {},
)
