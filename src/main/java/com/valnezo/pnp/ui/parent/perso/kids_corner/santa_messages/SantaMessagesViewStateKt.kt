/*
 * Derives the Santa messages screen's display values from the load result in movies: list items,
 * ids still awaiting flattening, the empty-list placeholder, and the loading and error flags. Each
 * value is recomputed on every read.
 */
package com.valnezo.pnp.ui.parent.perso.kids_corner.santa_messages

import com.valnezo.pnp.Failed
import com.valnezo.pnp.Loaded
import com.valnezo.pnp.Loading
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.data.perso.isFlatteningStatusPending
import com.valnezo.pnp.ui.parent.perso.PersoScreen
import com.valnezo.pnp.ui.parent.perso.toItem
import com.valnezo.pnp.ui.parent.product_list.PersoItem

val SantaMessagesViewState.items: List<PersoItem>
    get() = when (movies) {
        Loading, Failed -> emptyList()
        is Loaded -> movies.data.map { it.toItem(isFreeUser, PersoScreen.KIDS_CORNER) }
    }

/**
 * Only loaded entries with a pending flattening status give their ids, so the list is empty while
 * loading or after a failure.
 */
val SantaMessagesViewState.itemsWithPendingFlattening: List<PersoId>
    get() = when (movies) {
        Loading, Failed -> emptyList()
        is Loaded -> movies.data.filter { it.isFlatteningStatusPending }.map { it.id }
    }

/**
 * Null means no placeholder. A successful load with zero entries yields VIDEO, while loading or
 * failure yields null.
 */
val SantaMessagesViewState.noItemsView: PersoProductType?
    get() = when (movies) {
        is Loaded -> if (movies.data.isEmpty()) PersoProductType.VIDEO else null
        else -> null
    }

val SantaMessagesViewState.showLoading: Boolean
    get() = movies is Loading

val SantaMessagesViewState.isError: Boolean
    get() = movies is Failed
