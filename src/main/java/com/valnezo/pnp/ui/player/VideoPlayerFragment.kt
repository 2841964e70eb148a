/*
 * Shows one personalised video and the actions around it: sharing, downloading, recording a
 * reaction, the kids-corner switch, gift tags and upsells. The player configuration type from the
 * navigation arguments (video, video call or multi-device) picks the full-screen mode, the
 * reaction recorder type, the store product type and which sections are visible. onViewCreated
 * subscribes to view-model events and state, and each state goes through render. While the video
 * is flattening, render shows an overlay with a countdown; once the video is ready, it starts the
 * player once per view and refreshes labels, the view-count blocker and the share section. A
 * download starts with a storage permission request, then goes through getProperDownload and the
 * view model back to prepareDownload or the multi-way path; a pending plain download also finishes
 * from render when its status becomes Ready.
 */
package com.valnezo.pnp.ui.player

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.text.Html
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.valnezo.pnp.FormId
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.PlayerFeatureType
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.ProductGroup
import com.valnezo.pnp.ProductTitle
import com.valnezo.pnp.R
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.WidgetDto
import com.valnezo.pnp.data.perso.DisableReactionRecorderSuggestion
import com.valnezo.pnp.data.perso.PersoDto
import com.valnezo.pnp.data.perso.PersoDto.FlatteningStatus.FlattenInProgress
import com.valnezo.pnp.data.perso.PersoDto.FlatteningStatus.Ready
import com.valnezo.pnp.data.perso.PersoDto.FlatteningStatus.ShouldFlatten
import com.valnezo.pnp.data.perso.VideoPersoDto
import com.valnezo.pnp.data.profile.IsAnonymousUser
import com.valnezo.pnp.data.store.call.PendingCallRequestDto
import com.valnezo.pnp.databinding.FragmentPlayerBinding
import com.valnezo.pnp.databinding.ViewVideoPlayerEndBinding
import com.valnezo.pnp.download.injectMultiDownloadDelegate
import com.valnezo.pnp.state.postEvent
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.forms.CreatePersoFragment
import com.valnezo.pnp.ui.helpers.AndroidString
import com.valnezo.pnp.ui.kidsCorner.KidsCornerNavigator
import com.valnezo.pnp.ui.main.MainActivity
import com.valnezo.pnp.ui.main.MainActivityViewModel
import com.valnezo.pnp.ui.myCreations.BaseShareFragment
import com.valnezo.pnp.ui.myCreations.MyCreationFlowNavigation
import com.valnezo.pnp.ui.myCreations.MyCreationFlowNavigation.getConfiguration
import com.valnezo.pnp.ui.myCreations.MyCreationFlowNavigation.getPersoId
import com.valnezo.pnp.ui.myCreations.MyCreationFlowNavigation.getScenarioId
import com.valnezo.pnp.ui.myCreations.MyCreationFlowNavigation.getStoreProductType
import com.valnezo.pnp.ui.myCreations.MyCreationFlowNavigation.getTitle
import com.valnezo.pnp.ui.myCreations.MyCreationFlowNavigation.isPersoProductVideo
import com.valnezo.pnp.ui.myCreations.calls.CallType
import com.valnezo.pnp.ui.myCreations.reactionRecorder.ReactionRecorderPreparingFragment
import com.valnezo.pnp.ui.myCreations.reactionRecorder.ReactionRecorderSuggestingPlayInterceptor
import com.valnezo.pnp.ui.myCreations.verdictUpdate.VerdictUpdatePlayerActivity
import com.valnezo.pnp.ui.partnership.kinder.KinderModalDialog
import com.valnezo.pnp.ui.permissionFlow.PermissionsFlow
import com.valnezo.pnp.ui.scheduleCall.ScheduleCallFragment
import com.valnezo.pnp.ui.views.widgets.WidgetBanner
import com.valnezo.pnp.video.ControlsMode
import com.valnezo.pnp.video.FullScreenMode
import com.valnezo.pnp.video.PlayerType
import com.valnezo.pnp.video.ReactionRecorderType
import com.valnezo.pnp.video.VideoPlayerFacade
import com.valnezo.pnp.video.cast.CastManager
import com.valnezo.pnp.video.getVideoPlayerFacade
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.helpers.onEachState
import com.valnezo.pnp.ui.helpers.showDialog
import com.valnezo.pnp.ui.helpers.showError
import com.valnezo.pnp.ui.helpers.showDeleteConfirmationDialog
import com.valnezo.pnp.ui.helpers.showLowVolumeMessageWhenNeeded
import com.valnezo.pnp.ui.helpers.formatDate
import com.valnezo.pnp.ui.helpers.getExpireDateString
import com.valnezo.pnp.ui.helpers.getPercentageProgressTimer
import com.valnezo.pnp.ui.helpers.isEmptyOrBlank
import com.valnezo.pnp.ui.setImageUrl
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber
import ugm.sdk.pnp.perso_item.v1.UpsellFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Many members are internal so that helper classes given this fragment, such as
 * FreeViewBlockerCollector, WidgetListCollector, DownloadProgressCollector and DownloadReceiver,
 * can read and change its views and download fields.
 */
class VideoPlayerFragment : BaseShareFragment(R.layout.fragment_player) {

    internal val binding by binding(FragmentPlayerBinding::bind)
    /**
     * Binds the end-of-video card from the same root view as binding, so both bindings refer to
     * views of one layout tree.
     */
    internal val endCardBinding by binding { ViewVideoPlayerEndBinding.bind(binding.root) }
    /**
     * The view model is created with the perso id read from this fragment's navigation arguments.
     */
    internal val viewModel: VideoPlayerViewModel by viewModel { parametersOf(this.getPersoId()) }
    /**
     * Assigned on every render and read at click time by the share button and by directShare;
     * reading it before the first render throws because it is lateinit.
     */
    internal lateinit var shareUrl: VideoPersoDto.Sharing
    /**
     * Null means no download is pending. checkStoragePermissionToDownloadVideo sets WITH_SHARE and
     * handleDownloadPermission sets ONLY_DOWNLOAD; a plain download sets it back to null once it
     * has started.
     */
    private var downloadType: DownloadType? = null
    /**
     * Set by render just before renderShareSection installs the click listeners, whose
     * blockMultiDeviceVideos calls read it, so it is assigned before any of those clicks can
     * happen.
     */
    private lateinit var persoProductType: PersoProductType

    internal val mainModel by sharedViewModel<MainActivityViewModel>()
    /**
     * formId and persoLocale are refreshed on each render; the edit menu item navigates only when
     * both are non-null.
     */
    private var formId: FormId? = null
    private var persoLocale: String? = null
    /**
     * At most one countdown runs: a flattening render cancels the old timer before it starts a new
     * one, and leaving flattening or destroying the view cancels it.
     */
    private var flatteningTimer: CountDownTimer? = null
    private lateinit var castManager: CastManager
    /**
     * Stored before the gift permission request so that onGiftStoragePermissionGranted can read
     * them once access is granted.
     */
    private var downloadGiftFileUrl: String? = null
    private var downloadGiftFileName: String? = null

