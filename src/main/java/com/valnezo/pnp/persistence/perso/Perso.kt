/*
 * Holds one stored perso row as an immutable value, together with the adapters that convert its
 * typed fields to and from database columns. The data class carries every column as a property,
 * and its toString prints them one per line. The nested Adapter groups one SQLDelight
 * ColumnAdapter per column whose Kotlin type is not a plain column type. Each adapter's encode and
 * decode convert between that type and the stored Long, String or ByteArray.
 */
package com.valnezo.pnp.persistence.perso

import com.squareup.sqldelight.ColumnAdapter
import com.valnezo.pnp.AudioUrl
import com.valnezo.pnp.FormId
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.ProductTitle
import com.valnezo.pnp.RecipientName
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.ScheduledCallId
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.data.perso.PersoDto.FlatteningStatus
import com.valnezo.pnp.data.perso.PersoDto.Type.MultiVideo
import java.time.Instant
import ugm.sdk.pnp.perso_item.v1.UpsellFlow

/**
 * A nullable property holds null when the row has no value for that column. Booleans, Longs and
 * Strings such as canUse, viewCount and qrCodeUrl have no adapter and are read as stored. Equality
 * and hashCode come from the data class and compare every property, so two rows count as equal
 * only when all fields match.
 */
data class Perso(
    val id: PersoId,
    val scenarioId: ScenarioId,
    val formId: FormId,
    val recipient: RecipientName,
    val title: ProductTitle,
    val createdAt: Instant,
    val lockedUntil: Instant?,
    val preview: ImageUrl?,
    val shareUrl: VideoUrl?,
    val canUse: Boolean,
    val canEdit: Boolean,
    val canDownload: Boolean,
    val showDownloadIcon: Boolean,
    val scheduledCallId: ScheduledCallId?,
    val scheduledCallTime: Instant?,
    val scheduledCallCountryCode: String?,
    val scheduledCallCode: String?,
    val scheduledCallPhoneNumber: String?,
    val showKidsCorner: Boolean?,
    val type: PersoProductType,
    val suggestReactionRecorder: Boolean,
    val canRecordReaction: Boolean?,
    val startUrl: VideoUrl?,
    val answeredUrl: VideoUrl?,
    val incompleteUrl: VideoUrl?,
    val initiateCallTime: Long?,
    val initiateIncompleteVideoTime: Long?,
    val latestPhoneNumberCountryCode: String?,
    val latestPhoneNumberCountryCallingCode: String?,
    val latestPhoneNumberBaseNumber: String?,
    val videoStreamingFlattening: FlatteningStatus<VideoUrl>?,
    val callStreamingFlattening: FlatteningStatus<AudioUrl>?,
    val downloadFlattening: FlatteningStatus<VideoUrl>?,
    val multiVideoIntroOutroVideos: FlatteningStatus<MultiVideo.IntroOutro>?,
    val multiVideoDownloadFlattening: FlatteningStatus<MultiVideo.MultiVideoDownloads>?,
    val multiVideoMenuVideo: VideoUrl?,
    val flatteningTimeEstimate: Long?,
    val upsellFlow: UpsellFlow?,
    val isKinderPerso: Boolean?,
    val viewCount: Long?,
    val persoLanguage: String?,
    val supportQrCode: Boolean?,
    val qrCodeUrl: String?,
    val startedAt: Instant?,
    val recipientPicture: String?,
    val archivedAt: Instant?,
) {
    // Replaces the generated toString, so a property added to the constructor shows up here only
    // if a line is also added by hand. trimMargin removes the leading blank and the '|' margin on
    // each line, and drops the first and last blank lines. For example, the output starts "Perso
    // [", then "  id: <id>" with the two spaces kept. Null values print as "null".
    override fun toString(): String = """
  |Perso [
  |  id: $id
  |  scenarioId: $scenarioId
  |  formId: $formId
  |  recipient: $recipient
  |  title: $title
  |  createdAt: $createdAt
  |  lockedUntil: $lockedUntil
  |  preview: $preview
  |  shareUrl: $shareUrl
  |  canUse: $canUse
  |  canEdit: $canEdit
  |  canDownload: $canDownload
  |  showDownloadIcon: $showDownloadIcon
  |  scheduledCallId: $scheduledCallId
  |  scheduledCallTime: $scheduledCallTime
  |  scheduledCallCountryCode: $scheduledCallCountryCode
  |  scheduledCallCode: $scheduledCallCode
  |  scheduledCallPhoneNumber: $scheduledCallPhoneNumber
  |  showKidsCorner: $showKidsCorner
  |  type: $type
  |  suggestReactionRecorder: $suggestReactionRecorder
  |  canRecordReaction: $canRecordReaction
  |  startUrl: $startUrl
  |  answeredUrl: $answeredUrl
  |  incompleteUrl: $incompleteUrl
  |  initiateCallTime: $initiateCallTime
  |  initiateIncompleteVideoTime: $initiateIncompleteVideoTime
  |  latestPhoneNumberCountryCode: $latestPhoneNumberCountryCode
  |  latestPhoneNumberCountryCallingCode: $latestPhoneNumberCountryCallingCode
  |  latestPhoneNumberBaseNumber: $latestPhoneNumberBaseNumber
  |  videoStreamingFlattening: $videoStreamingFlattening
  |  callStreamingFlattening: $callStreamingFlattening
  |  downloadFlattening: $downloadFlattening
  |  multiVideoIntroOutroVideos: $multiVideoIntroOutroVideos
  |  multiVideoDownloadFlattening: $multiVideoDownloadFlattening
  |  multiVideoMenuVideo: $multiVideoMenuVideo
  |  flatteningTimeEstimate: $flatteningTimeEstimate
  |  upsellFlow: $upsellFlow
  |  isKinderPerso: $isKinderPerso
  |  viewCount: $viewCount
  |  persoLanguage: $persoLanguage
  |  supportQrCode: $supportQrCode
  |  qrCodeUrl: $qrCodeUrl
  |  startedAt: $startedAt
  |  recipientPicture: $recipientPicture
  |  archivedAt: $archivedAt
  |]
  """.trimMargin()

    // Supplies the conversions for typed columns only. Instants such as createdAt are kept as
    // Long, the flattening statuses as ByteArray, and upsellFlow and the URL types as String,
    // except preview, which uses ByteArray. Every adapter is declared over non-null types, so
    // nullable columns like lockedUntil or archivedAt pass only present values through decode and
    // encode. Each Instant column has its own adapter, so changing one column's time encoding does
    // not affect the others.
    class Adapter(
        val idAdapter: ColumnAdapter<PersoId, Long>,
        val scenarioIdAdapter: ColumnAdapter<ScenarioId, Long>,
        val formIdAdapter: ColumnAdapter<FormId, Long>,
        val recipientAdapter: ColumnAdapter<RecipientName, String>,
        val titleAdapter: ColumnAdapter<ProductTitle, String>,
        val createdAtAdapter: ColumnAdapter<Instant, Long>,
        val lockedUntilAdapter: ColumnAdapter<Instant, Long>,
        val previewAdapter: ColumnAdapter<ImageUrl, ByteArray>,
        val shareUrlAdapter: ColumnAdapter<VideoUrl, String>,
        val scheduledCallIdAdapter: ColumnAdapter<ScheduledCallId, Long>,
        val scheduledCallTimeAdapter: ColumnAdapter<Instant, Long>,
        val typeAdapter: ColumnAdapter<PersoProductType, String>,
        val startUrlAdapter: ColumnAdapter<VideoUrl, String>,
        val answeredUrlAdapter: ColumnAdapter<VideoUrl, String>,
        val incompleteUrlAdapter: ColumnAdapter<VideoUrl, String>,
        val videoStreamingFlatteningAdapter: ColumnAdapter<FlatteningStatus<VideoUrl>, ByteArray>,
        val callStreamingFlatteningAdapter: ColumnAdapter<FlatteningStatus<AudioUrl>, ByteArray>,
        val downloadFlatteningAdapter: ColumnAdapter<FlatteningStatus<VideoUrl>, ByteArray>,
        val multiVideoIntroOutroVideosAdapter: ColumnAdapter<FlatteningStatus<MultiVideo.IntroOutro>, ByteArray>,
        val multiVideoDownloadFlatteningAdapter: ColumnAdapter<FlatteningStatus<MultiVideo.MultiVideoDownloads>, ByteArray>,
        val multiVideoMenuVideoAdapter: ColumnAdapter<VideoUrl, String>,
        val upsellFlowAdapter: ColumnAdapter<UpsellFlow, String>,
        val startedAtAdapter: ColumnAdapter<Instant, Long>,
        val archivedAtAdapter: ColumnAdapter<Instant, Long>,
    )
}
