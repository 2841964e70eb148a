/*
 * Shows a landing page for one of three partners, choosing its logo, texts, thumbnail, step list
 * and button actions from a partner key and a product type. onCreate works out those two values,
 * either from the last path segment of the activity's launch intent or from the arguments that
 * navigate puts in the bundle. onViewCreated then sets up the views from them. Asset URLs and ids
 * arrive later, in coroutines tied to the view lifecycle, so click handlers that need them are
 * only attached once that data has loaded. Pressing a create button stores a per-partner flag in
 * shared preferences before navigating on, and onDestroy clears those flags.
 */
package com.valnezo.pnp.ui.parent.partner

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.FormId
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.ObserveMumablueIds
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.databinding.FragmentPartnerPageBinding
import com.valnezo.pnp.ui.BaseTrackableFragment
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.common.TextViewValue
import com.valnezo.pnp.ui.parent.create_perso.CreatePersoFragment
import com.valnezo.pnp.ui.parent.create_perso.CreatePersoViewModel
import com.valnezo.pnp.ui.parent.store.StoreViewModel
import com.valnezo.pnp.ui.setImageUrl
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import org.koin.core.parameter.parametersOf

/**
 * The partner and productType fields must be set in onCreate before onViewCreated reads them,
 * because both are lateinit and reading them unset throws.
 */
