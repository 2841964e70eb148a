/*
 * Fetches recipients by id concurrently and converts each one to a DTO for the given user.
 */
package com.valnezo.pnp.repositories

import com.natpryce.map
import com.natpryce.valueOrNull
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.data.recipient.RecipientDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class RecipientsByIdFetch(
    private val toFetch: List<RecipientId>,
    private val repository: RecipientRepository,
    private val userId: Long,
) {
    // A failed fetch yields null.
    private suspend fun fetchOne(id: RecipientId): RecipientDto? {
        // Only a successful Result is mapped to a DTO.
        return repository.fetchRecipient(id)
            .map { repository.toDto(it, userId) }
            .valueOrNull()
    }

    /**
     * Starts one async fetch per id in the caller's scope and then awaits them all, so results
     * keep the order of toFetch with null for each failed id.
     */
    suspend operator fun invoke(scope: CoroutineScope) = toFetch
        .map { scope.async { fetchOne(it) } }
        .awaitAll()

}
