/*
 * Shows a store screen of four personalised Kinder videos and a "how it works" clip, all built
 * from CMS asset URLs fetched once the view has started. When the view is created, a coroutine
 * first resolves the how-it-works video URL and then builds the card list and hands it to the
 * adapter. Card taps come back through onItemClicked. A preview tap opens the video player dialog.
 * A personalise tap saves the chosen video's tag to shared preferences, logs analytics and
 * navigates to the personalisation form. Videos two to four stay locked until their fixed release
 * instant has passed.
 */
package com.valnezo.pnp.ui.parent.kinder

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.FormId
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.UrlMapper
import com.valnezo.pnp.VideoType
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.databinding.FragmentKinderVideoStoreBinding
import com.valnezo.pnp.ui.BaseTrackableFragment
import com.valnezo.pnp.ui.VideoPlayerDialog
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.common.TextViewValue
import com.valnezo.pnp.ui.parent.create_perso.CreatePersoFragment
import com.valnezo.pnp.ui.parent.store.item_list.StoreItem
import com.valnezo.pnp.ui.parent.store.item_list.StoreItemListAdapter
import java.time.Instant
import java.util.Locale
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import ugm.sdk.pnp.catalog.v1.Card

class KinderVideoStoreFragment : BaseTrackableFragment(R.layout.fragment_kinder_video_store) {

    companion object {
        const val KINDER_HOW_IT_WORKS_ENGLISH = "kinder_how_it_works_video_EN"

        const val KINDER_HOW_IT_WORKS_ITALY = "kinder_how_it_works_video_IT"

        // thumbnails
        private const val KINDER_VIDEO_THUMBNAIL_1 = "kinder_video_thumbnail_1"
        private const val KINDER_VIDEO_THUMBNAIL_2 = "kinder_video_thumbnail_2"
        private const val KINDER_VIDEO_THUMBNAIL_3 = "kinder_video_thumbnail_3"
        private const val KINDER_VIDEO_THUMBNAIL_4 = "kinder_video_thumbnail_4"

        // scenario id for production
        private const val FIRST_VIDEO_SCENARIO_ID_PROD = 386
        private const val SECOND_VIDEO_SCENARIO_ID_PROD = 390
        private const val THIRD_VIDEO_SCENARIO_ID_PROD = 388
        private const val FORTH_VIDEO_SCENARIO_ID_PROD = 389

        // scenario id for release candidat
        private const val FIRST_VIDEO_SCENARIO_ID_RC = 404
        private const val SECOND_VIDEO_SCENARIO_ID_RC = 408
        private const val THIRD_VIDEO_SCENARIO_ID_RC = 406
        private const val FORTH_VIDEO_SCENARIO_ID_RC = 407

        // form id for production
        private const val FIRST_VIDEO_FORM_ID_PROD = 286
        private const val SECOND_VIDEO_FORM_ID_PROD = 287
        private const val THIRD_VIDEO_FORM_ID_PROD = 289
        private const val FORTH_VIDEO_FORM_ID_PROD = 288

        // form id for release candidate
        private const val FIRST_VIDEO_FORM_ID_RC = 296
        private const val SECOND_VIDEO_FORM_ID_RC = 298
        private const val THIRD_VIDEO_FORM_ID_RC = 300
        private const val FORTH_VIDEO_FORM_ID_RC = 299

        // scenario id
        val firstVideoScenarioId = FIRST_VIDEO_SCENARIO_ID_PROD
        val secondVideoScenarioId = SECOND_VIDEO_SCENARIO_ID_PROD
        val thirdVideoScenarioId = THIRD_VIDEO_SCENARIO_ID_PROD
        val fourthVideoScenarioId = FORTH_VIDEO_SCENARIO_ID_PROD

        // form id
        val firstVideoFormId = FIRST_VIDEO_FORM_ID_PROD
        val secondVideoFormId = SECOND_VIDEO_FORM_ID_PROD
        val thirdVideoFormId = THIRD_VIDEO_FORM_ID_PROD
        val fourthVideoFormId = FORTH_VIDEO_FORM_ID_PROD

        // tags
        const val VIDEO_ONE_TAG = "2022Kinder_vid1"
        const val VIDEO_TWO_TAG = "2022Kinder_vid2"
        const val VIDEO_THREE_TAG = "2022Kinder_vid3"
        const val VIDEO_FOUR_TAG = "2022Kinder_vid4"
        private const val PREFERENCES_FILE_KEY = "com.valnezo.pnp.utilPREFERENCE_FILE_KEY"

        // Videos available dates
        private const val VIDEO_2_AVAILABLE_DATE = "2022-12-04T00:00:00.00Z"
        private const val VIDEO_3_AVAILABLE_DATE = "2022-12-11T00:00:00.00Z"
        private const val VIDEO_4_AVAILABLE_DATE = "2022-12-18T00:00:00.00Z"
    }

