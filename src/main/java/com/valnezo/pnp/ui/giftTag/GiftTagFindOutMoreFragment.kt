/*
 * Shows the gift-tag promo screen, filling a preview video, two images and four step cards from
 * the asset URL map that the view model publishes, and wiring two buttons that start creating a
 * video. onViewCreated asks the view model for assets, login state and magic-user state, then
 * reacts to their events. Each assets event refills the images, video and step list. Each
 * magic-user event rewires both buttons: logged-in magic users go to CreatePersoFragment with a
 * scenario-based perso, and everyone else gets an upsell sheet. The companion's navigate opens
 * this screen.
 */
package com.valnezo.pnp.ui.giftTag

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.FormId
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.data.configuration.GetGiftTagScenarioId
import com.valnezo.pnp.databinding.FragmentGiftTagFindOutMoreBinding
import com.valnezo.pnp.ui.base.BaseTrackableFragment
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.forms.CreatePersoFragment
import com.valnezo.pnp.ui.forms.CreatePersoViewModel
import com.valnezo.pnp.ui.helpers.TextViewValue
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.partnership.otherPartners.PartnerAdapter
import com.valnezo.pnp.ui.partnership.otherPartners.PartnerModel
import com.valnezo.pnp.ui.premium.passModal.UpsellBottomSheetDialog
import com.valnezo.pnp.ui.setImageUrl
import com.valnezo.pnp.video.FullScreenMode
import com.valnezo.pnp.video.VideoPlayerFacade
import com.valnezo.pnp.video.getVideoPlayerFacade
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel
import kotlin.LazyThreadSafetyMode

class GiftTagFindOutMoreFragment : BaseTrackableFragment(R.layout.fragment_gift_tag_find_out_more) {

    private val binding by binding(FragmentGiftTagFindOutMoreBinding::bind)

    private val adapter = PartnerAdapter()

