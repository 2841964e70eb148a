/*
 * Suspending fetch of the list of perso item drafts, or a UserError.
 */
package com.valnezo.pnp.data.perso.form

import com.natpryce.Result
import com.valnezo.pnp.data.UserError
import ugm.sdk.pnp.perso_item.v1.PersoItemDraft

interface ListDraftItems {
    suspend fun invoke(): Result<List<PersoItemDraft>, UserError>
}