    /**
     * Stays null until setHowItWorksVideo finds the matching asset. The howItWorks click listener
     * does nothing while it is null.
     */
    var videoUrl: VideoUrl? = null
    private val binding by binding(FragmentKinderVideoStoreBinding::bind)
    private val analytics by inject<AnalyticsFacade>()

    /**
     * The language code picks the asset key. "it" gives the Italian clip and any other language
     * gives the English one. If the asset map has no entry for that key, videoUrl is left
     * unchanged.
     */
    private suspend fun setHowItWorksVideo() {
        // The injected CachingGetAssetUrls is invoked as a suspend function to get the asset map,
        // which is then looked up by string key.
        val assets: AssetUrls = get<CachingGetAssetUrls>()()
        val language = get<LocaleManager>().getLanguage()
        val howItWorksId =
            if (language == "it") KINDER_HOW_IT_WORKS_ITALY else KINDER_HOW_IT_WORKS_ENGLISH
        val imageUrlResponse = assets[howItWorksId]
        if (imageUrlResponse != null)
            // The asset is treated as an ImageUrl.Fragment and turned into a playable video URL by
            // UrlMapper.
            videoUrl = get<UrlMapper>().cmsAssetVideoUrl(imageUrlResponse as ImageUrl.Fragment)
    }

    /**
     * Builds all four cards from one asset map and replaces the adapter's whole list in one
     * submitList call.
     */
    private suspend fun setVideoList() {
        val assets: AssetUrls = get<CachingGetAssetUrls>()()
        adapter.submitList(getVideoList(assets))
    }

    /**
     * Builds the preview key from the video number and the default locale's language. For example,
     * videoNumber = 2 in Italian gives "kinder_video_2_preview_it", and in any other language
     * "kinder_video_2_preview_en". Returns null when the asset map has no such key.
     */
    private suspend fun getVideoPreview(videoNumber: Int, assetUrls: AssetUrls): VideoUrl? {
        val previewId = if (Locale.getDefault().language == "it")
            "kinder_video_${videoNumber}_preview_it"
        else
            "kinder_video_${videoNumber}_preview_en"

        val imageUrlResponse = assetUrls[previewId]

        return if (imageUrlResponse != null)
            get<UrlMapper>().cmsAssetVideoUrl(imageUrlResponse as ImageUrl.Fragment)
        else
            null
    }

    /**
     * Created once per fragment instance and attached to the list again in each onViewCreated.
     * Item taps go to onItemClicked, and the second callback is left empty.
     */
    val adapter = StoreItemListAdapter(this::onItemClicked) { }

    /**
     * Sends a card tap to its action. Any other OnClick kind, such as the DoNothing used on locked
     * cards, is ignored.
     */
    fun onItemClicked(
        onClick: StoreItem.OnClick,
        thumbnailRes: String
    ) {
        when (onClick) {
            is StoreItem.OnClick.OpenForm -> {
                // The tag is written before analytics and navigation. apply() updates the
                // in-memory preferences at once and writes them to disk in the background.
                val sharedPreferences = getSharedPreferences()
                with(sharedPreferences.edit()) {
                    putString("kinderVideoTag", onClick.args.tag)
                    apply()
                }

                analytics.logScenarioClicked(
                    AnalyticsFacade.ScenarioAction.FORM,
                    onClick.args.scenario
                )
                CreatePersoFragment.navigate(this, onClick.args)
            }
            is StoreItem.OnClick.ShowPreview -> {
                onPLayVideoClicked(
                    onClick.videoPreview,
                    onClick.imagePreview,
                    onClick.title
                )
            }
            else -> {}
        }
    }

