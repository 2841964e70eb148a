/*
 * Turns a per-draft key function into an index-based one by reading the draft at that index.
 */
package com.valnezo.pnp.ui.myCreations.compose

import ugm.sdk.pnp.perso_item.v1.PersoItemDraft

class PersoDraftKey(
    private val key: (PersoItemDraft) -> Any,
    private val items: List<PersoItemDraft>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
