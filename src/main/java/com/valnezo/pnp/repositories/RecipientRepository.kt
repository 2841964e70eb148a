package com.valnezo.pnp.repositories

import com.natpryce.Failure
import com.natpryce.Result
import com.natpryce.Success
import com.natpryce.valueOrNull
import com.valnezo.pnp.FormId
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.recipient.FetchRecipient
import com.valnezo.pnp.data.recipient.FetchRecipients
import com.valnezo.pnp.data.recipient.RecipientDto
import com.valnezo.pnp.data.recipient.RemoveRecipient
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ugm.sdk.pnp.recipient.v1.Recipient

/**
 * Repository to manage the fetching of the list of recipients. Instead of fetching the list of recipients every time
 * an operation is needed, this repository will fetch the recipients on demand, cache them per language and expose
 * various operation to update this list.
 *
 * @property fetchRecipients is the usecase to fetch the list of recipients
 * @property removeRecipient is the usecase to delete a recipient
 * @property fetchRecipient is the usecase to fetch a single recipient
 *
 */
class RecipientRepository(
  private val fetchRecipients: FetchRecipients,
  private val configRepository: ConfigRepository,
  private val profileRepository: ProfileRepository,
  private val removeRecipient: RemoveRecipient,
  private val fetchRecipient: FetchRecipient,
) {

  /**
   * Maps a language to one list that mixes group and single recipients. Every write replaces the
   * whole map so the StateFlow emits a new value.
   */
  private val _recipients = MutableStateFlow<Map<String, List<RecipientDto>>>(emptyMap())
  val recipients: StateFlow<Map<String, List<RecipientDto>>> = _recipients.asStateFlow()

  private val fetchMutex = Mutex()

//  Returns recipients with the right type for only one language. If they're not in the cache we fetch them from remote.
  suspend fun getOrFetchRecipients(
    isGroup: Boolean,
    language: String,
  ): List<RecipientDto> {

    // The lock spans check, fetch and write, so concurrent callers for the same language cannot
    // both fetch and append the same recipients twice.
    fetchMutex.withLock {
      val currentRecipients = _recipients.value[language] ?: emptyList()
      // A language counts as cached for a type only if it holds at least one recipient of that
      // type. A type whose fetch came back empty is fetched again on every call.
      val hasRecipientsOfRightType = currentRecipients.any { it.isGroup == isGroup }

      if (!hasRecipientsOfRightType) {
        // Without a profile, or on a failed fetch, this returns an empty list and leaves the cache
        // unchanged.
        val userId = profileRepository.getOrFetchProfile()?.userId?.value ?: return emptyList()
        val recipients = fetchRecipients(null, isGroup, language).valueOrNull() ?: return emptyList()

        // Appends to the cached list so recipients of the other type stay in place.
        _recipients.update { it + (language to it[language].orEmpty() + recipients) }
      }
      return _recipients.value[language]?.filter { it.isGroup == isGroup } ?: emptyList()
    }
  }

//  Observe recipient for one language. If it's not in the cache we fetch it from remote.
  suspend fun getOrFetchRecipients(language: String): Flow<List<RecipientDto>> {
    fetchMutex.withLock {
      val currentRecipients = _recipients.value[language] ?: emptyList()
      val hasGroupRecipients = currentRecipients.any { it.isGroup }
      val hasSingleRecipients = currentRecipients.any { !it.isGroup }

      if (!hasGroupRecipients || !hasSingleRecipients) {
        // Leaves only the locked block; the flow below is still returned, holding whatever is
        // cached.
        val userId = profileRepository.getOrFetchProfile()?.userId?.value ?: return@withLock
        // Fetches only the missing type. A failed fetch counts as an empty list.
        val groupRecipients = if (hasGroupRecipients) emptyList<RecipientDto>() else fetchRecipients(null, true, language).valueOrNull() ?: emptyList()
        val singleRecipients = if (hasSingleRecipients) emptyList<RecipientDto>() else fetchRecipients(null, false, language).valueOrNull() ?: emptyList()
        _recipients.update { it + (language to it[language].orEmpty() + groupRecipients + singleRecipients) }
      }
    }
    // Emits on every change to the map, including changes to other languages. It yields an empty
    // list while the language has no entry.
    return _recipients.map { it[language].orEmpty() }
  }

  /**
   * Delete a recipient from the user's account and, if it succeeds, delete it from the repository's list
   *
   * @param recipientId the id of the recipient to delete
   */
  suspend fun removeRecipient(recipientId: RecipientId): Result<Unit, UserError> {
    // Searches the cache across all languages. A recipient that is not cached fails here without
    // any remote call.
    val recipient = _recipients.value.values.flatten().firstOrNull { it.id == recipientId } ?:
    return Failure(UserError.RequestError("unable to find recipient"))

    // The remote call runs outside the lock, so other cache updates are not blocked while it is in
    // flight.
    val result = removeRecipient.invoke(recipientId)
    if (result is Success) {
      // delete the recipient from the repository's list
      fetchMutex.withLock {
        _recipients.update { value ->
          // Removes the recipient from every language it is cached under.
          value.mapValues { (_, recipients) ->
            recipients.filter { it.id != recipient.id }
          }
        }
      }
    }
    return result
  }

  /**
   * Fetch the list of recipients from the API and replace the current list in the repository for the given language.
   *
   */
  suspend fun refreshRecipients(language: String) {
    fetchMutex.withLock {
      val userId = profileRepository.getOrFetchProfile()?.userId?.value ?: return
      // A failed fetch stores an empty list for that type, replacing what was cached.
      val groupRecipients = fetchRecipients(null, true, language).valueOrNull() ?: emptyList()
      val singleRecipients = fetchRecipients(null, false, language).valueOrNull() ?: emptyList()

      _recipients.update { it + (language to groupRecipients + singleRecipients) }
    }
  }

  /**
   * Fetches single (non-group) recipients for the given [languages] and replaces the cached single
   * recipients of each language, keeping the group recipients.
   *
   * When [onlyMissing] is true, only languages that currently have no single recipient cached are
   * fetched.
   */
  suspend fun fetchSingleRecipients(
    languages: Collection<String>,
    onlyMissing: Boolean = false,
  ) {
    val userId = profileRepository.getOrFetchProfile()?.userId?.value ?: return
    // This check reads the cache outside the lock, so it may be stale by the time results are
    // merged.
    val missing = languages.distinct().filter { language ->
      !onlyMissing || _recipients.value[language].orEmpty().none { !it.isGroup }
    }
    if (missing.isEmpty()) return

    // Fetches run in parallel, and coroutineScope waits for all of them.
    val fetchedByLanguage = coroutineScope {
      missing.map { language ->
        async {
          language to fetchRecipients(null, false, language).valueOrNull()
        }
      }.awaitAll()
    }

    // Merges into the value current at lock time, so updates made during the fetches are kept.
    fetchMutex.withLock {
      _recipients.update { latest ->
        var current = latest
        fetchedByLanguage.forEach { (language, singleRecipients) ->
          if (singleRecipients == null) return@forEach
          val existing = current[language].orEmpty()
          // Keeps cached group recipients and replaces only the single ones.
          current += language to (existing.filter { it.isGroup } + singleRecipients)
        }
        current
      }
    }
  }

  suspend fun addNewRecipient(
    language: String,
    recipientDto: RecipientDto,
  ) {
    fetchMutex.withLock {
      _recipients.update { map ->
        val recipients = map[language] ?: emptyList()
        // Appends as given, even if the id is already in the list.
        map + (language to recipients + recipientDto)
      }
    }
  }

  /**
   * Inserts or updates a recipient (without refetching all recipients).
   */
  suspend fun upsertRecipient(
    language: String,
    recipientDto: RecipientDto,
  ) {
    fetchMutex.withLock {
      _recipients.update { map ->
        val currentRecipients = map[language].orEmpty()
        val updatedRecipients =
          if (currentRecipients.any { it.id == recipientDto.id }) {
            // Replaces in place, keeping the recipient's position in the list.
            currentRecipients.map { existing ->
              if (existing.id == recipientDto.id) recipientDto else existing
            }
          } else {
            currentRecipients + recipientDto
          }

        map + (language to updatedRecipients)
      }
    }
  }

  /**
   * Fetches the given recipient ids from the API and returns the successfully fetched recipients
   * that are single (non-group) recipients.
   *
   * This does not update the cached recipient maps. Callers can decide where to store the result.
   */
  suspend fun fetchSingleRecipientsById(ids: Collection<RecipientId>): List<RecipientDto> {
    val distinctIds = ids.distinct()
    // Empty input returns before the profile is fetched.
    if (distinctIds.isEmpty()) return emptyList()

    val userId = profileRepository.getOrFetchProfile()?.userId?.value ?: return emptyList()
    val byId = coroutineScope {
      distinctIds.map { id ->
        async {
          fetchRecipient(id).valueOrNull()?.let { toDto(it, userId) }
        }
      }.awaitAll()
    }

    // Failed fetches are dropped. The order follows the first occurrence of each id.
    return byId.filterNotNull().filter { !it.isGroup }
  }

  /**
   * Update the isAllowed property of a recipient. Used to update the birthday allowance of a recipient.
   */
  fun updateRecipientBirthdayAllowed(
    recipientId: RecipientId,
    isAllowed: Boolean,
  ) {
    _recipients.update { value ->
      // Applies the change under every language.
      value.mapValues { (_, recipients) ->
        recipients.map { if (it.id == recipientId) it.copy(birthdayVideoAllowed = isAllowed) else it }
      }
    }
  }

  /**
   * Clear the list of recipients.
   */
  fun clearAll() {
    _recipients.value = emptyMap()
  }

  private suspend fun toDto(recipient: Recipient, userId: Long): RecipientDto {
    // Config is read once per recipient. Missing or wrong-typed values fall back to "" or 0.
    val env = configRepository.getConfigValue("environment") as? String ?: ""
    val certificateName = configRepository.getConfigValue("recipientCertificateName") as? String ?: ""
    val singleRecipientFormId =
      (configRepository.getConfigValue("singleRecipientFormId") as? Double)?.toInt() ?: 0
    val groupRecipientFormId =
      (configRepository.getConfigValue("groupRecipientFormId") as? Double)?.toInt() ?: 0

    return recipient.mapToDto(
      environment = env,
      certificateName = certificateName,
      userId = userId,
      singleFormId = FormId(singleRecipientFormId),
      groupFormId = FormId(groupRecipientFormId),
    )
  }
}
