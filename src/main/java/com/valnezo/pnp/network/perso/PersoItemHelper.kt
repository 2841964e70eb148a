/*
 * Converts a PersoItem message into the app's PersoDto, choosing for each item type how its
 * streaming, download and multi-video assets are exposed as FlatteningStatus values. toDto drives
 * the conversion: it looks up the STREAMING flattening once and reuses it for the verdict update,
 * the start time, the multi-device download and the multi-video choices. It hands the other
 * type-specific fields to private helpers, which search flatteningsList again by type. Streaming
 * helpers share streamingFlattening, which first checks the item type, canUse and archive time;
 * download helpers check canDownload first. An UNRECOGNIZED item type, or an unexpected flattening
 * status on a path that is evaluated, aborts the conversion through error().
 */
package com.valnezo.pnp.network.perso

import com.valnezo.pnp.AudioUrl
import com.valnezo.pnp.FormId
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.ProductTitle
import com.valnezo.pnp.RecipientName
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.ScenarioTag
import com.valnezo.pnp.ScheduledCallId
import com.valnezo.pnp.UrlMapper
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.X
import com.valnezo.pnp.Y
import com.valnezo.pnp.data.perso.PersoDto
import com.valnezo.pnp.data.perso.PersoDto.ClickZone
import com.valnezo.pnp.data.perso.PersoDto.ClickZone.Point
import com.valnezo.pnp.data.perso.PersoDto.FlatteningStatus
import com.valnezo.pnp.data.perso.PersoDto.Type
import com.valnezo.pnp.data.perso.PersoDto.Type.MultiVideo.IntroOutro
import com.valnezo.pnp.data.perso.ScheduledCallDto
import com.valnezo.pnp.data.perso.VerdictUpdateDto
import com.valnezo.pnp.getImageUrl
import com.valnezo.pnp.toIconStyle
import com.valnezo.pnp.toInstant
import com.valnezo.pnp.toScenarioTagTypes

import java.time.Instant

import ugm.sdk.pnp.catalog.v1.CatalogProto.ScenarioInformation
import ugm.sdk.pnp.common.v1.UrlFragment
import ugm.sdk.pnp.perso_item.v1.PersoItemProto
import ugm.sdk.pnp.perso_item.v1.PersoItemProto.Flattening
import ugm.sdk.pnp.perso_item.v1.PersoItemProto.FlatteningType
import ugm.sdk.pnp.perso_item.v1.PersoItemProto.PersoItem
import ugm.sdk.pnp.perso_item.v1.UpsellFlow
import ugm.sdk.pnp.phone_call.v1.PhoneCallProto.PhoneCall

/**
 * Holds no state; apart from its arguments, the only input any function reads is Instant.now() in
 * streamingFlattening.
 */
object PersoItemHelper {

