/*
 * Shows one perso video in a player screen and runs everything around it: the options menu,
 * sharing and downloading, the kids corner switch, call scheduling for the multi-device type, and
 * upsell prompts. The player type from PersoFlowNavigation's configuration picks the full-screen
 * mode and shows or hides whole sections. Each view model state goes through render, which
 * refreshes the menu, the share buttons, the flattening indicators and any pending download.
 * Download buttons set downloadType, then run a permission check that calls getProperDownload.
 * That path either asks the view model to download, with its events coming back to prepareDownload
 * or the multi-path handlers, or enqueues the preview URL directly. Results from other screens
 * arrive through the back stack's saved state handle and through onActivityResult.
 */
package com.valnezo.pnp.ui.parent.perso

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.Html
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.savedstate.SavedStateRegistry

import com.natpryce.Failure
import com.natpryce.Success
import com.pushwoosh.inapp.InAppManager
import com.pushwoosh.tags.TagsBundle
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
import com.valnezo.pnp.billing.BillingRepository
import com.valnezo.pnp.data.ecommerce.ObserveEcomProducts
import com.valnezo.pnp.data.ecommerce.features.IsFeatureEnabled
import com.valnezo.pnp.data.gammification.GetUserTags
import com.valnezo.pnp.data.perso.PersoDto
import com.valnezo.pnp.data.perso.ReportVideoWatched
import com.valnezo.pnp.data.perso.VideoPersoDto
import com.valnezo.pnp.data.perso.form.ReadPersoVideoSequence
import com.valnezo.pnp.data.store.call.PendingCallRequestDto
import com.valnezo.pnp.databinding.FragmentPlayerBinding
import com.valnezo.pnp.databinding.ViewPlayerShareSectionBinding
import com.valnezo.pnp.databinding.ViewVideoPlayerEndBinding
import com.valnezo.pnp.download.injectMultiDownloadDelegate
import com.valnezo.pnp.state.postEvent
import com.valnezo.pnp.ui.MainActivityViewModel
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.common.AndroidString
import com.valnezo.pnp.ui.filterPas09
import com.valnezo.pnp.ui.formatDate
import com.valnezo.pnp.ui.getOwnedProducts
import com.valnezo.pnp.ui.getTagNameWithDate
import com.valnezo.pnp.ui.onEachEvent
import com.valnezo.pnp.ui.onEachState
import com.valnezo.pnp.ui.showDeleteConfirmationDialog
import com.valnezo.pnp.ui.showDialog
import com.valnezo.pnp.ui.showError
import com.valnezo.pnp.ui.showLowVolumeMessageWhenNeeded
import com.valnezo.pnp.ui.parent.KidsCornerNavigator
import com.valnezo.pnp.ui.parent.create_perso.CreatePersoFragment
import com.valnezo.pnp.ui.parent.perso.reaction_recorder.ReactionRecorderPreparingFragment
import com.valnezo.pnp.ui.parent.perso.verdict_update.VerdictUpdatePlayerActivity
import com.valnezo.pnp.ui.parent.schedule_call.ScheduleCallFragment
import com.valnezo.pnp.ui.permission_flow.ActionWithPermission
import com.valnezo.pnp.ui.permission_flow.PermissionsFlow
import com.valnezo.pnp.video.ControlsMode
import com.valnezo.pnp.video.FullScreenMode
import com.valnezo.pnp.video.PlayerType
import com.valnezo.pnp.video.ReactionRecorderType
import com.valnezo.pnp.video.getVideoPlayerFacade

import java.util.Locale

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import timber.log.Timber

import ugm.sdk.pnp.perso_item.v1.UpsellFlow

/**
 * Fragment for the perso player. Data that must outlive the view sits in the view model, and
 * fields here carry the download and share flow between callbacks.
 */
@Suppress("TooManyFunctions")
class VideoPlayerFragment : BaseShareFragment(R.layout.fragment_player) {

    /**
     * Used for purchases, and its purchaseSuccess event re-runs the download permission check.
     */
    private val billingRepository: BillingRepository by inject()

    /**
     * endCardBinding and shareBinding below bind included layouts over this same root, so their
     * views are looked up inside fragment_player.
     */
    internal val binding by binding(FragmentPlayerBinding::bind)
    private val endCardBinding by binding {
        ViewVideoPlayerEndBinding.bind(binding.root)
    }
    private val shareBinding by binding {
        ViewPlayerShareSectionBinding.bind(binding.root)
    }
    /**
     * The view model is built with the perso id from the navigation arguments, so each instance
     * serves exactly one perso.
     */
    private val viewModel: VideoPlayerViewModel by viewModel {
        parametersOf(PersoFlowNavigation.getPersoId(this))
    }
    private val mainModel: MainActivityViewModel by sharedViewModel()

