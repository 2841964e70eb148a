/*
 * Builds a SelectVideoPersoDetails row from thirty-seven column values, given either as separate
 * typed arguments or as one untyped argument array. The vararg invoke checks the count, casts each
 * slot to its column type and forwards to the typed invoke. The typed invoke passes every value
 * positionally to the row constructor. Only position ties a value to a field, so slot order in the
 * array must match the parameter order of the typed invoke exactly.
 */
package com.valnezo.pnp.domain

import com.valnezo.pnp.AudioUrl
import com.valnezo.pnp.FormId
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.ProductTitle
import com.valnezo.pnp.RecipientName
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.data.perso.PersoDto.FlatteningStatus
import com.valnezo.pnp.data.perso.PersoDto.Type
import com.valnezo.pnp.persistence.perso.SelectVideoPersoDetails
import java.time.Instant
import kotlin.jvm.functions.FunctionN
import ugm.sdk.pnp.perso_item.v1.UpsellFlow

internal object VideoPersoDetailsFactory : FunctionN<SelectVideoPersoDetails> {
    /**
     * Must equal both the number of slots the vararg invoke reads and the parameter count of the
     * typed invoke.
     */
    override val arity: Int = 37

    override fun invoke(vararg p1: Any?): SelectVideoPersoDetails {
        // Rejects any other count before casting, so a short array fails with this message instead
        // of an index error.
        if (p1.size != 37) throw IllegalArgumentException("Expected 37 arguments")
        // Casts to generic FlatteningStatus types are checked only against the raw class, so a
        // wrong element type is caught only later, when the value is used. For example, slots 7,
        // 21 and 32 all take FlatteningStatus of VideoUrl, so a swap among them goes unnoticed. A
        // wrong non-generic type, or a null in a non-null slot such as index 0, throws here.
        return invoke(p1[0] as ScenarioId, p1[1] as FormId, p1[2] as RecipientName, p1[3] as ProductTitle, p1[4] as
            Instant, p1[5] as VideoUrl?, p1[6] as ImageUrl?, p1[7] as FlatteningStatus<VideoUrl>?, p1[8] as Boolean?, p1[9]
            as PersoProductType, p1[10] as Boolean, p1[11] as Boolean?, p1[12] as VideoUrl?, p1[13] as VideoUrl?, p1[14] as
            VideoUrl?, p1[15] as Long?, p1[16] as Long?, p1[17] as Boolean, p1[18] as Boolean, p1[19] as Boolean?, p1[20] as
            Boolean, p1[21] as FlatteningStatus<VideoUrl>?, p1[22] as FlatteningStatus<Type.MultiVideo.MultiVideoDownloads>?,
            p1[23] as Long?, p1[24] as UpsellFlow?, p1[25] as Instant?, p1[26] as Boolean?, p1[27] as Long?, p1[28] as String?,
            p1[29] as Boolean?, p1[30] as String?, p1[31] as Instant?, p1[32] as FlatteningStatus<VideoUrl>?, p1[33] as
            FlatteningStatus<AudioUrl>?, p1[34] as FlatteningStatus<Type.MultiVideo.IntroOutro>?, p1[35] as String?, p1[36]
            as Instant?)
    }

    /**
     * Typed entry point for callers that already hold decoded values; the row fields receive the
     * arguments in exactly this order.
     */
    public fun invoke(
        scenarioId: ScenarioId,
        formId: FormId,
        recipient: RecipientName,
        title: ProductTitle,
        createdAt: Instant,
        shareUrl: VideoUrl?,
        preview: ImageUrl?,
        videoStreamingFlattening: FlatteningStatus<VideoUrl>?,
        sharedToFacebook: Boolean?,
        type: PersoProductType,
        shared: Boolean,
        addressNeeded: Boolean?,
        startUrl: VideoUrl?,
        answeredUrl: VideoUrl?,
        incompleteUrl: VideoUrl?,
        multiVideoAnswered: Long?,
        multiVideoIncomplete: Long?,
        disableDownload: Boolean,
        disableShare: Boolean,
        facetimeSent: Boolean?,
        pnpFlow: Boolean,
        downloadFlattening: FlatteningStatus<VideoUrl>?,
        multiVideoDownloadFlattening: FlatteningStatus<Type.MultiVideo.MultiVideoDownloads>?,
        offerId: Long?,
        upsellFlow: UpsellFlow?,
        lockedUntil: Instant?,
        skipUpsell: Boolean?,
        password: Long?,
        about: String?,
        watermarkEnabled: Boolean?,
        watermarkAnimation: String?,
        startedAt: Instant?,
        flattening: FlatteningStatus<VideoUrl>?,
        callStreamingFlattening: FlatteningStatus<AudioUrl>?,
        multiVideoIntroOutroVideos: FlatteningStatus<Type.MultiVideo.IntroOutro>?,
        shareText: String?,
        archivedAt: Instant?
    ): SelectVideoPersoDetails = SelectVideoPersoDetails(scenarioId, formId, recipient, title, createdAt, shareUrl,
        preview, videoStreamingFlattening, sharedToFacebook, type, shared, addressNeeded, startUrl, answeredUrl,
        incompleteUrl, multiVideoAnswered, multiVideoIncomplete, disableDownload, disableShare, facetimeSent,
        pnpFlow, downloadFlattening, multiVideoDownloadFlattening, offerId, upsellFlow, lockedUntil, skipUpsell,
        password, about, watermarkEnabled, watermarkAnimation, startedAt, flattening, callStreamingFlattening,
        multiVideoIntroOutroVideos, shareText, archivedAt)
}
