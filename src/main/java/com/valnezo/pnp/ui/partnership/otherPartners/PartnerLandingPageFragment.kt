/*
 * Shows a partner landing page for one of three partners (chp, stb or mumablue) with a logo, a
 * preview image that opens a video player, a three-step list and two buttons that start creating a
 * perso. onCreate picks the partner either from the activity's deep link path (mumablue) or from
 * the fragment arguments, which also fix the product type, the reservation id and, for stb, the
 * scenario and form ids. Each view waits for an asset URL map event from the shared view model,
 * and initView then routes to the partner's setup, which fills texts, icons and click handlers
 * from that map. Tapping a preview asks the view model for a video URL, and one observer opens the
 * player dialog. Tapping a create button records a partner flag in shared preferences, which
 * onDestroy clears again, before navigating on.
 */
package com.valnezo.pnp.ui.partnership.otherPartners

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.FormId
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreFolderId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.VideoType
import com.valnezo.pnp.databinding.FragmentPartnerPageBinding
import com.valnezo.pnp.ui.base.BaseTrackableFragment
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.common.VideoPlayerDialog
import com.valnezo.pnp.ui.forms.CreatePersoFragment
import com.valnezo.pnp.ui.forms.CreatePersoViewModel
import com.valnezo.pnp.ui.helpers.TextViewValue
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.main.MainActivityViewModel
import com.valnezo.pnp.ui.setImageUrl
import com.valnezo.pnp.ui.store.StoreViewModel
import com.valnezo.pnp.ui.store.itemList.StoreItem
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import org.koin.core.parameter.parametersOf

/**
 * The fields below are filled in onCreate and during view setup. For mumablue,
 * deeplinkProductType, reservationId and productStoreType are never set, and every piece of code
 * here that reads them first checks partner.
 */
