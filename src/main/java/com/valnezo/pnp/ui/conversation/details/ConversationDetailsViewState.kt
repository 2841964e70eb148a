/*
 * Models the conversation details screen as either loading or loaded, where the loaded state
 * carries optional asset URLs, perso, profile and a message transcript.
 */
package com.valnezo.pnp.ui.conversation.details

import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.data.perso.PersoDto
import com.valnezo.pnp.data.profile.ProfileDto
import ugm.sdk.pnp.talk_with_santa.v2.Message

sealed class ConversationDetailsViewState {
    object Loading : ConversationDetailsViewState()

    /**
     * Every field has a default, so Loaded() with no arguments holds nulls and an empty
     * transcript.
     */
    data class Loaded(
        val assetsUrls: AssetUrls? = null,
        val perso: PersoDto? = null,
        val transcript: List<Message> = emptyList(),
        val profile: ProfileDto? = null
    ) : ConversationDetailsViewState()
}
