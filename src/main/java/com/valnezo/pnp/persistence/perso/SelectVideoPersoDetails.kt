/*
 * Carries one immutable snapshot of a perso's display, sharing, download and rendering state,
 * built elsewhere from typed identifiers, URLs, timestamps and PersoDto flattening statuses. It
 * holds no behaviour beyond value equality and a multi-line text rendering, so it shares no state
 * and needs no call order.
 */
package com.valnezo.pnp.persistence.perso

import com.valnezo.pnp.AudioUrl
import com.valnezo.pnp.FormId
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.ProductTitle
import com.valnezo.pnp.RecipientName
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.data.perso.PersoDto
import java.time.Instant
import ugm.sdk.pnp.perso_item.v1.UpsellFlow

/**
 * Ten properties are non-null and must always be supplied; every other property may be null, and
 * nothing here checks values against each other. Being a data class, equals, hashCode and copy
 * cover every constructor property, so two instances differing only in, say, viewCount are
 * unequal.
 */
data class SelectVideoPersoDetails(
    val scenarioId: ScenarioId,
    val formId: FormId,
    val recipient: RecipientName,
    val title: ProductTitle,
    val createdAt: Instant,
    val shareUrl: VideoUrl?,
    val preview: ImageUrl?,
    val videoStreamingFlattening: PersoDto.FlatteningStatus<VideoUrl>?,
    val showKidsCorner: Boolean?,
    val type: PersoProductType,
    val suggestReactionRecorder: Boolean,
    val canRecordReaction: Boolean?,
    val startUrl: VideoUrl?,
    val answeredUrl: VideoUrl?,
    val incompleteUrl: VideoUrl?,
    val initiateCallTime: Long?,
    val initiateIncompleteVideoTime: Long?,
    val canEdit: Boolean,
    val canDownload: Boolean,
    val canRecordReaction_: Boolean?,
    val showDownloadIcon: Boolean,
    val downloadFlattening: PersoDto.FlatteningStatus<VideoUrl>?,
    val multiVideoDownloadFlattening: PersoDto.FlatteningStatus<PersoDto.Type.MultiVideo.MultiVideoDownloads>?,
    val flatteningTimeEstimate: Long?,
    val upsellFlow: UpsellFlow?,
    val lockedUntil: Instant?,
    val isKinderPerso: Boolean?,
    val viewCount: Long?,
    val persoLanguage: String?,
    val supportQrCode: Boolean?,
    val qrCodeUrl: String?,
    val startedAt: Instant?,
    val videoStreamingFlattening_: PersoDto.FlatteningStatus<VideoUrl>?,
    val callStreamingFlattening: PersoDto.FlatteningStatus<AudioUrl>?,
    val multiVideoIntroOutroVideos: PersoDto.FlatteningStatus<PersoDto.Type.MultiVideo.IntroOutro>?,
    val recipientPicture: String?,
    val archivedAt: Instant?
) {
    // Replaces the generated single-line form with one property per line. trimMargin strips each
    // line up to and including its leading "|" and drops the blank first and last lines, so the
    // text starts with "SelectVideoPersoDetails [" and ends with "]" with no trailing newline.
    // Null properties print as "null", for example "  shareUrl: null", and nested types print
    // through their own toString.
    override fun toString(): String = """
  |SelectVideoPersoDetails [
  |  scenarioId: $scenarioId
  |  formId: $formId
  |  recipient: $recipient
  |  title: $title
  |  createdAt: $createdAt
  |  shareUrl: $shareUrl
  |  preview: $preview
  |  videoStreamingFlattening: $videoStreamingFlattening
  |  showKidsCorner: $showKidsCorner
  |  type: $type
  |  suggestReactionRecorder: $suggestReactionRecorder
  |  canRecordReaction: $canRecordReaction
  |  startUrl: $startUrl
  |  answeredUrl: $answeredUrl
  |  incompleteUrl: $incompleteUrl
  |  initiateCallTime: $initiateCallTime
  |  initiateIncompleteVideoTime: $initiateIncompleteVideoTime
  |  canEdit: $canEdit
  |  canDownload: $canDownload
  |  canRecordReaction_: $canRecordReaction_
  |  showDownloadIcon: $showDownloadIcon
  |  downloadFlattening: $downloadFlattening
  |  multiVideoDownloadFlattening: $multiVideoDownloadFlattening
  |  flatteningTimeEstimate: $flatteningTimeEstimate
  |  upsellFlow: $upsellFlow
  |  lockedUntil: $lockedUntil
  |  isKinderPerso: $isKinderPerso
  |  viewCount: $viewCount
  |  persoLanguage: $persoLanguage
  |  supportQrCode: $supportQrCode
  |  qrCodeUrl: $qrCodeUrl
  |  startedAt: $startedAt
  |  videoStreamingFlattening_: $videoStreamingFlattening_
  |  callStreamingFlattening: $callStreamingFlattening
  |  multiVideoIntroOutroVideos: $multiVideoIntroOutroVideos
  |  recipientPicture: $recipientPicture
  |  archivedAt: $archivedAt
  |]
  """.trimMargin()
}