class PartnerLandingPageFragment :
    BaseTrackableFragment(R.layout.fragment_partner_page) {

    private val binding: FragmentPartnerPageBinding by binding(FragmentPartnerPageBinding::bind)
    /**
     * Holds the preview of the scenario item matched in getPersoImageAndTitle. It stays null for
     * chp and mumablue because they have no scenarioId.
     */
    private var persoImage: ImageUrl? = null
    /**
     * One adapter instance serves every view of this fragment, and each partner setup replaces its
     * contents with a three-item step list through submitList.
     */
    private val adapter = PartnerAdapter()
    /**
     * Both view models come from Koin's sharedViewModel, so they are scoped to the hosting
     * activity and outlive this fragment's views.
     */
    private val viewModel by sharedViewModel<PartnerLandingPageViewModel>()
    private val mainModel by sharedViewModel<MainActivityViewModel>()
    /**
     * Holds the raw productType argument, such as "santavisit", "walkup" or "call". It drives the
     * partner, the page type and the product type, and it is never set for mumablue.
     */
    private lateinit var deeplinkProductType: String
    private lateinit var partner: String // either chp, stb or Muma blue
    /**
     * Holds the chp reservation from the deep link, or an empty string when the argument is
     * absent. It is only forwarded to the scenario option dialog.
     */
    private lateinit var reservationId: String
    private var scenarioId: ScenarioId? = null //This is only for STB, Not applicable for CHP or Muma Blue
    private var formId: FormId? = null //This is only for STB, Not applicable for CHP or Muma Blue
    private lateinit var productStoreType: StoreProductType    // To define is this is a Video or a Call
    /**
     * Filled from the mumaBlueFormIds event. While either id is null, navigateToCreateMumaPerso
     * does nothing.
     */
    private var mumaBlueFormId: FormId? = null
    private var mumaBlueScenarioId: ScenarioId? = null
    private var title: String = ""
    /**
     * Holds the latest asset map and thumbnail key handed to navigateToVideoPlayerDialog. The
     * videoUrl observer reads these fields instead of captured values, so it always uses whatever
     * was tapped last.
     */
    private lateinit var videoUrls: AssetUrls
    private var videoThumbnailImage: String = ""
    /**
     * Set once the videoUrl observer is registered, so that taps after the first do not add
     * another observer.
     */
    private var isVideoUrlObserved = false

    /**
     * Marks the entry partner in shared preferences, then branches. Mumablue goes straight to
     * perso creation with its fetched ids, while chp and stb open the scenario option dialog with
     * their product type, page type and reservation id. A partner value outside the three
     * constants throws before anything is written.
     */
    private fun navigateToCreatePerso() {
        val sharedPrefsKey = when (partner) {
            CHP -> "isFromChp"
            STB -> "isFromStb"
            MUMABLUE -> "isFromMumaBlue"
            else -> throw IllegalArgumentException("partner should be chp, stb or Mumablue")
        }
        // Only the current partner's key is set to true here; onDestroy resets all three.
        getSharedPreferences().edit {
            putBoolean(sharedPrefsKey, true).apply()
        }
        if (partner == MUMABLUE) {
            navigateToCreateMumaPerso()
        } else {
            // For stb this still derives a page type: any non-chp string such as "call" maps to
            // CHP_VIDEO.
            val chpPageType = getChpPageType(deeplinkProductType)
            PartnerScenarioOptionModalDialog.navigate(
                this, partner, productStoreType, chpPageType, reservationId
            )
        }

    }

    /**
     * Clears all three partner flags and resets the kinderVideoTag string whenever the fragment is
     * destroyed, whichever partner was shown.
     */
    override fun onDestroy() {
        super.onDestroy()
        getSharedPreferences().edit {
            putBoolean("isFromChp", false).apply()
        }
        getSharedPreferences().edit {
            putBoolean("isFromStb", false).apply()
        }
        getSharedPreferences().edit {
            putBoolean("isFromMumaBlue", false).apply()
        }
        getSharedPreferences().edit {
            putString("kinderVideoTag", "").apply()
        }
    }

    /**
     * Chp sub-page chosen from the deep link product type. It selects the texts, steps and
     * thumbnail in setupChp and setThumbnailImage.
     */
    enum class ChpPageType {
        CHP_VIDEO,
        CHP_CALL,
        CHP_WALKUP
    }

    /**
     * Reads the deeplinkProductType field, so it may only be called after getArgs has set it,
     * which happens for chp and stb.
     */
    private fun getChpPageType(): ChpPageType = getChpPageType(deeplinkProductType)

    /**
     * Worked cases: chp with "santavisit" gives CALL and CHP_CALL, so the first test fails and
     * chp_call is used. Chp with "walkup" gives VIDEO but CHP_WALKUP, so it skips the first two
     * tests and reaches "chp_visit". Stb with "video" gives stb_video. Partner is tested before
     * any lateinit field, so mumablue falls through to the last branch without touching them.
     */
    override val analyticScreenName: String get() = if (partner == CHP && productStoreType == StoreProductType.VIDEO && getChpPageType() != ChpPageType.CHP_WALKUP) {
            getString(R.string.chp_video)
        } else if (partner == CHP && productStoreType == StoreProductType.CALL) {
            getString(R.string.chp_call)
        } else if (partner == CHP && getChpPageType() == ChpPageType.CHP_WALKUP) {
            "chp_visit"
        } else if (partner == STB && productStoreType == StoreProductType.VIDEO) {
            getString(R.string.stb_video)
        } else if (partner == STB && productStoreType == StoreProductType.CALL) {
            getString(R.string.stb_call)
        } else
            getString(R.string.mumablue)

    /**
     * Mumablue is recognised only by the last path segment of the activity intent and skips
     * getArgs entirely. Every other entry relies on the fragment arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (getDeepLinkLastPath() != MUMABLUE)
            getArgs()
        else
            partner = MUMABLUE
    }

    /**
     * Each new view subscribes to assetsUrl, and initView runs for each delivered map, rebuilding
     * the whole page from it. The perso lookup is started afterwards and only does work for stb.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setup(this)
        // The videoUrl observer ends with the view, so a new view registers it again.
        isVideoUrlObserved = false
        viewModel.assetsUrl.onEachEvent(this) { urls ->
            initView(urls)
        }
        getPersoImageAndTitle()
    }

    /**
     * Only stb has scenarioId and formId, so chp and mumablue return at once. Otherwise it builds
     * a StoreViewModel for the folder of productStoreType and collects its items while the view is
     * at least started. From the Call or Video item whose id equals scenarioId, it copies the name
     * or title and the preview. A later emission overwrites an earlier match, and items of other
     * types are ignored.
     */
    private fun getPersoImageAndTitle() {
        if (scenarioId == null || formId == null) return
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // The parameter is the folder id from toFolderId; for example, CALL gives
            // StoreFolderId("call").
            val persoViewModel by stateViewModel<StoreViewModel> {
                parametersOf(
                    StoreFolderId(
                        productStoreType.toFolderId()
                    )
                )
            }
            // User roles default to empty when the main model has none.
            persoViewModel.observeFolderItems(mainModel.userRoles.orEmpty(), true)
                .collect { resource ->
                    resource.storeItemsList.forEach { storeItem ->
                        if (storeItem is StoreItem.Call) {
                            if (storeItem.id.value == scenarioId!!.value) {
                                title = storeItem.name
                                persoImage = storeItem.preview
                            }
                        } else if (storeItem is StoreItem.Video) {
                            if (storeItem.id.value == scenarioId!!.value) {
                                title = storeItem.title
                                persoImage = storeItem.preview
                            }
                        }
                    }
                }
        }
    }

    /**
     * Stb pages differ only by productStoreType, which getStoreProductType sets to CALL for "call"
     * and to VIDEO for "video". The title, description, both button labels and the steps come from
     * the video or call string set, and the thumbnail is chosen with partnerIsChp set to false.
     */
    private fun setupStb(binding: FragmentPartnerPageBinding, urls: AssetUrls) {
        binding.otherLogo.setImageUrl(urls["stb_logo"])
        when (productStoreType) {
            StoreProductType.VIDEO -> {
                binding.title.setText(R.string.pages_santaMall_videoLandingPage_title)
                binding.description.setText(R.string.pages_santaMall_videoLandingPage_content)
                binding.createMyCall.setText(R.string.pages_santaMall_videoLandingPage_button)
                binding.createMyCallBottom.setText(R.string.pages_santaMall_videoLandingPage_button)
                adapter.submitList(getVideoStepsList(urls))
                setThumbnailImage(urls, false) { videoScript, chpThumbnailImage ->
                    navigateToVideoPlayerDialog(urls, chpThumbnailImage, videoScript)
                }
            }

            StoreProductType.CALL, StoreProductType.VIDEO_CALL -> {

                binding.title.setText(R.string.pages_santaMall_callLandingPage_title)
                binding.description.setText(R.string.pages_santaMall_callLandingPage_content)
                binding.createMyCall.setText(R.string.pages_santaMall_callLandingPage_button)
                binding.createMyCallBottom.setText(R.string.pages_santaMall_callLandingPage_button)
                adapter.submitList(getCallStepsList(urls))
                setThumbnailImage(urls, false) { videoScript, chpThumbnailImage ->
                    navigateToVideoPlayerDialog(urls, chpThumbnailImage, videoScript)
                }

            }
            // Listed so the when stays exhaustive over StoreProductType; these types leave the
            // page as inflated.
            StoreProductType.STORIES, StoreProductType.CONVERSATION, StoreProductType.DRAFT -> {}
        }
    }

    /**
     * Chp shares the video and call texts with stb but adds a walkup page with its own strings and
     * steps. The page type comes from getChpPageType, not from productStoreType, so "santavisit2"
     * and "walkup" get different pages even though both are VIDEO.
     */
    private fun setupChp(binding: FragmentPartnerPageBinding, urls: AssetUrls) {
        binding.otherLogo.setImageUrl(urls["chp_logo"])
        when (getChpPageType()) {
            ChpPageType.CHP_VIDEO -> {
                binding.title.setText(R.string.pages_santaMall_videoLandingPage_title)
                binding.description.setText(R.string.pages_santaMall_videoLandingPage_content)
                binding.createMyCall.setText(R.string.pages_santaMall_videoLandingPage_button)
                binding.createMyCallBottom.setText(R.string.pages_santaMall_videoLandingPage_button)
                adapter.submitList(getVideoStepsList(urls))
                setThumbnailImage(urls, true) { videoScript, chpThumbnailImage ->
                    navigateToVideoPlayerDialog(urls, chpThumbnailImage, videoScript)
                }
            }
            ChpPageType.CHP_CALL -> {
                binding.title.setText(R.string.pages_santaMall_callLandingPage_title)
                binding.description.setText(R.string.pages_santaMall_callLandingPage_content)
                binding.createMyCall.setText(R.string.pages_santaMall_callLandingPage_button)
                binding.createMyCallBottom.setText(R.string.pages_santaMall_callLandingPage_button)
                adapter.submitList(getCallStepsList(urls))
                setThumbnailImage(urls, true) { videoScript, chpThumbnailImage ->
                    navigateToVideoPlayerDialog(urls, chpThumbnailImage, videoScript)
                }
            }
            ChpPageType.CHP_WALKUP -> {
                binding.title.setText(R.string.chp_walkup_text1_lbl)
                binding.description.setText(R.string.chp_walkup_text2_lbl)
                binding.createMyCall.setText(R.string.chp_walkup_create_btn)
                binding.createMyCallBottom.setText(R.string.chp_walkup_create_btn)
                adapter.submitList(getWalkupStepsList(urls))
                setThumbnailImage(urls, true) { videoScript, chpThumbnailImage ->
                    navigateToVideoPlayerDialog(urls, chpThumbnailImage, videoScript)
                }
            }
        }

    }

    /**
     * Runs for every assetsUrl event, and the order matters. setupCTAs and the partner setup run
     * first, then the create buttons get their listeners; for mumablue these replace the identical
     * listeners its setup already installed. A partner outside the three constants gets the
     * adapter and the buttons but no content.
     */
    private fun initView(urls: AssetUrls) {
        val binding = binding
        binding.stepsList.adapter = adapter
        setupCTAs()
        when (partner) {
            CHP -> setupChp(binding, urls)
            STB -> setupStb(binding, urls)
            MUMABLUE -> setupMumablueView(binding, urls)
        }

        binding.createMyCall.setOnClickListener {
            navigateToCreatePerso()
        }

        binding.createMyCallBottom.setOnClickListener {
            navigateToCreatePerso()
        }
    }

    /**
     * Requests a video URL for the tapped preview, then makes sure one observer opens the player.
     * The asset key is the video script plus the local language: with "chp_video_whats_pnp_" and a
     * language of "en", it looks up "chp_video_whats_pnp_en". When the map has no such key,
     * nothing is requested, but the fields below are still updated.
     */
    private fun navigateToVideoPlayerDialog(
        urls: AssetUrls,
        chpThumbnailImage: String,
        videoScript: String
    ) {
        val cmsAssetUrl = urls[videoScript + viewModel.getLocalLanguage()]
        if (cmsAssetUrl != null) {
            viewModel.getCmsAssetVideoUrl(cmsAssetUrl as ImageUrl.Full)
        }

        // Kept in fields so the single observer below shows the thumbnail of the latest tap rather
        // than the first one.
        videoUrls = urls
        videoThumbnailImage = chpThumbnailImage
        if (isVideoUrlObserved) return
        isVideoUrlObserved = true
        // Registered once per view. Later taps only trigger a new request through
        // getCmsAssetVideoUrl.
        viewModel.videoUrl.onEachEvent(this) { videoUrl ->
            if (findNavController().currentDestination?.id == R.id.partnerLandingPageFragment) {
                VideoPlayerDialog.navigate(
                    this@PartnerLandingPageFragment,
                    videoUrl,
                    videoUrls[videoThumbnailImage],
                    getVideoType(),
                    getString(R.string.pages_santaMall_videoLandingPage_button)
                )
            }
        }
    }

    /**
     * Requests the mumablue ids and subscribes to their event, then fills in fixed mumablue assets
     * and texts, including the how-it-works and closing headings that the other partners leave as
     * inflated. The image and the play button both open the landing video with the
     * mumablue_landing_main thumbnail; the video key becomes "mumablue_landing_video" plus the
     * language.
     */
    private fun setupMumablueView(
        binding: FragmentPartnerPageBinding,
        urls: AssetUrls
    ) {
        viewModel.observeMumablueIds()
        getMumablueIds()
        binding.otherLogo.setImageUrl(urls["mumablue_page_logo"])
        binding.image.setImageUrl(urls["mumablue_landing_main"])
        binding.title.setText(R.string.pages_mumaBlue_landingPage_header)
        binding.description.setText(R.string.pages_mumaBlue_landingPage_subheader)
        binding.createMyCall.setText(R.string.pages_mumaBlue_landingPage_button)
        binding.createMyCallBottom.setText(R.string.pages_mumaBlue_landingPage_button)
        binding.howItWorks.setText(R.string.pages_mumaBlue_landingPage_subheader2)
        binding.asEasyTitle.setText(R.string.pages_mumaBlue_landingPage_content7)
        binding.image.setOnClickListener {
            navigateToVideoPlayerDialog(
                urls,
                "mumablue_landing_main",
                "mumablue_landing_video"
            )
        }
        binding.playVideoButton.setOnClickListener {
            navigateToVideoPlayerDialog(
                urls,
                "mumablue_landing_main",
                "mumablue_landing_video"
            )
        }
        adapter.submitList(getMumablueStepList(urls))

        binding.createMyCall.setOnClickListener {
            navigateToCreatePerso()
        }

        binding.createMyCallBottom.setOnClickListener {
            navigateToCreatePerso()

        }
    }

    /**
     * Each event carries a map whose "mumablueFormId" and "mumableScenarioId" entries become the
     * ids used by navigateToCreateMumaPerso.
     */
    private fun getMumablueIds() {
        viewModel.mumaBlueFormIds.onEachEvent(this) {
            mumaBlueFormId = it["mumablueFormId"] as FormId
            mumaBlueScenarioId = it["mumableScenarioId"] as ScenarioId
        }
    }

    /**
     * Runs on every initView: both unavailable labels become visible and both create buttons are
     * enabled, whatever partner is shown.
     */
    private fun setupCTAs() {
        binding.unavailableUntil.isVisible = true
        binding.unavailableUntilBottom.isVisible = true
        binding.createMyCall.isEnabled = true
        binding.createMyCallBottom.isEnabled = true
    }

    /**
     * Picks the preview image key and the video script for the page. Chp chooses by page type:
     * video and call use their santavisit images with the shared "chp_video_whats_pnp_" script,
     * while walkup uses its own player image and video. Stb chooses by product type: VIDEO gives
     * stb_video_image and any other type gives stb_call_image.
     */
    private fun setThumbnailImage(
        urls: AssetUrls,
        partnerIsChp: Boolean,
        navigateToPlayerDialog: (videoScript: String, chpThumbnailImage: String) -> Unit
    ) {
        if (partnerIsChp)
            when (getChpPageType()) {
                ChpPageType.CHP_VIDEO -> {
                    setVideoThumbnail(
                        urls,
                        CHP_VIDEO_THUMBNAIL_IMAGE,
                        "chp_video_whats_pnp_",
                        navigateToPlayerDialog
                    )
                }

                ChpPageType.CHP_CALL -> {
                    setVideoThumbnail(
                        urls,
                        CHP_CALL_THUMBNAIL_IMAGE,
                        "chp_video_whats_pnp_",
                        navigateToPlayerDialog
                    )
                }
                ChpPageType.CHP_WALKUP -> {
                    setVideoThumbnail(
                        urls,
                        CHP_WALKUP_IMAGE,
                        CHP_WALKUP_VIDEO,
                        navigateToPlayerDialog
                    )
                }
            }
        else if (productStoreType == StoreProductType.VIDEO) {
            setVideoThumbnail(
                urls,
                STB_VIDEO_THUMBNAIL_IMAGE,
                "chp_video_whats_pnp_",
                navigateToPlayerDialog
            )
        } else {
            setVideoThumbnail(
                urls,
                STB_VIDEO_CALL_THUMBNAIL_IMAGE,
                "chp_video_whats_pnp_",
                navigateToPlayerDialog
            )
        }

    }

    /**
     * Loads the preview from urls and binds the image and the play button to the same callback.
     * The callback receives the keys, not resolved URLs, and navigateToVideoPlayerDialog resolves
     * them against the map later.
     */
    private fun setVideoThumbnail(
        urls: AssetUrls,
        chpThumbnailImage: String,
        videoScript: String = "",
        navigateToPlayerDialog: (videoScript: String, chpThumbnailImage: String) -> Unit
    ) {
        binding.image.setImageUrl(urls[chpThumbnailImage])
        binding.image.setOnClickListener {
            navigateToPlayerDialog(
                videoScript,
                chpThumbnailImage
            )
        }
        binding.playVideoButton.setOnClickListener {
            navigateToPlayerDialog(
                videoScript,
                chpThumbnailImage
            )
        }
    }

    /**
     * Builds three numbered steps. Each title is the step_one, step_two or step_three format
     * applied to a content string, paired with an icon URL from the map and a detail string
     * resource.
     */
    private fun getVideoStepsList(urls: AssetUrls): List<PartnerModel> {
        return listOf(
            PartnerModel(
                null,
                urls["chp_video_step_1_icon"],
                TextViewValue.String(
                    getString(
                        R.string.step_one,
                        getString(R.string.pages_santaMall_videoLandingPage_content2)
                    )
                ),
                R.string.pages_santaMall_videoLandingPage_content3
            ),
            PartnerModel(
                null,
                urls["chp_video_step_2_icon"],
                TextViewValue.String(
                    getString(
                        R.string.step_two,
                        getString(R.string.pages_santaMall_videoLandingPage_content4)
                    )
                ),
                R.string.pages_santaMall_videoLandingPage_content5
            ),
            PartnerModel(
                null,
                urls["chp_video_step_3_icon"],
                TextViewValue.String(
                    getString(
                        R.string.step_three,
                        getString(R.string.pages_santaMall_videoLandingPage_content6)
                    )
                ),
                R.string.pages_santaMall_videoLandingPage_content7
            )
        )
    }

    /**
     * Walkup steps use plain titles with no step-number format. The first icon key is shared with
     * the mumablue list.
     */
    private fun getWalkupStepsList(urls: AssetUrls): List<PartnerModel> {
        return listOf(
            PartnerModel(
                null,
                urls["gifttag_step1_icon"],
                TextViewValue.String(getString(R.string.chp_walkup_step1_lbl)),
                R.string.chp_walkup_step1_detail_lbl
            ),
            PartnerModel(
                null,
                urls["chp_walkup_step_2"],
                TextViewValue.String(getString(R.string.chp_walkup_step2_lbl)),
                R.string.chp_walkup_step2_detail_lbl
            ),
            PartnerModel(
                null,
                urls["chp_walkup_step_3_icon"],
                TextViewValue.String(getString(R.string.chp_walkup_step3_lbl)),
                R.string.chp_walkup_chp_step3_detail_lbl
            )
        )
    }

    /**
     * Mumablue steps follow the walkup pattern, using content1 to content6 as titles and details.
     */
    private fun getMumablueStepList(urls: AssetUrls): List<PartnerModel> {
        return listOf(
            PartnerModel(
                null,
                urls["gifttag_step1_icon"],
                TextViewValue.String(getString(R.string.pages_mumaBlue_landingPage_content1)),
                R.string.pages_mumaBlue_landingPage_content2
            ),
            PartnerModel(
                null,
                urls["mumablue_book_step_2_icon"],
                TextViewValue.String(getString(R.string.pages_mumaBlue_landingPage_content3)),
                R.string.pages_mumaBlue_landingPage_content4
            ),
            PartnerModel(
                null,
                urls["mumablue_book_step_3_icon"],
                TextViewValue.String(getString(R.string.pages_mumaBlue_landingPage_content5)),
                R.string.pages_mumaBlue_landingPage_content6
            )
        )
    }

    /**
     * Uses the same numbered layout as getVideoStepsList, built from the call landing page strings
     * and the chp_call icons; stb call pages use it too.
     */
    private fun getCallStepsList(urls: AssetUrls): List<PartnerModel> {
        return listOf(
            PartnerModel(
                null,
                urls["chp_call_step_1_icon"],
                TextViewValue.String(
                    getString(
                        R.string.step_one,
                        getString(R.string.pages_santaMall_callLandingPage_content2)
                    )
                ),
                R.string.pages_santaMall_callLandingPage_content3
            ),
            PartnerModel(
                null,
                urls["chp_call_step_2_icon"],
                TextViewValue.String(
                    getString(
                        R.string.step_two,
                        getString(R.string.pages_santaMall_callLandingPage_content4)
                    )
                ),
                R.string.pages_santaMall_callLandingPage_content5
            ),
            PartnerModel(
                null,
                urls["chp_call_step_3_icon"],
                TextViewValue.String(
                    getString(
                        R.string.step_three,
                        getString(R.string.pages_santaMall_callLandingPage_content6)
                    )
                ),
                R.string.pages_santaMall_callLandingPage_content7
            )
        )
    }

    /**
     * Does nothing until both mumablue ids have arrived, so a tap before then is ignored.
     * Otherwise it opens perso creation as a new VIDEO perso with the fetched form and scenario
     * ids; the remaining arguments are fixed.
     */
    private fun navigateToCreateMumaPerso() {
        if (mumaBlueFormId != null && mumaBlueScenarioId != null)
            CreatePersoFragment.navigate(
                this,
                CreatePersoViewModel.Args.NewPerso(
                    mumaBlueFormId!!,
                    mumaBlueScenarioId!!,
                    StoreProductType.VIDEO,
                    false,
                    null,
                    null,
                    null
                )
            )
    }

    companion object {
        /**
         * These partner values are compared with the partner field, and MUMABLUE is also matched
         * against the deep link's last path segment in onCreate.
         */
        const val CHP = "chp"
        const val STB = "stb"
        const val MUMABLUE = "mumablue"
        /**
         * Name of the private preferences file that holds the partner flags.
         */
        private const val PREFERENCES_FILE_KEY = "com.valnezo.pnp.utilPREFERENCE_FILE_KEY"

        //Keys For CHP, we are handling in Deep links. Based on this key we are showing the UI Data.
        const val KEY_DEEP_LINK_CHP_CALL_TYPE = "santavisit"
        const val KEY_DEEP_LINK_CHP_VIDEO_TYPE = "santavisit2"
        const val KEY_DEEP_LINK_CHP_WALKUP_TYPE = "walkup"
        /**
         * Stb deep link product types. getArgs maps both to STB, and getStoreProductType turns
         * them into CALL and VIDEO.
         */
        private const val PRODUCT_TYPE_CALL = "call"
        private const val PRODUCT_TYPE_VIDEO = "video"

        private const val STB_CALL_SCENARIO_ID_RC = 251
        private const val STB_VIDEO_SCENARIO_ID_RC = 254
        private const val STB_CALL_FORM_ID_RC = 176
        private const val STB_VIDEO_FORM_ID_RC = 177
        /**
         * Scenario and form ids assigned to stb in getArgs, chosen by whether the product type is
         * "call".
         */
        private const val STB_CALL_SCENARIO_ID_PROD = 241
        private const val STB_VIDEO_SCENARIO_ID_PROD = 244
        private const val STB_CALL_FORM_ID_PROD = 177
        private const val STB_VIDEO_FORM_ID_PROD = 178
        /**
         * Asset map keys for the preview images and the walkup video script, looked up by
         * setThumbnailImage.
         */
        private const val STB_VIDEO_THUMBNAIL_IMAGE = "stb_video_image"
        private const val STB_VIDEO_CALL_THUMBNAIL_IMAGE = "stb_call_image"
        private const val CHP_VIDEO_THUMBNAIL_IMAGE = "chp_santavisit2_image"
        private const val CHP_CALL_THUMBNAIL_IMAGE = "chp_santavisit_image"
        private const val CHP_WALKUP_IMAGE = "chp_walkup_player_image"
        private const val CHP_WALKUP_VIDEO = "chp_walkup_player_video"

        // Deep link keys.
        private const val KEY_DEEP_LINK_PRODUCT_TYPE = "productType"
        private const val KEY_DEEP_LINK_RESERVATION_ID = "chpReservationId"
        /**
         * Opens this page with only a product type, so the reservation id resolves to an empty
         * string in getArgs. Passing "walkup" gives a chp walkup page, and "call" gives an stb
         * call page.
         */
        fun navigate(fragment: Fragment, partnerContentType: String) {
            fragment.findNavController().navigate(
                R.id.partnerLandingPageFragment,
                bundleOf(KEY_DEEP_LINK_PRODUCT_TYPE to partnerContentType)
            )
        }

        /**
         * Returns the last path segment of the hosting activity's intent data, or null when the
         * intent has no URI. It reflects the activity, not this fragment's arguments.
         */
        fun PartnerLandingPageFragment.getDeepLinkLastPath(): String? {
            return requireActivity().intent.data?.lastPathSegment
        }

        /**
         * Reads the deep link arguments and derives the partner, the product type and,
         * for STB, the scenario and form ids.
         */
        fun PartnerLandingPageFragment.getArgs() = arguments?.run {
            // The product type argument is required: getString returns null without it, and !!
            // throws.
            deeplinkProductType = getString(KEY_DEEP_LINK_PRODUCT_TYPE)!!
            reservationId = getString(KEY_DEEP_LINK_RESERVATION_ID).orEmpty()
            // For example, "santavisit2" sets CHP and "video" sets STB.
            when (deeplinkProductType) {
                KEY_DEEP_LINK_CHP_WALKUP_TYPE -> partner = CHP
                PRODUCT_TYPE_CALL -> partner = STB
                PRODUCT_TYPE_VIDEO -> partner = STB
                KEY_DEEP_LINK_CHP_VIDEO_TYPE -> partner = CHP
                KEY_DEEP_LINK_CHP_CALL_TYPE -> partner = CHP
            }

            // Only stb gets fixed ids: for example, "call" yields scenario 241 and form 177. Chp
            // keeps both null, which makes getPersoImageAndTitle return early.
            if (partner == STB) {
                scenarioId = if (deeplinkProductType == PRODUCT_TYPE_CALL) ScenarioId(
                    STB_CALL_SCENARIO_ID_PROD
                ) else ScenarioId(STB_VIDEO_SCENARIO_ID_PROD)

                formId = if (deeplinkProductType == PRODUCT_TYPE_CALL) FormId(STB_CALL_FORM_ID_PROD) else FormId(
                    STB_VIDEO_FORM_ID_PROD
                )
            }
            productStoreType = getStoreProductType(deeplinkProductType)
        }
    }

    /**
     * Maps the raw product type: "santavisit" and "call" give CALL, and every other string,
     * including "santavisit2", "walkup" and "video", gives VIDEO. VIDEO_CALL never results.
     */
    private fun getStoreProductType(type: String): StoreProductType {
        return when (type) {
            KEY_DEEP_LINK_CHP_CALL_TYPE -> StoreProductType.CALL
            PRODUCT_TYPE_CALL -> StoreProductType.CALL
            KEY_DEEP_LINK_CHP_VIDEO_TYPE -> StoreProductType.VIDEO
            KEY_DEEP_LINK_CHP_WALKUP_TYPE -> StoreProductType.VIDEO
            else -> StoreProductType.VIDEO
        }
    }

    /**
     * Only the exact strings "santavisit" and "walkup" give CHP_CALL and CHP_WALKUP. Everything
     * else, stb types included, gives CHP_VIDEO.
     */
    private fun getChpPageType(deeplinkProductType: String): ChpPageType {
        if (deeplinkProductType == KEY_DEEP_LINK_CHP_CALL_TYPE) return ChpPageType.CHP_CALL
        return if (deeplinkProductType == KEY_DEEP_LINK_CHP_WALKUP_TYPE) {
            ChpPageType.CHP_WALKUP
        } else {
            ChpPageType.CHP_VIDEO
        }
    }

    /**
     * Mumablue always plays as VIDEO. Otherwise only VIDEO_CALL maps to VIDEO_CALL, and every
     * other product type maps to VIDEO.
     */
    private fun getVideoType() =
        if (partner == MUMABLUE) VideoType.VIDEO else when (productStoreType) {
            StoreProductType.VIDEO_CALL -> VideoType.VIDEO_CALL
            StoreProductType.VIDEO -> VideoType.VIDEO
            StoreProductType.CALL -> VideoType.VIDEO
            StoreProductType.STORIES, StoreProductType.CONVERSATION, StoreProductType.DRAFT -> VideoType.VIDEO
        }

    /**
     * Opened on each call through requireContext, so it must run only while the fragment is
     * attached, as it does in onDestroy and in the click handlers.
     */
    private fun getSharedPreferences(): SharedPreferences = requireContext().getSharedPreferences(
        PREFERENCES_FILE_KEY,
        Context.MODE_PRIVATE
    )

    /**
     * Gives the folder id for the StoreViewModel: VIDEO gives "video", CALL gives "call",
     * VIDEO_CALL gives "videocall", and the remaining types fall back to "video".
     */
    fun StoreProductType.toFolderId(): String {
        return when (this) {
            StoreProductType.VIDEO -> "video"
            StoreProductType.CALL -> "call"
            StoreProductType.VIDEO_CALL -> "videocall"
            StoreProductType.STORIES, StoreProductType.CONVERSATION, StoreProductType.DRAFT -> "video"
        }
    }

    private fun setupView(binding: FragmentPartnerPageBinding) {}
}
