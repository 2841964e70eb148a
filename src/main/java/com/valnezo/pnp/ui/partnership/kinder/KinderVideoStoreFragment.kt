/*
 * Shows a page of four Kinder video cards, a how-it-works video button and a partner logo, all
 * built from asset URLs supplied by the shared KinderFindOutMoreViewModel. onViewCreated asks the
 * view model for cached asset URLs. Each assets event then creates a new adapter, resolves the
 * how-it-works video URL and launches a coroutine that builds and submits the card list. Each card
 * is gated by a fixed instant: once that instant has passed, the card shows a blocker, hides its
 * button and ignores card taps. Taps on a card come back through onItemClicked, which either saves
 * the card's tag and navigates to CreatePersoFragment, or plays a preview in VideoPlayerDialog.
 */
package com.valnezo.pnp.ui.partnership.kinder

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.FormId
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.UrlMapper
import com.valnezo.pnp.VideoType
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.databinding.FragmentKinderVideoStoreBinding
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.setImageUrl
import com.valnezo.pnp.ui.base.BaseTrackableFragment
import com.valnezo.pnp.ui.common.VideoPlayerDialog
import com.valnezo.pnp.ui.forms.CreatePersoFragment
import com.valnezo.pnp.ui.helpers.TextViewValue
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.store.itemList.StoreItem
import com.valnezo.pnp.ui.store.itemList.StoreItemListAdapter
import java.time.Instant
import java.util.Locale
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import ugm.sdk.pnp.catalog.v1.Card

class KinderVideoStoreFragment : BaseTrackableFragment(R.layout.fragment_kinder_video_store) {

    private val binding by binding(FragmentKinderVideoStoreBinding::bind)
    /**
     * Obtained through Koin's sharedViewModel, so this fragment uses the same instance as the host
     * activity; its assets and videoUrl events drive the whole screen.
     */
    private val viewModel: KinderFindOutMoreViewModel by sharedViewModel()
    /**
     * Holds the resolved how-it-works video; it stays null until the view model emits videoUrl,
     * and until then taps on howItWorks do nothing.
     */
    var videoUrl: VideoUrl? = null

    override val analyticScreenName: String get() = getString(R.string.kinder_screen)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setup(this)

        // This must run before anything else, because the assets collector below only acts once
        // this request emits.
        viewModel.getCachingAssetsUrls()

        // Each emission replaces the adapter and rebuilds the list, so a later assets event
        // discards the earlier cards and click handlers.
        viewModel.assets.onEachEvent(this) { assets ->
            adapter = StoreItemListAdapter(::onItemClicked, {}, assets)
            binding.videoList.adapter = adapter

            setHowItWorksVideo(assets)
            // The adapter is assigned above before this launch, and the order matters:
            // setVideoList reads the lateinit adapter, which would throw if it had not been set.
            // The coroutine is tied to the view lifecycle, so it is cancelled when the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch { setVideoList(assets) }

            binding.otherLogo.setImageUrl(assets["kinder_logo"])
        }

