/*
 * Groups three navigation actions, each defaulting to a no-op, so callers pass only those they
 * need.
 */
package com.valnezo.pnp.ui.conversation.call

data class ConversationNavigationCallbacks(
    val navigateUp: () -> Unit = {},
    val onConversationEndedAndNavigateUp: () -> Unit = {},
    val onConversationEndedRefreshAndNavigateUp: () -> Unit = {}
)
