/*
 * Shows a full-height bottom sheet that previews a store item: a looping video or a thumbnail, a
 * title, a description, a duration, tag and personalization lists, and one call-to-action button.
 * Callers open it through the companion's navigate, which packs every input into the fragment
 * arguments; the companion's getter extensions read those arguments back, some with defaults. On
 * view creation the fragment wires the player and the buttons, then redraws the lists on each
 * VideoDetailsViewModel state. Tapping the button routes to the upsell sheet, the Kinder landing
 * page or the creation form, depending on the stored OnClick subtype.
 */
package com.valnezo.pnp.ui.store.videoDetails

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.ScenarioTagTypes
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.data.configuration.ObserveKinderBundleScenarioId
import com.valnezo.pnp.databinding.DialogVideoDetailsBottomSheetBinding
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.setImageUrl
import com.valnezo.pnp.ui.forms.CreatePersoFragment
import com.valnezo.pnp.ui.helpers.TextViewValue
import com.valnezo.pnp.ui.helpers.isEmptyOrBlank
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.helpers.onEachState
import com.valnezo.pnp.ui.helpers.setText
import com.valnezo.pnp.ui.main.MainActivity
import com.valnezo.pnp.ui.main.MainActivityViewModel
import com.valnezo.pnp.ui.partnership.kinder.KinderLandingPageFragment
import com.valnezo.pnp.ui.premium.passModal.UpsellBottomSheetDialog
import com.valnezo.pnp.ui.store.itemList.StoreItem
import com.valnezo.pnp.ui.views.TagFeatureDescriptionView
import com.valnezo.pnp.ui.views.TextViewLeftDrawableAdapted
import com.valnezo.pnp.video.FullScreenMode
import com.valnezo.pnp.video.VideoPlayerFacade
import com.valnezo.pnp.video.getVideoPlayerFacade
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The sheet is forced to STATE_EXPANDED and to window height each time it is shown, so it never
 * rests half-open.
 */
