/*
 * Shows the details screen for a kinder perso. It asks the shared KinderPagesViewModel to load the
 * perso, then renders the title, date, recipient, preview and full-experience widgets from each
 * state. The player starts only when the flattening-finished event delivers a URL, which is kept
 * so onResume can initialize the player again. Share, download, upgrade and the end of the video
 * all open the create-account dialog, while replay restarts playback. KinderEndVideoCard shows or
 * hides the end-of-video overlay views together.
 */
package com.valnezo.pnp.ui.partnership.kinder

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.R
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.WidgetDto
import com.valnezo.pnp.data.perso.PersoDto
import com.valnezo.pnp.databinding.FragmentKinderDetailsBinding
import com.valnezo.pnp.databinding.ViewVideoPlayerEndBinding
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.helpers.formatDate
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.helpers.onEachState
import com.valnezo.pnp.ui.main.MainActivityViewModel
import com.valnezo.pnp.ui.myCreations.BaseShareFragment
import com.valnezo.pnp.ui.myCreations.MyCreationFlowNavigation
import com.valnezo.pnp.ui.views.widgets.GetFullXpWidget
import com.valnezo.pnp.video.FullScreenMode
import com.valnezo.pnp.video.VideoPlayerFacade
import com.valnezo.pnp.video.cast.CastManager
import com.valnezo.pnp.video.getVideoPlayerFacade
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class KinderDetailsFragment : BaseShareFragment(R.layout.fragment_kinder_details) {

    private val kinderViewModel: KinderPagesViewModel by sharedViewModel()
    private val mainModel: MainActivityViewModel by sharedViewModel()
    private val binding by binding(FragmentKinderDetailsBinding::bind)

    /**
     * The end card views are bound from the same root view as the main binding, so both bindings
     * share one view tree.
     */
    private val endCardBinding by binding { ViewVideoPlayerEndBinding.bind(binding.root) }

    /**
     * Reads binding views, so the first access must come after the view exists; it is built
     * again for each new view.
     */
    private val endVideoCard by binding {
        // Whatever label the layout gives the upgrade button, applyVisibility replaces it with
        // this download text.
        KinderEndVideoCard(binding.endCardBackground,
            endCardBinding.replay,
            endCardBinding.shareOnVideo,
            endCardBinding.upgrade,
            endCardBinding.upgradeLabel,
            getString(R.string.download_hd_lbl)
        )
    }

    /**
     * Assigned in onViewCreated before setupObservers runs, because the flattening-finished
     * handler calls setupCastButton on it.
     */
    private lateinit var castManager: CastManager
    /**
     * Stays null until flattening finishes, so onResume skips initialization before a URL exists.
     */
    private var flattenedVideoUrl: VideoUrl? = null

    /**
     * Not built from the binding, so one facade lives as long as the fragment instance and serves
     * every view it creates. LazyThreadSafetyMode.NONE assumes all access happens on the main
     * thread.
     */
    private val videoPlayerFacade: VideoPlayerFacade by lazy(LazyThreadSafetyMode.NONE) {
        getVideoPlayerFacade(FullScreenMode.HORIZONTAL)
    }

    override val analyticScreenName: String get() = "kinder_details"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setup(this)
        castManager = CastManager(requireContext())

        // The perso id comes from the MyCreationFlowNavigation scope.
        kinderViewModel.fetchPerso(with(MyCreationFlowNavigation) { getPersoId() })

        mainModel.closeKinderDetails.onEachEvent(this) {
            findNavController().navigateUp()
        }

        // Listeners go in before the observers, so the end card buttons and the video-end listener
        // are in place before any flattening-finished event initializes the player.
        setupListeners(binding)

        setupObservers(kinderViewModel)

        kinderViewModel.getModalCtaVisibility()
        binding.magicInTheMakingTxt.text =
            getString(R.string.player_processing_lbl) + " ${
                with(MyCreationFlowNavigation) { StoreProductType.VIDEO.getTitle(
                    requireContext()) }}"

        // Without an activity the method returns here; everything above has already run, so only
        // the flag write is skipped.
        val sharedPref = activity?.getPreferences(Context.MODE_PRIVATE) ?: return
        val hasWatchedOnce = sharedPref.getBoolean("hasWatchedOnce", false)

        // Only the first visit writes true; apply() saves the change in the background.
        if (!hasWatchedOnce) {
            with(sharedPref.edit()) {
                putBoolean("hasWatchedOnce", true)
                apply()
            }
        }
    }

    private fun setupObservers(model: KinderPagesViewModel) {
        model.onFlatteningFinished.onEachEvent(this) { url ->
            model.onFlatteningFinished.clear()
            binding.playerDownloadButton.isEnabled = true
            binding.playerShareButton.isEnabled = true
            binding.flatteningLayout.isVisible = false
            flattenedVideoUrl = url
            // The URL is set on the player before onPreviewFragmentViewCreated attaches the player
            // view and the end card.
            videoPlayerFacade.initialize(url)
            castManager.setupCastButton(binding.mediaRouteButton)
            // Hides the background that onFlatteningStarted showed.
            binding.endCardBackground.isVisible = false
            videoPlayerFacade.onPreviewFragmentViewCreated(
                this@KinderDetailsFragment,
                binding.videoPlayer.getPlayerView(),
                endVideoCard
            )
        }

        onEachState(model) {
            // With a null perso the title becomes null, and the date and recipient format strings
            // receive null arguments.
            binding.title.text = it.perso?.title?.value
            binding.createdTime.text =
                getString(R.string.video_created_on_spc, it.perso?.createdAt?.formatDate())
            binding.recipient.text =
                getString(R.string.generic_for_lbl, it.perso?.recipient?.value)

            binding.videoPlayer.setBackgroundImage(it.perso?.preview)

            // A Ready status also hides the end card background, even before the
            // flattening-finished event arrives.
            if (it.perso?.flatteningStatus is PersoDto.FlatteningStatus.Ready) {
                binding.endCardBackground.isVisible = false
            }


            // Earlier GetFullXpWidget views are removed first, so each new state does not stack
            // duplicates. toList copies the children before removal, so the view group is not
            // changed while its live children are being iterated.
            binding.playerWidgetList.children.filterIsInstance<GetFullXpWidget>().toList()
                .forEach(binding.playerWidgetList::removeView)
            // Only entries named get_full_experience_kinder add a widget, and each match adds its
            // own, so two such entries give two widgets.
            if (it.widgetList.isNotEmpty()) {
                it.widgetList.forEachIndexed { _, widgetDto ->
                    if (widgetDto.name == "get_full_experience_kinder") {
                        addFullXpWidget(widgetDto)
                    }
                }
            }
        }
        model.onFlatteningStarted.onEachEvent(this) {
            // Shows the end card background while flattening runs.
            binding.endCardBackground.isVisible = true
        }
    }

    private fun addFullXpWidget(widgetDto: WidgetDto) {
        val widget = GetFullXpWidget(requireContext(), null)
        // Tapping the widget's action navigates to login.
        widget.populate(widgetDto) {
            findNavController().navigateSafe(R.id.login)
        }
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        // Top and bottom margins use the same dimen, which getDimension returns in pixels as a
        // float and toInt truncates.
        params.setMargins(
            0,
            resources.getDimension(R.dimen.margin_vertical_form_large).toInt(),
            0,
            resources.getDimension(R.dimen.margin_vertical_form_large).toInt()
        )
        widget.layoutParams = params
        binding.playerWidgetList.addView(widget)
    }

    override fun onResume() {
        super.onResume()
        // Copied to a local so the null check allows a smart cast of the mutable property.
        val url = flattenedVideoUrl
        if (url != null) {
            videoPlayerFacade.initialize(url)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The facade outlives the view, so its cast listener is removed along with each view.
        videoPlayerFacade.removeCastListener()
    }


    private fun setupListeners(binding: FragmentKinderDetailsBinding) {
        binding.playerShareButton.setOnClickListener {
            showKinderCreateAccountDialog()
        }

        binding.playerDownloadButton.setOnClickListener {
            showKinderCreateAccountDialog()
        }

        endCardBinding.shareOnVideo.setOnClickListener {
            showKinderCreateAccountDialog()
        }

        endCardBinding.upgrade.setOnClickListener {
            showKinderCreateAccountDialog()
        }

        endCardBinding.replay.setOnClickListener {
            videoPlayerFacade.play()
        }

        // When a video finishes playing, the create-account dialog opens.
        videoPlayerFacade.setOnVideoEndListener {
            showKinderCreateAccountDialog()
        }
    }

    private fun showKinderCreateAccountDialog() {
        findNavController().navigateSafe(R.id.kinderCreateAccountDialog)
    }

    /**
     * Each of the three setters calls applyVisibility again. That method reads only isVisible, so
     * the share and upgrade buttons follow the overall flag, not showShareButton or
     * showUpgradeButton.
     */
    class KinderEndVideoCard(
        private val background: View,
        private val replayButton: View,
        private val shareButton: View,
        private val upgradeButton: Button,
        private val upgradeLabel: TextView,
        private val downloadTxt: String
    ) : VideoPlayerFacade.EndVideoCard {
        override var isVisible: Boolean = false
            set(value) {
                field = value
                applyVisibility()
            }

        var showShareButton: Boolean = false
            set(value) {
                field = value
                applyVisibility()
            }

        var showUpgradeButton: Boolean = false
            set(value) {
                field = value
                applyVisibility()
            }

        private fun applyVisibility() {
            background.isVisible = isVisible
            replayButton.isVisible = isVisible
            shareButton.isVisible = isVisible
            upgradeButton.isVisible = isVisible
            // The label is hidden on every call, and the button text is reset to downloadTxt each
            // time.
            upgradeLabel.isVisible = false
            upgradeButton.text = downloadTxt
        }

    }
}
