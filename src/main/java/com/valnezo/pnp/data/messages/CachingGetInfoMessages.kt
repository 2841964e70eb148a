/*
 * Keeps the first successful GetInfoMessages list, and the mutex makes concurrent callers wait so
 * that one fetch runs at a time.
 */
package com.valnezo.pnp.data.messages

import com.natpryce.Failure
import com.natpryce.Success
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class CachingGetInfoMessages(
    private val getInfoMessages: GetInfoMessages
) {
    private val mutex = Mutex()
    private var cache: List<InfoMessageDto>? = null

    suspend operator fun invoke(): List<InfoMessageDto> = mutex.withLock {
        return@withLock when (val messages = cache) {
            // A failure returns an empty list without caching it, so the next call fetches again.
            null -> when (val result = getInfoMessages()) {
                is Failure -> listOf()
                is Success -> result.value.also { cache = it }
            }

            else -> messages
        }
    }
}