class VideoDetailsBottomSheetFragment :
    BottomSheetDialogFragment(R.layout.dialog_video_details_bottom_sheet) {

    /**
     * The getters and navigate share these argument keys, so a renamed key must change in both
     * places or the getters will find nothing.
     */
    companion object {
        private const val keyScenarioId = "SCENARIO_ID"
        private const val keyTitle = "TITLE"
        private const val keyOnClick = "ONCLICK"
        private const val keyButtonName = "BUTTON_NAME"
        private const val keyFolderId = "FOLDER_ID"
        private const val keyStoreType = "STORE_TYPE"
        private const val keyVideoUrl = "VIDEO_URL"
        private const val keyThumbnail = "THUMBNAIL"

        /**
         * On API 33 and higher the typed getSerializable is used; older versions use the untyped
         * call with a safe cast. A missing key or a value of the wrong type gives null on both
         * paths.
         */
        fun VideoDetailsBottomSheetFragment.getScenarioId(): ScenarioId? {
            val args = requireArguments()
            return if (Build.VERSION.SDK_INT >= 33) {
                args.getSerializable(keyScenarioId, ScenarioId::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getSerializable(keyScenarioId) as? ScenarioId
            }
        }

        fun VideoDetailsBottomSheetFragment.getTitle(): String? {
            return requireArguments().getString(keyTitle)
        }

        fun VideoDetailsBottomSheetFragment.getOnClick(): StoreItem.OnClick? {
            val args = requireArguments()
            return if (Build.VERSION.SDK_INT >= 33) {
                args.getSerializable(keyOnClick, StoreItem.OnClick::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getSerializable(keyOnClick) as? StoreItem.OnClick
            }
        }

        /**
         * Falls back to the general create-video label when no button name was stored.
         */
        fun VideoDetailsBottomSheetFragment.getButtonName(): TextViewValue {
            val args = requireArguments()
            val value = if (Build.VERSION.SDK_INT >= 33) {
                args.getSerializable(keyButtonName, TextViewValue::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getSerializable(keyButtonName) as? TextViewValue
            }
            return value ?: TextViewValue.Resource(R.string.general_create_video_lbl)
        }

        fun VideoDetailsBottomSheetFragment.getFolderId(): String? {
            return requireArguments().getString(keyFolderId)
        }

        fun VideoDetailsBottomSheetFragment.getStoreType(): StoreProductType {
            val args = requireArguments()
            val type = if (Build.VERSION.SDK_INT >= 33) {
                args.getSerializable(keyStoreType, StoreProductType::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getSerializable(keyStoreType) as? StoreProductType
            }
            // With no stored type, VIDEO is assumed, which also decides the labels chosen in
            // getBuyLabels.
            return type ?: StoreProductType.VIDEO
        }

        /**
         * Never returns null, so onViewCreated can pass the result to the player without a null
         * check.
         */
        fun VideoDetailsBottomSheetFragment.getVideoUrl(): VideoUrl {
            val args = requireArguments()
            val url = if (Build.VERSION.SDK_INT >= 33) {
                args.getSerializable(keyVideoUrl, VideoUrl::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getSerializable(keyVideoUrl) as? VideoUrl
            }
            return url ?: VideoUrl("")
        }

        fun VideoDetailsBottomSheetFragment.getThumbnail(): ImageUrl? {
            val args = requireArguments()
            return if (Build.VERSION.SDK_INT >= 33) {
                args.getSerializable(keyThumbnail, ImageUrl::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getSerializable(keyThumbnail) as? ImageUrl
            }
        }

        /**
         * The getters read these values back with getSerializable, so each type stored here must
         * enter the Bundle as a Serializable for them to find it.
         */
        fun navigate(
            source: Fragment,
            scenarioId: ScenarioId,
            title: String,
            onClick: StoreItem.OnClick,
            buttonName: TextViewValue,
            folderId: String,
            storeType: StoreProductType,
            videoPreview: VideoUrl,
            thumbnail: ImageUrl,
        ) {
            val args = bundleOf(
                keyScenarioId to scenarioId,
                keyTitle to title,
                keyOnClick to onClick,
                keyButtonName to buttonName,
                keyFolderId to folderId,
                keyStoreType to storeType,
                keyVideoUrl to videoPreview,
                keyThumbnail to thumbnail,
            )
            source.findNavController().navigateSafe(R.id.videoDetailsDialog, args)
        }
    }

    /**
     * The Koin view model takes the scenario id as its parameter. It is created lazily, so the
     * arguments must already be set on first access, or requireArguments throws.
     */
    private val viewModel: VideoDetailsViewModel by viewModel { parametersOf(getScenarioId()) }
    private val binding by binding(DialogVideoDetailsBottomSheetBinding::bind)
    private val mainModel: MainActivityViewModel by sharedViewModel()
    /**
     * Thread checks are turned off for this lazy value. In this file it is only touched from view
     * callbacks and from coroutines on the view lifecycle scope, all of which run on the main
     * thread.
     */
    private val videoFacade: VideoPlayerFacade by lazy(mode = LazyThreadSafetyMode.NONE) {
        getVideoPlayerFacade(FullScreenMode.HORIZONTAL)
    }
    /**
     * This field lives on the fragment, not on its view. It outlives a recreated view, so the
     * player is not initialized a second time for the same fragment instance.
     */
    private var playerInitialized: Boolean = false

    /**
     * Dispatches on the OnClick subtype. Both buy branches first set the purchase analytics screen
     * name from the folder id, then pass the second (get-all) label from getBuyLabels. DoNothing
     * and any other subtype fall to the empty branch.
     */
    private fun onItemClicked(click: StoreItem.OnClick, buttonText: String) {
        when (click) {
            is StoreItem.OnClick.OpenBuyOptions -> {
                MainActivity.onPurchaseFinishedAnalytics.screenName = "AbstractStoreFolderFragment.${getFolderId()}.OpenBuyOptions"
                UpsellBottomSheetDialog.navigate(
                    this,
                    click.pnpProductIds,
                    getBuyLabels().second,
                    click.scenarioId,
                    getStoreType(),
                    buttonText
                )
            }

            is StoreItem.OnClick.OpenForm -> {
                // Each click reads the current Kinder bundle scenario id from Koin. A matching
                // form goes to the Kinder landing page instead, and that path skips the
                // scenario-clicked log.
                val kinderBundleScenarioId = getKoin().get<ObserveKinderBundleScenarioId>().invoke()
                if (click.args.scenario == kinderBundleScenarioId) {
                    KinderLandingPageFragment.navigate(this, true)
                } else {
                    mainModel.logScenarioClicked(getStoreType(), click.args.scenario)
                    CreatePersoFragment.navigate(this, click.args)
                }
            }
            is StoreItem.OnClick.OpenBuyOptionsWithoutId -> {
                MainActivity.onPurchaseFinishedAnalytics.screenName = "AbstractStoreFolderFragment.${getFolderId()}.OpenBuyOptionsWithoutId"
                UpsellBottomSheetDialog.navigate(
                    this, click.pnpProductIds, getBuyLabels().second, null,
                    getStoreType(), buttonText
                )
            }
            else -> {}
        }
    }

    /**
     * Expansion and full height are applied in the show listener because the bottom sheet
     * container is only found once the dialog is showing. The cast holds because
     * BottomSheetDialogFragment builds a BottomSheetDialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.setOnShowListener {
            val bottomSheetDialog = dialog as BottomSheetDialog
            val behavior = bottomSheetDialog.behavior
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            setupFullHeight(bottomSheetDialog)
        }
        return dialog

    }

    /**
     * Looks up Material's design_bottom_sheet container; the non-null assertion throws if it is
     * absent. Its height is set to the window height, then the sheet is expanded again through the
     * container's own behavior.
     */
    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        val behavior = BottomSheetBehavior.from(bottomSheet)
        val layoutParams = bottomSheet.layoutParams
        layoutParams?.height = getWindowHeight()
        bottomSheet.layoutParams = layoutParams
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * When the context is not an Activity, the getMetrics call is skipped and heightPixels keeps
     * the value of a freshly built DisplayMetrics.
     */
    private fun getWindowHeight(): Int {
        // Calculate window height for fullscreen use
        val displayMetrics = DisplayMetrics()
        (context as Activity?)?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Make background transparent
        (binding.root.parent as View).setBackgroundColor(Color.TRANSPARENT)
        // The player is attached to this fragment and its view before the coroutine below
        // initializes it.
        videoFacade.onPreviewFragmentViewCreated(this, binding.videoPlayer)
        binding.title.setText(getTitle())
        // render runs again for every emitted state, so it must rebuild its lists rather than
        // append to them.
        viewModel.onEachState(this) { state ->
            render(binding, state)
        }

        binding.ctaAction.setText(getButtonName())
        binding.ctaAction.setOnClickListener {
            // A missing OnClick argument becomes DoNothing, which lands in the empty branch of
            // onItemClicked.
            onItemClicked(getOnClick() ?: StoreItem.OnClick.DoNothing, binding.ctaAction.text.toString())
        }

        binding.volume.setOnClickListener {
            videoFacade.mute()
            // The icon follows isMuted as read after the mute call, so the picture matches
            // whatever state the facade reports.
            binding.volume.setImageResource(if (videoFacade.isMuted()) R.drawable.ic_volume_off else R.drawable.ic_volume_up)
        }
        // The thumbnail is shown only when there is no preview URL. The player below is still
        // initialized either way.
        if (getVideoUrl().value.isEmptyOrBlank()) {
            binding.thumbnail.isVisible = true
            binding.thumbnail.setImageUrl(getThumbnail())
        }
        // This coroutine runs in the view's lifecycle scope, so destroying the view during the
        // delay cancels it before the flag is set. The next view then retries initialization.
        viewLifecycleOwner.lifecycleScope.launch {
            if (!playerInitialized) {
                videoFacade.initialize(getVideoUrl())
                videoFacade.mute()
                // Brief pause after muting before playback starts
                delay(100)
                videoFacade.playOnRepeat()
                playerInitialized = true
            }
        }
    }

    /**
     * Description and duration are set on every state. The tier, the features and the
     * personalization items wait until assetsUrls is present.
     */
    private fun render(binding: DialogVideoDetailsBottomSheetBinding, state: VideoDetailsViewState) {
        binding.description.setText(state.description)
        binding.duration.setText(state.duration)

        // While assetsUrls is null, the method returns early and the list views from any earlier
        // render are left as they were.
        val assetsUrls = state.assetsUrls ?: return

        // Only the first TIER tag is used. Its icon is shown only when the icon key is not blank,
        // and the key is resolved to an image through assetsUrls.
        state.tagsList.find { it.type == ScenarioTagTypes.TIER }?.let {
            binding.tierIcon.isVisible = it.icon.isEmptyOrBlank().not()
            if (binding.tierIcon.isVisible) {
                binding.tierIcon.setImageUrl(assetsUrls.get(it.icon))
            }
            binding.tierLabel.setText(it.label)
        }

        // Only the first TIER tag is removed from the copy. For tags [TIER a, X, TIER b] the
        // feature list is [X, TIER b]. With no TIER tag, nothing is removed.
        val features = state.tagsList.toMutableList()
        features.remove(state.tagsList.find { it.type == ScenarioTagTypes.TIER })
        // Clearing first keeps repeated renders from stacking duplicate feature rows.
        binding.featureListLayout.removeAllViews()
        features.forEach {
            val view = TagFeatureDescriptionView(requireContext(), null)
            view.populate(it)

            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Only a top margin is set, so each row is spaced from the one above it. getDimension
            // returns pixels as a float, and toInt truncates it.
            layoutParams.setMargins(
                0,
                requireContext().resources.getDimension(R.dimen.margin_vertical_form_mid).toInt(),
                0,
                0
            )

            view.layoutParams = layoutParams
            binding.featureListLayout.addView(view)
        }

        // Cleared for the same reason as the feature list, since render runs once per state.
        binding.personalizationItems.removeAllViews()
        state.personalizationItemList.forEach { item ->
            val view = TextViewLeftDrawableAdapted(requireContext(), null)
            view.populateAsPersonalizationItems(item)

            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            layoutParams.setMargins(
                0,
                requireContext().resources.getDimension(R.dimen.padding_medium).toInt(),
                0,
                0
            )

            view.layoutParams = layoutParams
            binding.personalizationItems.addView(view)
        }
    }


    /**
     * Returns (get-one, get-all) string resources for the store type. The when covers every
     * StoreProductType value listed here, and only the second label is used in this file.
     */
    private fun getBuyLabels(): Pair<Int, Int> {
        return when (getStoreType()) {
            StoreProductType.VIDEO -> {
                R.string.mobilevideostore_getone_btn to R.string.mobilevideostore_getall_btn
            }

            StoreProductType.CALL -> {
                R.string.mobilecallstore_getone_btn to R.string.mobilecallstore_getall_btn
            }

            StoreProductType.VIDEO_CALL, StoreProductType.STORIES, StoreProductType.CONVERSATION, StoreProductType.DRAFT -> {
                R.string.mobilevideocallstore_getone_btn to R.string.mobilevideocallstore_getall_btn
            }
        }
    }
}