    /**
     * Throws IllegalStateException when the item type is UNRECOGNIZED, or when a streaming or
     * download flattening that gets evaluated has a status other than IN_PROGRESS, COMPLETED or
     * ERROR.
     */
    suspend fun toDto(persoItem: PersoItem, urlMapper: UrlMapper): PersoDto {
        // Only the first phone call with status SCHEDULED is kept, and only when the item has an
        // audio call at all.
        val scheduledCall =
            if (persoItem.hasAudioCall()) extractScheduledCall(persoItem.audioCall.phoneCallsList) else null
        val lockedUntil = persoItem.lockedUntil.toInstant()
        // This is the first STREAMING flattening, or null when there is none; it feeds the verdict
        // update, startedAt, the multi-device download, the multi-video choices and
        // flatteningTimeEstimate.
        val virtualFlatteningStatus =
            persoItem.flatteningsList.find { it.type == FlatteningType.STREAMING }
        // A verdict update needs at least one asset, but any of "start", "answer" or "interrupt"
        // may still be missing and then becomes an empty path. Only the seconds of the two
        // multi-device config values are passed on, so their nanos are dropped.
        val verdictUpdate = if (virtualFlatteningStatus != null && virtualFlatteningStatus.assetsMap.isNotEmpty()) {
            VerdictUpdateDto(
                VideoUrl(virtualFlatteningStatus.assetsMap["start"]?.url?.path ?: ""),
                VideoUrl(virtualFlatteningStatus.assetsMap["answer"]?.url?.path ?: ""),
                VideoUrl(virtualFlatteningStatus.assetsMap["interrupt"]?.url?.path ?: ""),
                persoItem.multiDevice.config.initiateCallAt.seconds,
                persoItem.multiDevice.config.callIncompleteBefore.seconds
            )
        } else {
            // The DTO then carries no verdict update.
            null
        }

        // Unlike scheduledCall, the latest phone number is read without checking hasAudioCall().
        val countryCode = persoItem.audioCall.latestPhoneNumber.countryCode
        val countryCallingCode = persoItem.audioCall.latestPhoneNumber.countryCallingCode
        val basePhoneNumber = persoItem.audioCall.latestPhoneNumber.basePhoneNumber
        return PersoDto(
            id = PersoId(persoItem.id),
            scenarioId = ScenarioId(persoItem.scenarioId),
            formId = FormId(persoItem.formId),
            recipient = RecipientName(persoItem.title),
            title = ProductTitle(persoItem.subtitle),
            createdAt = Instant.ofEpochSecond(
                persoItem.createdAt.seconds,
                persoItem.createdAt.nanos.toLong()
            ),
            lockedUntil = lockedUntil,
            startedAt = Instant.ofEpochSecond(
                virtualFlatteningStatus?.startedAt?.seconds ?: 0L,
                virtualFlatteningStatus?.startedAt?.nanos?.toLong() ?: 0L
            ),
            archivedAt = Instant.ofEpochSecond(
                persoItem.archivedAt.seconds,
                persoItem.archivedAt.nanos.toLong()
            ),
            preview = UrlFragment.ADAPTER.decode(persoItem.thumbnailUrlFragment.toByteArray()).getImageUrl(),
            shareUrl = VideoUrl(getShareUrl(persoItem)?.let { if (it.contains("https:")) getShareUrl(persoItem) else "https:${getShareUrl(persoItem)}" }
                ?: ""),
            verdictUpdateDto = verdictUpdate,
            canUse = persoItem.canUse,
            canEdit = persoItem.canEdit,
            canDownload = persoItem.canDownload,
            showDownloadIcon = persoItem.showDownloadIcon,
            scheduledCall = scheduledCall,
            kidsCornerVisibility = getCanShowInKidsCorner(persoItem),
            type = when (persoItem.type) {
                // A video item streams its "main" asset and downloads through the separate
                // DOWNLOAD flattening.
                PersoItem.Type.VIDEO -> Type.Video(
                    getVideoStreamingFlattening(persoItem),
                    downloadFlattening(persoItem),
                    persoItem.video.canRecordReaction
                )
                // A multi-device download is derived from the streaming flattening's "start" asset
                // rather than from a DOWNLOAD flattening, and canDownload is not consulted.
                PersoItem.Type.MULTI_DEVICE ->
                    Type.MultiDevice(
                        streamingFlattening = getVideoStreamingFlattening(persoItem),
                        download = when {
                            // With no streaming flattening, the status reports that flattening is
                            // needed but without the true flag.
                            virtualFlatteningStatus == null -> {
                                FlatteningStatus.ShouldFlatten(false)
                            }
                            // A streaming flattening without assets is handled the same way, which
                            // mirrors the case where verdictUpdate is null.
                            virtualFlatteningStatus.assetsMap.isEmpty() -> {
                                FlatteningStatus.ShouldFlatten(false)
                            }
                            // Any other status, ERROR included, yields Ready with the "start"
                            // path, which may be "".
                            virtualFlatteningStatus.status == Flattening.Status.IN_PROGRESS ->
                                FlatteningStatus.FlattenInProgress
                            else -> FlatteningStatus.Ready(virtualFlatteningStatus.assetsMap["start"]?.url?.path ?: "")
                        }
                    )
                // Stories and conversations are audio items too: they stream their "main" audio.
                PersoItem.Type.AUDIO_CALL, PersoItem.Type.STORY, PersoItem.Type.CONVERSATION ->
                    Type.Call(getCallStreamingFlattening(persoItem))
                // Video calls expose streaming and the reaction flag but no download status.
                PersoItem.Type.VIDEO_CALL -> Type.VideoCall(
                    getVideoStreamingFlattening(persoItem),
                    persoItem.videoCall.canRecordReaction
                )
                // The choice video is decoded from the raw bytes of the "choice_video" asset URL.
                // When that asset is absent, an empty byte array is decoded instead.
                PersoItem.Type.MULTI_VIDEO -> Type.MultiVideo(
                    getMultiVideoIntroOutroFlattening(persoItem),
                    multiDownloadFlattening(persoItem),
                    choice = urlMapper.video(UrlFragment.ADAPTER.decode(virtualFlatteningStatus?.assetsMap?.get("choice_video")?.url?.toByteArray() ?: ByteArray(0))),
                    choices = (virtualFlatteningStatus?.clickZonesList ?: emptyList()).map {
                        // Each click zone becomes a rectangle from its top-left and bottom-right
                        // corners, with its own decoded target video.
                        ClickZone(
                            Point(X(it.topLeft.x), Y(it.topLeft.y)),
                            Point(X(it.bottomRight.x), Y(it.bottomRight.y)),
                            target = urlMapper.video(UrlFragment.ADAPTER.decode(it.video.toByteArray()))
                        )
                    }
                )
                // No partial DTO is produced for an unknown type.
                PersoItem.Type.UNRECOGNIZED -> error("Wrong type ${persoItem.type}")
            },
            latestPhoneNumberCountryCode = countryCode,
            latestPhoneNumberCountryCallingCode = countryCallingCode,
            latestPhoneNumberBaseNumber = basePhoneNumber,
            flatteningTimeEstimate = virtualFlatteningStatus?.averageFlatteningTime ?: 0,
            upsellFlow = persoItem.upsell.toProtoMessage(),
            supportQrCode = persoItem.supportQrCode,
            qrCodeUrl = persoItem.qrCodeUrl,
            isKinderPerso = persoItem.tagsList.contains("2023Kinder_italy"),
            flatteningStatus = getVideoStreamingFlattening(persoItem),
            viewCount = persoItem.numberOfWatching,
            persoLanguage = persoItem.locale,
            recipientPicture = persoItem.recipient.pictureUrl,
            scenarioInformationList = persoItem.let {
                // The scenario's information lists become the UI tags.
                toScenarioTags(it.scenario.informationListsList)
            }
        )
    }

