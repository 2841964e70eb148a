/*
 * Found carries the perso plus owner and view-blocked flags; Deleted carries nothing.
 */
package com.valnezo.pnp.data.perso

interface SharedPersoItem {
    data class Found(
        val perso: PersoDto,
        val isOwner: Boolean,
        val isViewBlocked: Boolean,
    ) : SharedPersoItem

    data object Deleted : SharedPersoItem
}
