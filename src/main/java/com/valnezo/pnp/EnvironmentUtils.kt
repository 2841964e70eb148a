/*
 * Getter that builds a new PnpEnv with every field set to a prod name on each read.
 */
package com.valnezo.pnp

import com.valnezo.pnp.koinmodules.PnpEnv

val pnpEnv
    get() = PnpEnv(
        channel = "grpc-prod",
        environment = "prod",
        storage = "prod",
        api = "api-prod"
    )