    /**
     * The same mapping, called on the item.
     */
    @JvmName("itemToDto")
    suspend fun PersoItem.toDto(urlMapper: UrlMapper): PersoDto = toDto(this, urlMapper)

    /**
     * The icon is the "android" entry of the icon map with a leading "pnp-" removed, e.g.
     * "pnp-gift" becomes "gift". A missing entry gives "".
     */
    private fun toScenarioTags(persoTags: List<ScenarioInformation>): List<ScenarioTag> {
        return persoTags.map {
            ScenarioTag(
                icon = it.icons?.iconMap?.get("android")?.name?.removePrefix("pnp-") ?: "",
                label = it.label,
                iconStyle = it.iconStyle.toIconStyle(),
                type = it.type.toScenarioTagTypes(),
                title = it.title,
                description = it.description
            )
        }
    }

    /**
     * The item's own upsell enum is mapped onto the shared UpsellFlow, and UNRECOGNIZED collapses
     * to NONE. Because the when is exhaustive, a new constant must be added here before the code
     * compiles.
     */
    private fun PersoItemProto.UpsellFlow.toProtoMessage(): UpsellFlow {
        return when (this) {
            PersoItemProto.UpsellFlow.UNRECOGNIZED -> UpsellFlow.NONE
            PersoItemProto.UpsellFlow.NONE -> UpsellFlow.NONE
            PersoItemProto.UpsellFlow.BIRTHDAY -> UpsellFlow.BIRTHDAY
        }
    }