    /**
     * Closes the waiting dialog only when the broadcast's id equals the last enqueued downloadId,
     * so other completed downloads are ignored. A missing extra gives -1, which differs from
     * downloadId's starting value of 0. It is registered only in showDownloadDialog.
     */
    private val receiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val referenceId = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                if (referenceId == downloadId) {
                    downloadDialog.dismiss()
                }
            }
        }
    }

    /**
     * Tells which flow a pending download belongs to. ONLY_DOWNLOAD saves to the public Downloads
     * folder, and WITH_SHARE saves to the app's external files dir behind a blocking dialog. With
     * null, prepareDownload picks no destination and getProperDownload does nothing.
     */
    private var downloadType: DownloadType? = null

    /**
     * Gives the player its video sequence for every type except MULTI_DEVICE.
     */
    private val readVideoSequence: ReadPersoVideoSequence by inject()

    // When user clicks play we want to show a dialog suggesting them to
    // record their reaction.
    private val playInterceptor: ReactionRecorderSuggestingPlayInterceptor by lazy {
        // Creating the interceptor also installs it on the player view, so the first render that
        // calls setPerso is what installs it.
        ReactionRecorderSuggestingPlayInterceptor(
            this, get()
        ).also { binding.videoPlayer.setPlayInterceptor(it) }

    }

    /**
     * Reached through .value in prepareMultiWayDownload, which uses it for the path A download,
     * its progress, its errors and the resulting path.
     */
    private val downloadDelegate by lazy { injectMultiDownloadDelegate() }

    /**
     * Drives the upgrade button on the end card once the view exists.
     */
    private val upsellDelegate = EndVideoUpsellDelegate()

    /**
     * Whether the first play (full screen, low volume warning, watch report) was already handled.
     */
    private var isFirstPlayConsumed: Boolean = false

    /**
     * Holds the edit and reaction recorder flags that render sets and onPrepareOptionsMenu reads
     * after invalidateOptionsMenu.
     */
    private val optionsMenuDelegate = OptionsMenuDelegate(this)

    /**
     * Requests under STORAGE_PERMISSION, the only code that onRequestPermissionsResult forwards
     * back here.
     */
    private val permissionsFlow = PermissionsFlow(this, STORAGE_PERMISSION, arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )) { }

    /**
     * Runs getProperDownload once write permission is available. Each caller must set downloadType
     * first, because getProperDownload branches on it.
     */
    internal val checkPermissions = ActionWithPermission(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), permissionsFlow) {
        getProperDownload()
    }

    /**
     * Set by render. Until then, the edit menu item does nothing.
     */
    private var formId: FormId? = null
    /**
     * Set to true when the state says the user cannot record a reaction. The reaction recorder
     * entry then opens the upgrade dialog instead.
     */
    private var isReactionRecorderLocked = false

    /**
     * Null for VIDEO_CALL, so those players get no replay, share or upgrade card, and every use
     * goes through a safe call.
     */
    private val endVideoCard: PersoEndVideoCard? by lazy(LazyThreadSafetyMode.NONE) {
        if (PersoFlowNavigation.getConfiguration(this@VideoPlayerFragment).type == PlayerType.VIDEO_CALL) return@lazy null
        with(endCardBinding) {
            PersoEndVideoCard(
                binding.endCardBackground,
                replay,
                shareOnVideo,
                upgradeGroup
            )
        }
    }

    /**
     * Id of the last enqueued request, read by the receiver and by the dialog's cancel button. It
     * stays 0 until the first enqueue coroutine runs.
     */
    private var downloadId: Long = 0
    /**
     * Assigned only in showDownloadDialog, which is also the only place the receiver is
     * registered, so a dismiss always finds it set.
     */
    private lateinit var downloadDialog: AlertDialog

    /**
     * downloadFileName and downloadFileUrl are filled by prepareDownload on each download.
     */
    private lateinit var downloadFileName: String
    private lateinit var downloadFileUrl: String
    /**
     * shareUrl and persoProductType are filled by render from the latest perso.
     */
    private lateinit var shareUrl : VideoPersoDto.Sharing
    private lateinit var persoProductType: PersoProductType

    /**
     * The full-screen mode follows the player type: VIDEO goes horizontal, VIDEO_CALL goes
     * vertical with the camera, and MULTI_DEVICE has none.
     */
    private val videoPlayerFacade by lazy(LazyThreadSafetyMode.NONE) {
        getVideoPlayerFacade(when(PersoFlowNavigation.getConfiguration(this).type) {
            PlayerType.VIDEO -> FullScreenMode.HORIZONTAL
            PlayerType.VIDEO_CALL -> FullScreenMode.VERTICAL_WITH_CAMERA
            PlayerType.MULTI_DEVICE -> FullScreenMode.NONE
        })
    }

    companion object {
        /**
         * Request code shared by the permissions flow and onRequestPermissionsResult.
         */
        private const val STORAGE_PERMISSION = 101
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // Runs before any play callback can fire, so a recreated fragment knows whether the first
        // play was already handled.
        saveFirstPlayState()

        // MULTI_DEVICE players get no play listener, so they never open full screen, report
        // watching or post the watched event.
        if (PersoFlowNavigation.getConfiguration(this).type != PlayerType.MULTI_DEVICE) {
            videoPlayerFacade.setOnPlayListener(this) {
                onVideoPlayed()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val preferences = activity?.getPreferences(Context.MODE_PRIVATE)
        // Writes the flag only while it is still false, so later openings skip the write.
        if (preferences != null && !preferences.getBoolean("hasWatchedOnce", false)) {
            preferences.edit().putBoolean("hasWatchedOnce", true).apply()
        }
        // After a purchase such as the one in handleDownloadPermission, the permission check runs
        // again, with downloadType still holding ONLY_DOWNLOAD.
        billingRepository.purchaseSuccess.onEachEvent(this) {
            checkPermissions()
        }
        binding.toolbar.setup(this)
        viewModel.errorEvent.onEachEvent(this) { showError(it) }
        viewModel.deletedItemEvent.onEachEvent(this) { onDeleteItem() }
        // The event carries a pair of the video URL and the title.
        viewModel.downloadEvent.onEachEvent(this) {
            prepareDownload(it.first, it.second)
        }
        // ONLY_DOWNLOAD downloads path A with progress. Any other type, WITH_SHARE or null, opens
        // the path chooser so the user can share one path.
        viewModel.multiDownloadEvent.onEachEvent(this) {
            if (downloadType == DownloadType.ONLY_DOWNLOAD) {
                prepareMultiWayDownload(it.multi, it.title)
            } else {
                shareMultiVideo(it.multi, it.title)
            }
        }
        // Starts the purchase for the received code and shows an error on Failure. A later
        // purchase success hides the premium button.
        viewModel.birthdayUpsellCode.onEachEvent(this) { code ->
            val repository = get<BillingRepository>()
            when (repository.buy(requireActivity(), code)) {
                is Success -> {}
                is Failure -> showError()
            }
            repository.purchaseSuccess.onEachEvent(this) {
                binding.getPremiumUpsellBtn.isGone = true
            }
        }
        // Each state emission re-renders the whole screen.
        viewModel.onEachState(this) { render(it) }
        upsellDelegate.onViewCreated()
        setUpDetailsConfiguration()
        // Non-multi-device players load the sequence for this perso id. Multi-device players use
        // the verdict update start URL from the first state. A null result leaves the player
        // uninitialised.
        viewLifecycleOwner.lifecycleScope.launch {
            if (PersoFlowNavigation.getConfiguration(this@VideoPlayerFragment).type != PlayerType.MULTI_DEVICE) {
                readVideoSequence(PersoFlowNavigation.getPersoId(this@VideoPlayerFragment))?.let {
                    videoPlayerFacade.initialize(it)
                }
            } else {
                viewModel.observeState().first().perso?.verdictUpdateDto?.startUrl?.let {
                    videoPlayerFacade.initialize(it)
                }
            }
        }
        // The end card passed here is null for VIDEO_CALL.
        videoPlayerFacade.onPreviewFragmentViewCreated(this, binding.videoPlayer.playerView, endVideoCard)
        forceOpenPhoneCall()
        onKidsSwitchClicked()
        setPlaceCallBarrier()
        observeCallResults()
        observePassPayment()
        prepareKidsCornerInfo()
        binding.goToKidsCornerButton.setOnClickListener { checkKidsCornerAccess() }
        // Replay reopens the player in full screen rather than restarting inline.
        endCardBinding.replay.setOnClickListener { videoPlayerFacade.openFullScreen(this) }
        // Scrolls the page so the share section's top edge is at the top of the view.
        endCardBinding.shareOnVideo.setOnClickListener {
            binding.scroll.scrollTo(0, shareBinding.root.top)
        }
        binding.getPremiumUpsellBtn.setOnClickListener { viewModel.onPremiumUpsellClicked() }
        overrideToolbarOnBackArrowClick()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_video_player, menu)
    }

    /**
     * Any OK result closes this screen. The only activity started for a result here is the verdict
     * update player.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            findNavController().navigateUp()
        }
    }

    /**
     * The receiver is registered on the context, so it stays active until this point, past the
     * view's lifetime.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            requireContext().unregisterReceiver(receiver)
        } catch (e: IllegalArgumentException) {
            // the receiver was never registered
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Deletion runs only after confirmation. The view model's deletedItemEvent then leads
            // to onDeleteItem.
            R.id.menu_item_delete_video -> {
                showDeleteConfirmationDialog(ProductGroup.VIDEO) {
                    viewModel.deletePerso()
                }
                true
            }
            R.id.menu_item_edit_video -> {
                // The field is copied to a local so it can be smart-cast. The tap is still
                // consumed while formId is null.
                val formId = formId
                if (formId != null) {
                    CreatePersoFragment.navigate(this, formId, PersoFlowNavigation.getPersoId(this), getProductType())
                }
                true
            }
            R.id.menu_item_reaction_recorder -> {
                goToReactionRecorder()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Called after render invalidates the options menu, so visibility always follows the latest
     * state.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.menu_item_edit_video)?.isVisible = optionsMenuDelegate.editVisible
        menu.findItem(R.id.menu_item_reaction_recorder)?.isVisible = optionsMenuDelegate.reactionRecorderVisible
    }

    /**
     * When locked, the user is offered an upgrade instead of the recorder.
     */
    fun goToReactionRecorder() {
        if (isReactionRecorderLocked) {
            openUpgradeDialog()
        } else {
            ReactionRecorderPreparingFragment.navigate(
                this,
                PersoFlowNavigation.getPersoId(this),
                getReactionRecorderType(PersoFlowNavigation.getConfiguration(this).type)
            )
        }
    }

    /**
     * MULTI_DEVICE is sold as a VIDEO store product.
     */
    private fun getProductType(): StoreProductType {
        return when (PersoFlowNavigation.getConfiguration(this).type) {
            PlayerType.VIDEO -> {
                StoreProductType.VIDEO
            }
            PlayerType.VIDEO_CALL -> {
                StoreProductType.VIDEO_CALL
            }
            PlayerType.MULTI_DEVICE -> {
                StoreProductType.VIDEO
            }
        }
    }

    /**
     * MULTI_DEVICE logs an error and falls back to VIDEO. render already hides the menu entry for
     * that type.
     */
    private fun getReactionRecorderType(type: PlayerType): ReactionRecorderType {
        return when (type) {
            PlayerType.VIDEO -> {
                ReactionRecorderType.VIDEO
            }
            PlayerType.VIDEO_CALL -> {
                ReactionRecorderType.VIDEO_CALL
            }
            PlayerType.MULTI_DEVICE -> {
                Timber.e("Wrong reaction recorder type: $type")
                ReactionRecorderType.VIDEO
            }
        }
    }

    /**
     * Navigates up first, then posts on the activity-wide model so the previous screen can react
     * to the deletion.
     */
    internal fun onDeleteItem() {
        findNavController().navigateUp()
        mainModel.onDeleteItem.postEvent()
    }

    /**
     * Used for VIDEO_CALL and MULTI_DEVICE, which show neither sharing nor the kids corner.
     */
    private fun hideShareAndKidsDetails() {
        shareBinding.shareTitle.isGone = true
        shareBinding.shareSection.isGone = true
        binding.verticalBarrier.isGone = true
        binding.kidsCornerSwitch.isGone = true
        binding.kidsCornerInfo.isGone = true
    }

    /**
     * Tags the user, sets WITH_SHARE and starts the permission-gated download, then records the
     * target package and file limit for the share.
     */
    private fun onClickShareItem(type: String, id:Int) {
        mainModel.setUserTag("sharedVideoOnSocial")
        checkStoragePermissionToDownloadVideo()
        setSocialPackageNameAndFileLimit(type, id)
    }

    /**
     * Shares the link without downloading anything. It relies on shareUrl, which render sets.
     */
    private fun directShare(type: String) {
        setSocialPackageName(type)
        shareLink(shareUrl)
    }

    /**
     * WITH_SHARE makes getProperDownload enqueue the preview or ask for a multi video download,
     * and makes prepareDownload keep the file in app storage.
     */
    private fun checkStoragePermissionToDownloadVideo() {
        downloadType = DownloadType.WITH_SHARE
        checkPermissions()
    }

    private fun checkKidsCornerAccess() {
       KidsCornerNavigator(this).navigate()
    }

    /**
     * A toggle shows or hides the kids corner button and sends the new value for this perso to the
     * view model.
     */
    private fun onKidsSwitchClicked() {
        binding.kidsCornerSwitch.setOnCheckedChangeListener { _, isChecked ->
            binding.goToKidsCornerButton.isVisible = isChecked
            viewModel.updateKidsCorner(
                PersoFlowNavigation.getPersoId(this),
                isChecked
            )
        }
    }

    /**
     * Only Switchable shows the row. The casts are reached only after isVisible is true, so null
     * and other variants hide the row and leave the switch unchecked.
     */
    private fun setupKidsCornerSwitch(kidsCornerVisibility: PersoDto.KidsCornerVisibility?) {
        val isVisible = kidsCornerVisibility is PersoDto.KidsCornerVisibility.Switchable
        binding.kidsCornerSwitchLayout.isVisible = isVisible
        binding.kidsCornerSwitch.isChecked = isVisible && (kidsCornerVisibility as PersoDto.KidsCornerVisibility.Switchable).isSwitched
        binding.goToKidsCornerButton.isVisible =
            isVisible && (kidsCornerVisibility as PersoDto.KidsCornerVisibility.Switchable).isSwitched
    }

    /**
     * The HTML label keeps its paragraph breaks and is shown only for MULTI_DEVICE.
     */
    private fun setupMultiDeviceInfo() {
        binding.multiDeviceInfo.text = Html.fromHtml(
            getString(R.string.verdict_update_detail_lbl),
            Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH,
        )
        binding.multiDeviceInfo.isGone = PersoFlowNavigation.getConfiguration(this).type != PlayerType.MULTI_DEVICE
    }

    private fun prepareKidsCornerInfo() {
        // The tooltip is built once per view. The info icon switches to a cancel icon while the
        // tooltip shows, and the dismiss listener restores it however the tooltip closes.
        val infoTooltip = Balloon.Builder(requireContext())
            .setPadding(10)
            .setCornerRadius(4f)
            .setWidthRatio(0.5f)
            .setArrowConstraints(ArrowConstraints.ALIGN_ANCHOR)
            .setArrowColor(ContextCompat.getColor(requireContext(), R.color.black))
            .setArrowOrientation(ArrowOrientation.TOP)
            .setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.bg_rounded_border)?.mutate())
            .setTextSize(14f)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            .setText(getString(R.string.my_creations_video_kid_corner_message_txt))
            .setBalloonAnimation(BalloonAnimation.FADE)
            .setOnBalloonDismissListener {
                binding.kidsCornerInfo.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_info))
            }
            .build()
        binding.kidsCornerInfo.setOnClickListener {
            if (infoTooltip.isShowing) {
                infoTooltip.dismiss()
            } else {
                binding.kidsCornerInfo.showAlignBottom(infoTooltip)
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
     * A value other than Possible hides the section and returns before any listener is set. When
     * social use and download are not allowed, the four social buttons and the download area are
     * hidden, while mail and share-more stay.
     */
    private fun renderShareSection(sharing: VideoPersoDto.Sharing) {
        endVideoCard?.setShowShareButton(sharing is VideoPersoDto.Sharing.Possible)
        shareBinding.shareTitleLayout.isVisible = sharing is VideoPersoDto.Sharing.Possible
        shareBinding.shareSection.isVisible = sharing is VideoPersoDto.Sharing.Possible
        if (sharing !is VideoPersoDto.Sharing.Possible) return
        if (!sharing.socialAndDownloadAllowed) {
            listOf(
                shareBinding.messenger,
                shareBinding.facebook,
                shareBinding.instagram,
                shareBinding.whatsApp,
            )
                .filterNotNull()
                .forEach {
                    // filterNotNull drops social buttons that the bound layout does not contain.
                    shareBinding.shareSection.hide(it)
                }
        }
        shareBinding.downloadContainer.isVisible = sharing.socialAndDownloadAllowed
        shareBinding.downloadTitleLayout.isVisible = sharing.socialAndDownloadAllowed
        with(shareBinding) {
            // Listeners are set again on every render, which replaces the earlier ones.
            messenger.setOnClickListener {
                onClickShareItem(MESSENGER_PACKAGE, R.string.social_messenger_lbl)
            }
            facebook.setOnClickListener {
                onClickShareItem(FACEBOOK_PACKAGE, R.string.social_facebook_lbl)
            }
            instagram.setOnClickListener {
                onClickShareItem(INSTAGRAM_PACKAGE, R.string.social_instagram_lbl)
            }
            whatsApp.setOnClickListener {
                onClickShareItem(WHATSAPP_PACKAGE, R.string.generic_whatsApp_lbl)
            }
            mail.setOnClickListener { directShare(MAIL_PACKAGE) }
            download.setOnClickListener {
                handleDownloadPermission()
            }
            shareMore.setOnClickListener { directShare(INTENT_EMPTY_PACKAGE) }
        }
    }

    /**
     * If downloading is permitted, the flow goes through the permission check to
     * getProperDownload. Otherwise it starts a purchase, and the purchaseSuccess observer resumes
     * the download with ONLY_DOWNLOAD still set.
     */
    private fun handleDownloadPermission() {
        downloadType = DownloadType.ONLY_DOWNLOAD
        if (viewModel.isDownloadPermitted()) {
            checkPermissions()
        } else {
            billingRepository.buy(requireActivity(), PnpProductId("PAS09"))
        }
    }

    /**
     * Reads the current state once. ONLY_DOWNLOAD always goes through the view model, and so does
     * WITH_SHARE for a multi video, whose event then opens the path chooser. Other WITH_SHARE
     * items enqueue the preview URL straight away, and null does nothing.
     */
    private fun getProperDownload() {
        viewLifecycleOwner.lifecycleScope.launch {
            val perso = viewModel.observeState().first().perso
            when (downloadType) {
                DownloadType.ONLY_DOWNLOAD -> downloadVideo()
                DownloadType.WITH_SHARE -> {
                    if (perso?.type == PersoProductType.MULTI_VIDEO) {
                        downloadVideo()
                    } else {
                        perso?.previewVideoUrl?.let { prepareDownload(it, perso.title) }
                    }
                }
                null -> {}
            }
        }
    }

    private fun downloadVideo() {
        viewModel.download()
    }

    /**
     * Called on every render. It enqueues only when ONLY_DOWNLOAD is pending and the status is
     * Ready. For example, FlattenInProgress does nothing, and the next Ready(url) enqueues once,
     * then clears downloadType so later Ready renders skip it. The reset must come after the call,
     * because prepareDownload reads downloadType to pick the destination.
     */
    private fun downloadVideoWhenIsReady(data: VideoPersoDto) {
        when(data.type) {
            PersoProductType.MULTI_VIDEO -> {
                val multiDownloadStatus = data.multiDownloadStatus
                if (downloadType == DownloadType.ONLY_DOWNLOAD && multiDownloadStatus is PersoDto.FlatteningStatus.Ready) {
                    prepareMultiWayDownload(multiDownloadStatus.url, data.title)
                    downloadType = null
                }
            }
            else -> {
                val downloadStatus = data.downloadStatus
                if (downloadType == DownloadType.ONLY_DOWNLOAD && downloadStatus is PersoDto.FlatteningStatus.Ready) {
                    prepareDownload(downloadStatus.url, data.title)
                    downloadType = null
                }
            }
        }
    }

    /**
     * Updates only while the progress layout is shown. For example, 42 becomes the text "42%" and
     * an animated bar at 42.
     */
    private fun renderProgressDownload(progress: Int) {
        if (binding.downloadProgressLayout.isVisible) {
            binding.dwnlProgressText.text = "$progress%"
            binding.downloadProgressIndic.setProgressCompat(progress, true)
        }
    }

    /**
     * INVISIBLE keeps the button's space, so the layout does not shift during flattening.
     */
    private fun setDownloadButtonVisibility(isHidden: Boolean) {
        shareBinding.download.visibility = if (isHidden) View.INVISIBLE else View.VISIBLE
    }

    private fun setDownloadFlatteningVisibility(
        isFlattening: Boolean,
        isMultiDownload: Boolean,
        downloadType: DownloadType?
    ) {
        // While a multi video is flattening for a share, the four social buttons are hidden. Once
        // flattening is done, setUpSocialMediaVisibility decides which of them return. The
        // parameter shadows the field.
        if (isMultiDownload && downloadType == DownloadType.WITH_SHARE) {
            with(shareBinding) {
                whatsApp.isVisible = !isFlattening
                messenger.isVisible = !isFlattening
                instagram.isVisible = !isFlattening
                facebook.isVisible = !isFlattening
            }
            if (!isFlattening) {
                setUpSocialMediaVisibility()
            }
        }
        // While flattening, the download button is hidden and the flattening indicator and info
        // are shown.
        setDownloadButtonVisibility(isFlattening)
        shareBinding.downloadFlattening.isVisible = isFlattening
        shareBinding.downloadFlatteningInfo.isVisible = isFlattening
    }

    /**
     * Builds the file name from the title without a trailing "?", then the suffix, then ".mp4".
     * For example, title "Party?" with the default suffix gives "Party.mp4".
     */
    private fun prepareDownload(url: VideoUrl, title: ProductTitle?, suffix: String? = "") {
        val downloadService = requireContext().getSystemService<DownloadManager>()!!
        downloadFileName = "${title?.value?.removeSuffix("?")}$suffix.mp4"
        downloadFileUrl = url.value
        val request = DownloadManager.Request(Uri.parse(url.value))
            .setTitle(title?.value)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            .setDescription(requireContext().getString(R.string.generic_dl_video_lbl))

        // sharing keeps the file in the app's own dir and waits for the download to complete
        when(this.downloadType) {
            // The public Downloads folder keeps the file for the user.
            DownloadType.ONLY_DOWNLOAD -> request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, downloadFileName)
            // If the app's external files dir cannot be used, the method shows an error and
            // returns before enqueueing, so no download starts.
            DownloadType.WITH_SHARE -> try {
                request.setDestinationInExternalFilesDir(requireContext(), Environment.DIRECTORY_DOWNLOADS, downloadFileName)
                showDownloadDialog(downloadService)
            } catch (e: IllegalStateException) {
                Timber.e(e, "Cannot access External Files Dir")
                showError()
                return
            }
            null -> {}
        }
        lifecycleScope.launch {
            // The id is stored only when the enqueue runs. The receiver and the cancel button
            // compare against it.
            downloadId = downloadService.enqueue(request)
        }
    }

    /**
     * Hides the download button and shows progress, then starts downloading path A.
     */
    private fun prepareMultiWayDownload(downloads: PersoDto.Type.MultiVideo.MultiVideoDownloads, title: ProductTitle?) {
        setDownloadButtonVisibility(true)
        binding.downloadProgressLayout.isVisible = true
        downloadDelegate.value.downloadPathA(downloads.pathA.value, title)
        viewLifecycleOwner.lifecycleScope.launch {
            // Only the first error is shown.
            downloadDelegate.value.error.take(1).onEach {
                showError()
            }.launchIn(this)
            downloadDelegate.value.progress.onEach {
                renderProgressDownload(it)
            }.launchIn(this)
            downloadDelegate.value.observePath()
                .take(1) // make sure only one file is considered
                .onEach {
                    // ONLY_DOWNLOAD is set just for this call, so the delegate's resulting path is
                    // saved to public Downloads. It is then cleared so renders do not enqueue
                    // again.
                    downloadType = DownloadType.ONLY_DOWNLOAD
                    prepareDownload(url = VideoUrl(it), title = title)
                    downloadType = null
                }.launchIn(this)
        }
    }

    private fun shareMultiVideo(multiVideoDownloads: PersoDto.Type.MultiVideo.MultiVideoDownloads, title: ProductTitle?) {
        // The earlier result is removed before the chooser opens, so a stale choice cannot fire as
        // soon as the LiveData is observed.
        val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle
        savedStateHandle?.remove<ChooseMultiPathDialog.MultiPathResult>("CHOOSE_MULTI_PATH_RESULT")
        ChooseMultiPathDialog.navigate(this, multiVideoDownloads.titleA, multiVideoDownloads.titleB)
        savedStateHandle?.getLiveData<ChooseMultiPathDialog.MultiPathResult>("CHOOSE_MULTI_PATH_RESULT")?.observe(viewLifecycleOwner) { result ->
            when(result) {
                ChooseMultiPathDialog.MultiPathResult.PATH_A -> {
                    // Each path is downloaded with its own title as the file name suffix.
                    // downloadType is still WITH_SHARE here, so prepareDownload shows the share
                    // dialog.
                    prepareDownload(multiVideoDownloads.pathA, title, multiVideoDownloads.titleA)
                }
                ChooseMultiPathDialog.MultiPathResult.PATH_B -> {
                    prepareDownload(multiVideoDownloads.pathB, title, multiVideoDownloads.titleB)
                }
                else -> {}
            }
        }
    }

    private fun saveFirstPlayState() {
        // The provider writes isFirstPlayConsumed whenever state is saved, and the restored bundle
        // is read once here. The registry rejects a second provider under the same key, so this
        // runs only from onCreate.
        savedStateRegistry.registerSavedStateProvider("VideoPlayerView::SavedStateProvider", object : SavedStateRegistry.SavedStateProvider {
            override fun saveState(): Bundle {
                return bundleOf("KEY_IS_VIDEO_PLAYER_PLAYED_FIRST_TIME" to isFirstPlayConsumed)
            }
        })
        val savedState = savedStateRegistry.consumeRestoredStateForKey("VideoPlayerView::SavedStateProvider")
        if (savedState != null) {
            isFirstPlayConsumed = savedState.getBoolean("KEY_IS_VIDEO_PLAYER_PLAYED_FIRST_TIME")
        }
    }

    /**
     * The flag lives in the view model, so only the first view creation of a multi-device player
     * opens call scheduling, and a recreated view does not reopen it.
     */
    private fun forceOpenPhoneCall() {
        if (PersoFlowNavigation.getConfiguration(this).type == PlayerType.MULTI_DEVICE &&
            !viewModel.firstOpenCallConsumed) {
            viewModel.firstOpenCallConsumed = true
            ScheduleCallFragment.navigate(this,
                CallType.PLACE_CALL,
                PersoFlowNavigation.getPersoId(this)
            )
        }
    }

    /**
     * Every play marks wasVideoPlayed, which the back arrow reports to the previous screen.
     */
    private fun onVideoPlayed() {
        viewModel.wasVideoPlayed = true
       // Posts a "perso_watched" in-app event once the view is started. If reading the user tags
       // fails, the event is skipped.
       viewLifecycleOwner.lifecycleScope.launchWhenStarted {
           val products = get<ObserveEcomProducts>().invoke().firstOrNull()
           // Owned products are narrowed by filterPas09. An empty result is sent as an empty
           // string.
           val skuPas09: String? = products?.let { getOwnedProducts(it) }?.filterPas09()
           val tags: List<String> = when (val result = get<GetUserTags>().invoke()) {
               is Failure -> {
                   return@launchWhenStarted
               }
               is Success -> {
                   result.value
               }
           }

           // User type is the dated isBuyer tag when the user's tags contain it, and the dated
           // isUser tag otherwise.
           val status =  if (tags.contains(getTagNameWithDate("isBuyer")))
                   getTagNameWithDate("isBuyer")
               else getTagNameWithDate("isUser")

           InAppManager.getInstance().postEvent(
               "perso_watched",
               TagsBundle.Builder()
                   .putString("platform", "google")
                   .putString("product_owned", skuPas09 ?: "")
                   .putString("user_type", status)
                   .putString("scenario_type", PersoFlowNavigation.getStoreProductType(this@VideoPlayerFragment).name.lowercase(Locale.ROOT))
                   .putString("scenario_id", PersoFlowNavigation.getScenarioId(this@VideoPlayerFragment).value.toString())
                   .build()
           )
        }
        // Only the first play shows the low volume warning, opens full screen and reports
        // watching. The flag is saved through the saved state provider.
        if (isFirstPlayConsumed) return
        showLowVolumeMessageWhenNeeded(R.string.general_warning_low_volume)
        videoPlayerFacade.openFullScreen(this)
        isFirstPlayConsumed = true

        reportVideo()
    }

    /**
     * Reports that this perso id was watched.
     */
    private fun reportVideo() {
        get<ReportVideoWatched>().invoke(PersoFlowNavigation.getPersoId(this))
    }

    private fun render(state: VideoPersoItemViewState) {
        state.perso?.let { perso ->
            optionsMenuDelegate.editVisible = perso.canEdit
            // && binds tighter than ||, so the entry shows for non-multi-device players when
            // recording is enabled or when the user cannot record. In the second case the entry
            // opens the upgrade dialog because isReactionRecorderLocked is set.
            optionsMenuDelegate.reactionRecorderVisible =
                perso.reactionRecordingPossibility is VideoPersoDto.ReactionRecordingPossibility.Enabled
                    && PersoFlowNavigation.getConfiguration(this).type != PlayerType.MULTI_DEVICE
                    || !state.canUserRecordReaction && PersoFlowNavigation.getConfiguration(this).type != PlayerType.MULTI_DEVICE
            // Makes the activity call onPrepareOptionsMenu again with the new flags.
            requireActivity().invalidateOptionsMenu()
            formId = perso.formId
            binding.title.text = perso.title.value
            binding.createdTime.text =
                getString(R.string.video_created_on_spc, perso.createdAt.formatDate())
            binding.recipient.text =
                getString(R.string.generic_for_lbl, perso.recipientName.value)
            // MULTI_VIDEO gets minimal controls and SOCIAL_URBAN hides all controls. Other types
            // keep the player's default controls.
            when (perso.type) {
                PersoProductType.MULTI_VIDEO -> {
                    videoPlayerFacade.setControlsMode(ControlsMode.MINIMAL)
                    binding.videoPlayer.useMinimalControls()
                }
                PersoProductType.SOCIAL_URBAN -> {
                    videoPlayerFacade.setControlsMode(ControlsMode.MINIMAL)
                    binding.videoPlayer.hideAllControls()
                }
                else -> {}
            }
            binding.videoPlayer.setBackgroundImage(perso.preview)
            playInterceptor.setPerso(perso)
            renderShareSection(perso.sharing)
            // Flattening counts as in progress when either the single status or the multi status
            // reports it.
            setDownloadFlatteningVisibility(
                perso.downloadStatus == PersoDto.FlatteningStatus.FlattenInProgress || perso.multiDownloadStatus == PersoDto.FlatteningStatus.FlattenInProgress,
                isMultiDownload = perso.type == PersoProductType.MULTI_VIDEO,
                downloadType = downloadType
            )
            setupKidsCornerSwitch(perso.kidsCornerVisibility)
            // Picks up a download that waited for flattening, using the downloadType set by the
            // download button.
            downloadVideoWhenIsReady(perso)
            isReactionRecorderLocked = !state.canUserRecordReaction
            // The premium button shows only for the birthday upsell flow when upsells are enabled.
            binding.getPremiumUpsellBtn.isGone =
                state.areUpsellDisabled || state.perso?.upsellFlow != UpsellFlow.BIRTHDAY
            setupMultiDeviceInfo()
            sharingDelegate.onPersoUpdated(perso)
            shareUrl = perso.sharing
            persoProductType = perso.type
        }
    }

    /**
     * Registers for completion broadcasts and shows a dialog that cannot be dismissed by tapping
     * outside it. Only the receiver, on a matching id, or Cancel closes it, and Cancel removes the
     * download by downloadId.
     */
    private fun showDownloadDialog(downloadService: DownloadManager) {
        requireContext().registerReceiver(receiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        downloadDialog =
            AlertDialog.Builder(context)
                .setTitle(getString(R.string.download_downloading_video_lbl))
                .setMessage(getString(R.string.preparesharing_mycreations_lbl))
                .setNegativeButton(android.R.string.cancel) { _, _ ->
                    downloadService.remove(downloadId)
                }
                .setCancelable(false)
                .show()
    }

    /**
     * The barrier shows only for MULTI_DEVICE. A tap opens call scheduling only while no pending
     * call is stored.
     */
    private fun setPlaceCallBarrier() {
        binding.placeCallBarrier.isVisible =
            PersoFlowNavigation.getConfiguration(this).type == PlayerType.MULTI_DEVICE
        binding.placeCallBarrier.setOnClickListener {
             if (viewModel.pendingCallPendingDto == null) {
                ScheduleCallFragment.navigate(
                    this, CallType.PLACE_CALL,
                    PersoFlowNavigation.getPersoId(this)
                )
            }
        }
    }

    /**
     * A call request saved under "VERDICT_UPDATE_CALL" is kept in the view model and opens the
     * verdict update player.
     */
    private fun observeCallResults() {
        findNavController().currentBackStackEntry!!.savedStateHandle.getLiveData<PendingCallRequestDto>(
            "VERDICT_UPDATE_CALL"
        )
            .observe(viewLifecycleOwner) {
                viewModel.pendingCallPendingDto = it
                openVerdictUpdatePlayer(it)
            }
    }

    /**
     * The e-commerce screen's boolean result is passed to the view model.
     */
    private fun observePassPayment() {
        findNavController().currentBackStackEntry!!.savedStateHandle.getLiveData<Boolean>("OPEN_E_COMMERCE_FOR_RESULTS")
            .observe(viewLifecycleOwner, viewModel::onPassPaymentResult)
    }

    /**
     * Reads the current state once. Without a verdict update nothing opens, and a RESULT_OK from
     * the activity closes this screen through onActivityResult.
     */
    private fun openVerdictUpdatePlayer(pendingCall: PendingCallRequestDto) {
        lifecycleScope.launch {
            viewModel.observeState().first().perso?.verdictUpdateDto?.let {
                startActivityForResult(
                    Intent(
                        requireContext(),
                        VerdictUpdatePlayerActivity::class.java
                    ).apply {
                        putExtra(
                            "VERDICT_UPDATE_ARGS", VerdictUpdatePlayerActivity.Companion.Args(
                                it,
                                pendingCall
                            )
                        )
                    },
                    104
                )
            }
        }

    }

    /**
     * Only the storage request code is forwarded, and the superclass is not called.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == STORAGE_PERMISSION) {
            checkPermissions.onRequestPermissionsResult()
        }
    }

    /**
     * VIDEO shows the social buttons, while VIDEO_CALL and MULTI_DEVICE hide the share and kids
     * corner sections.
     */
    private fun setUpDetailsConfiguration() {
        when (PersoFlowNavigation.getConfiguration(this).type) {
            PlayerType.VIDEO -> {
                setUpSocialMediaVisibility()
            }
            PlayerType.VIDEO_CALL,
            PlayerType.MULTI_DEVICE -> {
                hideShareAndKidsDetails()
            }
        }
    }

    /**
     * Before going up, the back arrow stores wasVideoPlayed in the previous entry's saved state
     * under "OPEN_VIDEO_DETAILS_FOR_RESULTS".
     */
    private fun overrideToolbarOnBackArrowClick() {
        binding.toolbar.setOnUpClickListener {
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "OPEN_VIDEO_DETAILS_FOR_RESULTS", viewModel.wasVideoPlayed
            )
            findNavController().navigateUp()
        }
    }

    /**
     * An inner class, so it can reach the fragment's bindings, view lifecycle and end card. It
     * injects its own billing repository.
     */
    inner class EndVideoUpsellDelegate {

        private val billingRepository: BillingRepository by inject()

        fun onViewCreated() {
            getCodes()
        }

        /**
         * A null code list hides the upgrade group. Otherwise the first VIDEO code is used.
         */
        private fun getCodes() {
            val upsellCodes: UpsellCodeLinks by inject()
            viewLifecycleOwner.lifecycleScope.launch {
                val codes = upsellCodes.invoke(UpsellType.VIDEO)?.codes
                if (codes == null) {
                    endCardBinding.upgradeGroup.isVisible = false
                    return@launch
                }
                setUpView(codes.first())
            }
        }

        /**
         * The upgrade button shows and gets its purchase action only when the flag read from
         * pas09ByVideo is off. Because endVideoCard is null for VIDEO_CALL, those players never
         * show the button.
         */
        suspend fun setUpView(onboardingCode: PnpProductId) {
            get<IsFeatureEnabled>().invoke { it.pas09ByVideo }
                .let { isFeatureEnabled ->
                    if (!isFeatureEnabled) {
                        endVideoCard?.setShowUpgradeButton(true)
                        setButtonOnClickListener(onboardingCode)
                    }
                }
        }

        /**
         * A tap starts the purchase of the given code.
         */
        private fun setButtonOnClickListener(onboardingCode: PnpProductId) {
            endCardBinding.upgrade.setOnClickListener {
                billingRepository.buy(requireActivity(), onboardingCode)
            }
        }

    }

    /**
     * The negative button does nothing. The positive one, while the view exists, opens the
     * external purchase link for the first VIDEO_CALL upsell code as an UPSELL conversion.
     */
    private fun openUpgradeDialog() {
        showDialog(
            positiveBtnText = R.string.features_yes_upgrade_lbl,
            negativeBtnText = R.string.pass_no_thanks_lbl,
            title = AndroidString(R.string.features_upgrade_lbl),
            message = R.string.feature_video_pass_only_msg,
            onNegativeButtonClicked = { },
            onPositiveButtonClicked = {
                view?.let {
                    viewLifecycleOwner.lifecycleScope.launch {
                        val upsellCodes: UpsellCodeLinks by lazy { get() }
                        val purchaseType = PurchaseType.UPSELL
                        val codesFirst = upsellCodes(UpsellType.VIDEO_CALL).codes.first()
                        ExternalPurchaseLinkNavigation.navigate(
                            this@VideoPlayerFragment,
                            codesFirst,
                            Conversion.UPSELL,
                            purchaseType
                        )
                    }
                }
            }
        )
    }

}
