@file:JvmName("GetSharedPersoItemImplKt")

package com.valnezo.pnp.network.perso

import com.squareup.wire.GrpcStatus
import com.valnezo.pnp.UrlMapper
import com.valnezo.pnp.data.perso.SharedPersoItem
import ugm.sdk.pnp.perso_item.v1.PersoItem
import ugm.sdk.pnp.perso_item.v1.PersoItemProto

suspend fun PersoItem.toSharedPersoItem(urlMapper: UrlMapper): SharedPersoItem {
    // The Wire message is decoded again as the grpc-java one that PersoItemHelper maps.
    val persoDto = PersoItemHelper.toDto(PersoItemProto.PersoItem.parseFrom(encode()), urlMapper)
    // The owner gets the full item, other viewers a limited_data one; an expired owner pass
    // (can_use off) or an archived item blocks the view.
    return SharedPersoItem.Found(
        perso = persoDto,
        isOwner = !limited_data,
        isViewBlocked = !can_use || archived_at != null,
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
