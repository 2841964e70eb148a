/*
 * Derives display values from the state's movies load result. Each property switches on the
 * Loadable case: Loading and Failed give empty lists. Only Loaded data becomes items, tagged with
 * isFreeUser, or pending-flattening ids.
 */
@file:JvmName("SantaMessagesViewStateKt")

package com.valnezo.pnp.ui.kidsCorner.santaMessages

import com.valnezo.pnp.Failed
import com.valnezo.pnp.Loaded
import com.valnezo.pnp.Loading
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.data.perso.isFlatteningStatusPending
import com.valnezo.pnp.ui.myCreations.PersoScreen
import com.valnezo.pnp.ui.myCreations.toItem
import com.valnezo.pnp.ui.persoItem.PersoItem

val SantaMessagesViewState.items: List<PersoItem>
    get() = when (movies) {
        Loading, Failed -> listOf()
        is Loaded -> movies.data.map { it.toItem(isFreeUser, PersoScreen.KIDS_CORNER) }
    }

val SantaMessagesViewState.itemsWithPendingFlattening: List<PersoId>
    get() = when (movies) {
        Loading, Failed -> emptyList()
        is Loaded -> movies.data.filter { it.isFlatteningStatusPending() }.map { it.id }
    }

val SantaMessagesViewState.isError: Boolean
    get() = movies is Failed

val SantaMessagesViewState.showLoading: Boolean
    get() = movies is Loading

/**
 * Null unless loading finished with zero movies, so Loading or Failed never pick the VIDEO empty
 * view.
 */
val SantaMessagesViewState.noItemsView: PersoProductType?
    get() = if (movies is Loaded && movies.data.isEmpty()) PersoProductType.VIDEO else null
