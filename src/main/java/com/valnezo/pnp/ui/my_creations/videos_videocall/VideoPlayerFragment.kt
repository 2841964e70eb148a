/*
 * Shows one creation in a video player screen and drives everything around it: playback setup, a
 * per-item free view limit, sharing, downloading, kids corner visibility, upsell and purchase
 * prompts, reaction recording and call flows. The view model supplies state and one-shot events.
 * render applies each state to the layout, while event handlers start downloads, purchases and
 * navigation. A download follows a chain: a share or download click sets downloadType, the
 * permission flow runs, the view model emits a download event, and prepareDownload or the
 * multi-way path enqueues the file. The player configuration from MyCreationFlowNavigation selects
 * the full screen mode, the visible sections and the reaction recorder type.
 */
package com.valnezo.pnp.ui.my_creations.videos_videocall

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
import android.os.Environment
import android.text.Html
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.skydoves.balloon.ArrowConstraints
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.showAlignBottom
import com.valnezo.pnp.FormId
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.ProductGroup
import com.valnezo.pnp.ProductTitle
import com.valnezo.pnp.R
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.data.perso.DisableReactionRecorderSuggestion
import com.valnezo.pnp.data.perso.PersoDto.FlatteningStatus
import com.valnezo.pnp.data.perso.PersoDto.KidsCornerVisibility
import com.valnezo.pnp.data.perso.PersoDto.Type.MultiVideo.MultiVideoDownloads
import com.valnezo.pnp.data.perso.VideoPersoDto
import com.valnezo.pnp.data.perso.VideoPersoDto.Sharing
import com.valnezo.pnp.data.profile.IsAnonymousUser
import com.valnezo.pnp.data.store.call.PendingCallRequestDto
import com.valnezo.pnp.databinding.FragmentPlayerBinding
import com.valnezo.pnp.databinding.ViewPlayerShareSectionBinding
import com.valnezo.pnp.databinding.ViewVideoPlayerEndBinding
import com.valnezo.pnp.download.injectMultiDownloadDelegate
import com.valnezo.pnp.state.postEvent
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.forms.CreatePersoFragment
import com.valnezo.pnp.ui.helpers.AndroidString
import com.valnezo.pnp.ui.helpers.formatDate
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.helpers.onEachState
import com.valnezo.pnp.ui.helpers.showDeleteConfirmationDialog
import com.valnezo.pnp.ui.helpers.showDialog
import com.valnezo.pnp.ui.helpers.showError
import com.valnezo.pnp.ui.helpers.showLowVolumeMessageWhenNeeded
import com.valnezo.pnp.ui.kids_corner.KidsCornerNavigator
import com.valnezo.pnp.ui.main.MainActivity
import com.valnezo.pnp.ui.main.MainActivityViewModel
import com.valnezo.pnp.ui.my_creations.BaseShareFragment
import com.valnezo.pnp.ui.my_creations.MyCreationFlowNavigation
import com.valnezo.pnp.ui.my_creations.calls.CallType
import com.valnezo.pnp.ui.my_creations.reaction_recorder.ReactionRecorderPreparingFragment
import com.valnezo.pnp.ui.my_creations.reaction_recorder.ReactionRecorderSuggestingPlayInterceptor
import com.valnezo.pnp.ui.my_creations.verdict_update.VerdictUpdatePlayerActivity
import com.valnezo.pnp.ui.my_creations.videos_videocall.ChooseMultiPathDialog.MultiPathResult
import com.valnezo.pnp.ui.partnership.kinder.KinderModalDialog
import com.valnezo.pnp.ui.permission_flow.PermissionsFlow
import com.valnezo.pnp.ui.schedule_call.ScheduleCallFragment
import com.valnezo.pnp.video.ControlsMode
import com.valnezo.pnp.video.FullScreenMode
import com.valnezo.pnp.video.PlayerType
import com.valnezo.pnp.video.ReactionRecorderType
import com.valnezo.pnp.video.cast.CastManager
import com.valnezo.pnp.video.getVideoPlayerFacade
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber
import ugm.sdk.pnp.perso_item.v1.UpsellFlow

/**
 * Builds on BaseShareFragment, whose sharing helpers (share link, social package, file size limit,
 * social icon visibility) are called here. The options menu delegate, the download receiver and
 * the play interceptor are given this fragment as a constructor argument.
 */
