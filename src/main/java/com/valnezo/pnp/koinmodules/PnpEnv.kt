/*
 * Immutable holder of four environment strings, with data-class equality comparing all four.
 */
package com.valnezo.pnp.koinmodules

data class PnpEnv(
    val pnpEnvApiGrpc: String,
    val pnpEnvMedia: String,
    val pnpEnvPusher: String,
    val pnpEnvApi: String
)
