package com.valnezo.pnp.repositories

import com.natpryce.valueOrNull
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreFolderId
import com.valnezo.pnp.data.configuration.GetIsNewCallStore
import com.valnezo.pnp.data.store.FetchStoreFolderByTheme
import com.valnezo.pnp.data.store.FetchStoreFolderContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import ugm.sdk.pnp.catalog.v1.FolderDetails

/**
 * In-memory store-catalog state.
 *
 * Owns two maps:
 *   - [_folders] / [folders]: folderId → [FolderDetails] catalog.
 *   - [_themedFolders] / [themedFolders]: theme id → [FolderDetails].
 *
 * All mutations go through the public methods below. The fetching operations
 * suspend on the fetch before writing to the maps, so concurrent calls for the
 * same key may fetch twice; the later value simply replaces the earlier one.
 */
class StoreFolderRepository(
    private val fetchStoreFolderContent: FetchStoreFolderContent,
    private val fetchStoreFolderByTheme: FetchStoreFolderByTheme,
    private val getIsNewCallStore: Lazy<GetIsNewCallStore>,
) {
    private val _folders = MutableStateFlow<Map<StoreFolderId, FolderDetails>>(emptyMap())
    val folders: StateFlow<Map<StoreFolderId, FolderDetails>> = _folders.asStateFlow()

    private val _themedFolders = MutableStateFlow<Map<String, FolderDetails>>(emptyMap())
    val themedFolders: StateFlow<Map<String, FolderDetails>> = _themedFolders.asStateFlow()

    // --- Mutators ---

    fun update(folderId: StoreFolderId, details: FolderDetails) {
        // Building a new map lets the StateFlow see a changed value. An existing key is replaced.
        _folders.value = _folders.value + (folderId to details)
    }

    fun updateAll(folders: Map<StoreFolderId, FolderDetails>) {
        // Keys in the incoming map overwrite cached ones, and other cached keys are kept.
        _folders.value = _folders.value + folders
    }

    fun getProductName(scenarioId: ScenarioId): String? {
        // Returns the first card, across all cached folders, whose video or call scenario matches.
        // Returns null when nothing matches.
        return _folders.value.values
            .flatMap { it.groups }
            .flatMap { it.cards }
            .firstOrNull { card ->
                card.video?.scenario_id == scenarioId.value ||
                    card.call?.scenario_id == scenarioId.value
            }?.title
    }

    // --- Observation ---

    /**
     * Observes a single folder by exact id. Emits `null` while the folder
     * isn't cached.
     */
    fun observeFolder(id: StoreFolderId): Flow<FolderDetails?> =
        _folders.map { it[id] }.distinctUntilChanged()

    /**
     * Observes the folder cached for the given theme. Emits `null` while it
     * isn't cached — see [observeFolder].
     */
    fun observeThemedFolder(theme: String): Flow<FolderDetails?> =
        _themedFolders.map { it[theme] }.distinctUntilChanged()

    // --- Public data operations ---

    /**
     * Returns the cached folder if present, otherwise fetches it and stores
     * it. Returns `null` if fetch fails.
     */
    suspend fun getOrFetchFolder(id: StoreFolderId): FolderDetails? {
        val existing = _folders.value[id]
        if (existing != null) return existing
        // A failed fetch is not cached, so the next call tries again.
        val result = fetchStoreFolderContent(id).valueOrNull()?.first ?: return null
        update(id, result)
        return result
    }

    /**
     * Returns the cached themed folder if present, otherwise fetches it and
     * stores it keyed by theme id. Returns null on fetch failure.
     */
    suspend fun getOrFetchFolderByTheme(themeId: String): FolderDetails? {
        val existing = _themedFolders.value[themeId]
        if (existing != null) return existing
        val result = fetchStoreFolderByTheme(themeId).valueOrNull() ?: return null
        // Themed results go only into the theme map, never into the folder map.
        _themedFolders.value = _themedFolders.value + (themeId to result)
        return result
    }

    /** Re-fetches a single folder and replaces the cache entry on success. */
    suspend fun refreshFolder(productType: PersoProductType) {
        // The call folder id depends on the flag, so CALL maps to "call_new" when it is true and
        // "call" otherwise.
        val folderId = StoreFolderId(toFolderId(productType, getIsNewCallStore.value()))
        fetchStoreFolderContent(folderId).valueOrNull()?.first?.let { update(folderId, it) }
    }

    /** Re-fetches every folder currently in the cache (both keyed and themed). */
    suspend fun refreshAllFolders() {
        // Fetches run one after another. An id whose fetch fails keeps its old entry, and all
        // successes land in one write. When nothing succeeds, the map is left untouched.
        _folders.value.keys
            .mapNotNull { id -> fetchStoreFolderContent(id).valueOrNull()?.first?.let { id to it } }
            .toMap()
            .takeIf { it.isNotEmpty() }
            ?.let { updateAll(it) }

        // Theme keys are refreshed through the theme fetch, never the folder-id fetch.
        _themedFolders.value.keys
            .mapNotNull { themeId -> fetchStoreFolderByTheme(themeId).valueOrNull()?.let { themeId to it } }
            .toMap()
            .takeIf { it.isNotEmpty() }
            ?.let { _themedFolders.value = _themedFolders.value + it }
    }

    // --- Helpers ---

    private fun toFolderId(productType: PersoProductType, isNewCallStore: Boolean): String = when (productType) {
        // These product types all share the "video" folder.
        PersoProductType.DRAFT,
        PersoProductType.VIDEO,
        PersoProductType.VIDEO_CALL,
        PersoProductType.MULTI_DEVICE,
        PersoProductType.MULTI_VIDEO -> "video"
        PersoProductType.CALL -> if (isNewCallStore) "call_new" else "call"
        PersoProductType.STORY -> "story"
        PersoProductType.CONVERSATION -> "conversation"
    }
}
