/*
 * Eight offer values. Ordinal order follows declaration order, which places DISCOUNT10 after
 * DISCOUNT30.
 */
package com.valnezo.pnp

enum class ForceOfferType {
    DISCOUNT15,
    DISCOUNT20,
    DISCOUNT25,
    DISCOUNT30,
    DISCOUNT10,
    DISCOUNT35,
    DISCOUNT40,
    DISCOUNT45,
}
