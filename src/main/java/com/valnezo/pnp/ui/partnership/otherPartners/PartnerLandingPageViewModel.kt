/*
 * Loads data for a partner landing page in coroutines on the inherited scope and posts each result
 * to its own EventBus field for the UI to observe. Asset URLs are requested once at construction,
 * while the video URL, the config and the form-ID maps are fetched only when the caller invokes
 * the matching method. The methods share no state apart from these buses.
 */
package com.valnezo.pnp.ui.partnership.otherPartners

import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.FormId
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.ObserveMumablueIds
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.UrlMapper
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.data.configuration.ObserveChpConfig
import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.persistence.SelectChpConfig
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.ui.base.BaseViewModel
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PartnerLandingPageViewModel(
    private val cachingGetAssetUrls: CachingGetAssetUrls,
    private val urlMapper: UrlMapper,
    private val localeManager: LocaleManager,
    private val observeMumablueIds: ObserveMumablueIds,
    private val observeChpConfig: ObserveChpConfig,
    scope: CoroutineScope? = null,
) : BaseViewModel(scope) {

    /**
     * Each bus carries one result type, so observers subscribe per field rather than to a combined
     * state.
     */
    val assetsUrl = EventBus<AssetUrls>()
    val videoUrl = EventBus<VideoUrl>()
    val mumaBlueFormIds = EventBus<Map<String, Serializable>>()
    val chpConfig = EventBus<PartnerLandingPageViewModel.ChpConfig>()

    /**
     * Asset URLs are fetched immediately, so observers of assetsUrl may receive an event without
     * any explicit call.
     */
    init {
        cachingGetAssetsUrls()
    }

    fun getLocalLanguage(): String = localeManager.getLanguage()

    fun cachingGetAssetsUrls() {
        scope.launch {
            assetsUrl.postEvent(cachingGetAssetUrls.invoke())
        }
    }

    /**
     * When the stored config is null, nothing is posted and chpConfig observers receive no event.
     */
    fun getChpConfig() {
        scope.launch {
            val configChp: SelectChpConfig? = observeChpConfig()
            if (configChp != null) {
                chpConfig.postEvent(
                    ChpConfig(
                        chpAppointmentUrl = configChp.chpAppointmentUrl,
                        chpSantaVisit2SingleScenarioID = configChp.chpSantavisit2SingleScenarioId,
                        chpSantaVisit2PluralScenarioID = configChp.chpSantavisit2PluralScenarioId,
                        chpSantaVisitSingleScenarioID = configChp.chpSantavisitSingleScenarioId,
                        chpSantaVisitPluralScenarioID = configChp.chpSantavisitPluralScenarioId,
                        chpSingleRecipientFormId = configChp.chpSingleRecipientFormId,
                        chpGroupRecipientFormId = configChp.chpGroupRecipientFormId
                    )
                )
            }
        }
    }

    /**
     * Copies the persisted row's fields into a UI-facing type, so observers do not depend on the
     * persistence class.
     */
    data class ChpConfig(
        val chpAppointmentUrl: String,
        val chpSantaVisit2SingleScenarioID: ScenarioId,
        val chpSantaVisit2PluralScenarioID: ScenarioId,
        val chpSantaVisitSingleScenarioID: ScenarioId,
        val chpSantaVisitPluralScenarioID: ScenarioId,
        val chpSingleRecipientFormId: FormId,
        val chpGroupRecipientFormId: FormId
    )

    /**
     * The cast requires callers to pass an ImageUrl.Full.
     */
    fun getCmsAssetVideoUrl(url: ImageUrl) {
        scope.launch {
            videoUrl.postEvent(urlMapper.cmsAssetVideoUrl(url as ImageUrl.Full))
        }
    }

    /**
     * Each call starts a new collector that posts every emitted map, so calling it twice posts
     * each emission twice.
     */
    fun observeMumablueIds() {
        scope.launch {
            observeMumablueIds.invoke().collect {
                mumaBlueFormIds.postEvent(it)
            }
        }
    }
}
