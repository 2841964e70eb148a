/*
 * Serializable wrapper around a single player type value.
 */
package com.valnezo.pnp.video

import java.io.Serializable

data class PlayerConfiguration(
    val type: PlayerType,
) : Serializable