    /**
     * Only VIDEO and MULTI_VIDEO items carry a player URL; every other type returns null, which
     * toDto turns into an empty share URL.
     */
    private fun getShareUrl(persoItem: PersoItem): String? {
        return when (persoItem.type) {
            PersoItem.Type.VIDEO -> persoItem.video.playerUrl
            PersoItem.Type.AUDIO_CALL, PersoItem.Type.VIDEO_CALL, PersoItem.Type.STORY, PersoItem.Type.CONVERSATION -> null
            PersoItem.Type.MULTI_DEVICE -> null
            PersoItem.Type.MULTI_VIDEO -> persoItem.multiVideo.playerUrl
            PersoItem.Type.UNRECOGNIZED -> null
        }
    }

    /**
     * Only video and multi-video items offer a kids-corner switch, set from their own
     * showKidSection flag; all other types, UNRECOGNIZED included, are Unsupported.
     */
    private fun getCanShowInKidsCorner(persoItem: PersoItem): PersoDto.KidsCornerVisibility {
        return when (persoItem.type) {
            PersoItem.Type.VIDEO -> PersoDto.KidsCornerVisibility.Switchable(persoItem.video.showKidSection)
            PersoItem.Type.AUDIO_CALL, PersoItem.Type.VIDEO_CALL, PersoItem.Type.STORY, PersoItem.Type.CONVERSATION -> PersoDto.KidsCornerVisibility.Unsupported
            PersoItem.Type.MULTI_DEVICE -> PersoDto.KidsCornerVisibility.Unsupported
            PersoItem.Type.MULTI_VIDEO -> PersoDto.KidsCornerVisibility.Switchable(persoItem.multiVideo.showKidSection)
            PersoItem.Type.UNRECOGNIZED -> return PersoDto.KidsCornerVisibility.Unsupported
        }
    }

    /**
     * canDownload is checked before anything else, so a non-downloadable item is NotPossible
     * whatever its flattenings say. A missing DOWNLOAD flattening gives ShouldFlatten(false),
     * ERROR gives ShouldFlatten(true), and COMPLETED exposes the "main" asset path.
     */
    private fun downloadFlattening(perso: PersoItem): FlatteningStatus<VideoUrl> {
        if (!perso.canDownload) return FlatteningStatus.NotPossible
        val status = perso.flatteningsList.find { it.type == FlatteningType.DOWNLOAD }
            ?: return FlatteningStatus.ShouldFlatten(false)
        return when (status.status) {
            Flattening.Status.IN_PROGRESS -> FlatteningStatus.FlattenInProgress
            Flattening.Status.COMPLETED ->
                FlatteningStatus.Ready(VideoUrl(status.assetsMap["main"]?.url?.path ?: ""))
            Flattening.Status.ERROR -> FlatteningStatus.ShouldFlatten(true)
            else -> error("Unrecognized status in $status")
        }
    }

    /**
     * Follows the same rules as downloadFlattening, but COMPLETED yields two paths. Their titles
     * fall back to "path A" and "path B" when the assets have none.
     */
    private fun multiDownloadFlattening(perso: PersoItem): FlatteningStatus<Type.MultiVideo.MultiVideoDownloads> {
        if (!perso.canDownload) return FlatteningStatus.NotPossible
        val status = perso.flatteningsList.find { it.type == FlatteningType.DOWNLOAD }
            ?: return FlatteningStatus.ShouldFlatten(false)
        return when (status.status) {
            Flattening.Status.IN_PROGRESS -> FlatteningStatus.FlattenInProgress
            Flattening.Status.COMPLETED ->
                FlatteningStatus.Ready(
                    Type.MultiVideo.MultiVideoDownloads(
                        pathA = VideoUrl(status.assetsMap["download_patha"]?.url?.path ?: ""),
                        titleA = status.assetsMap["download_patha"]?.title ?: "path A",
                        pathB = VideoUrl(status.assetsMap["download_pathb"]?.url?.path ?: ""),
                        titleB = status.assetsMap["download_pathb"]?.title ?: "path B"
                    )
                )
            Flattening.Status.ERROR -> FlatteningStatus.ShouldFlatten(true)
            else -> error("Unrecognized status in $status")
        }
    }

