package com.valnezo.pnp.data.auth

import com.valnezo.pnp.Database
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Migrates tokens from the database to [SecureTokenStorage].
 *
 * - When the database has no complete token pair, nothing happens.
 * - Otherwise the tokens are saved only if the secure storage has none yet,
 *   and the database tokens are cleared.
 */
class MigrateTokensToSecureStorage(
    private val database: Database,
    private val secureTokenStorage: SecureTokenStorage,
    private val coroutineContext: CoroutineContext = Dispatchers.IO,
) {
    suspend operator fun invoke() = withContext(coroutineContext) {
        val sqlTokens = database.profileQueries.selectTokens().executeAsOneOrNull()
        // Both tokens are needed; a half-filled pair stays in the database untouched.
        if (sqlTokens?.token == null || sqlTokens.refresh_token == null) return@withContext

        // Tokens already in secure storage win and are never overwritten.
        if (!secureTokenStorage.hasTokens()) {
            secureTokenStorage.saveTokens(sqlTokens.token, sqlTokens.refresh_token)
        }

        // Runs even when secure storage already had tokens, so the database copy is always
        // removed.
        database.profileQueries.updateTokens(null, null)
    }
}
