/*
 * Declares suspend calls to read, save, check and clear a token and refresh-token pair, plus a
 * Flow of that pair.
 */
package com.valnezo.pnp.data.auth

import com.valnezo.pnp.Token
import kotlinx.coroutines.flow.Flow

/**
 * Secure storage for authentication tokens.
 *
 * Stores:
 * - access_token
 * - refresh_token
 */
interface SecureTokenStorage {
    /**
     * Either element of the returned pair may be null.
     */
    suspend fun getTokens(): Pair<Token?, Token?>

    suspend fun saveTokens(token: Token, refreshToken: Token)

    suspend fun hasTokens(): Boolean

    suspend fun clearTokens()

    fun observeTokens(): Flow<Pair<Token?, Token?>>
}