class VideoPlayerFragment :
    BaseShareFragment(R.layout.fragment_player) {

    private val binding by binding(bindingInit = FragmentPlayerBinding::bind)
    /**
     * The end card and the share section are bound over the same root view as the main binding, so
     * all three work on one inflated layout, and both need binding to be ready first.
     */
    private val endCardBinding by binding { ViewVideoPlayerEndBinding.bind(binding.root) }
    private val shareBinding by binding { ViewPlayerShareSectionBinding.bind(binding.root) }
    /**
     * The view model is created with the item id read from the navigation arguments.
     */
    private val viewModel by viewModel<VideoPlayerViewModel> { parametersOf(MyCreationFlowNavigation.getPersoId(this)) }
    /**
     * Shared with the activity and used for cross-screen events such as the premium page and
     * deletion notices.
     */
    private val mainModel by sharedViewModel<MainActivityViewModel>()

    private lateinit var persoProductType: PersoProductType

    /**
     * Null until the first render, and the edit menu item does nothing while it is null.
     */
    private var formId: FormId? = null

    /**
     * Assigned on each render. directShare reads it, so calling directShare before the first
     * render throws UninitializedPropertyAccessException.
     */
    private lateinit var shareUrl: Sharing

    /**
     * Becomes true after the first playback has shown the low volume hint, opened full screen and
     * reported the video. saveFirstPlayState keeps it across recreation.
     */
    private var isFirstPlayConsumed: Boolean = false

    /**
     * Enabled from construction and added with the view lifecycle owner in onViewCreated, so it
     * intercepts back presses only while the view exists and hands them to exitCoroutine on the
     * view scope.
     */
    private val exitCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewLifecycleOwner.lifecycleScope.launch {
                exitCoroutine()
            }
        }
    }

    private var downloadFileUrl: String? = null
    /**
     * Id returned by DownloadManager.enqueue. It stays 0 until the IO coroutine finishes, and the
     * dialog's cancel button removes the download by this id.
     */
    private var downloadId: Long = 0L
    /**
     * Set only on the share download path, where showDownloadDialog opens the dialog.
     */
    private var downloadDialog: AlertDialog? = null
    /**
     * Built in prepareDownload from the title and an optional suffix, and exposed through
     * downloadFileName2.
     */
    private lateinit var downloadFileName: String

    /**
     * Created in onViewCreated before the state observer is registered, because render calls
     * setupCastButton on it.
     */
    private lateinit var castManager: CastManager

    internal var isKinderPerso: Boolean = false

    /**
     * Created when showDownloadDialog first registers it and unregistered in onDestroy.
     */
    private val receiver: DownloadCompleteReceiver by lazy { DownloadCompleteReceiver(this) }

    /**
     * Built on first access, which happens in the first render. Building it also installs it on
     * the player view, so binding must be available by then.
     */
    private val playInterceptor: ReactionRecorderSuggestingPlayInterceptor by lazy {
        ReactionRecorderSuggestingPlayInterceptor(
            this,
            getKoin().get<DisableReactionRecorderSuggestion>()
        ).also { binding.videoPlayer.setPlayInterceptor(it) }
    }

    /**
     * Maps the flow's player type to a full screen mode: VIDEO_CALL gives VERTICAL_WITH_CAMERA and
     * MULTI_DEVICE turns full screen off. The lazy is not synchronized, so it must only be used
     * from the main thread. onCreate creates it early except in multi-device flows.
     */
    internal val videoPlayerFacade by lazy(LazyThreadSafetyMode.NONE) {
        val fullScreenMode = when (MyCreationFlowNavigation.getConfiguration(this).type) {
            PlayerType.VIDEO -> FullScreenMode.HORIZONTAL
            PlayerType.VIDEO_CALL -> FullScreenMode.VERTICAL_WITH_CAMERA
            PlayerType.MULTI_DEVICE -> FullScreenMode.NONE
        }
        getVideoPlayerFacade(this, fullScreenMode)
    }


    internal val downloadDelegate by lazy { injectMultiDownloadDelegate() }

    /**
     * Builds a DownloadManager request for one video and enqueues it off the main thread. The file
     * name is the title with a trailing question mark removed, then the suffix, then .mp4: title
     * "Happy day?" with suffix "B" gives "Happy dayB.mp4". The destination depends on
     * downloadType: WITH_SHARE saves to the app's external Downloads folder and shows the progress
     * dialog, ONLY_DOWNLOAD saves to the public Downloads folder with no dialog, and null sets no
     * destination.
     */
    private fun prepareDownload(url: VideoUrl, title: ProductTitle?, encore: String = "") {
        val downloadManager = ContextCompat.getSystemService(requireContext(), DownloadManager::class.java)!!
        downloadFileName = "${title?.value?.removeSuffix("?")}$encore.mp4"
        downloadFileUrl = url.value
        val downloadRequest = DownloadManager.Request(Uri.parse(url.value))
            .setTitle(title?.value)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDescription(requireContext().getString(R.string.generic_dl_video_lbl))
        when (downloadType) {
            DownloadType.WITH_SHARE -> {
                // If the external files directory cannot be used, setDestinationInExternalFilesDir
                // throws IllegalStateException. In that case an error is shown and nothing is
                // enqueued.
                try {
                    downloadRequest.setDestinationInExternalFilesDir(
                        requireContext(),
                        Environment.DIRECTORY_DOWNLOADS,
                        downloadFileName
                    )
                    // The dialog also registers the completion receiver, and it is opened before
                    // the request is enqueued below.
                    showDownloadDialog(downloadManager)
                } catch (e: IllegalStateException) {
                    Timber.e(e, "Cannot access External Files Dir")
                    showError()
                    return
                }
            }

            DownloadType.ONLY_DOWNLOAD -> {
                downloadRequest.setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    downloadFileName
                )
            }

            else -> Unit
        }

        // enqueue runs on the IO dispatcher. The coroutine is tied to the fragment rather than to
        // the view, so it still completes if the view is destroyed first.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                downloadId = downloadManager.enqueue(downloadRequest)
            }
        }
    }

    /**
     * Gives collaborators outside this class read-only access to the private binding.
     */
    val binding2: FragmentPlayerBinding
        get() = binding


    /**
     * Names the download flow in progress: WITH_SHARE after a share click, ONLY_DOWNLOAD after a
     * plain download click, and null before either. Later events and renders branch on it.
     */
    private var downloadType: DownloadType? = null

    /**
     * True only when neither the user state nor the item allows recording a reaction.
     * goToReactionRecorder then shows the upgrade dialog instead of navigating.
     */
    private var isReactionRecorderLocked = false

    /**
     * Builds one tooltip anchored under the kids corner info icon, and each click on the icon
     * toggles it. The icon shows a cancel drawable while the tooltip is open and goes back to the
     * info drawable when the tooltip is dismissed.
     */
    private fun prepareKidsCornerInfo() {
        val builder = Balloon.Builder(requireContext())
        builder.setPadding(10)
        builder.setCornerRadius(4f)
        builder.setWidthRatio(0.5f)
        builder.setArrowConstraints(ArrowConstraints.ALIGN_ANCHOR)
        builder.setArrowColorResource(R.color.black)
        builder.setArrowOrientation(ArrowOrientation.TOP)
        builder.setBackgroundDrawableResource(R.drawable.bg_rounded_border)
        builder.setTextSize(14f)
        builder.setTextColorResource(R.color.black)
        builder.setText(getString(R.string.my_creations_video_kid_corner_message_txt))
        builder.setBalloonAnimation(BalloonAnimation.FADE)

        builder.setLifecycleOwner(builder.lifecycleOwner)

        builder.setOnBalloonDismissListener {
            binding.kidsCornerInfo.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_info
                )
            )
        }
        val balloon = builder.build()
        binding.kidsCornerInfo.setOnClickListener {
            if (balloon.isShowing) {
                balloon.dismiss()
            } else {
                binding.kidsCornerInfo.showAlignBottom(balloon)
                binding.kidsCornerInfo.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_cancel
                    )
                )
            }
        }
    }

    /**
     * Continues a download once storage permission is granted. getProperDownload chooses the
     * source from the current downloadType.
     */
    internal fun onStoragePermissionGranted() {
        getProperDownload()
    }

    /**
     * saveFirstPlayState runs here, once per fragment instance, because registering the same saved
     * state key twice throws. Attaching the play listener also creates the player facade.
     * Multi-device flows get no play listener.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        saveFirstPlayState()
        if (MyCreationFlowNavigation.getConfiguration(this).type != PlayerType.MULTI_DEVICE) {
            videoPlayerFacade.setOnPlayListener(this, onPlayListener())
        }
    }

    /**
     * MULTI_DEVICE has no reaction recorder type of its own, so it is logged as an error and falls
     * back to VIDEO.
     */
    private fun getReactionRecorderType(type: PlayerType) =
        when (type) {
            PlayerType.VIDEO -> ReactionRecorderType.VIDEO
            PlayerType.VIDEO_CALL -> ReactionRecorderType.VIDEO_CALL
            PlayerType.MULTI_DEVICE -> {
                Timber.e("Wrong reaction recorder type: $type")
                ReactionRecorderType.VIDEO
            }
        }


    /**
     * VIDEO gives one of two screen names: the detail video name for a perso video flow, and the
     * multi-way name otherwise.
     */
    override fun getAnalyticScreenName(): String {
        val type = MyCreationFlowNavigation.getConfiguration(this).type
        return when (type) {
            PlayerType.VIDEO -> {
                if (MyCreationFlowNavigation.isPersoProductVideo(this)) {
                    getString(R.string.creations_detail_video_screen)
                } else {
                    getString(R.string.creations_detail_multi_way_screen)
                }
            }

            PlayerType.VIDEO_CALL -> getString(R.string.creations_detail_videocall_screen)

            PlayerType.MULTI_DEVICE -> getString(R.string.creations_detail_multi_device_screen)

            else -> {
                ""
            }
        }
    }


    /**
     * Any value that a later screen posts under this back stack key triggers a new request for the
     * pass upsell code. The value itself is ignored.
     */
    private fun observePassPayment() {
        findNavController().currentBackStackEntry!!.savedStateHandle.getLiveData<Any>(
            "OPEN_E_COMMERCE_FOR_RESULTS"
        ).observe(viewLifecycleOwner) {
            viewModel.getContextUpsellCodeForPass()
        }
    }

    /**
     * Updates only while the multi-way progress row is showing. For example, progress 42 sets the
     * text to "42%" and animates the indicator.
     */
    internal fun renderProgressDownload(progress: Int) {
        if (binding.downloadProgressLayout.isVisible) {
            binding.dwnlProgressText.text = "$progress%"
            binding.downloadProgressIndic.setProgressCompat(progress, true)
        }
    }

    /**
     * Used for video call and multi-device flows, which show neither sharing nor kids corner
     * controls.
     */
    private fun hideShareAndKidsDetails() {
        shareBinding.shareTitle.isVisible = false
        shareBinding.shareSectionLayout.isVisible = false
        binding.verticalBarrier.isVisible = false
        binding.kidsCornerSwitch.isVisible = false
        binding.kidsCornerInfo.isVisible = false
    }

    /**
     * Runs on every state emission and does nothing until the state carries a perso. Each run
     * reapplies the whole layout. As a result, downloadVideoWhenIsReady is reached on every
     * render, and it starts a download whenever the file is ready and the flow is ONLY_DOWNLOAD.
     */
    private fun render(state: VideoPersoItemViewState) {
        val perso = state.perso ?: return
        optionsMenuDelegate.onRender(state)
        formId = perso.formId
        binding.title.text = perso.title.value
        binding.createdTime.text = getString(R.string.video_created_on_spc, perso.createdAt.formatDate())
        binding.recipient.text = getString(R.string.generic_for_lbl, perso.recipientName.value)
        isKinderPerso = perso.isKinderVideo
        // A view count of 0 means no limit. With a limit of 3 and 2 stored views, the video end
        // gives 2 + 1 >= 3, which shows the blocker, and then stores 3. The next render sees 3 >=
        // 3 and shows the blocker at once.
        val thresholdViewCount = perso.viewCount
        val currentViewCount = getViewCount()
        // At video end the blocker appears only while the fragment is visible, but the count goes
        // up on every end, visible or not.
        videoPlayerFacade.setOnVideoEndListener {
            if (getViewCount() + 1 >= perso.viewCount && perso.viewCount != 0 && isVisible) {
                binding.freeViewBlockerLayout.isVisible = true
            }
            incrementViewCount()
        }
        if (currentViewCount >= thresholdViewCount && perso.viewCount != 0) {
            binding.freeViewBlockerLayout.isVisible = true
        }

        // Video calls and multi-videos both use minimal controls. A video call hides every control
        // and shows the multi-way disabled notice, while a multi-video keeps the minimal controls
        // and hides the share title.
        when (perso.type) {
            PersoProductType.VIDEO_CALL -> {
                videoPlayerFacade.setControlsMode(ControlsMode.MINIMAL)
                binding.videoPlayer.hideAllControls()
                shareBinding.MultiWayDisabling.isVisible = true
            }

            PersoProductType.MULTI_VIDEO -> {
                videoPlayerFacade.setControlsMode(ControlsMode.MINIMAL)
                binding.videoPlayer.useMinimalControls()
                shareBinding.MultiWayDisabling.isVisible = false
                shareBinding.shareTitleLayout.isVisible = false
            }

            else -> Unit
        }

        binding.videoPlayer.setBackgroundImage(perso.preview)
        playInterceptor.setPerso(perso)

        // Flattening counts as in progress if either the single download or the multi download is
        // still flattening.
        setDownloadFlatteningVisibility(
            isIsInProgress = (perso.downloadStatus == FlatteningStatus.FlattenInProgress) ||
                    perso.multiDownloadStatus == FlatteningStatus.FlattenInProgress,
            isMultiVideo = perso.type == PersoProductType.MULTI_VIDEO,
            downloadType = downloadType
        )
        setupKidsCornerSwitch(perso.kidsCornerVisibility)

        downloadVideoWhenIsReady(perso)
        this.isReactionRecorderLocked = state.canUserRecordReaction.not() && perso.canRecordReaction.not()
        // The premium button needs upsells to be enabled and the item to have a birthday upsell
        // flow.
        binding.getPremiumUpsellBtn.isVisible = state.areUpsellDisabled.not() && perso.upsellFlow == UpsellFlow.BIRTHDAY

        setupMultiDeviceInfo()
        getSharingDelegate().onPersoUpdated(perso)
        shareUrl = perso.sharing
        persoProductType = perso.type
        renderShareSection(perso.sharing, persoProductType == PersoProductType.MULTI_VIDEO)
        // The cast button is set up only for a plain video item in a VIDEO flow.
        if (MyCreationFlowNavigation.getConfiguration(this).type == PlayerType.VIDEO) {
            if (persoProductType == PersoProductType.VIDEO) {
                castManager.setupCastButton(binding.mediaRouteButton)
            }
        }
    }

    /**
     * Share controls appear only when sharing is possible, and the title row is also hidden for
     * multi-videos. When social sharing and download are not allowed, the download button is
     * hidden and the four social icons are passed to the section layout's hide. Mail, QR code,
     * generic share and reaction recorder stay available. Every action is wrapped by
     * checkIfAnonymous.
     */
    private fun renderShareSection(sharing: Sharing, isMultiVideo: Boolean) {
        // endVideoCard is null in video call flows, so this line does nothing there.
        endVideoCard?.setShowShareButton(showButton = sharing is Sharing.Possible)
        shareBinding.shareTitleLayout.isVisible = sharing is Sharing.Possible && !isMultiVideo
        shareBinding.shareSectionLayout.isVisible = sharing is Sharing.Possible
        if (sharing !is Sharing.Possible) return
        shareBinding.downloadLayout.isVisible = sharing.socialAndDownloadAllowed
        if (!sharing.socialAndDownloadAllowed) {
            // filterNotNull and toSet drop missing icons and duplicates before hiding.
            arrayOf(
                shareBinding.messengerIcon,
                shareBinding.fbIcon,
                shareBinding.instagramIcon,
                shareBinding.whatsappIcon,
            ).filterNotNull().toSet().forEach { button ->
                shareBinding.shareSectionLayout.hide(button)
            }
        }
        // The listeners are set again on every render, and each new one replaces the previous
        // listener on its view.
        shareBinding.apply {
            mailShareLayout.setOnClickListener {
                checkIfAnonymous(mailShareAction())
            }
            qrCodeIcon.setOnClickListener {
                checkIfAnonymous(qrCodeAction())
            }
            fbIcon.setOnClickListener {
                checkIfAnonymous(facebookShareAction())
            }
            messengerIcon.setOnClickListener {
                checkIfAnonymous(messengerShareAction())
            }
            whatsappIcon.setOnClickListener {
                checkIfAnonymous(whatsappShareAction())
            }
            instagramIcon.setOnClickListener {
                checkIfAnonymous(instagramShareAction())
            }
            downloadLayout.setOnClickListener {
                checkIfAnonymous(downloadShareAction())
            }
            shareIcon.setOnClickListener {
                checkIfAnonymous(shareIconAction())
            }

            reactionRecorderLayout.setOnClickListener {
                checkIfAnonymous(reactionRecorderShareAction())
            }
        }

    }


    /**
     * While a multi-video shared through WITH_SHARE is flattening, the four social icons are
     * hidden. When flattening finishes, setUpSocialMediaVisibility recomputes which icons show. In
     * every flow, the download button becomes invisible but keeps its space while flattening runs,
     * and the flattening progress row is shown.
     */
    private fun setDownloadFlatteningVisibility(
        isIsInProgress: Boolean,
        isMultiVideo: Boolean,
        downloadType: DownloadType?
    ) {
        if (isMultiVideo && downloadType == DownloadType.WITH_SHARE) {
            with(shareBinding) {
                whatsappIcon.isVisible = !isIsInProgress
                messengerIcon.isVisible = !isIsInProgress
                instagramIcon.isVisible = !isIsInProgress
                fbIcon.isVisible = !isIsInProgress
                if (!isIsInProgress) {
                    setUpSocialMediaVisibility()
                }
            }
        }
        setDownloadButtonToInvisible(isIsInProgress)
        shareBinding.flatteningProgressLayout.isVisible = isIsInProgress
    }

    /**
     * The barrier shows only in multi-device flows. Tapping it opens call scheduling only while no
     * pending call has arrived through observeCallResults.
     */
    private fun setPlaceCallBarrier() {
        binding.placeCallBarrier.isVisible =
            MyCreationFlowNavigation.getConfiguration(this).type == PlayerType.MULTI_DEVICE
        binding.placeCallBarrier.setOnClickListener {
            if (viewModel.pendingCallPendingDto == null) {
                ScheduleCallFragment.navigate(
                    this,
                    CallType.PLACE_CALL,
                    MyCreationFlowNavigation.getPersoId(this)
                )
            }
        }
    }

    /**
     * The layout shows only for switchable items, and the switch and the go-to button reflect the
     * stored switched flag. When this assignment changes the switch's value, it fires the listener
     * from onKidsSwitchClicked, which also calls updateKidsCorner.
     */
    private fun setupKidsCornerSwitch(visibility: KidsCornerVisibility) {
        binding.kidsCornerSwitchLayout.isVisible = visibility is KidsCornerVisibility.Switchable
        binding.kidsCornerSwitch.isChecked =
            visibility is KidsCornerVisibility.Switchable && visibility.isSwitched
        binding.goToKidsCornerButton.isVisible =
            visibility is KidsCornerVisibility.Switchable && visibility.isSwitched

    }

    /**
     * The text comes from an HTML string resource, with paragraphs separated by single line
     * breaks. It is shown only in multi-device flows.
     */
    private fun setupMultiDeviceInfo() {
        binding.multiDeviceInfo.text = Html.fromHtml(
            getString(R.string.verdict_update_detail_lbl),
            Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH
        )
        binding.multiDeviceInfo.isVisible =
            MyCreationFlowNavigation.getConfiguration(this).type == PlayerType.MULTI_DEVICE
    }


    /**
     * On confirm, the upsell codes are requested only if the view still exists, since the event
     * handler is bound to this fragment.
     */
    private fun openUpgradeDialog() {
        showDialog(
            R.string.features_yes_upgrade_lbl,
            R.string.pass_no_thanks_lbl,
            AndroidString(R.string.features_upgrade_lbl),
            R.string.feature_video_pass_only_msg,
            onCancel = {}
        ) {
            view?.let {
                viewModel.getUpsellCodes()
                viewModel.upsellCodes.onEachEvent(this, upsellCodesHandler())
            }
        }
    }

    /**
     * isInvisible keeps the button's space, so the layout does not shift while the button is
     * hidden.
     */
    internal fun setDownloadButtonToInvisible(boolean: Boolean) {
        shareBinding.downloadLayout.isInvisible = boolean
    }

    /**
     * Reached from the menu. When the recorder is locked, it offers an upgrade instead of
     * navigating.
     */
    fun goToReactionRecorder() {
        if (isReactionRecorderLocked) openUpgradeDialog()
        else ReactionRecorderPreparingFragment.navigate(
            this,
            MyCreationFlowNavigation.getPersoId(this),
            getReactionRecorderType(MyCreationFlowNavigation.getConfiguration(this).type)
        )
    }

    /**
     * Wires all observers and click handlers for this view. castManager is created before the
     * state observer is registered because render uses it. The item id and player type are read
     * from MyCreationFlowNavigation at each use.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {


        onViewStateRestored(savedInstanceState)
        binding.toolbar.setup(this@VideoPlayerFragment)

        // Records in the activity preferences that a video screen has been opened at least once.
        // apply writes the value asynchronously.
        activity?.let {
            val sharedPref = it.getPreferences(Context.MODE_PRIVATE)
            if (sharedPref?.getBoolean(
                    "hasWatchedOnce",
                    false
                ) == false
            ) {
                with(sharedPref.edit()) {
                    putBoolean("hasWatchedOnce", true)
                    apply()
                }
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, exitCallback)

        // Purchase success events are collected for the view's lifetime without being consumed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.billingPurchaseSuccess().observeNotConsuming().collect(billingPurchaseCollector())
        }

        castManager = CastManager(requireContext())

        // The menu shows only while the view is at least resumed, and it is removed with the view
        // lifecycle.
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)
        viewModel.errorEvent.onEachEvent(this, errorEventHandler())
        viewModel.deletedItemEvent.onEachEvent(this) { onDeleteItem() }
        viewModel.downloadEvent.onEachEvent(this) {
            prepareDownload(it.first, it.second)
        }
        // A multi-download event downloads path A directly in ONLY_DOWNLOAD mode. In the share
        // flow, or when no flow is set, the user first chooses a path.
        viewModel.multiDownloadEvent.onEachEvent(this) {

            if (downloadType == DownloadType.ONLY_DOWNLOAD) {
                prepareMultiWayDownload(it.multi, it.title)
            } else {
                shareMultiVideo(it.multi, it.title)
            }
        }


        // A birthday upsell code starts a purchase. Analytics data is recorded, the billing flow
        // is launched, and the billing error handler and the follow-up coroutine are attached to
        // the view scope.
        viewModel.birthdayUpsellCode.onEachEvent(this) {
            MainActivity.onPurchaseFinishedAnalytics.setPurchaseFinishedAnalyticsData(
                "VideoPlayerFragment_birthdayUpsellCode",
                scenarioId = MyCreationFlowNavigation.getScenarioId(this),
                productId = it.first
            )
            viewModel.purchase(requireActivity(), it.first, it.second)
            viewModel.billingError.onEachEvent(this, billingErrorHandler())

            viewLifecycleOwner.lifecycleScope.launch {
                birthdayUpsellCoroutine()
            }

        }

        viewModel.onEachState(this) {
            render(it)
        }
        viewModel.shouldGoBack.onEachEvent(this) {
            findNavController().navigateUp()
        }
        endVideoUpsellDelegate.onViewCreated()
        setUpDetailsConfiguration()

        // Flows other than multi-device load the video sequence through the view model.
        // Multi-device flows wait for the first state and start the player at the verdict update's
        // start URL, if the item has one.
        viewLifecycleOwner.lifecycleScope.launch {
            if (MyCreationFlowNavigation.getConfiguration(this@VideoPlayerFragment).type != PlayerType.MULTI_DEVICE) {
                viewModel.readVideoSequence(MyCreationFlowNavigation.getPersoId(this@VideoPlayerFragment))
                viewModel.readVideoSequence.onEachEvent(this@VideoPlayerFragment, readVideoSequenceHandler())
            } else {
                val state = viewModel.observeState().first()
                val verdict = state.perso?.verdictUpdateDto
                verdict?.startUrl?.let {
                    videoPlayerFacade.initialize(it)
                }
            }
        }

        // endVideoCard is null for video calls.
        videoPlayerFacade.onPreviewFragmentViewCreated(
            fragment = this,
            videoPlayer = binding.videoPlayer.playerView,
            endVideoCard = endVideoCard,
            isOnPersoVideo = MyCreationFlowNavigation.isPersoProductVideo(this),
        )
        // In multi-device flows this opens call scheduling once per view model.
        forceOpenPhoneCall()
        onKidsSwitchClicked()
        setPlaceCallBarrier()
        observeCallResults()
        observePassPayment()
        prepareKidsCornerInfo()
        binding.goToKidsCornerButton.setOnClickListener {
            checkKidsCornerAccess()
        }
        endCardBinding.replay.setOnClickListener {
            videoPlayerFacade.play()
        }
        endCardBinding.shareOnVideo.setOnClickListener {
            checkIfAnonymous(shareOnVideoAction())
        }
        binding.getPremiumUpsellBtn.setOnClickListener {
            val context = getString(R.string.get_premium_lbl)
            viewModel.getBirthdayUpsellCode(context)
        }
        // Leaving a blocked video goes back one screen and asks the activity to show the premium
        // page.
        binding.unblockViewFreeBtn.setOnClickListener {
            findNavController().navigateUp()
            mainModel.showPremiumPage.postEvent()
        }
        overrideToolbarOnBackArrowClick()
        mainModel.logScreenView(getString(R.string.video_player_creator_screen), this)
    }


    private fun checkKidsCornerAccess() {
        KidsCornerNavigator(this).navigate()
    }

    /**
     * The toolbar up arrow is routed to toolbarBackArrowCoroutine on the view scope.
     */
    private fun overrideToolbarOnBackArrowClick() {
        binding.toolbar.setOnUpClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                toolbarBackArrowCoroutine()
            }
        }
    }

    val endCardBinding2: ViewVideoPlayerEndBinding
        get() = endCardBinding

    /**
     * Called on each playback start. The played flag and the tags update every time. The low
     * volume hint, full screen and the report happen only on the first play, and the saved flag
     * keeps that first play counted across recreation.
     */
    internal fun onVideoPlayed() {
        viewModel.setWasVideoPlayed(true)
        viewModel.buildTagsBundle(MyCreationFlowNavigation.getScenarioId(this))
        if (isFirstPlayConsumed) return
        showLowVolumeMessageWhenNeeded(R.string.general_warning_low_volume)
        videoPlayerFacade.openFullScreen(this, MyCreationFlowNavigation.isPersoProductVideo(this))
        isFirstPlayConsumed = true
        viewModel.reportVideo(MyCreationFlowNavigation.getPersoId(this))
    }


    /**
     * firstOpenCallConsumed lives in the view model, so recreating the view does not reopen call
     * scheduling.
     */
    private fun forceOpenPhoneCall() {
        if (MyCreationFlowNavigation.getConfiguration(this).type == PlayerType.MULTI_DEVICE
            && viewModel.firstOpenCallConsumed.not()
        ) {
            viewModel.firstOpenCallConsumed = true
            ScheduleCallFragment.navigate(
                this,
                CallType.PLACE_CALL,
                MyCreationFlowNavigation.getPersoId(this)
            )
        }
    }

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment is created. A RESULT_OK from the verdict update player closes this
     * screen as well.
     */
    private val navigateToVerdictUpdatePlayer =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                findNavController().navigateUp()
            }
        }

    /**
     * A pending call that a later screen posts under this key is stored in the view model, after
     * which the place call barrier no longer opens scheduling. The verdict update player then
     * opens.
     */
    private fun observeCallResults() {
        findNavController().currentBackStackEntry!!.savedStateHandle.getLiveData<PendingCallRequestDto>(
            "VERDICT_UPDATE_CALL",
        )
            .observe(viewLifecycleOwner) { pendingCall ->
                viewModel.pendingCallPendingDto = pendingCall
                openVerdictUpdatePlayer(pendingCall)
            }

    }

    /**
     * Uses the first available state, and opens nothing when the item has no verdict update. The
     * verdict and the pending call travel together as one intent extra.
     */
    private fun openVerdictUpdatePlayer(pendingCallRequestDto: PendingCallRequestDto) {
        lifecycleScope.launch {
            val status = viewModel.observeState().first()
            val verdict = status.perso?.verdictUpdateDto
            if (verdict != null) {
                val intent = Intent(requireContext(), VerdictUpdatePlayerActivity::class.java)
                val verdictUpdateArgs =
                    VerdictUpdatePlayerActivity.Companion.Args(
                        verdict,
                        pendingCallRequestDto
                    )
                intent.putExtra("VERDICT_UPDATE_ARGS", verdictUpdateArgs)
                navigateToVerdictUpdatePlayer.launch(intent)
            }
        }
    }

    /**
     * Toggling the switch shows or hides the go-to button at once and saves the new value through
     * the view model.
     */
    private fun onKidsSwitchClicked() {
        binding.kidsCornerSwitch.setOnCheckedChangeListener { _, isChecked ->
            binding.goToKidsCornerButton.isVisible = isChecked
            viewModel.updateKidsCorner(MyCreationFlowNavigation.getPersoId(this), isChecked)
        }
    }


    /**
     * Registers a provider that saves isFirstPlayConsumed under a fixed key. It then restores the
     * flag if the registry holds an earlier bundle; with no saved bundle the flag stays false.
     */
    private fun saveFirstPlayState() {
        savedStateRegistry.registerSavedStateProvider("VideoPlayerView::SavedStateProvider") {
            return@registerSavedStateProvider bundleOf("KEY_IS_VIDEO_PLAYER_PLAYED_FIRST_TIME" to isFirstPlayConsumed)
        }
        savedStateRegistry.consumeRestoredStateForKey("VideoPlayerView::SavedStateProvider")?.also { bundle ->
            isFirstPlayConsumed = bundle.getBoolean("KEY_IS_VIDEO_PLAYER_PLAYED_FIRST_TIME")
        }
    }

    /**
     * Leaves the screen and tells the activity that an item was deleted.
     */
    private fun onDeleteItem() {
        findNavController().navigateUp()
        mainModel.onDeleteItem.postEvent()
    }

    /**
     * Reads the per-item view counter from the activity preferences, keyed by the item id as text.
     * Returns 0 when no activity is attached or nothing is stored yet.
     */
    private fun getViewCount(): Int {
        val sharedPref = activity?.getPreferences(Context.MODE_PRIVATE) ?: return 0
        return sharedPref.getInt(MyCreationFlowNavigation.getPersoId(this).value.toString(), 0)
    }

    /**
     * Reads and writes in two separate steps, and apply persists the new count asynchronously.
     * Does nothing when no activity is attached.
     */
    private fun incrementViewCount() {
        val sharedPref = activity?.getPreferences(Context.MODE_PRIVATE) ?: return
        val currentCount = sharedPref.getInt(MyCreationFlowNavigation.getPersoId(this).value.toString(), 0)
        with(sharedPref.edit()) {
            putInt(MyCreationFlowNavigation.getPersoId(this@VideoPlayerFragment).value.toString(), currentCount + 1)
            apply()
        }
    }

    /**
     * Starts the download as soon as the item's file is ready, but only in the ONLY_DOWNLOAD flow.
     * Multi-videos watch the multi download status and use the multi-way path, while other types
     * use the single download URL.
     */
    private fun downloadVideoWhenIsReady(perso: VideoPersoDto) {
        when (perso.type) {
            PersoProductType.MULTI_VIDEO -> {
                when (val status = perso.multiDownloadStatus) {
                    is FlatteningStatus.Ready -> {
                        if (downloadType == DownloadType.ONLY_DOWNLOAD) {
                            prepareMultiWayDownload(status.url, perso.title)
                        }
                    }

                    else -> Unit
                }
            }

            else -> {
                when (val status = perso.downloadStatus) {
                    is FlatteningStatus.Ready -> {
                        if (downloadType == DownloadType.ONLY_DOWNLOAD) {
                            prepareDownload(status.url, perso.title)
                        }
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * VIDEO flows show the social icons, while video call and multi-device flows hide the sharing
     * and kids corner controls.
     */
    private fun setUpDetailsConfiguration() {
        when (MyCreationFlowNavigation.getConfiguration(this).type) {
            PlayerType.VIDEO -> setUpSocialMediaVisibility()
            PlayerType.VIDEO_CALL -> hideShareAndKidsDetails()
            PlayerType.MULTI_DEVICE -> hideShareAndKidsDetails()
        }
    }

    /**
     * Runs the action only for users who are not anonymous; anonymous users get the modal dialog
     * instead. A null result from IsAnonymousUser fails the == true check, so the action runs.
     */
    private fun checkIfAnonymous(function: () -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            if (getKoin().get<IsAnonymousUser>().invoke() == true) {
                KinderModalDialog.navigate(
                    this@VideoPlayerFragment,
                    isRegisteredUserAllowed = false,
                    isKinderProduct = true,
                )
            } else {
                function()
            }
        }
    }

    /**
     * Handles the end-card upsell. It requests a context upsell code when the view is created, and
     * it offers helpers that check whether upsell is disabled for a product and that wire the
     * upgrade button.
     */
    inner class EndVideoUpsellDelegate {
        fun onViewCreated() {

            getCodes()
        }

        private fun getCodes() {
            viewModel.getContextUpsellCode()
            viewModel.contextUpSellCode.onEachEvent(this@VideoPlayerFragment, contextUpsellHandler(this))
        }


        /**
         * Requests the feature flag, then handles the resulting upsell-disabled event for the
         * given product.
         */
        internal fun setUpView(productId: PnpProductId) {
            viewModel.isFeatureEnabled()
            viewModel.isUpSellDisabled.onEachEvent(
                this@VideoPlayerFragment,
                setUpViewHandler(productId)
            )
        }

        /**
         * The upgrade click also goes through the anonymous check.
         */
        internal fun setButtonOnClickListener(productId: PnpProductId) {
            endCardBinding.upgrade.setOnClickListener {
                checkIfAnonymous(upgradeAction(productId))
            }
        }
    }

    private val endVideoUpsellDelegate = EndVideoUpsellDelegate()
    private val optionsMenuDelegate = OptionsMenuDelegate(this)

    /**
     * Requests permission to write to external storage. Both download flows start through
     * checkPermissions.
     */
    private val permissionsFlow =
        PermissionsFlow(
            fragment = this,
            permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            onPermissionsGrantedAction = storagePermissionGrantedCallback(),
            onPermissionDeniedAction = permissionsDeniedCallback()
        )


    /**
     * Lets the user choose path A or path B of a multi-video and downloads the chosen one,
     * appending that path's title to the file name. Any result left over from an earlier choice is
     * removed first, so the new observer does not fire with it right away. Results other than LEFT
     * and RIGHT are ignored.
     */
    private fun shareMultiVideo(watermakedDownload: MultiVideoDownloads, trackingId: ProductTitle) {
        val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle
        savedStateHandle?.remove<MultiPathResult>("CHOOSE_MULTI_PATH_RESULT")
        ChooseMultiPathDialog.navigate(this, watermakedDownload.titleA, watermakedDownload.titleB)
        savedStateHandle?.let {
            savedStateHandle.getLiveData<MultiPathResult>("CHOOSE_MULTI_PATH_RESULT").observe(viewLifecycleOwner) {
                when (it) {
                    MultiPathResult.RIGHT -> {
                        prepareDownload(watermakedDownload.pathB, trackingId, watermakedDownload.titleB)
                    }

                    MultiPathResult.LEFT -> prepareDownload(
                        watermakedDownload.pathA,
                        trackingId,
                        watermakedDownload.titleA
                    )

                    else -> return@observe
                }
            }
        }
    }

    /**
     * Shares the item link to one app. It needs a prior render so that shareUrl is set.
     */
    internal fun directShare(targetPackageName: String) {
        setSocialPackageName(targetPackageName)
        shareLink(shareUrl)
    }

    /**
     * Shares the video file to a social app: tags the user, starts the WITH_SHARE download through
     * the permission check, and records the target app and its size limit.
     */
    private fun onClickShareItem(socialPackageName: String, maxSize: Int) {
        mainModel.setUserTag("sharedVideoOnSocial")
        checkStoragePermissionToDownloadVideo()
        setSocialPackageNameAndFileLimit(socialPackageName, maxSize)
    }

    /**
     * Give collaborators read-only access to the private download state.
     */
    internal val downloadDialog2: AlertDialog?
        get() = downloadDialog

    internal val downloadFileName2: String
        get() = downloadFileName

    internal val downloadId2: Long
        get() = downloadId

    private fun downloadVideo() {
        viewModel.download()
    }

    /**
     * Edit opens the form only when the item's form id is known. Unknown menu items return false
     * so that other providers can handle them.
     */
    private val menuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.menu_video_player, menu)
        }

        override fun onPrepareMenu(menu: Menu) {
            optionsMenuDelegate.onPrepareOptionsMenu(menu)
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            return when (menuItem.itemId) {
                R.id.menu_item_delete_video -> {
                    showDeleteConfirmationDialog(
                        productType = ProductGroup.VIDEO, onConfirm = deleteConfirmedAction()
                    )
                    true
                }

                R.id.menu_item_edit_video -> {
                    formId?.let {
                        CreatePersoFragment.navigate(
                            this@VideoPlayerFragment,
                            it,
                            MyCreationFlowNavigation.getPersoId(this@VideoPlayerFragment),
                            getProductType()
                        )
                    }
                    true
                }

                R.id.menu_item_reaction_recorder -> {
                    goToReactionRecorder()
                    true
                }

                else -> return false
            }
        }

    }

    /**
     * Multi-device items are edited as plain video products.
     */
    private fun getProductType(): StoreProductType {
        return when (MyCreationFlowNavigation.getConfiguration(this).type) {
            PlayerType.VIDEO -> StoreProductType.VIDEO
            PlayerType.VIDEO_CALL -> StoreProductType.VIDEO_CALL
            PlayerType.MULTI_DEVICE -> StoreProductType.VIDEO
        }
    }

    /**
     * Video calls have no end card, so the value stays null in those flows. It is created on first
     * access, once binding exists.
     */
    private val endVideoCard by lazy(LazyThreadSafetyMode.NONE) {
        if (MyCreationFlowNavigation.getConfiguration(this).type != PlayerType.VIDEO_CALL) {
            PersoEndVideoCard(
                parentLayout = binding.endCardBackground,
                replay = endCardBinding.replay,
                sharingIcon = endCardBinding.shareOnVideo,
                upsellBtn = endCardBinding.upgradeGroup
            )
        } else {
            null
        }
    }

    /**
     * Downloads only path A. The download button is hidden and the progress row is shown, then the
     * status flow is collected on the view scope for progress updates.
     */
    private fun prepareMultiWayDownload(multiVideoDownloads: MultiVideoDownloads, title: ProductTitle) {
        setDownloadButtonToInvisible(true)
        binding.downloadProgressLayout.isVisible = true
        downloadDelegate.value.downloadPathA(multiVideoDownloads.pathA.value, title)
        viewLifecycleOwner.lifecycleScope.launch {
            downloadDelegate.value.observePathADownloadStatus().collect(
                multiWayDownloadCollector(multiVideoDownloads, title)
            )
        }
    }

    private fun showDownloadDialog(downloadManager: DownloadManager) {
        // From API 33 registerReceiver takes an export flag. Here the receiver is registered as
        // exported, because the download provider sends this broadcast from its own app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireContext().registerReceiver(
                receiver,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                Context.RECEIVER_EXPORTED
            )
        } else {
            requireContext().registerReceiver(
                receiver,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            )
        }
        // The dialog cannot be dismissed by back presses or outside taps. Its cancel button
        // removes the download from DownloadManager by downloadId.
        downloadDialog = AlertDialog.Builder(context)
            .setTitle(getString(R.string.download_downloading_video_lbl))
            .setMessage(getString(R.string.preparesharing_mycreations_lbl))
            .setNegativeButton(android.R.string.cancel) { _, _ ->
                downloadManager.remove(downloadId)
            }
            .setCancelable(false)
            .show()
    }

    /**
     * Sets the flow to WITH_SHARE before the permission check, so that getProperDownload picks the
     * share download.
     */
    private fun checkStoragePermissionToDownloadVideo() {
        downloadType = DownloadType.WITH_SHARE
        permissionsFlow.checkPermissions()
    }

    /**
     * Sets the flow to ONLY_DOWNLOAD. Without download rights, it records analytics and starts the
     * purchase of a fixed product instead of asking for permission.
     */
    internal fun handleDownloadPermission() {
        downloadType = DownloadType.ONLY_DOWNLOAD
        if (viewModel.isDownloadPermitted()) {
            permissionsFlow.checkPermissions()
        } else {
            MainActivity.onPurchaseFinishedAnalytics.setPurchaseFinishedAnalyticsData(
                "VideoPlayerFragment_downloadvideo",
                scenarioId = MyCreationFlowNavigation.getScenarioId(this),
                productId = PnpProductId("PAS09")
            )
            viewModel.purchase(requireActivity(), PnpProductId("PAS09"), "get_download_pass")
        }
    }

    /**
     * Reads the first state and picks the source. A shared multi-video and every plain download go
     * through the view model, whose event later reaches prepareDownload or the multi-way handlers.
     * A shared single video uses the preview URL directly.
     */
    private fun getProperDownload() {
        viewLifecycleOwner.lifecycleScope.launch {
            val state = viewModel.observeState().first()
            when (downloadType) {
                DownloadType.WITH_SHARE -> {
                    if (state.perso?.type == PersoProductType.MULTI_VIDEO) {
                        downloadVideo()
                    } else {
                        state.perso?.previewVideoUrl?.also { prepareDownload(it, state.perso.title) }
                    }
                }

                DownloadType.ONLY_DOWNLOAD -> downloadVideo()
                else -> Unit
            }
        }
    }

    /**
     * Removing the cast listener follows the view lifecycle.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        videoPlayerFacade.removeCastListener()
    }

    /**
     * The receiver is registered only when the share dialog opens, so it is unregistered with the
     * fragment rather than with the view.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            requireContext().unregisterReceiver(receiver)
        } catch (e: IllegalArgumentException) {
            // the receiver was never registered
        }
    }
}
