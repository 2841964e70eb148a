/*
 * Keeps an in-memory cache of the user's creations and exposes it as flows. Lists live in a state
 * flow keyed by a set of item types, so product types that map to the same set share one entry.
 * Items fetched on their own that belong to no cached list are kept in a separate detached map.
 * Writes to both maps run under one mutex. Readers combine both maps, and a list entry wins over a
 * detached item with the same id.
 */
package com.valnezo.pnp.repositories

import com.natpryce.valueOrNull
import com.valnezo.pnp.FetchMyCreationResponse
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.RecipientName
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.data.perso.FetchMyCreations
import com.valnezo.pnp.data.perso.GetPersoItem
import com.valnezo.pnp.data.perso.PersoDto
import java.time.Instant
import java.time.ZoneOffset
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ugm.sdk.pnp.perso_item.v1.PersoItem

class PersoRepository(
    private val fetchMyCreations: FetchMyCreations,
    private val getPersoItem: GetPersoItem
) {
    /**
     * Each key is a set of item types from types(). Each value holds the cached page for that set,
     * with ids kept unique by distinctBy on every write.
     */
    private val _dataPersoList =
        MutableStateFlow<Map<Set<PersoItem.Type>, FetchMyCreationResponse?>>(mapOf())
    val dataPersoList: StateFlow<Map<Set<PersoItem.Type>, FetchMyCreationResponse?>> =
        _dataPersoList.asStateFlow()

    /**
     * Holds items stored by upsertPersoItem when no cached list contains their id; cleared by
     * onLogout and by removePerso.
     */
    private val detachedPersos = MutableStateFlow<Map<PersoId, PersoDto>>(mapOf())

    /**
     * Kotlin's Mutex is not reentrant, so a method holding it must not call another method that
     * locks it.
     */
    val mutex = Mutex()

    /**
     * Maps a store product type to the item types of its cache key. For example, DRAFT and VIDEO
     * both give the four video types, so they share one entry. Null gives video, audio call and
     * story types, without conversation.
     */
    private fun types(type: StoreProductType?): Set<PersoItem.Type> {
        val videoTypes = setOf(
            PersoItem.Type.VIDEO,
            PersoItem.Type.MULTI_DEVICE,
            PersoItem.Type.MULTI_VIDEO,
            PersoItem.Type.VIDEO_CALL,
        )
        val audioCallTypes = setOf(PersoItem.Type.AUDIO_CALL)
        val storyTypes = setOf(PersoItem.Type.STORY)
        val conversationTypes = setOf(PersoItem.Type.CONVERSATION)
        return when (type) {
            StoreProductType.CALL -> audioCallTypes
            StoreProductType.VIDEO, StoreProductType.DRAFT, StoreProductType.VIDEO_CALL -> videoTypes
            StoreProductType.STORIES -> storyTypes
            StoreProductType.CONVERSATION -> conversationTypes
            null -> videoTypes + audioCallTypes + storyTypes
        }
    }

    /**
     * Same mapping for perso product types; MULTI_DEVICE and MULTI_VIDEO join the video set, so
     * they reach the same cache entry as StoreProductType.VIDEO.
     */
    private fun types(type: PersoProductType?): Set<PersoItem.Type> {
        val videoTypes = setOf(
            PersoItem.Type.VIDEO,
            PersoItem.Type.MULTI_DEVICE,
            PersoItem.Type.MULTI_VIDEO,
            PersoItem.Type.VIDEO_CALL,
        )
        val audioCallTypes = setOf(PersoItem.Type.AUDIO_CALL)
        val storyTypes = setOf(PersoItem.Type.STORY)
        val conversationTypes = setOf(PersoItem.Type.CONVERSATION)
        return when (type) {
            PersoProductType.CALL -> audioCallTypes
            PersoProductType.VIDEO, PersoProductType.DRAFT,
            PersoProductType.VIDEO_CALL,
            PersoProductType.MULTI_DEVICE,
            PersoProductType.MULTI_VIDEO
                -> videoTypes

            PersoProductType.STORY -> storyTypes
            PersoProductType.CONVERSATION -> conversationTypes
            null -> videoTypes + audioCallTypes + storyTypes
        }
    }

    suspend fun getPersoList(
        date: Instant,
        type: StoreProductType,
        withToken: Boolean = false,
        onlyKids: Boolean = false
    ): Flow<FetchMyCreationResponse?> {
        // Skips the fetch when the cached entry already has any item created in the requested UTC
        // year. Otherwise it fetches and replaces the whole entry with the new page.
        mutex.withLock {
            val types = types(type)
            val year = date.atZone(ZoneOffset.UTC).year
            val yearFound =
                _dataPersoList.value[types]?.persoList?.any { it.createdAt.atZone(ZoneOffset.UTC).year == year }
            if (yearFound == true) {
                return@withLock
            }
            // A failed fetch returns a flow of one null; the lock is still released as withLock
            // exits.
            val byYear = fetchMyCreations
                .invoke(type, withToken)
                .valueOrNull()?.toResponse() ?: return flowOf(null)

            // Update the data persoList
            val newList: Map<Set<PersoItem.Type>, FetchMyCreationResponse?> =
                dataPersoList.value.toMutableMap().apply {
                    put(
                        types,
                        byYear.copy(
                            persoList = byYear.persoList.distinctBy { it.id }
                        )
                    )
                }
            _dataPersoList.value = newList
        }
        // The returned flow waits until the key exists, then emits that entry narrowed to items
        // from the requested UTC year. It updates on every later change to the map.
        return dataPersoList.filter { list -> list.containsKey(types(type)) }
            .map { list ->
                val types = types(type)
                list.getValue(types)?.let {
                    it.copy(
                        persoList = it.persoList.filter {
                            it.createdAt.atZone(ZoneOffset.UTC).year == date.atZone(ZoneOffset.UTC).year
                        }.distinctBy { it.id }
                    )
                }
            }
    }

    /**
     * Does nothing when no entry exists for these types yet, or when the fetch fails.
     */
    suspend fun refreshPersoList(type: StoreProductType?, date: Instant = Instant.now()) {
        mutex.withLock {
            val types = types(type)
            val byYearData = dataPersoList.value[types] ?: return@withLock
            val byYear = fetchMyCreations.invoke(type).valueOrNull()?.toResponse() ?: return@withLock

            // Update the data persoList
            val newList: List<PersoDto> = byYearData.persoList.filter { perso ->
                perso.createdAt.atZone(ZoneOffset.UTC).year != date.atZone(ZoneOffset.UTC).year
            }.let { byYear.persoList + it }

            _dataPersoList.value = dataPersoList.value.toMutableMap().apply {
                put(
                    types,
                    byYear.copy(
                        persoList = newList.distinctBy { it.id }
                    )
                )
            }
        }
    }

    /**
     * The fetched page (persos, next page token) as the cached response; the page carries no dates.
     */
    private fun Pair<List<PersoDto>, String>.toResponse() =
        FetchMyCreationResponse(tokenPage = second, persoList = first, availableDates = emptyList(), shouldRefreshConfig = false)

    /**
     * A failed lookup leaves the cache unchanged.
     */
    suspend fun refreshPerso(persoId: PersoId) {
        getPersoItem.invoke(persoId)
            .valueOrNull()?.let {
                upsertPersoItem(it)
            }
    }

    /**
     * The mutex is held only while the combined flow is built, not while it is collected.
     */
    suspend fun observePersoItem(id: PersoId): Flow<PersoDto?> {
        mutex.withLock {
            // Searches every list entry first; the detached map is used only when no list holds
            // the id.
            return combine(dataPersoList, detachedPersos) { pList, known ->
                val perso = pList.values.filterNotNull()
                    .flatMap { it.persoList }
                    .find { it.id == id }

                perso ?: known[id]
            }
        }
    }

    /**
     * Reads the current snapshots without the lock and returns null when neither map holds the id.
     */
    fun getPersoRecipient(id: PersoId): RecipientName? {
        val dto = _dataPersoList.value.values
            .filterNotNull()
            .flatMap { it.persoList }.find { it.id == id } ?: detachedPersos.value[id]

        return dto?.recipient
    }

    /**
     * The membership check runs before the lock is taken because updatePersoItem takes the same
     * non-reentrant mutex.
     */
    suspend fun upsertPersoItem(persoItem: PersoDto) {
        val any = dataPersoList.value.values.filterNotNull()
            .any { it.persoList.any { it.id == persoItem.id } }

        if (any) {
            updatePersoItem(persoItem.id, persoItem)
            return
        }
        mutex.withLock {
            // Adds the item, or replaces an earlier detached copy with the same id.
            detachedPersos.value += persoItem.id to persoItem
        }
    }

    /**
     * Adds the item only to an entry that already exists for its product type; with no cached
     * entry it returns without fetching.
     */
    suspend fun addPersoIfNotExists(persoId: PersoId, productType: PersoProductType) {
        val types = types(productType)
        mutex.withLock {
            val existing = dataPersoList.value[types] ?: return
            val any = existing.persoList.any { it.id == persoId }
            if (any) {
                return
            }

            // The fetch runs while the lock is held, so other writers wait for it.
            val newPerso = getPersoItem.invoke(persoId).valueOrNull() ?: return
            val newList: Map<Set<PersoItem.Type>, FetchMyCreationResponse?> =
                dataPersoList.value.mapValues { (t, v) ->
                    if (t == types && v?.persoList?.any { it.id == newPerso.id } != true) {
                        v?.copy(
                            persoList = v.persoList + newPerso
                        )
                    } else {
                        v
                    }
                }
            _dataPersoList.value = newList
        }
    }

    suspend fun onLogout() {
        mutex.withLock {
            _dataPersoList.value = mapOf()
            detachedPersos.value = mapOf()
        }
    }

    /**
     * Removes the id from the detached map and from every cached list; lists without it keep their
     * existing value.
     */
    suspend fun removePerso(id: PersoId) {
        mutex.withLock {
            detachedPersos.value -= id
            val newList = dataPersoList.value.mapValues { (_, v) ->
                if (v?.persoList?.any { it.id == id } == true) {
                    v.copy(
                        persoList = v.persoList.filter {
                            it.id != id
                        }
                    )
                } else {
                    v
                }
            }
            _dataPersoList.value = newList
        }
    }

    /**
     * Replaces the item only in lists that already contain the id. The detached map is left
     * untouched.
     */
    suspend fun updatePersoItem(id: PersoId, persoItem: PersoDto) {
        mutex.withLock {
            val newList = dataPersoList.value.mapValues { (_, v) ->
                if (v?.persoList?.any { it.id == id } == true) {
                    v.copy(
                        persoList = v.persoList.map {
                            if (it.id == id) {
                                persoItem
                            } else {
                                it
                            }
                        }
                    )
                } else {
                    v
                }
            }
            _dataPersoList.value = newList
        }
    }
}
