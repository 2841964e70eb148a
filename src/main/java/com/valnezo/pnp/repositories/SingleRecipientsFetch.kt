/*
 * Fetches recipient lists for several languages concurrently, converts each recipient to a DTO for
 * the given user, and tags every result with its language.
 */
package com.valnezo.pnp.repositories

import com.natpryce.map
import com.natpryce.valueOrNull
import com.valnezo.pnp.data.recipient.RecipientDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class SingleRecipientsFetch(
    private val toFetch: List<String>,
    private val repository: RecipientRepository,
    private val userId: Long,
) {
    // A failed fetch yields the language paired with a null list.
    private suspend fun fetchLanguage(language: String): Pair<String, List<RecipientDto>?> {
        return repository.fetchRecipients(forceRefresh = false, language = language)
            .map { list -> language to list.map { repository.toDto(it, userId) } }
            .valueOrNull() ?: (language to null)
    }

    /**
     * Output order follows toFetch: for ["en", "fr"] with fr failing, the result is [("en", list),
     * ("fr", null)].
     */
    suspend operator fun invoke(scope: CoroutineScope) = toFetch
        .map { scope.async { fetchLanguage(it) } }
        .awaitAll()

}
