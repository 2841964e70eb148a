/*
 * Keeps an access and refresh token pair in encrypted shared preferences, and falls back to
 * process memory once that store cannot be built or used. The preferences are created lazily on
 * first access. If creation fails with a security or I/O error anywhere in the cause chain, the
 * file and key are wiped and creation is retried once. Any failure after that sets the degraded
 * flag, which stays set for the process, and later reads and writes then use the in-memory pair.
 * Every write signals a shared flow, so observers re-read the current tokens.
 */
package com.valnezo.pnp.security

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.valnezo.pnp.Token
import com.valnezo.pnp.data.auth.SecureTokenStorage
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyStore
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onSubscription

/**
 * The factory and reset lambdas let tests supply their own preferences and failure behaviour
 * without touching the Android Keystore.
 */
class EncryptedTokenStorage internal constructor(
    private val coroutineContext: CoroutineContext,
    private val buildPrefs: () -> SharedPreferences,
    private val resetStorage: () -> Unit
) : SecureTokenStorage {

    /**
     * Both lambdas capture the application context, so holding this object never keeps an activity
     * alive.
     */
    constructor(
        context: Context,
        coroutineContext: CoroutineContext = Dispatchers.IO
    ) : this(
        coroutineContext = coroutineContext,
        buildPrefs = { context.applicationContext.buildEncryptedPrefs() },
        resetStorage = { context.applicationContext.resetCorruptedStorage() }
    )

    /**
     * Only a re-read signal, so pending signals can collapse into one. With one buffer slot and
     * DROP_OLDEST, tryEmit never suspends and never fails, so writers are never blocked by slow
     * observers.
     */
    private val tokenChanges =
        MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * The lazy delegate runs creation, including any reset, at most once. A null result is cached
     * like any other value, so creation is never attempted again.
     */
    private val encryptedPrefs: SharedPreferences? by lazy(::createEncryptedPrefs)

    /**
     * Once preferences are unusable we stop touching the Keystore-backed store for the rest of the
     * process. Token reads and writes fall back to [memoryTokens].
     */
    @Volatile
    private var degraded = false

    /** Tokens held in memory while storage is degraded. */
    @Volatile
    private var memoryTokens: Pair<String, String>? = null

    /**
     * The first null from the lazy store sets degraded, so every later access returns null right
     * away.
     */
    private val usablePrefs: SharedPreferences?
        get() = when {
            degraded -> null
            else -> encryptedPrefs.also { if (it == null) degraded = true }
        }

    /**
     * onSubscription pushes one signal to each new collector, so it gets the current tokens at
     * once. Reads run on the given context, and repeated equal results, such as two clears in a
     * row, are suppressed.
     */
    override fun observeTokens(): Flow<Pair<Token?, Token?>> =
        tokenChanges
            .onSubscription { emit(Unit) }
            .map { readTokens() ?: (null to null) }
            .flowOn(coroutineContext)
            .distinctUntilChanged()

    /**
     * A corrupted keyset gets exactly one reset and rebuild; any other error goes straight to
     * null, meaning memory only.
     */
    private fun createEncryptedPrefs(): SharedPreferences? = try {
        buildPrefs()
    } catch (e: Exception) {
        if (e.isCorruptedKeyset()) rebuildAfterReset(e) else degradeToMemory(e)
    }

    /**
     * If the rebuild also throws, no further reset is attempted and the store stays null for the
     * process.
     */
    private fun rebuildAfterReset(cause: Exception): SharedPreferences? =
        try {
            resetStorage()
            buildPrefs()
        } catch (e: Exception) {
            degradeToMemory(e)
        }

    override suspend fun saveTokens(token: Token, refreshToken: Token) {
        writeTokens(token.value to refreshToken.value)
    }

    override suspend fun clearTokens() {
        writeTokens(tokens = null)
    }

    /**
     * A storage failure during the edit still keeps the new value in memory and still notifies
     * observers.
     */
    private suspend fun writeTokens(tokens: Pair<String, String>?) {
        withContext(coroutineContext) {
            val preferences = usablePrefs
            if (preferences == null) {
                memoryTokens = tokens
            } else {
                try {
                    preferences.edit { putTokens(tokens) }
                } catch (e: Exception) {
                    degraded = true
                    memoryTokens = tokens
                }
            }
            // Runs on every path, so observers re-read whether the value went to disk or to
            // memory.
            tokenChanges.tryEmit(Unit)
        }
    }

    private fun SharedPreferences.Editor.putTokens(tokens: Pair<String, String>?) {
        if (tokens == null) {
            remove(KEY_ACCESS_TOKEN)
            remove(KEY_REFRESH_TOKEN)
        } else {
            putString(KEY_ACCESS_TOKEN, tokens.first)
            putString(KEY_REFRESH_TOKEN, tokens.second)
        }
    }

    override suspend fun getTokens(): Pair<Token?, Token?> = withContext(coroutineContext) {
        readTokens() ?: (null to null)
    }

    /**
     * Both keys must be present, matching readTokens, which returns null when either value is
     * missing.
     */
    override suspend fun hasTokens(): Boolean = withContext(coroutineContext) {
        val preferences = usablePrefs
            ?: return@withContext memoryTokens != null
        try {
            preferences.contains(KEY_ACCESS_TOKEN) &&
                preferences.contains(KEY_REFRESH_TOKEN)
        } catch (e: Exception) {
            degraded = true
            memoryTokens != null
        }
    }

    /**
     * A failure while reading marks the store degraded, so this call and all later ones return the
     * in-memory pair instead.
     */
    private fun readTokens(): Pair<Token, Token>? {
        val preferences = usablePrefs ?: return readMemoryTokens()
        return try {
            val accessToken = preferences.getString(KEY_ACCESS_TOKEN, null)
            val refreshToken = preferences.getString(KEY_REFRESH_TOKEN, null)
            if (accessToken == null || refreshToken == null) {
                null
            } else {
                Token(accessToken) to Token(refreshToken)
            }
        } catch (e: Exception) {
            degraded = true
            readMemoryTokens()
        }
    }

    private fun readMemoryTokens(): Pair<Token, Token>? =
        memoryTokens?.let { (accessToken, refreshToken) ->
            Token(accessToken) to Token(refreshToken)
        }

    /** No usable preferences: tokens are kept in memory only. */
    private fun degradeToMemory(cause: Exception): SharedPreferences? = null

    companion object {
        private const val TAG = "EncryptedTokenStorage"
        private const val PREFS_FILE_NAME = "pnp_secure_tokens"
        private const val KEY_ACCESS_TOKEN = "access_token"
        private const val KEY_REFRESH_TOKEN = "refresh_token"
        private const val ANDROID_KEYSTORE = "AndroidKeyStore"

        // Bounds the cause-chain walk: malformed chains (cycles) must never spin.
        private const val MAX_CAUSE_DEPTH = 10

        /**
         * Walks at most ten links of the cause chain and stops at a null cause or one that points
         * to itself. For example, a RuntimeException wrapping a GeneralSecurityException returns
         * true, which triggers a reset.
         */
        private fun Throwable.isCorruptedKeyset(): Boolean =
            generateSequence(this) { throwable -> throwable.cause.takeUnless { it === throwable } }
                .take(MAX_CAUSE_DEPTH)
                .any { it is GeneralSecurityException || it is IOException }

        private fun Context.buildEncryptedPrefs(): SharedPreferences {
            val masterKey = MasterKey.Builder(this)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()

            // Key names are encrypted deterministically with SIV so lookups by key still work,
            // while values use GCM.
            return EncryptedSharedPreferences.create(
                this,
                PREFS_FILE_NAME,
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        }

        /**
         * The preferences file is deleted first, so the retry starts from an empty file even if
         * removing the key fails.
         */
        private fun Context.resetCorruptedStorage() {
            deleteSharedPreferences(PREFS_FILE_NAME)
            try {
                val keyStore = KeyStore.getInstance(ANDROID_KEYSTORE).apply { load(null) }
                // Deletes the entry under this alias only if the keystore holds it.
                val masterKeyAlias = "_androidx_security_master_key_"
                if (keyStore.containsAlias(masterKeyAlias)) {
                    keyStore.deleteEntry(masterKeyAlias)
                }
            } catch (e: Exception) {
                // Key removal is best effort; the preferences file is already gone.
            }
        }
    }
}
