/*
 * Models every screen the shared player can show as one closed set: loading, playback, error,
 * unavailable with a reason, and three hand-offs that send the user to the owner's player, to the
 * web or away.
 */
package com.valnezo.pnp.ui.sharedPlayer

import com.valnezo.pnp.PersoDetails

sealed interface SharedPlayerUiState {

    data object Loading : SharedPlayerUiState

    /**
     * ended starts false; the view model sets it when playback finishes and clears it on replay.
     */
    data class Playing(
        val content: SharedPlayerContent,
        val showCreateYourOwnVideo: Boolean,
        val ended: Boolean = false,
    ) : SharedPlayerUiState

    data object Error : SharedPlayerUiState

    data class Unavailable(
        val reason: Reason,
        val audience: SharedPlayerLink.Audience,
    ) : SharedPlayerUiState {
        /**
         * Only a grown-up link to a deleted item offers the prompt; a pass-expired item or any
         * other audience gets false.
         */
        val showCreateYourOwnVideo: Boolean
            get() = audience == SharedPlayerLink.Audience.GROWN_UP && reason == Reason.DELETED

        enum class Reason {
            OWNER_PASS_EXPIRED,
            DELETED,
        }
    }

    data class OpenInOwnerPlayer(val persoDetails: PersoDetails) : SharedPlayerUiState

    data object OpenOnWeb : SharedPlayerUiState

    data object CloseUnsupported : SharedPlayerUiState
}
