/*
 * Turns a per-draft content-type function into an index-based one by looking the draft up in items
 * first.
 */
package com.valnezo.pnp.ui.myCreations.compose

import ugm.sdk.pnp.perso_item.v1.PersoItemDraft

class PersoDraftContentType(
    private val contentType: (PersoItemDraft) -> Any?,
    private val items: List<PersoItemDraft>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
