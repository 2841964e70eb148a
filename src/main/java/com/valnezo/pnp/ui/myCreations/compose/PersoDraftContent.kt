/*
 * Draws one draft row by index through PersoDraft, sharing the locale list and passing clicks on
 * unchanged, while a deleted draft's id is wrapped in DraftId before it reaches onDeleteDraft.
 */
package com.valnezo.pnp.ui.myCreations.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.valnezo.pnp.DraftId
import com.valnezo.pnp.ui.myCreations.compose.persos.PersoDraft

import java.util.Locale

import ugm.sdk.pnp.perso_item.v1.PersoItemDraft

class PersoDraftContent(
    private val items: List<PersoItemDraft>,
    private val localeList: List<Locale>,
    private val onDraftClick: (PersoItemDraft) -> Unit,
    private val onDeleteDraft: (DraftId) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index must lie in 0 until items.size, or List.get throws IndexOutOfBoundsException.
        val item = items[index]
        PersoDraft(
            draft = item,
            localeList = localeList,
            onDraftClick = { onDraftClick(it) },
            onDeleteDraft = { onDeleteDraft(DraftId(it.id)) },
        )
    }
}
