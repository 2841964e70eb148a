package com.valnezo.pnp.data.perso

import com.valnezo.pnp.Database
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.StoreProductType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kotlin.coroutines.CoroutineContext

/**
 * All database work runs in context, which is Dispatchers.IO unless another is given.
 */
class StorePerso(private val database: Database, private val context: CoroutineContext = Dispatchers.IO) {
    suspend operator fun invoke(perso: List<PersoDto>, type: StoreProductType? = null) {
        withContext(context) {
            val videoPerso = setOf(PersoProductType.VIDEO, PersoProductType.MULTI_VIDEO, PersoProductType.MULTI_DEVICE)
            val callPerso = setOf(PersoProductType.CALL)
            val videoCallPerso = setOf(PersoProductType.VIDEO_CALL)
            val productTypesToKeep =
                when (type) {
                    StoreProductType.VIDEO -> videoPerso
                    StoreProductType.CALL -> callPerso
                    StoreProductType.VIDEO_CALL -> videoCallPerso
                    // With no type given, every video, call and video-call product type is kept.
                    null -> videoPerso + callPerso + videoCallPerso
                }

            UpsertPerso(database, productTypesToKeep)(perso)

            // Choices are written after the upsert. The whole input list is scanned here, not only
            // the kept types.
            updateDataForMultiVideo(perso)
        }
    }

    private fun updateDataForMultiVideo(perso: List<PersoDto>) {
        perso.mapNotNull {
            when (val type = it.type) {
                is PersoDto.Type.MultiVideo -> it.id to type
                else -> null
            }
        }.forEach { (persoId, video) ->
            database.persoMultiVideoChoiceQueries.updateChoices(persoId, video.choices)
        }
    }
}
