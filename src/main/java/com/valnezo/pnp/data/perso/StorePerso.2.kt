package com.valnezo.pnp.data.perso

import com.valnezo.pnp.Database
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.persistence.perso.PersoMultiVideoChoiceQueries

/**
 * Writes every column from dto. When scheduledCall, verdictUpdateDto, multiVideo or call is null,
 * its columns are written as null, so stored values are cleared rather than kept. The column list
 * matches insertPerso in UpsertPerso, and a new column has to be added in both places.
 */
fun updatePerso(database: Database, dto: PersoDto) {
    database.persoQueries.updatePerso(
        id = dto.id,
        scenario_id = dto.scenarioId,
        form_id = dto.formId,
        recipient = dto.recipient,
        title = dto.title,
        created_at = dto.createdAt,
        locked_until = dto.lockedUntil,
        preview = dto.preview,
        share_url = dto.shareUrl,
        canUse = dto.canUse,
        canEdit = dto.canEdit,
        canDownload = dto.canDownload,
        showDownloadIcon = dto.showDownloadIcon,
        scheduled_call_id = dto.scheduledCall?.id,
        scheduled_call_time = dto.scheduledCall?.time,
        country_code_number = dto.scheduledCall?.countryCodeNumber,
        country_code = dto.scheduledCall?.countryCode,
        phone_number = dto.scheduledCall?.phoneNumber,
        kidsCornerVisibility = PersoDto.KidsCornerVisibility.toDbValue(dto.kidsCornerVisibility),
        productType = dto.productType,
        canRecordReaction = getCanRecordReaction(dto),
        startUrl = dto.verdictUpdateDto?.startUrl,
        answeredUrl = dto.verdictUpdateDto?.answeredUrl,
        incompleteUrl = dto.verdictUpdateDto?.incompleteUrl,
        initiate_call_time = dto.verdictUpdateDto?.initiateCallTime,
        initiate_incomplete_video_time = dto.verdictUpdateDto?.initiateIncompleteVideoTime,
        streamingFlattening = getStreamingFlattening(dto),
        call_streaming_flattening = dto.call?.streamingFlattening,
        downloads = (dto.type as? PersoDto.Type.Video)?.download,
        introOutro = dto.multiVideo?.introOutro,
        multi_video_choice = dto.multiVideo?.choice,
        downloadsStatus = dto.multiVideo?.downloads,
        flattening_time_estimate = dto.flatteningTimeEstimate,
        upsell_flow = dto.upsellFlow,
        is_kids_perso = dto.isKinderPerso,
        view_count = dto.viewCount.toLong(),
        perso_language = dto.persoLanguage,
        support_qr_code = dto.supportQrCode,
        qr_code_url = dto.qrCodeUrl,
        started_at = dto.startedAt,
        recipient_picture = dto.recipientPicture,
        archived_at = dto.archivedAt,
    )
}

/**
 * The video status takes priority over the videoCall one. The result is null only when neither has
 * a streaming flattening.
 */
internal fun getStreamingFlattening(dto: PersoDto): PersoDto.FlatteningStatus<VideoUrl>? {
    return dto.video?.streamingFlattening
        ?: dto.videoCall?.streamingFlattening
}

/**
 * Deleting first makes the stored choices equal to the given collection exactly. An empty
 * collection leaves the perso with no choices.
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
 * Only Video and VideoCall carry this flag, and the other types store null. This when is an
 * expression with no else branch, so a new Type subtype must be handled here.
 */
fun getCanRecordReaction(dto: PersoDto): Boolean? =
    when (dto.type) {
        is PersoDto.Type.MultiDevice,
        is PersoDto.Type.Call,
        is PersoDto.Type.MultiVideo -> null
        is PersoDto.Type.Video -> dto.type.canRecordReaction
        is PersoDto.Type.VideoCall -> dto.type.canRecordReaction
    }