    /**
     * Resolved from Koin on first read, in onViewCreated. LazyThreadSafetyMode.NONE skips locking,
     * so it must only be read from one thread, here the main thread.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<GiftTagFindOutMoreViewModel>() }
    private val videoFacade: VideoPlayerFacade by lazy(LazyThreadSafetyMode.NONE)
    { getVideoPlayerFacade(FullScreenMode.HORIZONTAL) }

    /**
     * Looked up from resources on each read, so it follows the current locale.
     */
    override val analyticScreenName: String
        get() = getString(R.string.gift_tag_screen)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )

        binding.toolbar.setup(this)

        // Hands the player view to the facade before the event collectors below are registered.
        // The video set up later by initialize therefore has a view to use.
        videoFacade.onPreviewFragmentViewCreated(this, binding.videoPlayer.getPlayerView())

        // virtual dependencies
        viewModel.getAssetUrls()
        viewModel.getUserLoginState()
        viewModel.getIsUserLoggedInAndMagicUser()

        // Each emission rebuilds everything that depends on assets. submitList replaces the whole
        // four-card step list rather than appending to it.
        viewModel.assets.onEachEvent(this) {
            setMiniThumbnailImage(it)
            setFindOutMoreVideo(it)
            adapter.submitList(getGiftTagStepsList(it))
        }

        // Runs only while the view is at least started. The scenario id comes from an injected
        // GetGiftTagScenarioId invoked inside the coroutine. The perso args are built once per
        // launch and shared by both button handlers.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {

            val giftTagScenarioId: GetGiftTagScenarioId = getKoin().get()
            val scenarioId = giftTagScenarioId()
            val perso = CreatePersoViewModel.Args.NewPersoFromScenario(
                scenario = scenarioId,
                productType = StoreProductType.VIDEO,
                creatingPersoWillConsumeToken = false
            )
            // Every event sets new click listeners on both buttons, so a click uses the latest
            // login and magic-user value. Until the first event arrives, this code sets no
            // listener on either button.
            viewModel.isMagicUserAndLoggedIn.onEachEvent(this@GiftTagFindOutMoreFragment) { isMagicUserAndLoggedIn ->
                binding.createVideo.setOnClickListener {
                    if (isMagicUserAndLoggedIn) {
                        CreatePersoFragment.navigate(this@GiftTagFindOutMoreFragment, perso)
                    } else {

                        // The top button's upsell sheet offers six products.
                        val allProductsIds = listOf(
                            PnpProductId("PAS13"),
                            PnpProductId("SUB03"),
                            PnpProductId("SUB11"),
                            PnpProductId("SUB12"),
                            PnpProductId("PAS04"),
                            PnpProductId("PAS06")
                        )

                        UpsellBottomSheetDialog.navigate(this@GiftTagFindOutMoreFragment,
                            allProductsIds,
                            StoreProductType.VIDEO,
                            getString(R.string.actions_interactiveGiftTag_button))
                    }
                }
                // Same branching as the top button, but the non-magic path offers a shorter
                // product list.
                binding.createVideoBottom.setOnClickListener {
                    if (isMagicUserAndLoggedIn) {
                        CreatePersoFragment.navigate(this@GiftTagFindOutMoreFragment, perso)
                    } else {

                        // The bottom button's upsell sheet offers two of the top button's six
                        // products, under the same title string.
                        val allProductsIds = listOf(
                            PnpProductId("SUB03"), PnpProductId("PAS06")
                        )

                        UpsellBottomSheetDialog.navigate(this@GiftTagFindOutMoreFragment,
                            allProductsIds,
                            StoreProductType.VIDEO,
                            getString(R.string.actions_interactiveGiftTag_button))
                    }
                }
            }
        }
        // The adapter is created with the fragment, not the view, so it is reattached here to each
        // new RecyclerView after the view is recreated.
        binding.stepsList.adapter = adapter
    }

    private fun setMiniThumbnailImage(assets: AssetUrls) {
        binding.giftMiniImage.setImageUrl(assets[GIFT_TAG_MINI_THUMBNAIL])
        binding.giftTagTag.setImageUrl(assets[GIFT_TAG_TAG_THUMBNAIL])
    }

    private fun getGiftTagFormId(): FormId {
        return FormId(293)
    }

    private fun getGiftTagScenarioId(): ScenarioId {
        return ScenarioId(407)
    }

    companion object {
        private const val GIFT_TAG_MINI_THUMBNAIL = "gift_tag_mini_thumbnail"
        private const val GIFT_TAG_PROMO_VIDEO = "gift_tag_promo_video_"
        private const val GIFT_TAG_TAG_THUMBNAIL = "gifttag_tag"
        private const val KEY_ARGS_GIFT = "KEY_ARGS"

        fun getGiftTagFormId(): FormId {
            return FormId(293)
        }

        fun getGiftTagScenarioId(): ScenarioId {
            return ScenarioId(407)
        }

        /**
         * Puts newPerso in the bundle under KEY_ARGS. bundleOf throws IllegalArgumentException for
         * values it cannot store, so the perso args must be a bundle-storable type such as
         * Parcelable or Serializable.
         */
        fun navigate(fragment: Fragment, newPerso: CreatePersoViewModel.Args.NewPerso) {
            fragment.findNavController().navigateSafe(
                R.id.giftTagFindOutMoreFragment,
                bundleOf(KEY_ARGS_GIFT to newPerso)
            )
        }
    }

    private fun setFindOutMoreVideo(assets: AssetUrls) {
        // Picks the video asset key by language. For example "it" gives "gift_tag_promo_video_it".
        // Any language not listed, such as "de", falls back to "gift_tag_promo_video_en".
        val videoForeignKey = when (viewModel.getLocalLanguage()) {
            "fr" -> GIFT_TAG_PROMO_VIDEO + "fr"
            "it" -> GIFT_TAG_PROMO_VIDEO + "it"
            "es" -> GIFT_TAG_PROMO_VIDEO + "es"
            else -> GIFT_TAG_PROMO_VIDEO + "en"
        }
        // If the map has no URL for that key, neither the video nor the player's background image
        // is set.
        assets[videoForeignKey]?.let { videoUrl ->
            videoFacade.apply {
                // The view model turns the raw asset URL into a CMS video URL. Its event then
                // calls initialize, which resolves to videoFacade through apply.
                viewModel.getCmsAssetVideoUrl(videoUrl as ImageUrl.Full)
                viewModel.cmsAssetVideoUrl.onEachEvent(this@GiftTagFindOutMoreFragment) { newVideoUrl ->
                    initialize(newVideoUrl)
                }
            }
            binding.videoPlayer.setBackgroundImage(assets["gift_tag_player_image"])
        }
    }

    /**
     * Builds four step cards in display order. Each card's icon comes from the asset map and its
     * title and description from string resources. cardImage is left null for all four.
     */
    private fun getGiftTagStepsList(assets: AssetUrls): List<PartnerModel> = listOf(
        PartnerModel(
            cardImage = null,
            imageUrl = assets["gifttag_step1_icon"],
            stepTitle = TextViewValue.Resource(R.string.pages_interactiveGiftTag_content2),
            stepDescription = R.string.pages_interactiveGiftTag_content3,
        ),
        PartnerModel(
            cardImage = null,
            imageUrl = assets["gifttag_step2_icon"],
            stepTitle = TextViewValue.Resource(R.string.pages_interactiveGiftTag_content4),
            stepDescription = R.string.pages_interactiveGiftTag_content5,
        ),
        PartnerModel(
            cardImage = null,
            imageUrl = assets["gifttag_step3_icon"],
            stepTitle = TextViewValue.Resource(R.string.pages_interactiveGiftTag_content6),
            stepDescription = R.string.pages_interactiveGiftTag_content7,
        ),
        PartnerModel(
            cardImage = null,
            imageUrl = assets["gifttag_step4_icon"],
            stepTitle = TextViewValue.Resource(R.string.pages_interactiveGiftTag_content8),
            stepDescription = R.string.pages_interactiveGiftTag_content9,
        ),
    )
}
