/*
 * Builds a new PnpEnv from four fixed strings each time pnpEnv is read, because the getter holds
 * no cached instance.
 */
package com.valnezo.pnp

import com.valnezo.pnp.koinmodules.PnpEnv

val pnpEnv: PnpEnv
    get() = PnpEnv(
        "grpc-prod",
        "prod",
        "prod",
        "api-prod",
    )
