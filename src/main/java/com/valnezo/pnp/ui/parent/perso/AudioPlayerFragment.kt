/*
 * Shows the details screen for one audio call item, picked by the perso id from
 * PersoFlowNavigation: its title, creation date, recipient, an audio player with a preview image,
 * and a call history list. Item data comes from the ObserveCallPerso flow. It is collected in the
 * view's lifecycle scope to fill the views and prepare AudioPlayerFacade. Separate model state
 * drives the history list, the empty-list message, and whether the call buttons and the edit menu
 * item are visible. The field isEditCallAvailable links render and onPrepareOptionsMenu. render
 * calls invalidateOptionsMenu so the menu is prepared again with the new value.
 */
package com.valnezo.pnp.ui.parent.perso

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.natpryce.Failure
import com.natpryce.Success
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.ProductGroup
import com.valnezo.pnp.R
import com.valnezo.pnp.ScheduledCallId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.data.perso.ObserveCallPerso
import com.valnezo.pnp.data.perso.RemovePerso
import com.valnezo.pnp.databinding.FragmentPlayerCallDetailsBinding
import com.valnezo.pnp.ui.BaseTrackableFragment
import com.valnezo.pnp.ui.Item
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.onEachEvent
import com.valnezo.pnp.ui.setImageUrl
import com.valnezo.pnp.ui.showDeleteConfirmationDialog
import com.valnezo.pnp.ui.showError
import com.valnezo.pnp.ui.showSelectModal
import com.valnezo.pnp.ui.parent.create_perso.CreatePersoFragment
import com.valnezo.pnp.ui.parent.schedule_call.ScheduleCallFragment
import com.valnezo.pnp.video.AudioPlayerFacade
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class AudioPlayerFragment : BaseTrackableFragment(R.layout.fragment_player_call_details) {

    private val binding by binding(FragmentPlayerCallDetailsBinding::bind)

    /**
     * Resolved from Koin on first use, which happens in prepareAudioPlayerFacade once the first
     * item emission arrives.
     */
    private val audioPlayerFacade: AudioPlayerFacade by lazy { getKoin().get() }
    /**
     * The Koin view model gets the same perso id that this fragment uses for its own
     * ObserveCallPerso and RemovePerso calls.
     */
    val model: AudioPlayerViewModel by viewModel { parametersOf(PersoFlowNavigation.getPersoId(this)) }
    private var audioUrl: String? = null
    /**
     * Starts true so the edit menu item shows before the first state is rendered; render
     * overwrites it with state.callButtonsVisible.
     */
    private var isEditCallAvailable: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag the fragment's onCreateOptionsMenu, onPrepareOptionsMenu and
        // onOptionsItemSelected are not called.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_audio_player, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_item_delete_audio -> {
                // Removal runs only after the user confirms. It runs in the view's lifecycle
                // scope, so it is cancelled if the view is destroyed first.
                showDeleteConfirmationDialog(ProductGroup.CALL) {
                    viewLifecycleOwner.lifecycleScope.launch {
                        when (
                            val result =
                                getKoin().get<RemovePerso>()(PersoFlowNavigation.getPersoId(this@AudioPlayerFragment))
                        ) {
                            is Success -> {
                                // The item no longer exists, so the screen is left instead of
                                // being refreshed.
                                findNavController().navigateUp()
                            }
                            is Failure -> {
                                showError(result.reason)
                            }
                        }
                    }
                }
                // Returning true marks the menu item as handled, so super is not consulted.
                true
            }
            R.id.menu_item_edit_audio -> {
                viewLifecycleOwner.lifecycleScope.launch {
                    // first() reads the current item once rather than collecting, because only its
                    // formId is needed to open the create screen in CALL mode.
                    val perso = observePerso().first()
                    CreatePersoFragment.navigate(
                        fragment = this@AudioPlayerFragment,
                        formId = perso.formId,
                        persoId = PersoFlowNavigation.getPersoId(this@AudioPlayerFragment),
                        mode = StoreProductType.CALL
                    )
                }
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.menu_item_edit_audio).apply {
            // Follows the flag set by the most recent render, because render invalidates the menu
            // after each state change.
            isVisible = isEditCallAvailable
        }
    }

    override fun onResume() {
        super.onResume()
        // The history is requested again on every resume, so it is refreshed when the user returns
        // from another screen.
        model.getCallHistory()
    }

    /**
     * The adapter lives as long as the fragment, which can outlast its views. The observer below
     * detaches it from the list when the view lifecycle is destroyed, so the old list view is not
     * held through the adapter.
     */
    private val adapter = CallHistoryAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setup(this)
        onEachEvent(model.errorEvent, this, ::showError)
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission rewrites the texts and calls prepareAudioPlayerFacade again, so the
            // player is initialized again whenever the item changes.
            observePerso().collect {
                binding.title.text = it.title.value
                binding.createdTime.text = formatDate(it.createdAt)
                binding.recipient.text = getString(R.string.generic_for_lbl, it.recipient.value)
                audioUrl = it.audioUrl?.value
                binding.viewCallPlayer.audioPlayerBackground.setImageUrl(it.preview)
                prepareAudioPlayerFacade(audioUrl, it.preview)
            }
        }
        // launchWhenStarted suspends collection while the view is below STARTED, so render touches
        // views only while they are shown.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            model.observeState().collect {
                render(binding, it)
            }
        }

        onPhoneCallClick()
        onScheduleCallClick()

        val callHistoryList = binding.callHistoryList
        callHistoryList.adapter = adapter
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                callHistoryList.adapter = null
            }
        })

        // The model emits this event to open the place-call screen without the user pressing the
        // phone button.
        onEachEvent(model.goToPlaceCall, this) { openCall(CallType.PLACE_CALL) }
        onEachEvent(model.showSuccessRemovedInfo, this) {
            Toast.makeText(requireContext(), getString(R.string.call_deleted_lbl), Toast.LENGTH_LONG).show()
        }
    }

    private fun onPhoneCallClick() {
        binding.phoneIcon.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                val perso = observePerso().first()
                // When a scheduled call exists, the user picks from a modal instead of being sent
                // straight to the place-call screen.
                if (perso.scheduledCall != null) {
                    placeCallDialog(perso.scheduledCall!!.id)
                } else {
                    openCall(CallType.PLACE_CALL)
                }
            }
        }
    }

    private fun onScheduleCallClick() {
        binding.scheduleIcon.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                val perso = observePerso().first()
                if (perso.scheduledCall != null) {
                    scheduleDialog(perso.scheduledCall!!.id)
                } else {
                    openCall(CallType.SCHEDULE_CALL)
                }
            }
        }
    }

    private fun openCall(type: CallType) {
        ScheduleCallFragment.navigate(this, type, PersoFlowNavigation.getPersoId(this))
    }

    private fun placeCallDialog(scheduledCallId: ScheduledCallId) {
        val options = arrayOf(
            Item.Selectable(
                PlaceCallDialogOptions.RESCHEDULE_AND_PLACE_NOW,
                getString(R.string.mobile_unchedule_placenow_lbl)
            ),
            Item.Selectable(PlaceCallDialogOptions.MODIFY, getString(R.string.mobile_modifyschedule_lbl))
        )
        showSelectModal(options.toList(), getString(R.string.phonecall_generic_lbl)) {
            when (it) {
                // Passes true as the second argument to removeScheduleCall, while the schedule
                // dialog's RESCHEDULE option passes false.
                PlaceCallDialogOptions.RESCHEDULE_AND_PLACE_NOW -> model.removeScheduleCall(scheduledCallId, true)
                PlaceCallDialogOptions.MODIFY -> openCall(CallType.RESCHEDULE)
            }
        }
    }

    private fun scheduleDialog(scheduledCallId: ScheduledCallId) {
        val options = arrayOf(
            Item.Selectable(ScheduleCallDialogOptions.MODIFY, getString(R.string.mobile_modifyschedule_lbl)),
            Item.Selectable(
                ScheduleCallDialogOptions.RESCHEDULE,
                getString(R.string.mobile_deleteschedule_lbl)
            )
        )
        showSelectModal(options.toList(), getString(R.string.mobile_schedulecall_btn)) {
            when (it) {
                ScheduleCallDialogOptions.MODIFY -> openCall(CallType.RESCHEDULE)
                // The RESCHEDULE option is labelled with the delete-schedule text and removes the
                // scheduled call, passing false.
                ScheduleCallDialogOptions.RESCHEDULE -> model.removeScheduleCall(scheduledCallId, false)
            }
        }
    }

    private fun render(binding: FragmentPlayerCallDetailsBinding, state: AudioPlayerViewState) {
        // A null list and an empty list both show the empty message, and the same value is
        // submitted to the adapter below.
        binding.emptyListInfo.isVisible = state.callsList.isNullOrEmpty()
        isEditCallAvailable = state.callButtonsVisible
        // This re-runs onPrepareOptionsMenu with the new flag. For example, callButtonsVisible
        // false hides the edit item together with the four phone and schedule views below.
        activity?.invalidateOptionsMenu()
        binding.phoneIcon.isVisible = isEditCallAvailable
        binding.phoneTitle.isVisible = isEditCallAvailable
        binding.scheduleIcon.isVisible = isEditCallAvailable
        binding.scheduleTitle.isVisible = isEditCallAvailable

        adapter.submitList(state.callsList)
    }

    private fun formatDate(date: Instant): String {
        // The pattern gives the month abbreviation in the default locale, the day without padding,
        // and a four-digit year. The Instant is converted in the device's time zone, so the shown
        // day can differ between zones.
        val formatter = DateTimeFormatter.ofPattern("MMM d, yyyy")
        val fmString = date.atZone(ZoneId.systemDefault()).format(formatter)
        return getString(R.string.video_created_on_spc, fmString)
    }

    /**
     * Each call resolves the use case from Koin and invokes it again, so every caller gets its own
     * flow for the current perso id.
     */
    private fun observePerso() = getKoin().get<ObserveCallPerso>()(PersoFlowNavigation.getPersoId(this))

    private fun prepareAudioPlayerFacade(audioUrl: String?, preview: ImageUrl) {
        // The facade is initialized only when the item has an audio URL. It runs in a coroutine
        // that is cancelled when the view is destroyed.
        audioUrl?.let {
            // The view's scope is tied to this view's lifecycle, so
            // initialization is cancelled when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                audioPlayerFacade.initialize(it)
            }
        }
        // The preview is wired in every case, even without audio, and without waiting for the
        // initialize coroutine to finish.
        audioPlayerFacade.onPreviewFragmentViewCreated(
            fragment = this,
            preview = preview,
            playerView = binding.viewCallPlayer.audioPlayer.playerView
        )
    }
}
