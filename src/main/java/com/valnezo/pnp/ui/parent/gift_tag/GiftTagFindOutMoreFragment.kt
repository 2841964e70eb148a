/*
 * Shows a promotional page for gift tags, with a localized promo video, a thumbnail image, four
 * fixed steps and two buttons that open either video creation or a store listing. Once the view is
 * started, one coroutine loads the asset URL map and feeds both the thumbnail and the video
 * player. A second coroutine works out the creation arguments, reads the login state and collects
 * the product stream. Each product emission rebinds both click listeners, so the latest ownership
 * result decides where a tap goes. Arguments come in through the companion navigate, which stores
 * them under a bundle key.
 */
package com.valnezo.pnp.ui.parent.gift_tag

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
import com.valnezo.pnp.UrlMapper
import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.data.auth.IsUserLoggedIn
import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.data.ecommerce.ObserveEcomProducts
import com.valnezo.pnp.databinding.FragmentGiftTagFindOutMoreBinding
import com.valnezo.pnp.ui.BaseTrackableFragment
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.navigateSafe
import com.valnezo.pnp.ui.setImageUrl
import com.valnezo.pnp.ui.common.TextViewValue
import com.valnezo.pnp.ui.parent.create_perso.CreatePersoFragment
import com.valnezo.pnp.ui.parent.create_perso.CreatePersoViewModel
import com.valnezo.pnp.ui.parent.partner.PartnerAdapter
import com.valnezo.pnp.ui.parent.partner.PartnerModel
import com.valnezo.pnp.ui.parent.store.ecom_details.EcomDetailsListFragment
import com.valnezo.pnp.video.FullScreenMode
import com.valnezo.pnp.video.VideoPlayerFacade
import com.valnezo.pnp.video.getVideoPlayerFacade
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.get
import ugm.sdk.pnp.catalog.v1.ProductDetails

class GiftTagFindOutMoreFragment : BaseTrackableFragment(R.layout.fragment_gift_tag_find_out_more) {

    private val binding by binding { FragmentGiftTagFindOutMoreBinding.bind(it) }
    private val adapter = PartnerAdapter()
    /**
     * NONE skips locking, which holds only while every access stays on one thread, as the fragment
     * callbacks and lifecycleScope coroutines here do.
     */
    private val videoFacade: VideoPlayerFacade by lazy(LazyThreadSafetyMode.NONE) {
        getVideoPlayerFacade(
            this,
            FullScreenMode.HORIZONTAL,
        )
    }

    /**
     * Only fr, it and es have their own key. Any other language, for example "de", falls back to
     * the key ending in "en". If the chosen key has no URL, the player is not initialized and no
     * background image is set.
     */
    private suspend fun setFindOutMoreVideo(urls: AssetUrls) {
        val locale: String = get<LocaleManager>().language
        val imageUrl =
            when (locale) {
                "fr" -> urls[GIFT_TAG_PROMO_VIDEO + "fr"]
                "it" -> urls[GIFT_TAG_PROMO_VIDEO + "it"]
                "es" -> urls[GIFT_TAG_PROMO_VIDEO + "es"]
                else -> urls[GIFT_TAG_PROMO_VIDEO + "en"]
            }

        imageUrl?.let {
            // The URL is cast to ImageUrl.Fragment, so any other ImageUrl subtype from the asset
            // map throws here.
            videoFacade.initialize(get<UrlMapper>().cmsAssetVideoUrl(it as ImageUrl.Fragment))
            binding.videoPlayer.setBackgroundImage(urls["gift_tag_player_image"])
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setup(this)
        // This runs synchronously, so the player view is attached before the started coroutine
        // below calls initialize.
        videoFacade.onPreviewFragmentViewCreated(this, binding.videoPlayer.playerView)
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // The thumbnail and the video both read from this one map, so it is fetched once per
            // start.
            val urls = get<CachingGetAssetUrls>().invoke()
            setMiniThumbnailImage(urls)
            setFindOutMoreVideo(urls)
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // getArgs returns null when nothing is stored under the key. The fallback then builds
            // a new video perso from the fixed gift-tag form and scenario ids.
            val args = getArgs(this@GiftTagFindOutMoreFragment) ?: CreatePersoViewModel.Args.NewPerso(
                getGiftTagFormId(),
                getGiftTagScenarioId(),
                StoreProductType.VIDEO,
                false,
            )
            // Login state is read once when the coroutine begins and is not checked again on later
            // product emissions.
            val isUserLoggedIn = get<IsUserLoggedIn>().invoke()
            // collect does not return while the flow keeps emitting. With launchWhenStarted, the
            // collection pauses whenever the view drops below STARTED.
            get<ObserveEcomProducts>().invoke().collect { uiProducts ->
                // Owning any of these products lets the user create the video directly
                val ownedProduct =
                    uiProducts.find { it.id.value == "SUB03" }?.status == ProductDetails.Status.OWNED ||
                        uiProducts.find { it.id.value == "sub11" }?.status == ProductDetails.Status.OWNED ||
                        uiProducts.find { it.id.value == "sub12" }?.status == ProductDetails.Status.OWNED ||
                        uiProducts.find { it.id.value == "PAS06" }?.status == ProductDetails.Status.OWNED ||
                        uiProducts.find { it.id.value == "PAS07" }?.status == ProductDetails.Status.OWNED ||
                        uiProducts.find { it.id.value == "PAS08" }?.status == ProductDetails.Status.OWNED ||
                        uiProducts.find { it.id.value == "PAS13" }?.status == ProductDetails.Status.OWNED
                // Each emission replaces this listener. Creation opens only when the user both
                // owns a listed product and is logged in; otherwise the store shows five products.
                binding.createVideo.setOnClickListener {
                    if (ownedProduct && isUserLoggedIn) CreatePersoFragment.navigate(this@GiftTagFindOutMoreFragment, args)
                    else EcomDetailsListFragment.navigate(
                        this@GiftTagFindOutMoreFragment,
                        listOf(
                            PnpProductId("SUB03"),
                            PnpProductId("SUB11"),
                            PnpProductId("SUB12"),
                            PnpProductId("PAS04"),
                            PnpProductId("PAS06")
                        ),
                        StoreProductType.VIDEO,
                        getString(R.string.actions_interactiveGiftTag_button),
                    )
                }
                // Same rule as the top button, but the store fallback lists only two products.
                binding.createVideoBottom.setOnClickListener {
                    if (ownedProduct && isUserLoggedIn) CreatePersoFragment.navigate(this@GiftTagFindOutMoreFragment, args)
                    else EcomDetailsListFragment.navigate(
                        this@GiftTagFindOutMoreFragment,
                        listOf(
                            PnpProductId("SUB03"),
                            PnpProductId("PAS06")
                        ),
                        StoreProductType.VIDEO,
                        getString(R.string.actions_interactiveGiftTag_button),
                    )
                }
            }
        }
        // The steps list does not depend on either coroutine, so it is shown immediately.
        binding.stepsList.adapter = adapter
        adapter.submitList(getGiftTagStepsList())
    }