    internal lateinit var persoDto: VideoPersoDto
    internal var isKinderPerso: Boolean = false
    /**
     * Holds the non-cancelable dialog shown while a share download runs; its cancel button removes
     * the download with the current downloadId.
     */
    internal var downloadDialog: AlertDialog? = null
    /**
     * Saved through the saved-state registry in saveFirstPlayState, so the first-play actions in
     * onVideoPlayed run only once, even after the fragment is recreated.
     */
    private var isFirstPlayConsumed = false
    /**
     * Computed in render; when true, goToReactionRecorder opens the upgrade dialog instead of
     * navigating.
     */
    private var isReactionRecorderLocked: Boolean = false
    /**
     * Guards initializePlayer. It is reset when a flatten starts and in onDestroyView, so a new
     * flatten or a new view sets the player up again.
     */
    private var isPlayerInitialized = false
    /**
     * Creating the interceptor also attaches it to the player view. The first access must
     * therefore come after the view binding exists, which onViewCreated guarantees.
     */
    private val playInterceptor by lazy {
        ReactionRecorderSuggestingPlayInterceptor(
            this,
            getKoin().get<DisableReactionRecorderSuggestion>()
        ).also { binding.videoPlayer.setPlayInterceptor(it) }
    }
    /**
     * NONE skips lazy synchronisation, so every access must come from one thread. onCreate makes
     * the first access unless the player is multi-device. The when has no else branch, so a new
     * PlayerType value needs a mode here, for example VIDEO_CALL gives VERTICAL_WITH_CAMERA.
     */
    internal val videoPlayerFacade: VideoPlayerFacade by lazy(LazyThreadSafetyMode.NONE) {
        getVideoPlayerFacade(
            when (this.getConfiguration().type) {
                PlayerType.VIDEO -> FullScreenMode.HORIZONTAL
                PlayerType.VIDEO_CALL -> FullScreenMode.VERTICAL_WITH_CAMERA
                PlayerType.MULTI_DEVICE -> FullScreenMode.NONE
            }
        )
    }
    /**
     * The injected delegate is read through .value below, so it is created by the first multi-way
     * download.
     */
    internal val downloadDelegate by lazy { injectMultiDownloadDelegate() }