        // The how-it-works video is played with no preview image and the button's label as its
        // title.
        binding.howItWorks.setOnClickListener {
            videoUrl?.let { videoUrl ->
                onPLayVideoClicked(
                    videoUrl,
                    null,
                    getString(R.string.pages_kinder_adventCalendar_howDoesItWork_button)
                )
            }
        }
    }

    private fun setHowItWorksVideo(assets: AssetUrls) {
        // The language comes from viewModel.localLanguage, while the card previews use
        // Locale.getDefault(). For "it" the Italian key is chosen; every other language falls back
        // to the English key, so the French key is never selected here.
        val videoKey = if (viewModel.localLanguage == "it") KINDER_HOW_IT_WORKS_ITALY else KINDER_HOW_IT_WORKS_ENGLISH
        assets[videoKey]?.let { url ->
            viewModel.getCmsAssetVideoUrl(url as ImageUrl.Full)
            // The result arrives asynchronously through this event stream rather than as a return
            // value, which is why videoUrl is a mutable field.
            viewModel.videoUrl.onEachEvent(this) {
                videoUrl = it
            }
        }
    }

    /**
     * This must run only after the adapter has been assigned; getVideoList suspends while preview
     * URLs are resolved, so the list is submitted later than the adapter is attached.
     */
    private suspend fun setVideoList(assets: AssetUrls) {
        adapter.submitList(getVideoList(assets))
    }

    private lateinit var adapter: StoreItemListAdapter
    /**
     * Builds exactly four Video cards that differ only in strings, asset keys, ids, tag and
     * availability date. For each card, when isVideoAvailable is false the blocker is set,
     * buttonText is Hidden and onCardClicked is DoNothing; when it is true there is no blocker,
     * the button is shown and the card tap shows a preview. onClick is always OpenForm, carrying
     * the card's form id, scenario id and tag.
     */
    private suspend fun getVideoList(assets: AssetUrls): List<StoreItem> {
        return listOf(
            StoreItem.Video(
                id = ScenarioId(firstVideoScenarioId),
                title = getString(R.string.pages_kinder_videoLandingPage_video1),
                description = getString(R.string.pages_kinder_adventCalendar_videoSubtitle),
                imageUrl = assets[KINDER_VIDEO_THUMBNAIL_1],
                footerIcon = null,
                blocker = if (!isVideoAvailable(VIDEO_2_AVAILABLE_DATE)) Card.Blocker(disabled = getString(R.string.components_partnersPages_disabled)) else null,
                videoPreview = getVideoPreview(1, assets) ,
                form = null,
                onBoarding = null,
                onBoardingBackground = null,
                onCardClicked = if (isVideoAvailable(VIDEO_2_AVAILABLE_DATE)) {
                    // getVideoPreview is called here a second time for the same index, so each
                    // available card triggers two resolutions of its preview URL.
                    onCardClick(getVideoPreview(1, assets), assets[KINDER_VIDEO_THUMBNAIL_1], getString(R.string.pages_kinder_videoLandingPage_video1))
                } else StoreItem.OnClick.DoNothing,
                onClick = StoreItem.OnClick.OpenForm(
                    id =  FormId(firstVideoFormId),
                    scenario =  ScenarioId(firstVideoScenarioId),
                    productType = StoreProductType.VIDEO,
                    zoom = false,
                    tag = VIDEO_ONE_TAG,
                    title =getString(R.string.pages_kinder_videoLandingPage_video1) ,
                    null,
                    emptyList(),
                ),
                buttonText = if (!isVideoAvailable(VIDEO_2_AVAILABLE_DATE)) TextViewValue.Hidden else TextViewValue.String(getString(R.string.video_store_tle)),
                trackingLabel = null,
                tags = emptyList()
            ),
            StoreItem.Video(
                id = ScenarioId(secondVideoScenarioId),
                title = getString(R.string.pages_kinder_videoLandingPage_video2),
                description = getString(R.string.pages_kinder_adventCalendar_videoSubtitle),
                imageUrl = assets[KINDER_VIDEO_THUMBNAIL_2],
                footerIcon = null,
                blocker = if (!isVideoAvailable(VIDEO_2_AVAILABLE_DATE)) Card.Blocker(disabled = getString(R.string.components_partnersPages_disabled)) else null,
                videoPreview = getVideoPreview(2, assets) ,
                form = null,
                onBoarding = null,
                onBoardingBackground = null,
                onCardClicked = if (isVideoAvailable(VIDEO_2_AVAILABLE_DATE)) {
                    onCardClick(getVideoPreview(2, assets), assets[KINDER_VIDEO_THUMBNAIL_2], getString(R.string.pages_kinder_videoLandingPage_video2))
                } else StoreItem.OnClick.DoNothing,
                onClick = StoreItem.OnClick.OpenForm(
                    id =  FormId(secondVideoFormId),
                    scenario =  ScenarioId(secondVideoScenarioId),
                    productType = StoreProductType.VIDEO,
                    zoom = false,
                    tag = VIDEO_TWO_TAG,
                    title = getString(R.string.pages_kinder_videoLandingPage_video2) ,
                    null,
                    emptyList(),
                ),
                buttonText = if (!isVideoAvailable(VIDEO_2_AVAILABLE_DATE)) TextViewValue.Hidden else TextViewValue.String(getString(R.string.video_store_tle)),
                trackingLabel = null,
                tags = emptyList()
            ),

            StoreItem.Video(
                id = ScenarioId(thirdVideoScenarioId),
                title = getString(R.string.pages_kinder_videoLandingPage_video3),
                description = getString(R.string.pages_kinder_adventCalendar_videoSubtitle),
                imageUrl = assets[KINDER_VIDEO_THUMBNAIL_3],
                footerIcon = null,
                blocker = if (!isVideoAvailable(VIDEO_3_AVAILABLE_DATE)) Card.Blocker(disabled = getString(R.string.components_partnersPages_disabled)) else null,
                videoPreview = getVideoPreview(3, assets) ,
                form = null,
                onBoarding = null,
                onBoardingBackground = null,
                onCardClicked = if (isVideoAvailable(VIDEO_3_AVAILABLE_DATE)) {
                    onCardClick(getVideoPreview(3, assets), assets[KINDER_VIDEO_THUMBNAIL_3], getString(R.string.pages_kinder_videoLandingPage_video3))
                } else StoreItem.OnClick.DoNothing,
                onClick = StoreItem.OnClick.OpenForm(
                    id =  FormId(thirdVideoFormId),
                    scenario =  ScenarioId(thirdVideoScenarioId),
                    productType = StoreProductType.VIDEO,
                    zoom = false,
                    tag = VIDEO_THREE_TAG,
                    title = getString(R.string.pages_kinder_videoLandingPage_video3) ,
                    null,
                    emptyList(),
                ),
                buttonText = if (!isVideoAvailable(VIDEO_3_AVAILABLE_DATE)) TextViewValue.Hidden else TextViewValue.String(getString(R.string.video_store_tle)),
                trackingLabel = null,
                tags = emptyList(),
            ),
            StoreItem.Video(
                id = ScenarioId(fourthVideoScenarioId),
                title = getString(R.string.pages_kinder_videoLandingPage_video4),
                description = getString(R.string.pages_kinder_adventCalendar_videoSubtitle),
                imageUrl = assets[KINDER_VIDEO_THUMBNAIL_4],
                footerIcon = null,
                blocker = if (!isVideoAvailable(VIDEO_4_AVAILABLE_DATE)) Card.Blocker(disabled = getString(R.string.components_partnersPages_disabled)) else null,
                videoPreview = getVideoPreview(4, assets) ,
                form = null,
                onBoarding = null,
                onBoardingBackground = null,
                onCardClicked = if (isVideoAvailable(VIDEO_4_AVAILABLE_DATE)) {
                    onCardClick(getVideoPreview(4, assets), assets[KINDER_VIDEO_THUMBNAIL_4], getString(R.string.pages_kinder_videoLandingPage_video4))
                } else StoreItem.OnClick.DoNothing,
                onClick = StoreItem.OnClick.OpenForm(
                    id =  FormId(fourthVideoFormId),
                    scenario =  ScenarioId(fourthVideoScenarioId),
                    productType = StoreProductType.VIDEO,
                    zoom = false,
                    tag = VIDEO_FOUR_TAG,
                    title = getString(R.string.pages_kinder_videoLandingPage_video4) ,
                    null,
                    emptyList(),
                ),
                buttonText = if (!isVideoAvailable(VIDEO_4_AVAILABLE_DATE)) TextViewValue.Hidden else TextViewValue.String(getString(R.string.video_store_tle)),
                trackingLabel = null,
                tags = emptyList(),
            ),
        )
    }

    /**
     * Wraps a card's preview video, its thumbnail and its title into the ShowPreview action that
     * onItemClicked later turns into a player dialog.
     */
    private fun onCardClick(videoPreview: VideoUrl?, images: ImageUrl?, title: String) =
        StoreItem.OnClick.ShowPreview(
            imagePreview = images,
            videoPreview = videoPreview,
            title = title,
        )


    /**
     * Builds the asset key from the index and the device locale; for example i = 2 with language
     * "it" gives "kinder_video_2_preview_it", and any other language gives the "_en" key. The
     * UrlMapper is fetched from Koin on each call.
     */
    private suspend fun getVideoPreview(i: Int, assets: AssetUrls): VideoUrl? {
        val videoKey = if (Locale.getDefault().language == "it") {
            "kinder_video_${i}_preview_it"
        } else {
            "kinder_video_${i}_preview_en"
        }
        // A present asset must be an ImageUrl.Full or the cast throws; the return inside let exits
        // the function with the mapped URL.
        assets[videoKey]?.let { url ->
            return get<UrlMapper>().cmsAssetVideoUrl(url as ImageUrl.Full)
        }
        // Reached when the locale-specific key is not in assets, so that card gets no preview
        // video.
        return null
    }

    // A video counts as available as long as the given date has not passed yet.
    private fun isVideoAvailable(availableAt: String) =
        Instant.parse(availableAt).compareTo(Instant.now()) >= 0

    /**
     * videoUrl may be null when a card has no preview; it is passed on to the dialog as given.
     */
    private fun onPLayVideoClicked(videoUrl: VideoUrl?, images: ImageUrl?, title: String) {
        // The player opens only while the current navigation destination is
        // R.id.KinderFindOutMoreFragment; on any other destination, or when there is none, the tap
        // does nothing.
        if (findNavController().currentDestination?.id == R.id.KinderFindOutMoreFragment) {
            VideoPlayerDialog.navigate(
                this,
                videoUrl,
                images,
                VideoType.VIDEO,
                title
            )
        }
    }

    /**
     * Passed to StoreItemListAdapter as its click handler; name is not used. DoNothing, and any
     * other action, falls into the else branch and is ignored.
     */
    internal fun onItemClicked(clicks: StoreItem.OnClick, name: String) {
        when (clicks) {
            is StoreItem.OnClick.OpenForm -> {
                val editor = getSharedPreferences().edit()
                // The chosen card's tag, one of the VIDEO_*_TAG values, is stored under
                // "kinderVideoTag" in the private preferences file before navigation, so it is
                // already written when the next screen opens.
                editor.putString("kinderVideoTag", clicks.args.tag).apply()
                editor.apply()
                // The click is logged with the VIDEO product type and the card's scenario id
                // before CreatePersoFragment is opened.
                viewModel.logScenarioClicked(StoreProductType.VIDEO, clicks.args.scenario)
                CreatePersoFragment.navigate(this, clicks.args)
            }
            is StoreItem.OnClick.ShowPreview -> {
                // Only available cards produce ShowPreview, because blocked cards carry DoNothing
                // as their card click.
                onPLayVideoClicked(clicks.videoPreview, clicks.imagePreview, clicks.title)
            }
            else -> Unit
        }
    }

    private fun getSharedPreferences(): SharedPreferences {
        // Opens the app-private preferences file named by PREFERENCES_FILE_KEY; requireContext
        // throws if the fragment is not attached.
        return requireContext().getSharedPreferences(PREFERENCES_FILE_KEY, Context.MODE_PRIVATE)
    }

    companion object {
        /**
         * Other code that reads "kinderVideoTag" must open this same file name to see the saved
         * tag.
         */
        private const val PREFERENCES_FILE_KEY = "com.valnezo.pnp.utilPREFERENCE_FILE_KEY"

        /**
         * These are the values onItemClicked stores in preferences, one for each card in list
         * order.
         */
        const val VIDEO_ONE_TAG = "2022Kinder_vid1"
        const val VIDEO_TWO_TAG = "2022Kinder_vid2"
        const val VIDEO_THREE_TAG = "2022Kinder_vid3"
        const val VIDEO_FOUR_TAG = "2022Kinder_vid4"

        const val KINDER_HOW_IT_WORKS_ENGLISH = "kinder_how_it_works_video_EN"
        const val KINDER_HOW_IT_WORKS_FRANCE = "kinder_how_it_works_video_FR"
        const val KINDER_HOW_IT_WORKS_ITALY = "kinder_how_it_works_video_IT"

        private const val KINDER_VIDEO_THUMBNAIL_1 = "kinder_video_thumbnail_1"
        private const val KINDER_VIDEO_THUMBNAIL_2 = "kinder_video_thumbnail_2"
        private const val KINDER_VIDEO_THUMBNAIL_3 = "kinder_video_thumbnail_3"
        private const val KINDER_VIDEO_THUMBNAIL_4 = "kinder_video_thumbnail_4"

        /**
         * ISO-8601 instants parsed by Instant.parse; isVideoAvailable returns true while the
         * current time is at or before them. The first two cards both use VIDEO_2_AVAILABLE_DATE.
         */
        private const val VIDEO_2_AVAILABLE_DATE = "2023-01-31T00:00:00.00Z"
        private const val VIDEO_3_AVAILABLE_DATE = "2023-01-31T00:00:00.00Z"
        private const val VIDEO_4_AVAILABLE_DATE = "2023-01-31T00:00:00.00Z"

        private const val FIRST_VIDEO_FORM_ID_PROD = 286
        private const val FIRST_VIDEO_FORM_ID_RC = 296
        private const val FIRST_VIDEO_SCENARIO_ID_PROD = 386
        private const val FIRST_VIDEO_SCENARIO_ID_RC = 404
        /**
         * The public form and scenario ids are set from the PROD constants; the RC constants are
         * declared but not referenced in this class.
         */
        val firstVideoFormId = FIRST_VIDEO_FORM_ID_PROD
        val firstVideoScenarioId = FIRST_VIDEO_SCENARIO_ID_PROD

        private const val SECOND_VIDEO_FORM_ID_PROD = 287
        private const val SECOND_VIDEO_FORM_ID_RC = 298
        private const val SECOND_VIDEO_SCENARIO_ID_PROD = 390
        private const val SECOND_VIDEO_SCENARIO_ID_RC = 408
        val secondVideoFormId = SECOND_VIDEO_FORM_ID_PROD
        val secondVideoScenarioId = SECOND_VIDEO_SCENARIO_ID_PROD

        private const val THIRD_VIDEO_FORM_ID_PROD = 289
        private const val THIRD_VIDEO_FORM_ID_RC = 300
        private const val THIRD_VIDEO_SCENARIO_ID_PROD = 388
        private const val THIRD_VIDEO_SCENARIO_ID_RC = 406
        val thirdVideoFormId = THIRD_VIDEO_FORM_ID_PROD
        val thirdVideoScenarioId = THIRD_VIDEO_SCENARIO_ID_PROD

        private const val FORTH_VIDEO_FORM_ID_PROD = 288
        private const val FORTH_VIDEO_FORM_ID_RC = 299
        private const val FORTH_VIDEO_SCENARIO_ID_PROD = 389
        private const val FORTH_VIDEO_SCENARIO_ID_RC = 407
        val fourthVideoFormId = FORTH_VIDEO_FORM_ID_PROD
        val fourthVideoScenarioId = FORTH_VIDEO_SCENARIO_ID_PROD
    }
}
