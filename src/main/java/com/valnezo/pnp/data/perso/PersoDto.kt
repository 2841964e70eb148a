/*
 * Models one "perso" item as data: its ids, recipient, timestamps, permission flags, phone details
 * and display settings. The sealed Type carries the media for each kind of item, and each piece of
 * media is wrapped in a FlatteningStatus that tells whether its URL is ready yet.
 * KidsCornerVisibility maps a nullable stored Boolean to a sealed state and back.
 */
package com.valnezo.pnp.data.perso

import com.valnezo.pnp.AudioUrl
import com.valnezo.pnp.FormId
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.ProductTitle
import com.valnezo.pnp.RecipientName
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.ScenarioTag
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.X
import com.valnezo.pnp.Y

import java.time.Instant

import ugm.sdk.pnp.perso_item.v1.UpsellFlow

/**
 * scheduledCall and flatteningStatus default to null, so callers may leave them out; every other
 * field must be given.
 */
data class PersoDto(
    val id: PersoId,
    val scenarioId: ScenarioId,
    val formId: FormId,
    val recipient: RecipientName,
    val title: ProductTitle,
    val createdAt: Instant,
    val lockedUntil: Instant?,
    val startedAt: Instant,
    val preview: ImageUrl?,
    val shareUrl: VideoUrl?,
    val verdictUpdateDto: VerdictUpdateDto?,
    val canUse: Boolean,
    val canEdit: Boolean,
    val canDownload: Boolean,
    val showDownloadIcon: Boolean,
    val scheduledCall: ScheduledCallDto? = null,
    val kidsCornerVisibility: KidsCornerVisibility,
    val type: Type,
    val archivedAt: Instant,
    val latestPhoneNumberCountryCode: String,
    val latestPhoneNumberCountryCallingCode: String,
    val latestPhoneNumberBaseNumber: String,
    val flatteningTimeEstimate: Int,
    val upsellFlow: UpsellFlow,
    val supportQrCode: Boolean,
    val qrCodeUrl: String,
    val isKinderPerso: Boolean,
    val flatteningStatus: FlatteningStatus<VideoUrl>? = null,
    val viewCount: Int,
    val persoLanguage: String,
    val recipientPicture: String,
    val scenarioInformationList: List<ScenarioTag>
) {

    /**
     * Each kind holds its own flattening states: Call streams an AudioUrl, while MultiDevice's
     * download resolves to a plain String rather than a VideoUrl.
     */
    sealed class Type {
        data class Video(
            val streamingFlattening: FlatteningStatus<VideoUrl>,
            val download: FlatteningStatus<VideoUrl>,
            val canRecordReaction: Boolean,
        ) : Type()

        data class VideoCall(
            val streamingFlattening: FlatteningStatus<VideoUrl>,
            val canRecordReaction: Boolean,
        ) : Type()

        data class Call(val streamingFlattening: FlatteningStatus<AudioUrl>) : Type()

        data class MultiDevice(
            val streamingFlattening: FlatteningStatus<VideoUrl>,
            val download: FlatteningStatus<String>,
        ) : Type()

        /**
         * Both the intro/outro pair and the two downloads become available only together, through
         * one Ready each; choices lists the click zones, each leading to its own target video.
         */
        data class MultiVideo(
            val introOutro: FlatteningStatus<MultiVideo.IntroOutro>,
            val downloads: FlatteningStatus<MultiVideoDownloads>,
            val choice: VideoUrl,
            val choices: Collection<ClickZone>,
        ) : Type() {
            data class IntroOutro(val intro: VideoUrl, val outro: VideoUrl)
            data class MultiVideoDownloads(
                val pathA: VideoUrl,
                val titleA: String,
                val pathB: VideoUrl,
                val titleB: String
            )

        }
    }
    /**
     * Pairs two points typed with X and Y with the video that the zone leads to.
     */
    data class ClickZone(
        val start: Point,
        val end: Point,
        val target: VideoUrl
    ) {
        data class Point(val x: X, val y: Y)
    }
    sealed class KidsCornerVisibility {
        data class Switchable(val isSwitched: Boolean) : KidsCornerVisibility()

        object Unsupported : KidsCornerVisibility()

        companion object {
            /**
             * A null value gives Unsupported, and a non-null value gives Switchable with that
             * value, so true gives Switchable(true).
             */
            fun fromDbValue(kidsCornerVisibility: Boolean?) =
                kidsCornerVisibility
                    ?.let(KidsCornerVisibility::Switchable)
                    ?: Unsupported

            /**
             * The inverse of fromDbValue, so converting in both directions returns the starting
             * value.
             */
            fun toDbValue(kidsCornerVisibility: KidsCornerVisibility): Boolean? = when (kidsCornerVisibility) {
                is Switchable -> kidsCornerVisibility.isSwitched
                Unsupported -> null
            }

            /**
             * Only Switchable(true) yields true; both Unsupported and Switchable(false) yield
             * false.
             */
            val KidsCornerVisibility.canShow: Boolean
                get() =
                    when (this) {
                        is Switchable -> isSwitched
                        Unsupported -> false
                    }
        }

    }
    /**
     * Because URL is declared out, the states typed with Nothing can stand for any
     * FlatteningStatus, so FlattenInProgress fits where a FlatteningStatus<VideoUrl> is expected.
     */
    sealed class FlatteningStatus<out URL> {
        data class ShouldFlatten(
            val becauseOfError: Boolean
        ) : FlatteningStatus<Nothing>()

        object FlattenInProgress : FlatteningStatus<Nothing>()
        /**
         * This is the only state that carries a URL.
         */
        data class Ready<URL>(val url: URL) : FlatteningStatus<URL>()

        object NotPossible: FlatteningStatus<Nothing>()
    }


}