    /**
     * Streaming is looked at only for audio calls, usable items, or items whose archivedAt lies
     * before now. For example, an item with canUse false and archivedAt an hour ago proceeds,
     * while the same item with archivedAt tomorrow is NotPossible.
     */
    private fun <T> streamingFlattening(perso: PersoItem, f: (PersoItem) -> T): FlatteningStatus<T> {
        return if (perso.type == PersoItem.Type.AUDIO_CALL || perso.canUse || Instant.ofEpochSecond(
                perso.archivedAt.seconds,
                perso.archivedAt.nanos.toLong()
            ).isBefore(Instant.now())
        ) {
            // This return leaves streamingFlattening itself, before any status is read.
            val status = perso.flatteningsList.find { it.type == FlatteningType.STREAMING }
                ?: return FlatteningStatus.ShouldFlatten(false)
            when (status.status) {
                Flattening.Status.IN_PROGRESS -> FlatteningStatus.FlattenInProgress
                // The extractor f runs only for a completed flattening, so callers may assume the
                // streaming assets exist when they build the value.
                Flattening.Status.COMPLETED -> FlatteningStatus.Ready(f(perso))
                Flattening.Status.ERROR -> FlatteningStatus.ShouldFlatten(true)
                else -> error("Unrecognized status in $status")
            }
        } else FlatteningStatus.NotPossible
    }

    /**
     * The extractor searches flatteningsList again for the STREAMING entry and uses "" when the
     * "main" asset is missing.
     */
    private fun getVideoStreamingFlattening(perso: PersoItem): FlatteningStatus<VideoUrl> =
        streamingFlattening(perso) {
            VideoUrl(
                it.flatteningsList
                    .find { flattening -> flattening.type == FlatteningType.STREAMING }
                    ?.assetsMap
                    ?.get("main")
                    ?.url
                    ?.path ?: ""
            )
        }

    /**
     * This does the same lookup as the video version but wraps the path as AudioUrl; it serves
     * AUDIO_CALL, STORY and CONVERSATION items.
     */
    private fun getCallStreamingFlattening(perso: PersoItem) =
        streamingFlattening(perso) {
            AudioUrl(
                it.flatteningsList
                    .find { flattening -> flattening.type == FlatteningType.STREAMING }
                    ?.assetsMap
                    ?.get("main")
                    ?.url
                    ?.path ?: ""
            )
        }

    /**
     * The "intro" and "outro" paths are read before the gate runs, but they only reach the result
     * when streaming is COMPLETED.
     */
    private fun getMultiVideoIntroOutroFlattening(perso: PersoItem): FlatteningStatus<IntroOutro> {
        val flattening = perso.flatteningsList.firstOrNull { it.type == FlatteningType.STREAMING }
        val intro = VideoUrl(flattening?.assetsMap?.get("intro")?.url?.path ?: "")
        val outro = VideoUrl(flattening?.assetsMap?.get("outro")?.url?.path ?: "")
        return streamingFlattening(perso) { IntroOutro(intro, outro) }
    }

    /**
     * Returns the first SCHEDULED call in list order, or null when none is scheduled. Its time is
     * taken from delayedAt, keeping the nanos.
     */
    fun extractScheduledCall(phoneCallsList: List<PhoneCall>): ScheduledCallDto? {
        val phoneCall = phoneCallsList.find { it.status == PhoneCall.Status.SCHEDULED } ?: return null
        return ScheduledCallDto(
            id = ScheduledCallId(phoneCall.id),
            time = Instant.ofEpochSecond(
                phoneCall.delayedAt.seconds,
                phoneCall.delayedAt.nanos.toLong()
            ),
            countryCodeNumber = phoneCall.phoneNumber.countryCallingCode,
            countryCode = phoneCall.phoneNumber.countryCode,
            phoneNumber = phoneCall.phoneNumber.basePhoneNumber
        )
    }
}
