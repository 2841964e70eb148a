package com.valnezo.pnp.data.perso

import com.valnezo.pnp.Database
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.UpsertList

/**
 * types bounds deleteExcept, so a list of one product type never removes rows of another type.
 */
class UpsertPerso(
        private val database: Database,
        private val types: Collection<PersoProductType>,
) : UpsertList<PersoDto>(database) {
    /**
     * Shares its column mapping with updatePerso. The returned true does not depend on whether any
     * row was changed.
     */
    override fun update(dto: PersoDto): Boolean {
        updatePerso(database, dto)
        return true
    }

    /**
     * Uses the same column list as updatePerso. Keep both in step when a column is added or
     * renamed.
     */
    override fun insert(dto: PersoDto) {
        database.persoQueries.insertPerso(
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
            downloads = dto.video?.download,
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
     * Removes every stored perso of the listed types whose id is not in dtos. An empty dtos
     * removes all rows of those types.
     */
    override fun deleteExcept(dtos: Collection<PersoDto>) {
        database.persoQueries.deletePersoExcept(dtos.map { it.id }, types)
    }
}