    /**
     * Opens the app-private preferences file named by PREFERENCES_FILE_KEY. requireContext()
     * throws if the fragment is not attached, so this may only run while it is.
     */
    private fun getSharedPreferences(): SharedPreferences {
        return requireContext().getSharedPreferences(
            PREFERENCES_FILE_KEY, Context.MODE_PRIVATE
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setup(this)

        binding.videoList.adapter = adapter

        // The how-it-works URL is resolved before the list is built, so both steps run one after
        // the other in a single coroutine. launchWhenStarted pauses this work while the view
        // lifecycle is below STARTED and cancels it when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            setHowItWorksVideo()
            setVideoList()
        }

        binding.howItWorks.setOnClickListener {
            // Tapping before the URL has resolved, or when the asset is missing, does nothing.
            val videoUrl = videoUrl ?: return@setOnClickListener
            val title =
                getString(R.string.pages_kinder_adventCalendar_howDoesItWork_button)
            onPLayVideoClicked(videoUrl, null, title)
        }
    }

    /**
     * The first card is always available. Cards two to four each check their release instant:
     * before it, the card gets a Blocker with its "disabled" text, a DoNothing click and a hidden
     * tooltip; after it, the card gets a ShowPreview click and the store tooltip. The OpenForm
     * personalise action is set on every card whether locked or not. A thumbnail or preview is
     * null when its asset key is missing from the map.
     */
    private suspend fun getVideoList(assetUrls: AssetUrls): List<StoreItem> {
        return listOf(
            StoreItem.Video(
                id = ScenarioId(firstVideoScenarioId),
                title = getString(R.string.pages_kinder_videoLandingPage_video1),
                subtitle = getString(R.string.pages_kinder_adventCalendar_videoSubtitle),
                thumbnail = assetUrls[KINDER_VIDEO_THUMBNAIL_1],
                thumbnailBlurHash = null,
                videoPreview = getVideoPreview(videoNumber = 1, assetUrls),
                onClick = onCardClick(
                    getVideoPreview(videoNumber = 1, assetUrls),
                    assetUrls[KINDER_VIDEO_THUMBNAIL_1],
                    getString(R.string.pages_kinder_videoLandingPage_video1)
                ),
                onBoardingTooltip = TextViewValue.String(getString(R.string.video_store_tle)),
                onClickPersonalize = StoreItem.OnClick.OpenForm(
                    id = FormId(
                        firstVideoFormId
                    ),
                    scenario = ScenarioId(
                        firstVideoScenarioId
                    ),
                    type = StoreProductType.VIDEO,
                    isNativePerso = false,
                    tag = VIDEO_ONE_TAG,
                    title = getString(R.string.pages_kinder_videoLandingPage_video1),
                    subtitle = null
                ),
            ),
            StoreItem.Video(
                id = ScenarioId(secondVideoScenarioId),
                title = getString(R.string.pages_kinder_videoLandingPage_video2),
                subtitle = getString(R.string.pages_kinder_adventCalendar_videoSubtitle),
                thumbnail = assetUrls[KINDER_VIDEO_THUMBNAIL_2],
                thumbnailBlurHash = null,
                blocker = if (!isVideoAvailable(VIDEO_2_AVAILABLE_DATE)) Card.Blocker(
                    description = getString(R.string.pages_kinder_videolandingpage_disabled2)
                ) else null,
                videoPreview = getVideoPreview(videoNumber = 2, assetUrls),
                onClick = if (!isVideoAvailable(VIDEO_2_AVAILABLE_DATE)) StoreItem.OnClick.DoNothing else onCardClick(
                    getVideoPreview(videoNumber = 2, assetUrls),
                    assetUrls[KINDER_VIDEO_THUMBNAIL_2],
                    getString(R.string.pages_kinder_videoLandingPage_video2)
                ),
                onBoardingTooltip = if (!isVideoAvailable(VIDEO_2_AVAILABLE_DATE)) TextViewValue.Hidden else TextViewValue.String(getString(R.string.video_store_tle)),
                onClickPersonalize = StoreItem.OnClick.OpenForm(
                    id = FormId(
                        secondVideoFormId
                    ),
                    scenario = ScenarioId(secondVideoScenarioId),
                    type = StoreProductType.VIDEO,
                    isNativePerso = false,
                    tag = VIDEO_TWO_TAG,
                    title = getString(R.string.pages_kinder_videoLandingPage_video2),
                    subtitle = null
                ),
            ),
            StoreItem.Video(
                id = ScenarioId(thirdVideoScenarioId),
                title = getString(R.string.pages_kinder_videoLandingPage_video3),
                subtitle = getString(R.string.pages_kinder_adventCalendar_videoSubtitle),
                thumbnail = assetUrls[KINDER_VIDEO_THUMBNAIL_3],
                thumbnailBlurHash = null,
                blocker = if (!isVideoAvailable(VIDEO_3_AVAILABLE_DATE)) Card.Blocker(
                    description = getString(R.string.pages_kinder_videolandingpage_disabled3)
                ) else null,
                videoPreview = getVideoPreview(videoNumber = 3, assetUrls),
                onClick = if (!isVideoAvailable(VIDEO_3_AVAILABLE_DATE)) StoreItem.OnClick.DoNothing else onCardClick(
                    getVideoPreview(videoNumber = 3, assetUrls),
                    assetUrls[KINDER_VIDEO_THUMBNAIL_3],
                    getString(R.string.pages_kinder_videoLandingPage_video3)
                ),
                onBoardingTooltip = if (!isVideoAvailable(VIDEO_3_AVAILABLE_DATE)) TextViewValue.Hidden else TextViewValue.String(getString(R.string.video_store_tle)),
                onClickPersonalize = StoreItem.OnClick.OpenForm(
                    id = FormId(
                        thirdVideoFormId
                    ),
                    scenario = ScenarioId(
                        thirdVideoScenarioId
                    ),
                    type = StoreProductType.VIDEO,
                    isNativePerso = false,
                    tag = VIDEO_THREE_TAG,
                    title = getString(R.string.pages_kinder_videoLandingPage_video3),
                    subtitle = null
                ),
            ),
            StoreItem.Video(
                id = ScenarioId(
                    fourthVideoScenarioId
                ),
                title = getString(R.string.pages_kinder_videoLandingPage_video4),
                subtitle = getString(R.string.pages_kinder_adventCalendar_videoSubtitle),
                thumbnail = assetUrls[KINDER_VIDEO_THUMBNAIL_4],
                thumbnailBlurHash = null,
                blocker = if (!isVideoAvailable(VIDEO_4_AVAILABLE_DATE)) Card.Blocker(
                    description = getString(R.string.pages_kinder_videolandingpage_disabled4)
                ) else null,
                videoPreview = getVideoPreview(videoNumber = 4, assetUrls),
                onClick = if (!isVideoAvailable(VIDEO_4_AVAILABLE_DATE)) StoreItem.OnClick.DoNothing else onCardClick(
                    getVideoPreview(videoNumber = 4, assetUrls),
                    assetUrls[KINDER_VIDEO_THUMBNAIL_4],
                    getString(R.string.pages_kinder_videoLandingPage_video4)
                ),
                onBoardingTooltip = if (!isVideoAvailable(VIDEO_4_AVAILABLE_DATE)) TextViewValue.Hidden else TextViewValue.String(getString(R.string.video_store_tle)),
                onClickPersonalize = StoreItem.OnClick.OpenForm(
                    id = FormId(
                        fourthVideoFormId
                    ),
                    scenario = ScenarioId(
                        fourthVideoScenarioId
                    ),
                    type = StoreProductType.VIDEO,
                    isNativePerso = false,
                    tag = VIDEO_FOUR_TAG,
                    title = getString(R.string.pages_kinder_videoLandingPage_video4),
                    subtitle = null
                ),
            )
        )
    }

    /**
     * Wraps the preview video, thumbnail and title into a ShowPreview action, which onItemClicked
     * later passes to the video player.
     */
    private fun onCardClick(
        video: VideoUrl?,
        thumbnail: ImageUrl?,
        title: String
    ) = StoreItem.OnClick.ShowPreview(
        video,
        thumbnail,
        title
    )

    /**
     * Parses the ISO-8601 UTC instant and compares it with the current clock. The result is true
     * once now is at or after that instant, so exactly equal counts as available. Instant.parse
     * throws on a malformed string.
     */
    private fun isVideoAvailable(date: String): Boolean {
        val now = Instant.now()
        val date = Instant.parse(date)
        return date <= now
    }

    /**
     * Every player opened from this screen uses VideoType.VIDEO. A preview's video URL or
     * thumbnail may be null when its asset was not found.
     */
    private fun onPLayVideoClicked(videoUrl: VideoUrl?, thumbnail: ImageUrl?, title: String) {
        VideoPlayerDialog.navigate(this, videoUrl, thumbnail, VideoType.VIDEO, title)
    }
}
