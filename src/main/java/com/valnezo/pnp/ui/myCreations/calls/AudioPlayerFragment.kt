/*
 * Shows one call creation, plays its audio once server processing ("flattening") is done, and
 * routes the user to schedule, place, edit or delete the call. onViewCreated subscribes to the
 * view model's state flow and one-shot events. Each emitted state goes through render, which
 * stores persoDto, switches between a progress bar and the player, and rewires the call buttons.
 * onResume reloads the call history every time the screen comes back to the front. The fragment
 * owns the flattening timer and cancels it in onDestroyView.
 */
package com.valnezo.pnp.ui.myCreations.calls

import android.os.Bundle
import android.os.CountDownTimer
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.ProductGroup
import com.valnezo.pnp.R
import com.valnezo.pnp.ScheduledCallId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.data.perso.CallPersoDto
import com.valnezo.pnp.data.perso.PersoDto
import com.valnezo.pnp.databinding.FragmentPlayerCallDetailsBinding
import com.valnezo.pnp.state.postEvent
import com.valnezo.pnp.ui.base.BaseTrackableFragment
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.forms.CreatePersoFragment
import com.valnezo.pnp.ui.helpers.Item
import com.valnezo.pnp.ui.helpers.getExpireDateString
import com.valnezo.pnp.ui.helpers.getPercentageProgressTimer
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.helpers.showDeleteConfirmationDialog
import com.valnezo.pnp.ui.helpers.showError
import com.valnezo.pnp.ui.helpers.showLowVolumeMessageWhenNeeded
import com.valnezo.pnp.ui.helpers.showSelectModal
import com.valnezo.pnp.ui.main.MainActivityViewModel
import com.valnezo.pnp.ui.myCreations.MyCreationFlowNavigation
import com.valnezo.pnp.ui.myCreations.MyCreationFlowNavigation.getPersoId
import com.valnezo.pnp.ui.myCreations.MyCreationFlowNavigation.getStoreProductType
import com.valnezo.pnp.ui.myCreations.MyCreationFlowNavigation.getTitle
import com.valnezo.pnp.ui.scheduleCall.ScheduleCallFragment
import com.valnezo.pnp.ui.setImageUrl
import com.valnezo.pnp.video.AudioPlayerFacade
import com.valnezo.pnp.video.operator.addOnPlayListener
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AudioPlayerFragment : BaseTrackableFragment(R.layout.fragment_player_call_details) {

    private val binding by binding(FragmentPlayerCallDetailsBinding::bind)
    /**
     * Resolved from Koin lazily, on the first click or render that touches the player.
     */
    private val audioPlayerFacade: AudioPlayerFacade by lazy {
        getKoin().get()
    }

    /**
     * Assigned only in render. The edit menu item stays hidden until render has set
     * isEditCallAvailable, and render assigns this field first, so the edit action reads it after
     * assignment.
     */
    lateinit var persoDto: CallPersoDto
    /**
     * Read by onPrepareMenu; render updates it from state.callButtonsVisible and then invalidates
     * the menu so the new value is applied.
     */
    private var isEditCallAvailable = false
    private val adapter = CallHistoryAdapter()
    private var audioUrl: String? = null

    private val mainModel: MainActivityViewModel by sharedViewModel()
    /**
     * At most one timer is kept. render replaces it while flattening is in progress and cancels it
     * once flattening ends; onDestroyView cancels it too.
     */
    private var flatteningTimer: CountDownTimer? = null
    /**
     * The view model is keyed by the perso id read from this fragment's arguments.
     */
    val model: AudioPlayerViewModel by viewModel {
        parametersOf(this.getPersoId())
    }

    override val analyticScreenName: String
        get() = getString(R.string.creations_detail_call_screen)

    private val menuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.menu_audio_player, menu)
        }

        override fun onPrepareMenu(menu: Menu) {
            menu.findItem(R.id.menu_item_edit_audio).isVisible = isEditCallAvailable
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            return when (menuItem.itemId) {
                R.id.menu_item_edit_audio -> {
                    // Launched in the view lifecycle scope, so the navigation is dropped if the
                    // view is gone. The form locale falls back to "en" when the perso has none.
                    viewLifecycleOwner.lifecycleScope.launch {
                        CreatePersoFragment.navigate(
                            this@AudioPlayerFragment,
                            persoDto.formId,
                            this@AudioPlayerFragment.getPersoId(),
                            StoreProductType.CALL,
                            persoDto.persoLocale ?: "en",
                        )
                    }
                    true
                }

                R.id.menu_item_delete_audio -> {
                    // Deletes only after the user confirms. The result comes back through
                    // deletedItemEvent, which triggers onDeleteItem.
                    showDeleteConfirmationDialog(ProductGroup.CALL) {
                        model.deletePerso()
                    }
                    true
                }

                else -> false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setup(this)
        binding.toolbar.setTitle(
            this.getStoreProductType().getTitle(requireContext())
        )
        binding.magicInTheMakingTxt.setText(
            getString(R.string.player_processing_lbl)
                    + " " + this.getStoreProductType().getTitle(requireContext())
        )

        // Tied to viewLifecycleOwner with RESUMED, so the menu is shown only while the view is
        // resumed and is removed together with the view.
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)

        model.errorEvent.onEachEvent(this) {
            showError(it)
        }
        model.deletedItemEvent.onEachEvent(this) {
            onDeleteItem()
        }

        // Every state emission re-renders the whole screen. Collection ends when the view
        // lifecycle scope is cancelled.
        viewLifecycleOwner.lifecycleScope.launch {
            model.observeState()
                .collect {
                    render(
                        binding = binding,
                        state = it
                    )
                }
        }

        binding.callHistoryList.adapter = adapter

        model.goToPlaceCall.onEachEvent(this) {
            openCall(type = CallType.PLACE_CALL)
        }

        model.showSuccessRemovedInfo.onEachEvent(this) {
            Toast.makeText(
                requireContext(),
                getString(R.string.call_deleted_lbl),
                Toast.LENGTH_LONG
            ).show()
        }

        // Branches on the facade's own playing state rather than a local flag. The icon shows a
        // speaker while paused and a stop sign while playing.
        binding.playPreviewCta.setOnClickListener {
            if (audioPlayerFacade.isPlaying()) {
                audioPlayerFacade.pause()
                binding.playPreviewCta
                    .setIcon(
                        AppCompatResources.getDrawable(
                            requireContext(),
                            R.drawable.ic_speaker
                        )
                    )
            } else {
                audioPlayerFacade.play()
                binding.playPreviewCta
                    .setIcon(
                        AppCompatResources.getDrawable(
                            requireContext(),
                            R.drawable.ic_stop
                        )
                    )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the schedule screen shows calls added there.
        model.getCallHistory()
    }

    override fun onDestroyView() {
        // Cancelled here so the timer no longer updates a progress bar whose view has been
        // destroyed.
        flatteningTimer?.cancel()
        flatteningTimer = null
        super.onDestroyView()
    }

    /**
     * render calls this for every state that is not flattening, so it can run several times. With
     * a null URL, initialize is skipped but the preview is still bound to the player view.
     * Initialization waits until the view lifecycle is at least STARTED.
     */
    private fun prepareAudioPlayerFacade(audioUrl: String?, previewUrl: ImageUrl?) {
        with(audioPlayerFacade) {
            audioUrl?.let { url ->
                viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    initialize(url)
                }
            }
        }
        audioPlayerFacade.onPreviewFragmentViewCreated(
            this,
            previewUrl,
            binding.playerView
        ).addOnPlayListener {
            // Runs when playback starts and warns the user if the device volume is low.
            showLowVolumeMessageWhenNeeded(R.string.general_warning_low_volume)
        }
    }

    /**
     * Shown when a call is already scheduled. The first option removes the schedule with the flag
     * true; the other opens the reschedule flow.
     */
    private fun placeCallDialog(id: ScheduledCallId) {
        showSelectModal(
            listOf(
                Item.Selectable(
                    PlaceCallDialogOptions.RESCHEDULE_AND_PLACE_NOW,
                    getString(R.string.mobile_unchedule_placenow_lbl)
                ),
                Item.Selectable(
                    PlaceCallDialogOptions.MODIFY,
                    getString(R.string.mobile_modifyschedule_lbl)
                )
            ),
            titleText = getString(R.string.phonecall_generic_lbl)
        ) {
            when (it) {
                PlaceCallDialogOptions.MODIFY -> openCall(CallType.RESCHEDULE)
                PlaceCallDialogOptions.RESCHEDULE_AND_PLACE_NOW -> model.removeScheduleCall(
                    id,
                    true
                )

                else -> {}
            }
        }
    }

    /**
     * Shown when a call is already scheduled. The option labelled as delete maps to RESCHEDULE and
     * removes the schedule with the flag false; MODIFY opens the reschedule flow.
     */
    private fun scheduleDialog(id: ScheduledCallId) {
        showSelectModal(
            listOf(
                Item.Selectable(
                    ScheduleCallDialogOptions.MODIFY,
                    getString(R.string.mobile_modifyschedule_lbl)
                ),
                Item.Selectable(
                    ScheduleCallDialogOptions.RESCHEDULE,
                    getString(R.string.mobile_deleteschedule_lbl)
                )
            ),
            titleText = getString(R.string.mobile_schedulecall_btn)
        ) {
            when (it) {
                ScheduleCallDialogOptions.MODIFY -> openCall(CallType.RESCHEDULE)
                ScheduleCallDialogOptions.RESCHEDULE -> model.removeScheduleCall(
                    id,
                    false
                )

                else -> {}
            }
        }
    }

    /**
     * Leaves this screen first, then posts onDeleteItem on the activity-shared model.
     */
    private fun onDeleteItem() {
        findNavController().navigateUp()
        mainModel.onDeleteItem.postEvent()
    }

    internal fun render(binding: FragmentPlayerCallDetailsBinding, state: AudioPlayerViewState) {
        // A state without a perso is ignored, and the screen keeps what it already shows.
        val persoDto = state.persoDto ?: return
        this.persoDto = persoDto

        // An empty URL is treated like null, and the recipient image is left unchanged.
        persoDto.recipientImageUrl?.takeIf { it.isNotEmpty() }?.let {
            binding.playerRecipientImg.setImageUrl(requireNotNull(persoDto.recipientImageUrl))
        }

        binding.title.text = persoDto.title.value

        // Builds the created date and the expiry text, separated by " | ".
        binding.createdTime.text =
            "${formatDate(persoDto.createdAt)} | ${
                String.format(
                    getString(R.string.mycreations_free_expireon_lbl),
                    persoDto.archivedAt.getExpireDateString()
                )
            }"

        binding.recipient.text = getString(R.string.generic_for_lbl, persoDto.recipient.value)

        // Counts seconds since startedAt. For example, startedAt.epochSecond = 1000 and now =
        // 1,030,000 ms gives (1,030,000 − 1,000,000) / 1000 = 30 seconds elapsed.
        if (persoDto.callVideoStreamingFlattening is PersoDto.FlatteningStatus.FlattenInProgress) {
            binding.flatteningLayout.isVisible = true
            // Seconds elapsed since the flattening started
            val curTimeInSeconds = (System.currentTimeMillis() - (persoDto.startedAt.epochSecond * 1000)) / 1000
            val estimateTime = persoDto.flatteningTimeEstimate
            // If a timer exists, it is cancelled and replaced; otherwise one is created. Either
            // way a single timer restarts from the current elapsed time on each render.
            flatteningTimer?.apply {
                cancel()
                flatteningTimer = getPercentageProgressTimer(
                    time = estimateTime.toInt(),
                    loadingTime = curTimeInSeconds,
                    progressbar = binding.flatteningTimeEstimate
                )
            } ?: let {
                flatteningTimer = getPercentageProgressTimer(
                    time = estimateTime.toInt(),
                    loadingTime = curTimeInSeconds,
                    progressbar = binding.flatteningTimeEstimate
                )
            }
        } else {
            // Flattening is finished or was never in progress: show the play button, stop the
            // timer, hide the progress layout and hand the audio to the player.
            binding.playPreviewCta.isVisible = true
            flatteningTimer?.cancel()
            binding.flatteningLayout.isVisible = false
            audioUrl = persoDto.audioUrl?.value
            prepareAudioPlayerFacade(audioUrl, persoDto.preview)
        }

        // Runs in both branches, so the preview background is set while processing too.
        binding.audioPlayerBackground.setImageUrl(persoDto.preview)

        // Listeners are reassigned on each render so they use the latest perso. An existing
        // scheduled call opens the options dialog; otherwise the button goes straight to
        // scheduling.
        binding.scheduleCallCta.setOnClickListener {
            persoDto.scheduledCall?.let { scheduledCall ->
                scheduleDialog(scheduledCall.id)
            } ?: openCall(CallType.SCHEDULE_CALL)
        }

        // Same pattern as the schedule button. An existing scheduled call opens the place-call
        // dialog; otherwise the button opens the place-call flow directly.
        binding.placeCallCta.setOnClickListener {
            persoDto.scheduledCall?.let { scheduledCall ->
                placeCallDialog(scheduledCall.id)
            } ?: openCall(CallType.PLACE_CALL)
        }

        // Both null and empty lists hide the history title.
        binding.callHistoryTitle.isVisible = !state.callsList.isNullOrEmpty()

        isEditCallAvailable = state.callButtonsVisible
        // Makes onPrepareMenu run again so the edit item follows isEditCallAvailable.
        requireActivity().invalidateMenu()
        binding.placeCallCta.isVisible = isEditCallAvailable
        binding.scheduleCallCta.isVisible = isEditCallAvailable

        // The list is handed to the adapter every render, even when it did not change.
        adapter.submitList(state.callsList)
    }

    /**
     * Every call action reaches ScheduleCallFragment through here, with the same perso id and a
     * call type that selects the mode.
     */
    private fun openCall(type: CallType) {
        ScheduleCallFragment.navigate(
            fragment = this,
            callType = type,
            persoId = this.getPersoId()
        )
    }

    /**
     * Converts the instant to the device's default time zone before formatting, so the shown day
     * can differ between zones.
     */
    private fun formatDate(date: Instant): String {
        return getString(
            R.string.video_created_on_spc,
            date.atZone(ZoneId.systemDefault())
                .format(DateTimeFormatter.ofPattern("MMM d, yyyy"))
        )
    }
}

const val KEY_CALL_TYPE = "KEY_CALL_TYPE"