    /**
     * Four fixed steps, each pairing a drawable with two string resources.
     */
    private fun getGiftTagStepsList(): List<PartnerModel> =
        listOf(
            PartnerModel(
                R.drawable.img_personalize_video,
                TextViewValue.Resource(R.string.pages_interactiveGiftTag_content2),
                R.string.pages_interactiveGiftTag_content3
            ),
            PartnerModel(
                R.drawable.img_print_tags,
                TextViewValue.Resource(R.string.pages_interactiveGiftTag_content4),
                R.string.pages_interactiveGiftTag_content5
            ),
            PartnerModel(
                R.drawable.img_gift_tags,
                TextViewValue.Resource(R.string.pages_interactiveGiftTag_content6),
                R.string.pages_interactiveGiftTag_content7
            ),
            PartnerModel(
                R.drawable.img_gift_with_tag,
                TextViewValue.Resource(R.string.pages_interactiveGiftTag_content8),
                R.string.pages_interactiveGiftTag_content9
            )
        )

    private fun setMiniThumbnailImage(urls: AssetUrls) {
        binding.giftMiniImage.setImageUrl(urls[GIFT_TAG_MINI_THUMBNAIL])
    }

    /**
     * Inside the fragment, unqualified calls resolve to these instance versions, which return the
     * same ids as the companion functions.
     */
    private fun getGiftTagFormId(): FormId = FormId(293)

    private fun getGiftTagScenarioId(): ScenarioId = ScenarioId(407)

    companion object {
        // The full key is this prefix plus a two-letter language code, for example
        // "gift_tag_promo_video_fr".
        private const val GIFT_TAG_PROMO_VIDEO = "gift_tag_promo_video_"
        private const val GIFT_TAG_MINI_THUMBNAIL = "gift_tag_mini_thumbnail"
        private const val KEY_ARGS_GIFT = "KEY_ARGS"
        fun getGiftTagFormId(): FormId = FormId(293)
        fun getGiftTagScenarioId(): ScenarioId = ScenarioId(407)

        // requireArguments throws if the fragment has no arguments bundle at all. A bundle without
        // this key yields null, which triggers the default arguments.
        private fun getArgs(fragment: GiftTagFindOutMoreFragment): CreatePersoViewModel.Args.NewPerso? =
            fragment.requireArguments().getSerializable(KEY_ARGS_GIFT) as CreatePersoViewModel.Args.NewPerso?

        fun navigate(
            fragment: Fragment,
            newPerso: CreatePersoViewModel.Args.NewPerso,
        ) {
            // The arguments are stored under the same key that getArgs reads back on the
            // destination.
            fragment.findNavController().navigateSafe(
                R.id.giftTagFindOutMoreFragment,
                bundleOf(KEY_ARGS_GIFT to newPerso)
            )
        }
    }
}
