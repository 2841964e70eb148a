@file:JvmName("GetSharedPersoItemImplKt")

package com.valnezo.pnp.network.perso

import com.squareup.wire.GrpcStatus
import com.valnezo.pnp.data.perso.SharedPersoItem
import ugm.sdk.pnp.perso_item.v1.PersoItem

suspend fun PersoItem.toSharedPersoItem(): SharedPersoItem {
    val persoDto = with(PersoItemHelper) {
        this@toSharedPersoItem.toDto()
    }
    // Call polaroid shows only when the item is not limited_data; an expired owner pass or
    // archived item sets shouldWaitForResurrection.
    return SharedPersoItem.Found(
        perso = persoDto,
        shouldShowCallPolaroid = !limited_data,
        shouldWaitForResurrection = this@toSharedPersoItem.view_blocked_reason in setOf(
            PersoItem.ViewBlockedReason.OWNER_PASS_EXPIRED,
            PersoItem.ViewBlockedReason.ARCHIVED,
        )
    )
}

/**
 * Any status other than NOT_FOUND yields null, meaning no recovery value.
 */
fun recoverSharedPersoItem(grpcStatusCode: Int): SharedPersoItem? {
    return when (grpcStatusCode) {
        GrpcStatus.NOT_FOUND.code -> SharedPersoItem.Deleted
        else -> null
    }
}
