package com.valnezo.pnp.ui.home

import com.valnezo.pnp.RecipientId

sealed interface HomeViewState {
    data object Loading : HomeViewState

    data object JourneyUnavailable : HomeViewState

    data object Error : HomeViewState

    /**
     * isOnboarding, isFree and isNoneSelected are mutually exclusive, so at most one of them is
     * true.
     */
    data class Content(
        val hasAccess: Boolean,
        val isConnected: Boolean = true,
        val recipients: List<HomeRecipientItem>,
        val accountHasRecipients: Boolean,
        val canAddRecipient: Boolean,
        val maxRecipients: Int,
        val selectedRecipientId: RecipientId?,
        val steps: List<JourneyStepItem>,
        val selectedCompletionPercent: Int,
        val selectedHasMissingInfo: Boolean,
        val selectedMissingInfoCount: Int = 0,
        val isJourneyLoading: Boolean,
        val heroImageUrl: String? = null,
        val findOutMoreVideoUrl: String? = null,
        val isJourneyUpdating: Boolean = false,
        val freeVideoScenarioId: Int? = null,
    ) : HomeViewState {
        /**
         * This follows the items' isSelected flags, not selectedRecipientId, and an empty list
         * gives false.
         */
        val hasSelectedRecipient: Boolean
            get() = recipients.any { it.isSelected }

        /**
         * Applies whatever hasAccess is, so onboarding takes precedence over the free and
         * none-selected states.
         */
        val isOnboarding: Boolean
            get() = !accountHasRecipients

        // The account has recipients but no access yet.
        val isFree: Boolean
            get() = accountHasRecipients && !hasAccess

        // Access granted, recipients exist, but none is currently selected.
        val isNoneSelected: Boolean
            get() = accountHasRecipients && hasAccess && !hasSelectedRecipient

        /**
         * True when the journey content can be shown, i.e. the user has access.
         */
        val isJourneyUnlocked: Boolean
            get() = hasAccess
    }
}