    /**
     * Enabled from construction and added with the view lifecycle owner in onViewCreated, so it
     * stops intercepting back presses once the view is destroyed. The handling runs in the view
     * lifecycle scope and is cancelled together with the view.
     */
    private val exitCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.handleExitBackPressed(this@VideoPlayerFragment)
            }
        }
    }

    internal lateinit var downloadFileName: String
    internal lateinit var downloadFileUrl: String
    internal var downloadId: Long = 0

    /**
     * Fetches context upsell codes when the view is created and wires the end-card upgrade button
     * for a given product id.
     */
    internal val upsellDelegate = EndVideoUpsellDelegate()
    /**
     * render passes each state to this delegate, and onPrepareMenu lets it adjust the menu items.
     */
    private val optionsMenuDelegate = OptionsMenuDelegate(this)

    /**
     * Asks for write access to external storage; when it is granted, getProperDownload continues
     * with the pending downloadType, and a denial does nothing.
     */
    private val permissionsFlow = PermissionsFlow(
        this,
        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
        { onStoragePermissionGranted() },
        { }
    )

    /**
     * Added in onViewCreated with the RESUMED state, so its items are in the menu only while the
     * view is resumed and they are removed with the view.
     */
    private val menuProvider = object : MenuProvider {

        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.menu_video_player, menu)
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            return when (menuItem.itemId) {
                R.id.menu_item_reaction_recorder -> {
                    goToReactionRecorder()
                    true
                }
                R.id.menu_item_edit_video -> {
                    // Needs both a form id and a locale from the last render; if either is missing
                    // the tap does nothing, but it still counts as handled.
                    formId?.let {
                        val perso = this@VideoPlayerFragment.getPersoId()
                        val type = productType
                        persoLocale?.let { locale ->
                            CreatePersoFragment.navigate(this@VideoPlayerFragment, it, perso, type, locale)
                        }
                    }
                    true
                }
                // Deletion happens only after confirmation; the view model then emits
                // deletedItemEvent, which onDeleteItem turns into leaving the screen.
                R.id.menu_item_delete_video -> {
                    showDeleteConfirmationDialog(ProductGroup.VIDEO) {
                        viewModel.onDeleteVideoConfirmed()
                    }
                    true
                }
                else -> false
            }
        }

        override fun onPrepareMenu(menu: Menu) {
            optionsMenuDelegate.onPrepareOptionsMenu(menu)
        }
    }
    /**
     * Read-only view of the card built in onViewCreated; it is null before that and for video-call
     * players.
     */
    internal val endVideoCard: PersoEndVideoCard?
        get() = currentEndVideoCard

    private var currentEndVideoCard: PersoEndVideoCard? = null

    /**
     * Video-call players get no end card. The other player types wrap the background, replay,
     * share and upgrade views in a PersoEndVideoCard.
     */
    private fun createEndVideoCard(): PersoEndVideoCard? =
        if (this.getConfiguration().type != PlayerType.VIDEO_CALL) {
            endCardBinding.run {
                PersoEndVideoCard(
                    binding.endCardBackground,
                    replay,
                    shareOnVideo,
                    upgradeGroup,
                )
            }
        } else {
            null
        }

    /**
     * Registered as a property initializer because activity result launchers must be registered
     * before the fragment is created. When the verdict update player returns RESULT_OK, this
     * screen is left as well.
     */
    private val navigateToVerdictUpdatePlayer: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                findNavController().navigateUp()
            }
        }

    /**
     * The file name is the title without a trailing question mark, then the suffix, then .mp4; for
     * example title "Hello?" with suffix "_b" gives "Hello_b.mp4". The download destination
     * follows downloadType: WITH_SHARE uses the app's own external Downloads folder and shows the
     * progress dialog, ONLY_DOWNLOAD uses the public Downloads folder, and null keeps the
     * DownloadManager default.
     */
    internal fun prepareDownload(downloadUrl: VideoUrl, title: ProductTitle?, fileNameSuffix: String = "") {
        val downloadManager = requireContext().getSystemService<DownloadManager>()!!
        downloadFileName = title?.value?.removeSuffix("?") + fileNameSuffix + ".mp4"
        downloadFileUrl = downloadUrl.value
        val request = DownloadManager.Request(Uri.parse(downloadUrl.value))
            .setTitle(title?.value)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDescription(getString(R.string.generic_dl_video_lbl))
        when (downloadType) {
            DownloadType.WITH_SHARE -> {
                try {
                    request.setDestinationInExternalFilesDir(
                        requireContext(),
                        Environment.DIRECTORY_DOWNLOADS,
                        downloadFileName
                    )
                    showDownloadDialog(downloadManager)
                } catch (ise: IllegalStateException) {
                    Timber.log(Log.ERROR, ise) { "Cannot access External Files Dir" }
                    showError()
                    return
                }
            }
            DownloadType.ONLY_DOWNLOAD -> {
                request.setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    downloadFileName
                )
            }
            else -> Unit
        }
        // Enqueued off the main thread in the fragment's own scope, not the view's, so it also
        // finishes after the view is destroyed. downloadId is updated only once enqueue returns,
        // and the dialog's cancel button uses whatever id is stored at that moment.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                downloadId = downloadManager.enqueue(request)
            }
        }
    }

    /**
     * saveFirstPlayState runs here, before any view or playback exists, so the restored first-play
     * flag is in place before onVideoPlayed can run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        saveFirstPlayState()
        if (this.getConfiguration().type != PlayerType.MULTI_DEVICE) {
            videoPlayerFacade.setOnPlayListener(this) { onVideoPlayed() }
        } // otherwise it is initialized with the verdictUpdate URL
    }

    private fun prepareKidsCornerInfo() {
        Balloon.Builder(requireContext()).run {
            setPadding(10)
            setCornerRadius(4f)
            setWidthRatio(0.5f)
            setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            setArrowColorResource(R.color.black)
            setArrowOrientation(ArrowOrientation.TOP)
            setBackgroundDrawableResource(R.drawable.bg_rounded_border)
            setTextSize(14f)
            setTextColorResource(R.color.black)
            setText(getString(R.string.my_creations_video_kid_corner_message_txt))
            setBalloonAnimation(BalloonAnimation.FADE)
            setLifecycleOwner(lifecycleOwner)
            build()
        }
    }

    /**
     * A multi-device player is not expected here; it is logged as an error and falls back to the
     * video recorder.
     */
    private fun getReactionRecorderType(type: PlayerType) =
        when (type) {
            PlayerType.VIDEO -> ReactionRecorderType.VIDEO
            PlayerType.VIDEO_CALL -> ReactionRecorderType.VIDEO_CALL
            PlayerType.MULTI_DEVICE -> ReactionRecorderType.VIDEO.also { Timber.log(Log.ERROR) { "Wrong reaction recorder type: $type" } }
        }

    internal fun onStoragePermissionGranted() {
        getProperDownload()
    }

    private val giftPermissionsFlow = PermissionsFlow(
        this,
        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
        { onGiftStoragePermissionGranted() },
        { }
    )

    /**
     * Returns without downloading if either the URL or the file name has not been stored by
     * downloadGiftTag.
     */
    internal fun onGiftStoragePermissionGranted() {
        val giftFileUrl = downloadGiftFileUrl ?: return
        val giftFileName = downloadGiftFileName ?: return
        viewModel.downloadActivity(giftFileUrl, giftFileName)
    }

    /**
     * Updates only while the progress layout is visible, which prepareMultiWayDownload turns on;
     * for example 42 shows "42%" and animates the indicator to 42.
     */
    internal fun renderProgressDownload(progress: Int) {
        if (binding.downloadProgressLayout.visibility == View.VISIBLE) {
            binding.dwnlProgressText.text = "$progress%"
            binding.downloadProgressIndic.setProgressCompat(progress, true)
        }
    }

    /**
     * A state without a perso is ignored entirely. Elapsed time is in seconds: startedAt at 100 s
     * and a current time of 160000 ms give (160000 - 100000) / 1000 = 60 s, which goes with the
     * estimate to the progress timer.
     */
    private fun render(state: VideoPersoItemViewState) {
        val perso = state.perso ?: return
        if (state.flattening is FlattenInProgress || state.flattening is ShouldFlatten) {
            binding.flatteningLayout.isVisible = true
            // A new flatten means a new video, so the player is set up again once it is ready.
            isPlayerInitialized = false
            val currentDate = System.currentTimeMillis()
            val creationDate = perso.startedAt.epochSecond * 1000
            val elapsedTime = (currentDate - creationDate)/1000
            val estimatedTime = perso.flatteningTimeEstimate
            if (flatteningTimer == null) {
                flatteningTimer =
                    getPercentageProgressTimer(
                        estimatedTime.toInt(),
                        elapsedTime,
                        binding.flatteningTimeEstimate
                    )
            } else {
                // The old countdown is stopped before it is replaced, so only one timer writes to
                // the estimate text.
                flatteningTimer!!.cancel()
                flatteningTimer =
                    getPercentageProgressTimer(
                        estimatedTime.toInt(),
                        elapsedTime,
                        binding.flatteningTimeEstimate
                    )
            }
        } else {
            // Leaving the flattening state stops the countdown, hides the overlay and only then
            // starts the player and re-enables the reaction and download buttons. This branch runs
            // on every such render, but initializePlayer runs only once per view and flatten.
            flatteningTimer?.cancel()
            binding.flatteningLayout.isVisible = false
            if (!isPlayerInitialized) {
                isPlayerInitialized = true
                initializePlayer()
            }
            binding.reactionRecorderLayoutButton.isEnabled = true
            binding.downloadLayoutButton.isEnabled = true
        }
        persoDto = perso
        optionsMenuDelegate.onRender(state)
        formId = perso.formId
        binding.run {
            title.text = perso.title.value
            if (!perso.recipientPicture.isEmptyOrBlank()) {
                playerRecipientImg.setImageUrl(perso.recipientPicture)
            }
        }
        persoLocale = perso.persoLanguage
        // Builds "created on <date> | <expiry label>", where the expiry label is a format string
        // filled with the formatted expiry.
        binding.createdTime.text = getString(R.string.video_created_on_spc, perso.createdAt.formatDate()) +
                    " | " + (getString(R.string.mycreations_free_expireon_lbl)).format(persoDto.expiresIn.getExpireDateString())

        binding.recipient.text = getString(R.string.generic_for_lbl, perso.recipientName.value)

        // A view limit of 0 means unlimited. With a limit of 3 and a stored count of 2, the
        // video's end shows the blocker because 2 + 1 >= 3 and then stores 3; the next time the
        // screen opens, 3 >= 3 shows the blocker at once. The end listener is set again on every
        // render with that render's limit, and it shows the blocker only while the fragment is
        // visible.
        isKinderPerso = perso.isKinderVideo
        val limitCountView: Int = perso.viewCount
        val localCountView: Int = getViewCount()
        videoPlayerFacade.setOnVideoEndListener {
            if (getViewCount() + 1 >= perso.viewCount && limitCountView != 0 && isVisible) {
                binding.freeViewBlockerLayout.visibility = View.VISIBLE
            }
            incrementViewCount()
        }
        if ((localCountView >= limitCountView) && limitCountView != 0) {
            binding.freeViewBlockerLayout.visibility = View.VISIBLE
        }
        // Video calls get minimal controls and lose the reaction, kids-corner and gift sections;
        // multi-videos get minimal controls and lose the reaction and gift sections; multi-device
        // persos show the download section.
        when (perso.type) {
            PersoProductType.VIDEO_CALL -> {
                videoPlayerFacade.controlsMode = ControlsMode.MINIMAL
                binding.videoPlayer.hideAllControls()
                binding.playerReactionRecorderLayout.visibility = View.GONE
                binding.playerVisibleKidsLayout.visibility = View.GONE
                binding.playerGiftTagLayout.visibility = View.GONE
            }
            PersoProductType.MULTI_VIDEO -> {
                videoPlayerFacade.controlsMode = ControlsMode.MINIMAL
                binding.videoPlayer.useMinimalControls()
                binding.playerReactionRecorderLayout.visibility = View.GONE
                binding.playerGiftTagLayout.visibility = View.GONE
            }
            PersoProductType.MULTI_DEVICE -> {
                binding.playerDownloadLayout.visibility = View.VISIBLE
            }
            else -> Unit
        }
        binding.videoPlayer.setBackgroundImage(perso.preview)
        playInterceptor.perso = perso
        // The download progress area is updated only while the state is FlattenInProgress; the
        // other states leave it as it was.
        if (state.flattening is FlattenInProgress) {
            setDownloadFlatteningVisibility(perso.downloadStatus is FlattenInProgress || perso.multiDownloadStatus is FlattenInProgress, perso.type == PersoProductType.MULTI_VIDEO, downloadType)
        }
        setupKidsCornerSwitch(perso.kidsCornerVisibility)
        downloadVideoWhenIsReady(perso)
        // Locked only when neither the state nor the perso allows recording. The reaction section
        // itself is hidden whenever the perso does not allow recording.
        isReactionRecorderLocked =
            !state.canUserRecordReaction && !perso.canRecordReaction
        binding.playerReactionRecorderLayout.isGone = !perso.canRecordReaction
        with(binding.reactionRecorderLayoutButton) {
            text =
                if (isReactionRecorderLocked) getString(R.string.disabled_passmodal_lbl)
                else getString(R.string.player_reactionRecorder_button_lbl)
            icon =
                if (isReactionRecorderLocked) null
                else ContextCompat.getDrawable(requireContext(), R.drawable.ic_record)
        }
        // When downloads are not allowed, the button shows the disabled label without an icon, but
        // taps still go through downloadFromButton.
        binding.downloadLayoutButton.run {
            text =
                if (viewModel.isDownloadPermitted) getString(R.string.general_download_lbl)
                else getString(R.string.disabled_passmodal_lbl)
            icon =
                if (viewModel.isDownloadPermitted) ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_download_stroke
                )
                else null
        }
        // Visible only when upsells are enabled and the perso's upsell flow is BIRTHDAY.
        binding.getPremiumUpsellBtn.isVisible =
            !(state.areUpsellDisabled || state.perso.upsellFlow != UpsellFlow.BIRTHDAY)
        setupMultiDeviceInfo()
        // Sharing
        sharingDelegate.onPersoUpdated(perso)
        this.shareUrl = perso.sharing
        this.persoProductType = perso.type
        renderShareSection(perso.sharing, perso.type)
        // The cast button is set up only for a plain video perso shown in the video player;
        // castManager is created in onViewCreated before state rendering is subscribed.
        if (this.getConfiguration().type == PlayerType.VIDEO && persoProductType == PersoProductType.VIDEO) {
            castManager.setupCastButton(binding.mediaRouteButton)
        }
    }

    /**
     * The end-card share button follows whether sharing is Possible; everything else returns early
     * unless it is. The listeners below are installed again on every render and read shareUrl and
     * persoDto when tapped, so they use the latest perso.
     */
    private fun renderShareSection(sharing: VideoPersoDto.Sharing?, type: PersoProductType) {
        endVideoCard?.showShareButton = sharing is VideoPersoDto.Sharing.Possible
        val sharing = sharing as? VideoPersoDto.Sharing.Possible ?: return

        binding.run {
            // When social sharing and download are not allowed, both the download section and the
            // whole share section are hidden; this method does not show them again.
            playerDownloadLayout.isGone = !sharing.socialAndDownloadAllowed
            if (!sharing.socialAndDownloadAllowed) shareSectionLayout.isGone = true

            playerShareButton.setOnClickListener {
                // Checks the sharing state at tap time, because it can change after the listener
                // is installed.
                val currentSharing = shareUrl
                if (currentSharing is VideoPersoDto.Sharing.Possible) {
                    blockMultiDeviceVideos(PlayerFeatureType.SHARE) {
                        viewModel.sharePossible(this@VideoPlayerFragment)
                    }
                }
            }
            facebookIcon.setOnClickListener {
                blockMultiDeviceVideos(
                    PlayerFeatureType.SHARE
                ) { viewModel.shareOnFacebook(this@VideoPlayerFragment) }
            }
            messengerIcon.setOnClickListener {
                blockMultiDeviceVideos(
                    PlayerFeatureType.SHARE
                ) { viewModel.shareOnMessenger(this@VideoPlayerFragment) }
            }
            whatsappIcon.setOnClickListener {
                blockMultiDeviceVideos(
                    PlayerFeatureType.SHARE
                ) { viewModel.shareOnWhatsapp(this@VideoPlayerFragment) }
            }
            instagramIcon.setOnClickListener {
                blockMultiDeviceVideos(
                    PlayerFeatureType.SHARE
                ) { viewModel.shareOnInstagram(this@VideoPlayerFragment) }
            }
            binding.downloadLayoutButton.setOnClickListener {
                blockMultiDeviceVideos(
                    PlayerFeatureType.DOWNLOAD
                ) {
                    viewModel.downloadFromButton(this@VideoPlayerFragment)
                }
            }
            // The gift tag file is named "<recipient>-<title>.png", for example "Kid-Hello.png".
            binding.giftTagLayoutButton.setOnClickListener {
                downloadGiftTag(persoDto.qrCodeUrl, "${persoDto.recipientName.value}-${persoDto.title.value}.png")
            }
            binding.playerGiftTagLayout.visibility = if (persoDto.supportQrCode) View.VISIBLE else View.GONE


            // Anonymous users get the login modal instead of the reaction recorder flow.
            reactionRecorderLayoutButton.setOnClickListener {
                checkIfAnonymous { viewModel.onReactionRecorderAnonymousChecked(this@VideoPlayerFragment) }
            }
        }
    }

    /**
     * For a multi-video with a pending share download whose flatten has finished, the social icons
     * are set up again. While flattening, the download button becomes invisible but keeps its
     * space, and the progress group shows.
     */
    private fun setDownloadFlatteningVisibility(isFlattening: Boolean, withShare: Boolean, type : DownloadType?) {
        if (withShare && (type == DownloadType.WITH_SHARE) && !isFlattening) {
             setUpSocialMediaVisibility(binding.messengerIcon,
                 binding.facebookIcon,
                 binding.instagramIcon,
                 binding.whatsappIcon)
        }
        setDownloadButtonToInvisible(isFlattening)
        binding.flatteningProgressGroup.isVisible = isFlattening
    }

    /**
     * The barrier shows only for multi-device players. A tap opens call scheduling only while no
     * pending call is stored; observeCallResults stores it.
     */
    private fun setPlaceCallBarrier() {
        binding.placeCallBarrier.visibility =
            if (this.getConfiguration().type == PlayerType.MULTI_DEVICE) View.VISIBLE
            else View.GONE
        binding.placeCallBarrier.setOnClickListener {
            if (viewModel.pendingCallPendingDto == null) {
                ScheduleCallFragment.navigate(
                    this,
                    CallType.PLACE_CALL,
                    this.getPersoId()
                )
            }
        }
    }

    /**
     * Only a Switchable visibility shows the switch.
     */
    private fun setupKidsCornerSwitch(visibility: PersoDto.KidsCornerVisibility) {
        val isSwitchable = visibility is PersoDto.KidsCornerVisibility.Switchable
        binding.playerVisibleKidsLayout.isVisible = isSwitchable
        binding.kidsCornerSwitch.isChecked =
            isSwitchable && visibility.isSwitched
        binding.goToKidsCornerButton.isVisible =
            isSwitchable && visibility.isSwitched
    }

    /**
     * The detail text is HTML with paragraph line breaks. The info block shows only for
     * multi-device players.
     */
    private fun setupMultiDeviceInfo() {
        binding.multiDeviceInfoTxt.text = Html.fromHtml(getString(R.string.verdict_update_detail_lbl),
            Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH)
        binding.multiDeviceInfo.visibility =
            if (this.getConfiguration().type == PlayerType.MULTI_DEVICE) View.VISIBLE
            else View.GONE
    }

    /**
     * Video players report a different screen name depending on whether the perso product is a
     * single video or a multi-way one.
     */
    override val analyticScreenName: String get() = when (this.getConfiguration().type) {
            PlayerType.VIDEO ->
                if (this.isPersoProductVideo()) getString(R.string.creations_detail_video_screen)
                else getString(R.string.creations_detail_multi_way_screen)
            PlayerType.VIDEO_CALL -> getString(R.string.creations_detail_videocall_screen)
            PlayerType.MULTI_DEVICE -> getString(R.string.creations_detail_multi_device_screen)
        }

    /**
     * Observes the value stored under OPEN_E_COMMERCE_FOR_RESULTS in this destination's saved
     * state handle, which another destination can set on return. Each value reaches
     * onPassPaymentResult while the view exists, and the !! fails if the navigation controller has
     * no current entry.
     */
    private fun observePassPayment() {
        findNavController().currentBackStackEntry!!
            .savedStateHandle.getLiveData<Any>("OPEN_E_COMMERCE_FOR_RESULTS").observe(
            viewLifecycleOwner,
            viewModel::onPassPaymentResult
        )
    }

    /**
     * Invisible keeps the button's space in the layout, unlike gone.
     */
    internal fun setDownloadButtonToInvisible(invisible: Boolean) {
        binding.downloadLayoutButton.isInvisible = invisible
    }

    private fun hideShareAndKidsDetails() {
        binding.shareSectionLayout.isGone = true
        binding.playerVisibleKidsLayout.isGone = true
    }

    /**
     * Declining does nothing. Accepting fetches upsell codes, but only while the view still
     * exists, and passes each code emitted to onUpsellCodeReceived.
     */
    private fun openUpgradeDialog() {
        showDialog(
            positiveButtonName = R.string.features_yes_upgrade_lbl,
            negativeButtonName = R.string.pass_no_thanks_lbl,
            title = R.string.features_upgrade_lbl,
            message = AndroidString(R.string.feature_video_pass_only_msg),
            onNegativeClick = { },
            onPositiveClick = {
                if (view != null) {
                    viewModel.getUpsellCodes()
                    viewModel.upsellCodes.onEachEvent(this@VideoPlayerFragment) {
                        viewModel.onUpsellCodeReceived(
                            this@VideoPlayerFragment,
                            it
                        )
                    }
                }
            }
        )
    }

    /**
     * Opens the upgrade dialog when recording is locked; otherwise it navigates to the recorder
     * preparation screen with the recorder type matching the player type.
     */
    fun goToReactionRecorder() {
        if (isReactionRecorderLocked)
            openUpgradeDialog()
        else
            ReactionRecorderPreparingFragment.navigate(
                this,
                this.getPersoId(),
                getReactionRecorderType(this.getConfiguration().type),
            )
    }

    /**
     * The end card must exist before the player facade receives it at the end of this method.
     * First access to playInterceptor creates it, and its creation already attaches it to the
     * player view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        onViewStateRestored(savedInstanceState)
        currentEndVideoCard = createEndVideoCard()
        binding.videoPlayer.setPlayInterceptor(playInterceptor)
        binding.toolbar.setup(this)
        binding.toolbar.setTitle(
            this.getStoreProductType().getTitle(requireContext())
        )
        binding.magicInTheMakingTxt.text =
            getString(R.string.player_processing_lbl) + " " +
                this.getStoreProductType().getTitle(requireContext())

        // Writes the hasWatchedOnce flag in the activity's private preferences, only if it is not
        // already set.
        activity?.getPreferences(Context.MODE_PRIVATE)?.let {
            with(it.edit()) {
                if (!it.getBoolean("hasWatchedOnce", false)) {
                    putBoolean("hasWatchedOnce", true)
                    apply()
                }
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            exitCallback
        )

        // Purchase successes are collected while the view exists and handled by
        // FreeViewBlockerCollector.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.billingPurchaseSuccess().observeNotConsuming().collect(
                FreeViewBlockerCollector(this@VideoPlayerFragment)
            )
        }

        // Must be created before state rendering is subscribed below, because render calls
        // setupCastButton on it.
        castManager = CastManager(requireContext())

        requireActivity().addMenuProvider(
            menuProvider,
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )

        viewModel.errorEvent.onEachEvent(this) { showError() }

        viewModel.deletedItemEvent.onEachEvent(this) { onDeleteItem() }

        viewModel.downloadEvent.onEachEvent(this) {
            val (videoUrl, title) = it
            prepareDownload(videoUrl, title)
            // A started plain download is not started again by downloadVideoWhenIsReady.
            if (downloadType == DownloadType.ONLY_DOWNLOAD) downloadType = null
        }

        // A plain download starts the multi-way download of path A and clears the pending type;
        // any other case asks the user which path to share.
        viewModel.multiDownloadEvent.onEachEvent(this) {
            if (downloadType == DownloadType.ONLY_DOWNLOAD) {
                prepareMultiWayDownload(it.multi, it.title)
                downloadType = null
            } else shareMultiVideo(it.multi, it.title)
        }

        // The pair holds a product id and a second purchase argument; the analytics data is set
        // before the purchase starts. Billing errors are subscribed on every code received, and
        // the birthday purchase is then handled in the view scope.
        viewModel.birthdayUpsellCode.onEachEvent(this) {
            MainActivity.onPurchaseFinishedAnalytics.setPurchaseFinishedAnalyticsData(
                "VideoPlayerFragment_birthdayUpsellCode",
                scenarioId = this.getScenarioId(),
                productId = it.first
            )
            viewModel.purchase(requireActivity(), it.first, it.second)
            viewModel.billingError.onEachEvent(this) {
                viewModel.onBillingError(
                    this@VideoPlayerFragment,
                    it
                )
            }
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.handleBirthdayPurchase(this@VideoPlayerFragment)
            }
        }

        // Subscribed after the event wiring and castManager, so every render finds those ready.
        viewModel.onEachState(this) { render(it) }

        viewModel.shouldGoBack.onEachEvent(this) { findNavController().navigateUp() }

        upsellDelegate.onViewCreated()

        setUpDetailsConfiguration()
        // Opens call scheduling once per view model for multi-device players; see
        // forceOpenPhoneCall.
        forceOpenPhoneCall()
        onKidsSwitchClicked()
        setPlaceCallBarrier()
        observeCallResults()
        observePassPayment()
        prepareKidsCornerInfo()
        if (this.getConfiguration().type != PlayerType.MULTI_DEVICE) observeWidgetList()
        binding.goToKidsCornerButton.setOnClickListener { checkKidsCornerAccess() }
        endCardBinding.replay.setOnClickListener { videoPlayerFacade.play() }
        endCardBinding.shareOnVideo.setOnClickListener {
            checkIfAnonymous { viewModel.onShareOnVideoChecked(this@VideoPlayerFragment) }
        }

        binding.getPremiumUpsellBtn.setOnClickListener {
            viewModel.getBirthdayUpsellCode(getString(R.string.get_premium_lbl))
        }
        // Leaves this screen and asks the main view model to show the premium page.
        binding.unblockViewFreeBtn.setOnClickListener {
            findNavController().navigateUp()
            mainModel.showPremiumPage.postEvent()
        }

        overrideToolbarOnBackArrowClick()
        mainModel.logScreenView(getString(R.string.video_player_creator_screen), this)

        // Hands the facade the player view and the end card last, once both exist.
        videoPlayerFacade.onPreviewFragmentViewCreated(
            this,
            binding.videoPlayer.getPlayerView(),
            endVideoCard,
            this.isPersoProductVideo()
        )
    }

    /**
     * Runs in the view lifecycle scope; each widget list is handed to WidgetListCollector. Only video and
     * video-call players observe it (see the caller).
     */
    private fun observeWidgetList() = viewLifecycleOwner.lifecycleScope.launch {
        viewModel.widgetState.observe().collect(WidgetListCollector(this@VideoPlayerFragment))
    }

    /**
     * Each banner fills the layout's width, wraps its height and gets the large form margin above
     * and below. Its action starts a purchase of a fixed product id with a fixed source tag and
     * the scenario id.
     */
    internal fun addWidgetToLayout(widget: WidgetDto, layout: LinearLayout) {
        val widgetBanner = WidgetBanner(requireContext(), null).apply {
            setPlayerWidget(widget, this@VideoPlayerFragment) {
                viewModel.purchase(
                    requireActivity(),
                    PnpProductId("SUB03"),
                    "getMagicPassWidget",
                    this@VideoPlayerFragment.getScenarioId()
                )
            }
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(
                    0,
                    resources.getDimension(R.dimen.margin_vertical_form_large).toInt(),
                    0,
                    resources.getDimension(R.dimen.margin_vertical_form_large).toInt()
                )
            }
        }
        layout.addView(widgetBanner)
    }

    /**
     * Non-multi-device players ask the view model for the video sequence and handle each result in
     * onReadVideoSequence. Multi-device players start the facade with the verdict update start URL
     * from the first state observed, and do nothing when there is none.
     */
    private fun initializePlayer() {
        viewLifecycleOwner.lifecycleScope.launch {
            if (this@VideoPlayerFragment.getConfiguration().type != PlayerType.MULTI_DEVICE) {
                viewModel.readVideoSequence(this@VideoPlayerFragment.getPersoId())
                viewModel.readVideoSequence.onEachEvent(this@VideoPlayerFragment) {
                    viewModel.onReadVideoSequence(
                        this@VideoPlayerFragment,
                        it
                    )
                }
            } else {
                val state = viewModel.observeState().first()
                state.perso?.verdictUpdateDto?.startUrl?.let { url ->
                    videoPlayerFacade.initialize(url)
                }
            }
        }
    }

    private fun checkKidsCornerAccess() {
        KidsCornerNavigator(this).navigate()
    }

    private fun overrideToolbarOnBackArrowClick() {
        binding.toolbar.setOnUpClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.onToolbarUpClicked(this@VideoPlayerFragment)
            }
        }
    }

    /**
     * Every play marks the video as played and rebuilds the analytics tags; only the first play
     * shows the low-volume warning, opens full screen and reports the video.
     */
    internal fun onVideoPlayed() {
        viewModel.wasVideoPlayed = true
        viewModel.buildTagsBundle(this.getScenarioId())
        if (isFirstPlayConsumed) return
        showLowVolumeMessageWhenNeeded(R.string.general_warning_low_volume)
        videoPlayerFacade.openFullScreen(
            this,
            this.isPersoProductVideo()
        )
        isFirstPlayConsumed = true
        viewModel.reportVideo(this.getPersoId())
    }

    /**
     * The consumed flag lives in the view model, so recreating the view does not open call
     * scheduling again.
     */
    private fun forceOpenPhoneCall() {
        if (this.getConfiguration().type == PlayerType.MULTI_DEVICE && !viewModel.firstOpenCallConsumed) {
            viewModel.firstOpenCallConsumed = true
            ScheduleCallFragment.navigate(this, CallType.PLACE_CALL, this.getPersoId())
        }
    }

    /**
     * Each pending call stored under VERDICT_UPDATE_CALL is kept in the view model, which disables
     * the call barrier, and opens the verdict update player. The !! fails without a current back
     * stack entry.
     */
    private fun observeCallResults() {
        findNavController().currentBackStackEntry!!
            .savedStateHandle
            .getLiveData<PendingCallRequestDto>("VERDICT_UPDATE_CALL")
            .observe(viewLifecycleOwner) { pendingCall ->
                viewModel.pendingCallPendingDto = pendingCall
                openVerdictUpdatePlayer(pendingCall)
            }
    }

    /**
     * Uses the first state observed; nothing opens when the perso has no verdict update data. The
     * arguments bundle the verdict update data with the call.
     */
    private fun openVerdictUpdatePlayer(call: PendingCallRequestDto) {
        lifecycleScope.launch {
            val state = viewModel.observeState().first()
            state.perso?.verdictUpdateDto?.let {
                val intent = Intent(requireContext(), VerdictUpdatePlayerActivity::class.java)
                intent.putExtra("VERDICT_UPDATE_ARGS", VerdictUpdatePlayerActivity.Companion.Args(it, call))
                navigateToVerdictUpdatePlayer.launch(intent)
            }
        }
    }

    /**
     * Shows or hides the kids-corner button right away and sends the new value to the view model.
     */
    private fun onKidsSwitchClicked() {
        binding.kidsCornerSwitch.setOnCheckedChangeListener { _, isChecked ->
            binding.goToKidsCornerButton.isVisible = isChecked
            viewModel.updateKidsCorner(this.getPersoId(), isChecked)
        }
    }

    /**
     * Registering the same key twice throws, so this runs once per fragment instance from
     * onCreate. The provider saves the current flag, and a restored bundle, if any, brings it
     * back.
     */
    private fun saveFirstPlayState() {
        savedStateRegistry.registerSavedStateProvider("VideoPlayerView::SavedStateProvider") {
            bundleOf("KEY_IS_VIDEO_PLAYER_PLAYED_FIRST_TIME" to isFirstPlayConsumed)
        }

        savedStateRegistry.consumeRestoredStateForKey("VideoPlayerView::SavedStateProvider")?.run {
            isFirstPlayConsumed = getBoolean("KEY_IS_VIDEO_PLAYER_PLAYED_FIRST_TIME")
        }
    }

    /**
     * Leaves the screen first, then tells the main view model that an item was deleted.
     */
    private fun onDeleteItem() {
        findNavController().navigateUp()
        mainModel.onDeleteItem.postEvent()
    }

    /**
     * Counts are stored in the activity's private preferences under the perso id as a string; with
     * no activity or no stored key the count is 0.
     */
    private fun getViewCount(): Int {
        activity?.getPreferences(Context.MODE_PRIVATE)
            ?.let {
                return it.getInt(this.getPersoId().value.toString(), 0)
            }
        return 0
    }

    /**
     * Read-modify-write of the same key, for example 2 becomes 3; nothing is stored while the
     * fragment has no activity.
     */
    private fun incrementViewCount() {
        activity?.getPreferences(Context.MODE_PRIVATE)?.let {
            val localCountView = it.getInt(this.getPersoId().value.toString(), 0)
            with(it.edit()) {
                putInt(this@VideoPlayerFragment.getPersoId().value.toString(), localCountView + 1)
                apply()
            }
        }
    }
    /**
     * Finishes a plain download requested before the file was ready. Multi-videos use the
     * multi-download status and the others use the single download status. Clearing downloadType
     * stops later renders from starting it again.
     */
    private fun downloadVideoWhenIsReady(perso: VideoPersoDto) {
        when (perso.type) {
            PersoProductType.MULTI_VIDEO -> {
                val multiDownload = perso.multiDownloadStatus
                if (downloadType == DownloadType.ONLY_DOWNLOAD && multiDownload is Ready) {
                    prepareMultiWayDownload(multiDownload.url, perso.title)
                    downloadType = null
                }
            }
            else -> {
                val downloadStatus = perso.downloadStatus
                if (downloadType == DownloadType.ONLY_DOWNLOAD && downloadStatus is Ready) {
                    prepareDownload(downloadStatus.url, perso.title)
                    downloadType = null
                }
            }
        }
    }

    /**
     * Video players set up the social icons, video-call players hide sharing and kids-corner
     * details, and multi-device players keep the layout as it is.
     */
    private fun setUpDetailsConfiguration() {
        when (this.getConfiguration().type) {
            PlayerType.VIDEO -> setUpSocialMediaVisibility(binding.messengerIcon,
                binding.facebookIcon,
                binding.instagramIcon,
                binding.whatsappIcon)

            PlayerType.VIDEO_CALL -> hideShareAndKidsDetails()

            else -> Unit
        }
    }

    /**
     * For multi-device persos, shows the disclaimer for the feature instead of running the action.
     */
    private fun blockMultiDeviceVideos(
        playerFeatureType: PlayerFeatureType,
        function: () -> Unit
    ) {
        if (persoProductType == PersoProductType.MULTI_DEVICE) {
            DisclaimerModale.navigate(this, playerFeatureType)
        } else {
            function()
        }
    }

    /**
     * Runs in the view scope; only a true result counts as anonymous and opens the modal, any
     * other result runs the action.
     */
    internal fun checkIfAnonymous(onNonAnonymous: () -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            val isAnonymous = getKoin().get<IsAnonymousUser>()()
            if (isAnonymous == true) {
                KinderModalDialog.navigate(this@VideoPlayerFragment, false, true)
            } else onNonAnonymous()
        }
    }

    /**
     * Any earlier choice is removed before the dialog opens, so an old result cannot start a
     * download. RIGHT downloads path B with titleB as the name suffix and LEFT downloads path A
     * with titleA; any other result does nothing.
     */
    private fun shareMultiVideo(downloads: PersoDto.Type.MultiVideo.MultiVideoDownloads, title: ProductTitle?) {
        val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle
        savedStateHandle?.remove<ChooseMultiPathDialog.MultiPathResult>("CHOOSE_MULTI_PATH_RESULT")
        ChooseMultiPathDialog.navigate(
            this,
            downloads.titleA,
            downloads.titleB
        )
        savedStateHandle?.getLiveData<ChooseMultiPathDialog.MultiPathResult>("CHOOSE_MULTI_PATH_RESULT")?.observe(
                viewLifecycleOwner
        ) { result ->
            when (result) {
                ChooseMultiPathDialog.MultiPathResult.RIGHT -> prepareDownload(downloads.pathB, title, downloads.titleB)
                ChooseMultiPathDialog.MultiPathResult.LEFT -> prepareDownload(downloads.pathA, title, downloads.titleA)
                else -> Unit
            }
        }
    }

    /**
     * Sets the target app package first, because shareLink reads it.
     */
    internal fun directShare(socialPackageName: String) {
        setSocialPackageName(socialPackageName)
        shareLink(shareUrl)
    }

    private fun onClickShareItem(socialPackageName: String, resId: Int) {
        mainModel.setUserTag("sharedVideoOnSocial")
        checkStoragePermissionToDownloadVideo()
        setSocialPackageNameAndFileLimit(socialPackageName, resId)
    }

    /**
     * Multi-device players map to the video store product type, like plain video players.
     */
    private val productType: StoreProductType
        get() = when (this.getConfiguration().type) {
            PlayerType.VIDEO -> StoreProductType.VIDEO
            PlayerType.VIDEO_CALL -> StoreProductType.VIDEO_CALL
            PlayerType.MULTI_DEVICE -> StoreProductType.VIDEO
        }

    /**
     * The view model answers through downloadEvent or multiDownloadEvent, which onViewCreated
     * handles.
     */
    private fun downloadVideo() {
        viewModel.download()
    }

    /**
     * Hides the download button and shows progress, starts path A, then collects its status in the
     * view scope with DownloadProgressCollector, which also gets all paths and the title.
     */
    private fun prepareMultiWayDownload(downloads: PersoDto.Type.MultiVideo.MultiVideoDownloads, title: ProductTitle?) {
        setDownloadButtonToInvisible(true)
        binding.downloadProgressLayout.isVisible = true
        downloadDelegate.value.downloadPathA(downloads.pathA.value, title)
        viewLifecycleOwner.lifecycleScope.launch {
            downloadDelegate.value.observePathADownloadStatus().collect(
                DownloadProgressCollector(this@VideoPlayerFragment, downloads, title)
            )
        }
    }

    /**
     * Listens for download completion broadcasts on the receiver. On Android 13 and later the
     * registration passes an explicit exported flag, and older versions use the overload without
     * flags.
     */
    private fun showDownloadDialog(downloadManager: DownloadManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireContext().registerReceiver(
                receiver,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                Context.RECEIVER_EXPORTED
            )
        } else {
            @Suppress("UnspecifiedRegisterReceiverFlag")
            requireContext().registerReceiver(
                receiver,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            )
        }

        // The dialog cannot be dismissed by tapping outside it; only its cancel button closes it,
        // and that removes the download.
        downloadDialog = AlertDialog.Builder(context)
            .setTitle(R.string.download_downloading_video_lbl)
            .setMessage(getString(R.string.preparesharing_mycreations_lbl))
            .setNegativeButton(android.R.string.cancel) { _, _ ->
                downloadManager.remove(downloadId)
            }
            .setCancelable(false)
            .show()
    }

    /**
     * Marks the pending download as one for sharing before asking for storage access, so
     * getProperDownload picks the share path.
     */
    private fun checkStoragePermissionToDownloadVideo() {
        downloadType = DownloadType.WITH_SHARE
        permissionsFlow.checkPermissions()
    }

    /**
     * downloadType is set before either branch, so if the download pass is bought, a later render
     * whose download status is Ready starts the download through downloadVideoWhenIsReady. Without
     * permission to download, the analytics data is set and the pass purchase starts.
     */
    internal fun handleDownloadPermission() {
        downloadType = DownloadType.ONLY_DOWNLOAD
        if (viewModel.isDownloadPermitted) permissionsFlow.checkPermissions()
        else {
            MainActivity.onPurchaseFinishedAnalytics.setPurchaseFinishedAnalyticsData(
                "VideoPlayerFragment_downloadvideo",
                scenarioId = this.getScenarioId(),
                productId = PnpProductId("PAS09")
            )
            viewModel.purchase(requireActivity(), PnpProductId("PAS09"), "get_download_pass")
        }
    }

    /**
     * Reads the latest state once. A share download of a multi-video goes through the view model;
     * a share download of any other perso directly downloads the preview URL if there is one; a
     * plain download always goes through the view model.
     */
    private fun getProperDownload() {
        viewLifecycleOwner.lifecycleScope.launch {
            val state = viewModel.observeState().first()
            when (downloadType) {
                DownloadType.WITH_SHARE -> {
                    if (state.perso?.type == PersoProductType.MULTI_VIDEO) {
                        downloadVideo()
                    } else {
                        state.perso?.let { perso ->
                            perso.previewVideoUrl?.let { prepareDownload(it, perso.title) }
                        }
                    }
                }
                DownloadType.ONLY_DOWNLOAD -> downloadVideo()
                else -> Unit
            }
        }
    }

    /**
     * Logs the click, stores the file details for the permission callback, then asks for storage
     * access.
     */
    private fun downloadGiftTag(giftFileUrl: String, giftFileName: String) {
        mainModel.logLinkClicked("GiftTag")
        this.downloadGiftFileUrl = giftFileUrl
        this.downloadGiftFileName = giftFileName
        giftPermissionsFlow.checkPermissions()
    }

    /**
     * Cancels the countdown so it stops writing to the destroyed view, and resets the player flag
     * so the next view initialises the player again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        videoPlayerFacade.removeCastListener()
        flatteningTimer?.cancel()
        flatteningTimer = null
        isPlayerInitialized = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering a receiver that was never registered throws IllegalArgumentException,
        // which is ignored here.
        try {
            requireContext().unregisterReceiver(receiver)
        } catch (e: IllegalArgumentException) {
            //already unregistered : ignore
        }
    }

    /**
     * Lazy, so registering and unregistering use the same receiver instance.
     */
    private val receiver by lazy {
        DownloadReceiver(this)
    }

    /**
     * An inner class, so it uses the fragment's view model and end-card binding directly and
     * subscribes to events with the fragment as lifecycle owner.
     */
    inner class EndVideoUpsellDelegate {
        fun onViewCreated() = getCodes()

        private fun getCodes() {
            viewModel.getContextUpsellCode()
            viewModel.contextUpSellCode.onEachEvent(this@VideoPlayerFragment) {
                viewModel.onContextUpsellCodeReceived(
                    this@VideoPlayerFragment,
                    it
                )
            }
        }

        /**
         * Asks whether the feature is enabled and passes each upsell-disabled value, together with
         * the product id, to onUpSellDisabledChanged.
         */
        fun setUpView(productId: PnpProductId) {
            viewModel.isFeatureEnabled()
            viewModel.isUpSellDisabled.onEachEvent(this@VideoPlayerFragment) {
                viewModel.onUpSellDisabledChanged(
                    this@VideoPlayerFragment,
                    it,
                    productId
                )
            }
        }

        /**
         * Anonymous users get the login modal; others go to onUpgradeAnonymousChecked with the
         * product id set up here.
         */
        fun setButtonOnClickListener(productId: PnpProductId) =
            endCardBinding.upgrade.setOnClickListener {
                checkIfAnonymous {
                    viewModel.onUpgradeAnonymousChecked(
                        this@VideoPlayerFragment,
                        productId
                    )
                }
            }
    }
}