class PartnerLandingPageFragment :
    BaseTrackableFragment(R.layout.fragment_partner_page) {
    private val binding by binding(FragmentPartnerPageBinding::bind)
    private val adapter = PartnerAdapter()
    /**
     * Holds one of the values CHP, STB or MUMABLUE. Most branches compare it against these
     * constants.
     */
    lateinit var partner: String
    /**
     * Holds the normalized value call or video. It is never set on the Mumablue path, so code on
     * that path must not read it.
     */
    lateinit var productType: String
    /**
     * These are set only for STB in getArgs. getPersoImageAndTitle uses them as its gate.
     */
    private var formId: FormId? = null
    /**
     * Filled by the flow collected in getMumablueIds. Both ids must be non-null before
     * navigateToCreateMumaPerso does anything.
     */
    internal var mumaBlueFormId: FormId? = null
    internal var mumaBlueScenarioId: ScenarioId? = null
    internal var persoImage: ImageUrl? = null
    internal var scenarioId: ScenarioId? = null
    private var productStoreType: StoreProductType? = null
    val actualLanguage: String = get<LocaleManager>().language

    /**
     * Written by getPersoImageAndTitle from the matching folder item. It is separate from the
     * title view in the binding.
     */
    var title: String = ""
    /**
     * Resets every flag and tag that navigateToCreatePerso and related screens may have set, so a
     * later visit does not start with a stale partner origin.
     */
    override fun onDestroy() {
        super.onDestroy()
        getSharedPreferences().edit { putBoolean("isFromChp", false).apply() }
        getSharedPreferences().edit { putBoolean("isFromStb", false).apply() }
        getSharedPreferences().edit { putBoolean("isFromMumaBlue", false).apply() }
        getSharedPreferences().edit { putString("kinderVideoTag", "").apply() }
    }

    /**
     * A launch path ending in the Mumablue segment is used only when the navigation arguments
     * carry no product type. In that case only partner is set and productType stays uninitialized.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments?.getString(KEY_DEEP_LINK_PRODUCT_TYPE) != null || getDeepLinkLastPath() != MUMABLUE)
            getArgs()
        else partner = MUMABLUE
    }

    /**
     * The order matters: initView reads partner and productType, which onCreate resolved, and
     * getPersoImageAndTitle relies on ids that getArgs set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setup(this)
        initView()
        getPersoImageAndTitle()
    }

    /**
     * Only the STB path sets both ids. For CHP and Mumablue this does nothing.
     */
    private fun getPersoImageAndTitle() {
        if (scenarioId != null && formId != null) {
            // Collects the store's folder items for as long as the view lifecycle is started. On
            // every emission it looks for the item whose id matches scenarioId and copies its
            // image and title. If no item matches, the earlier values are kept.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                val storeViewModel by stateViewModel<StoreViewModel>(parameters = { parametersOf(productStoreType) })
                storeViewModel.observeFolderItems().collect { folderItems ->
                    folderItems.firstOrNull { it.id == scenarioId }?.let { item ->
                        persoImage = item.image
                        title = item.title
                    }
                }
            }
        }

    }

    /**
     * The Mumablue check comes first because that path never sets productType, and every other
     * branch reads it.
     */
    private fun initView() {
        binding.apply {
            stepsList.adapter = adapter
            if (partner == MUMABLUE) {
                setupMumablueView(binding)
            } else {
                // Any partner that is not CHP gets the STB logo here.
                val partnerResLogo = if (partner == CHP)
                    R.drawable.img_chp_logo
                else R.drawable.img_stb_logo
                otherLogo.setImageResource(partnerResLogo)
                setThumbnailImage()
                if (productType == PRODUCT_TYPE_CALL) {
                    title.setText(R.string.pages_santaMall_callLandingPage_title)
                    description.setText(R.string.pages_santaMall_callLandingPage_content)
                    createMyCall.setText(R.string.pages_santaMall_callLandingPage_button)
                    createMyCallBottom.setText(R.string.pages_santaMall_callLandingPage_button)
                    adapter.submitList(getCallStepsList())
                    // Click handlers for the image and the play button are attached only after the
                    // asset URL map has loaded, so a tap before that has no effect.
                    viewLifecycleOwner.lifecycleScope.launch {
                        val getAssetUrl: CachingGetAssetUrls = get()
                        val imageUrl = getAssetUrl()
                        image.setOnClickListener {
                            viewLifecycleOwner.lifecycleScope.launch {
                                callImageClick(thumbnail = imageUrl)
                            }
                        }
                        playVideoButton.setOnClickListener {
                            viewLifecycleOwner.lifecycleScope.launch {
                                callPlayClick(
                                    imageUrl
                                )
                            }
                        }
                    }
                } else {
                    // The STB video page gets image and play handlers. A CHP video page gets its
                    // image handler only from setCHPImageOnVideoVisit.
                    if (partner == STB) {
                        viewLifecycleOwner.lifecycleScope.launch {
                            val getAssetUrl: CachingGetAssetUrls = get()
                            val imageUrl = getAssetUrl()
                            image.setOnClickListener {
                                viewLifecycleOwner.lifecycleScope.launch {
                                    stbImageClick(imageUrl)
                                }
                            }
                            playVideoButton.setOnClickListener {
                                viewLifecycleOwner.lifecycleScope.launch {
                                    stbPlayClick(imageUrl)
                                }
                            }
                        }

                    }
                    title.setText(R.string.pages_santaMall_videoLandingPage_title)
                    description.setText(R.string.pages_santaMall_videoLandingPage_content)
                    createMyCall.setText(R.string.pages_santaMall_videoLandingPage_button)
                    createMyCallBottom.setText(R.string.pages_santaMall_videoLandingPage_button)
                    adapter.submitList(getVideoStepsList())
                }
                // Both create buttons share the same handler, which sets the partner flag and then
                // navigates.
                createMyCall.setOnClickListener { navigateToCreatePerso() }
                createMyCallBottom.setOnClickListener { navigateToCreatePerso() }
            }

        }

    }

    /**
     * Starts collecting the Mumablue ids in parallel, then fills the whole page from the asset URL
     * map once it loads. Texts and buttons stay unset until that coroutine runs.
     */
    private fun setupMumablueView(binding: FragmentPartnerPageBinding) {
        getMumablueIds()
        viewLifecycleOwner.lifecycleScope.launch {
            val getAssetUrls: CachingGetAssetUrls = get()
            val assetUrls = getAssetUrls()
            binding.apply {
                // Looks up the logo and main image by key in the loaded asset map. Whatever
                // setImageUrl receives for a missing key decides what is shown.
                otherLogo.setImageUrl(assetUrls["mumablue_page_logo"])
                image.setImageUrl(assetUrls["mumablue_landing_main"])
                title.setText(R.string.pages_mumaBlue_landingPage_header)
                description.setText(R.string.pages_mumaBlue_landingPage_subheader)
                createMyCall.setText(R.string.pages_mumaBlue_landingPage_button)
                createMyCallBottom.setText(R.string.pages_mumaBlue_landingPage_button)
                howItWorks.setText(R.string.pages_mumaBlue_landingPage_subheader2)
                asEasyTitle.setText(R.string.pages_mumaBlue_landingPage_content7)
                image.setOnClickListener {
                    viewLifecycleOwner.lifecycleScope.launch {
                        mumablueImageClick(assetUrls)
                    }
                }
                playVideoButton.setOnClickListener {
                    viewLifecycleOwner.lifecycleScope.launch {
                        mumablueVideoClick(assetUrls)
                    }
                }
                adapter.submitList(getMumablueStepList())
                createMyCall.setOnClickListener { navigateToCreatePerso() }
                createMyCallBottom.setOnClickListener { navigateToCreatePerso() }
            }
        }
    }

    /**
     * Keeps collecting for the life of the view, so later emissions overwrite both ids. A null
     * emission clears both.
     */
    private fun getMumablueIds() {
        viewLifecycleOwner.lifecycleScope.launch {
            val observeMumablueIds: ObserveMumablueIds = get()
            observeMumablueIds().collect { ids ->
                mumaBlueFormId = ids?.formId
                mumaBlueScenarioId = ids?.scenarioId
            }
        }
    }

    /**
     * Chooses an asset key for the thumbnail. For example, CHP with call matches none of the three
     * cases and falls through to the placeholder drawable. STB with video uses the STB video key.
     */
    private fun setThumbnailImage() {
        if (partner==CHP && productType== PRODUCT_TYPE_VIDEO){
            setCHPImageOnVideoVisit(CHP_VIDEO_THUMBNAIL_IMAGE)
        }else if (partner== STB && productType== PRODUCT_TYPE_VIDEO){
            setCHPImageOnVideoVisit(STB_VIDEO_THUMBNAIL_IMAGE)
        }
        else if (partner== STB && productType== PRODUCT_TYPE_CALL){
            setCHPImageOnVideoVisit(STB_VIDEO_CALL_THUMBNAIL_IMAGE)
        }
        else  binding.image.setImageResource(R.drawable.img_chp_placeholder)

    }

    /**
     * Used for STB as well as CHP. It loads the asset map when the view is started, shows the
     * image under the given key, and attaches a click that passes both the map and that key.
     */
    private fun setCHPImageOnVideoVisit(thumbnailImage: String) {
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                val getAssetUrl: CachingGetAssetUrls = get()
                val imageUrl = getAssetUrl()
                binding.apply {
                    image.setImageUrl(imageUrl[thumbnailImage])
                    image.setOnClickListener {
                        viewLifecycleOwner.lifecycleScope.launch {
                            chpImageClick(thumbnail = imageUrl, thumbnailKey = thumbnailImage)
                        }
                    }
                }
            }
    }

    /**
     * Builds three steps. Each title is made by inserting a content string into the step_one,
     * step_two or step_three format string.
     */
    private fun getVideoStepsList(): List<PartnerModel> {
        return listOf(PartnerModel(
            R.drawable.img_personalize_video,
            TextViewValue.String(
                getString(
                    R.string.step_one,
                    getString(R.string.pages_santaMall_videoLandingPage_content2)
                )
            ),
            R.string.pages_santaMall_videoLandingPage_content3
        ),
        PartnerModel(
            R.drawable.img_play_video,
            TextViewValue.String(
                getString(
                    R.string.step_two,
                    getString(R.string.pages_santaMall_videoLandingPage_content4)
                )
            ),
            R.string.pages_santaMall_videoLandingPage_content5
        ),
        PartnerModel(
            R.drawable.img_watch_video,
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
     * Unlike the other lists, these titles come straight from content strings with no step-number
     * formatting.
     */
    private fun getMumablueStepList(): List<PartnerModel> {
        return listOf(PartnerModel(
            R.drawable.img_personalize_video,
            TextViewValue.String(getString(R.string.pages_mumaBlue_landingPage_content1)),
            R.string.pages_mumaBlue_landingPage_content2
        ),PartnerModel(
            R.drawable.img_play_video,
            TextViewValue.String(getString(R.string.pages_mumaBlue_landingPage_content3)),
            R.string.pages_mumaBlue_landingPage_content4
        ),PartnerModel(
            R.drawable.img_watch_video,
            TextViewValue.String(getString(R.string.pages_mumaBlue_landingPage_content5)),
            R.string.pages_mumaBlue_landingPage_content6
        )
        )
    }

    /**
     * Uses the same format strings as the video list, but with call content and the calendar and
     * hat drawables for steps two and three.
     */
    private fun getCallStepsList(): List<PartnerModel> {
        return listOf(PartnerModel(
            R.drawable.img_personalize_video,
            TextViewValue.String(
                getString(
                    R.string.step_one,
                    getString(R.string.pages_santaMall_callLandingPage_content2)
                )
            ),R.string.pages_santaMall_callLandingPage_content3
        ),PartnerModel(
            R.drawable.img_calender_partner,
            TextViewValue.String(
                getString(
                    R.string.step_two,
                    getString(R.string.pages_santaMall_callLandingPage_content4)
                )
            ),R.string.pages_santaMall_callLandingPage_content5
        ),PartnerModel(
            R.drawable.img_hat_partner,
            TextViewValue.String(
                getString(
                    R.string.step_three,
                    getString(R.string.pages_santaMall_callLandingPage_content6)
                )
            ),R.string.pages_santaMall_callLandingPage_content7
        )
        )
    }

    /**
     * Sets the same flag key that onDestroy later resets to false. Any partner value outside the
     * three constants throws before anything is stored.
     */
    private fun navigateToCreatePerso() {
        val flag = when (partner) {
            CHP -> "isFromChp"
            STB -> "isFromStb"
            MUMABLUE -> "isFromMumaBlue"
            else -> {
                throw IllegalArgumentException("partner should be $CHP, $STB or Mumablue")
            }
        }
        // The flag is written before navigation, so the next screen can already read it.
        getSharedPreferences().edit { putBoolean(flag, true).apply() }
        if (partner==MUMABLUE) {
            navigateToCreateMumaPerso()
        } else {
                // CHP and STB go through a scenario-choice dialog that takes the partner and the
                // normalized productType.
                PartnerScenarioOptionModalDialog.navigate(
                    this,
                    partner,
                    productType
                )

        }

    }

    /**
     * Navigates only when both Mumablue ids have arrived. If either is still null, the tap is
     * silently ignored.
     */
    private fun navigateToCreateMumaPerso() {
        mumaBlueFormId?.let { mumaBlueFormId ->
            mumaBlueScenarioId?.let { mumaBlueScenarioId ->
                CreatePersoFragment.navigate(
                    this,
                    CreatePersoViewModel.Args.NewPerso(
                        mumaBlueFormId,
                        mumaBlueScenarioId,
                        StoreProductType.VIDEO,
                        false,
                        null,
                        null,
                        null
                    )
                )
            }

        }

    }

    /**
     * Maps call to CALL and everything else to VIDEO. By this point CHP types have already been
     * normalized to call or video.
     */
    private fun getStoreProductType(instantVideo: String): StoreProductType {
        return when (instantVideo) {
            PRODUCT_TYPE_VIDEO -> StoreProductType.VIDEO
            PRODUCT_TYPE_CALL -> StoreProductType.CALL
            else -> StoreProductType.VIDEO
        }
    }

    /**
     * Every read and write here goes through the same private preferences file, so the flags set
     * on click and reset in onDestroy refer to the same keys.
     */
    private fun getSharedPreferences(): SharedPreferences {
        return requireContext().getSharedPreferences(
            PREFERENCES_FILE_KEY,
            Context.MODE_PRIVATE
        )
    }

    companion object {

        const val MUMABLUE = "mumablue"
        const val CHP = "chp"
        const val STB = "stb"
        const val PRODUCT_TYPE_CALL = "call"
        const val PRODUCT_TYPE_VIDEO = "video"
        private const val PREFERENCES_FILE_KEY = "com.valnezo.pnp.utilPREFERENCE_FILE_KEY"
        /**
         * These raw deep-link types are accepted in place of call and video. getArgs rewrites them
         * before productType is used anywhere else.
         */
        const val KEY_DEEP_LINK_CHP_VIDEO_TYPE = "santavisit2"
        const val KEY_DEEP_LINK_CHP_CALL_TYPE = "santavisit"
        private const val KEY_DEEP_LINK_PRODUCT_TYPE = "productType"
        private const val CHP_VIDEO_THUMBNAIL_IMAGE = "chp_santavisit2_image"
        private const val STB_VIDEO_THUMBNAIL_IMAGE ="stb_video_image"
        private const val STB_VIDEO_CALL_THUMBNAIL_IMAGE ="stb_call_image"
        /**
         * Only the production ids are used in getArgs. They are wrapped as FormId and ScenarioId
         * for the STB path.
         */
        private const val STB_CALL_FORM_ID_RC = 176
        private const val STB_CALL_FORM_ID_PROD = 177
        private const val STB_CALL_SCENARIO_ID_RC = 251
        private const val STB_CALL_SCENARIO_ID_PROD = 241
        private const val STB_VIDEO_FORM_ID_RC = 177
        private const val STB_VIDEO_FORM_ID_PROD = 178
        private const val STB_VIDEO_SCENARIO_ID_RC = 254
        private const val STB_VIDEO_SCENARIO_ID_PROD = 244

        /**
         * Reads the host activity's launch intent, not the fragment arguments. It returns null
         * when the intent has no data URI.
         */
        fun PartnerLandingPageFragment.getDeepLinkLastPath(): String? {
            val data = requireActivity().intent.data
            return data?.lastPathSegment
        }

        /**
         * Requires a productType argument, and the double-bang assertion throws if it is missing.
         * The value must also be one of the four known types, or partner is never assigned. For
         * example, santavisit gives partner CHP and productType call, which leads to
         * StoreProductType.CALL.
         */
        fun PartnerLandingPageFragment.getArgs() = arguments?.let {
            productType = it.getString(KEY_DEEP_LINK_PRODUCT_TYPE)!!
            when(productType){
                KEY_DEEP_LINK_CHP_CALL_TYPE -> partner = CHP
                KEY_DEEP_LINK_CHP_VIDEO_TYPE -> partner = CHP
                PRODUCT_TYPE_CALL -> partner = STB
                PRODUCT_TYPE_VIDEO -> partner = STB
            }
            if (partner==CHP) {
                productType =
                    if (productType== KEY_DEEP_LINK_CHP_CALL_TYPE) PRODUCT_TYPE_CALL else PRODUCT_TYPE_VIDEO
            }else if (partner== STB) {
                // Example: with type video, scenarioId is built from 244 and formId from 178, and
                // productStoreType becomes VIDEO.
                scenarioId = if (productType== PRODUCT_TYPE_CALL){
                    ScenarioId(STB_CALL_SCENARIO_ID_PROD)
                } else ScenarioId(STB_VIDEO_SCENARIO_ID_PROD)
                formId = if (productType== PRODUCT_TYPE_CALL){
                    FormId(STB_CALL_FORM_ID_PROD)
                }else FormId(STB_VIDEO_FORM_ID_PROD)
            }
            // The type is resolved after normalization, so both CHP and STB give CALL or VIDEO.
            productStoreType = getStoreProductType(productType)
        }

        /**
         * Passes the raw content type unchanged. getArgs later works out both the partner and the
         * normalized product type from it.
         */
        fun navigate(fragment: Fragment, partnerContentType: String) {
            fragment.findNavController().navigate(
                R.id.partnerLandingPageFragment,
                bundleOf(
                    KEY_DEEP_LINK_PRODUCT_TYPE to partnerContentType
                )
            )
        }
    }
}
