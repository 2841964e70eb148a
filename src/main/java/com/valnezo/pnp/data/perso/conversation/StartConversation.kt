/*
 * Suspending call that starts a conversation for a PersoId, returning the start response or a
 * UserError.
 */
package com.valnezo.pnp.data.perso.conversation

import com.natpryce.Result
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.data.UserError
import ugm.sdk.pnp.talk_with_santa.v2.StartConversationResponse

interface StartConversation {
    suspend fun invoke(persoId: PersoId): Result<StartConversationResponse, UserError>
}
