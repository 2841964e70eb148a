/*
 * Writes a list of persos to the local database. StorePerso first picks which product types to
 * keep from the requested store type. It then passes the list and that set to UpsertPerso and
 * rewrites the click-zone choices of each multi-video perso. The top-level helpers map one
 * PersoDto onto the persoQueries update columns, choose its streaming flattening and derive its
 * reaction flag from its type.
 */
package com.valnezo.pnp.data.perso

import com.valnezo.pnp.Database
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.persistence.perso.PersoMultiVideoChoiceQueries

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kotlin.coroutines.CoroutineContext

/**
 * context defaults to Dispatchers.IO, and the whole write runs on it, including the choice
 * updates.
 */
class StorePerso(private val database: Database, private val context: CoroutineContext = Dispatchers.IO) {
    suspend operator fun invoke(perso: List<PersoDto>, type: StoreProductType? = null) {
        withContext(context) {
            // A VIDEO store type keeps three product types: VIDEO, MULTI_VIDEO and MULTI_DEVICE.
            val videoPerso = setOf(PersoProductType.VIDEO, PersoProductType.MULTI_VIDEO, PersoProductType.MULTI_DEVICE)
            val callPerso = setOf(PersoProductType.CALL)
            val videoCallPerso = setOf(PersoProductType.VIDEO_CALL)
            val productTypesToKeep =
                when (type) {
                    StoreProductType.VIDEO -> videoPerso
                    StoreProductType.CALL -> callPerso
                    StoreProductType.VIDEO_CALL -> videoCallPerso
                    StoreProductType.STORIES -> setOf(PersoProductType.STORY)
                    StoreProductType.CONVERSATION -> setOf(PersoProductType.CONVERSATION)
                    StoreProductType.DRAFT -> setOf(PersoProductType.DRAFT)
                    // With no store type, the set is the union of the video, call and video-call
                    // sets, so STORY, CONVERSATION and DRAFT are left out.
                    null -> videoPerso + callPerso + videoCallPerso
                }

            UpsertPerso(database, productTypesToKeep)(perso)

            // Runs after the upsert and goes over the whole input list, not just the kept types;
            // only persos whose type is MultiVideo are changed.
            updateDataForMultiVideo(perso)
        }
    }

    private fun updateDataForMultiVideo(perso: List<PersoDto>) {
        // Pairs each MultiVideo perso's id with its smart-cast type so that its choices can be
        // read, and drops every other perso.
        perso.mapNotNull {
            when (val type = it.type) {
                is PersoDto.Type.MultiVideo -> it.id to type
                else -> null
            }
        }.forEach { (persoId, video) ->
            updateChoices(database.persoMultiVideoChoiceQueries, persoId, video.choices)
        }
    }
}

/**
 * Sends all of dto's fields in one updatePerso call. When scheduledCall, verdictUpdateDto, call or
 * multiVideo is absent, its columns are written as null, and downloadFlattening is null unless the
 * type is Video.
 */
fun updatePerso(database: Database, dto: PersoDto) {
    database.persoQueries.updatePerso(
        id = dto.id,
        scenarioId = dto.scenarioId,
        formId = dto.formId,
        recipient = dto.recipient,
        title = dto.title,
        createdAt = dto.createdAt,
        lockedUntil = dto.lockedUntil,
        preview = dto.preview,
        shareUrl = dto.shareUrl,
        canUse = dto.canUse,
        canEdit = dto.canEdit,
        canDownload = dto.canDownload,
        showDownloadIcon = dto.showDownloadIcon,
        scheduledCallId = dto.scheduledCall?.id,
        scheduledCallTime = dto.scheduledCall?.time,
        scheduledCallCountryCode = dto.scheduledCall?.countryCodeNumber,
        scheduledCallCode = dto.scheduledCall?.countryCode,
        scheduledCallPhoneNumber = dto.scheduledCall?.phoneNumber,
        showKidsCorner = PersoDto.KidsCornerVisibility.toDbValue(dto.kidsCornerVisibility),
        type = dto.productType,
        canRecordReaction = getCanRecordReaction(dto),
        startUrl = dto.verdictUpdateDto?.startUrl,
        answeredUrl = dto.verdictUpdateDto?.answeredUrl,
        incompleteUrl = dto.verdictUpdateDto?.incompleteUrl,
        initiateCallTime = dto.verdictUpdateDto?.initiateCallTime,
        initiateIncompleteVideoTime = dto.verdictUpdateDto?.initiateIncompleteVideoTime,
        videoStreamingFlattening = getStreamingFlattening(dto),
        callStreamingFlattening = dto.call?.streamingFlattening,
        downloadFlattening = (dto.type as? PersoDto.Type.Video)?.download,
        multiVideoIntroOutroVideos = dto.multiVideo?.introOutro,
        multiVideoMenuVideo = dto.multiVideo?.choice,
        multiVideoDownloadFlattening = dto.multiVideo?.downloads,
        flatteningTimeEstimate = dto.flatteningTimeEstimate.toLong(),
        upsellFlow = dto.upsellFlow,
        isKinderPerso = dto.isKinderPerso,
        viewCount = dto.viewCount.toLong(),
        persoLanguage = dto.persoLanguage,
        supportQrCode = dto.supportQrCode,
        qrCodeUrl = dto.qrCodeUrl,
        startedAt = dto.startedAt,
        recipientPicture = dto.recipientPicture,
        archivedAt = dto.archivedAt,
    )
}

/**
 * Uses the video part's streaming flattening first and falls back to the video call's; the result
 * is null if neither has one.
 */
internal fun getStreamingFlattening(dto: PersoDto): PersoDto.FlatteningStatus<VideoUrl>? {
    return dto.video?.streamingFlattening
        ?: dto.videoCall?.streamingFlattening
}

/**
 * Deletes every stored choice for persoId before inserting the given ones, so an empty collection
 * leaves the perso with no choices.
 */
fun updateChoices(queries: PersoMultiVideoChoiceQueries, persoId: PersoId, choices: Collection<PersoDto.ClickZone>) {
    queries.deleteMultiVideoChoiceForPerso(persoId)
    choices.forEach {
        queries.insertMultiVideoChoice(
            persoId,
            it.target,
            it.start.x,
            it.start.y,
            it.end.x,
            it.end.y
        )
    }
}

/**
 * Only Video and VideoCall types carry a reaction flag; MultiDevice, Call and MultiVideo give
 * null. The when has no else branch, so it must cover every Type subclass.
 */
fun getCanRecordReaction(dto: PersoDto): Boolean? =
    when (dto.type) {
        is PersoDto.Type.MultiDevice,
        is PersoDto.Type.Call,
        is PersoDto.Type.MultiVideo -> null
        is PersoDto.Type.Video -> dto.type.canRecordReaction
        is PersoDto.Type.VideoCall -> dto.type.canRecordReaction
    }
