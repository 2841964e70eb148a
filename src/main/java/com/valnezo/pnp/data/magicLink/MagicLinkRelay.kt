package com.valnezo.pnp.data.magicLink

import kotlinx.coroutines.flow.Flow

/**
 * Listen to the magic link refresh tokens.
 */
interface MagicLinkRelay {
    fun listen(channel : String)
    fun stop()
    /**
     * Emits refresh tokens for the channel passed to listen.
     */
    val refreshTokens : Flow<String>
}
