/*
 * Supplies the per-row hooks that UpsertList uses to write a list of PersoDto into the database.
 * update delegates to the shared updatePerso function. insert writes one row by flattening the DTO
 * and its optional nested objects into columns. deleteExcept passes the ids of the given list,
 * together with the types collection fixed at construction, to deletePersoExcept, so the delete is
 * scoped by product type as well as by id.
 */
package com.valnezo.pnp.data.perso

import com.valnezo.pnp.Database
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.UpsertList

class UpsertPerso(
        private val database: Database,
        private val types: Collection<PersoProductType>,
) : UpsertList<PersoDto>(database) {
    /**
     * Returns true unconditionally, and no result from updatePerso is inspected.
     */
    override fun update(dto: PersoDto): Boolean {
        updatePerso(database, dto)
        return true
    }

    /**
     * Each nullable nested object (scheduledCall, verdictUpdateDto, call, video, multiVideo) turns
     * into nulls in all of its columns when it is absent; for example, with no scheduledCall all
     * five scheduledCall columns are null. flatteningTimeEstimate and viewCount are converted with
     * toLong(), and kids corner visibility goes through toDbValue. Two columns come from the
     * helpers getCanRecordReaction and getStreamingFlattening.
     */
    override fun insert(dto: PersoDto) {
        database.persoQueries.insertPerso(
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
            downloadFlattening = dto.video?.download,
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
     * For a list with ids a and b and types VIDEO and MULTI_VIDEO, the query receives [a, b] along
     * with those two types.
     */
    override fun deleteExcept(dtos: Collection<PersoDto>) {
        database.persoQueries.deletePersoExcept(dtos.map { it.id }, types)
    }
}
