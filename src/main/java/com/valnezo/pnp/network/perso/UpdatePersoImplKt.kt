/*
 * Builds an UpdatePersoDataRequest from a perso id, the form state map sent as
 * form_data_unique_values, and the offer's version and device info.
 */
@file:JvmName("UpdatePersoImplKt")

package com.valnezo.pnp.network.perso

import com.valnezo.pnp.PersoId
import com.valnezo.pnp.network.flattening.UlcfOffer
import ugm.sdk.pnp.perso_item.v1.UpdatePersoDataRequest

fun updatePersoDataRequest(
    persoId: PersoId,
    formState: Map<String, String>,
    offer: UlcfOffer,
) = UpdatePersoDataRequest(
    perso_item_id = persoId.value.toInt(),
    form_data_unique_values = formState,
    offer_version = offer.version,
    device = offer.deviceInfo,
)
