/*
 * Shows the dance store as a free list and a premium list, both driven by the shared
 * DanceGameViewModel state. Each state emission goes through render, which sets visibility from
 * the loading and access flags and feeds both adapters. A tap goes through onClick, which opens
 * the recorder, asks to turn off Do Not Disturb, or offers unlocking. A successful purchase
 * reloads the model and leaves this screen.
 */
package com.valnezo.pnp.ui.parent.perso.kids_corner.dancing_game.dance_store

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.R
import com.valnezo.pnp.billing.BillingRepository
import com.valnezo.pnp.databinding.FragmentDanceStoreBinding
import com.valnezo.pnp.ui.BaseTrackableFragment
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.navigateSafe
import com.valnezo.pnp.ui.onEachEvent
import com.valnezo.pnp.ui.onEachState
import com.valnezo.pnp.ui.parent.perso.kids_corner.dancing_game.DanceGameViewModel
import com.valnezo.pnp.ui.parent.perso.kids_corner.dancing_game.DanceGameViewState
import com.valnezo.pnp.ui.parent.perso.kids_corner.dancing_game.dance_recorder.DanceRecorderPreparingFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class DanceStoreFragment : BaseTrackableFragment(R.layout.fragment_dance_store) {

    /**
     * Obtained with sharedViewModel, so the instance is scoped to the activity and shared with the
     * other dance game fragments.
     */
    private val model: DanceGameViewModel by sharedViewModel()
    private val binding by binding(FragmentDanceStoreBinding::bind)
    private val premiumAdapter = DanceStoreAdapter(::onClick, false)
    private val freeAdapter = DanceStoreAdapter(::onClick, false)
    private val billingRepository: BillingRepository by inject()
    /**
     * Copy of the latest state's hasDanceAccess, kept because onClick only receives the item and
     * must still choose between recording and unlocking.
     */
    private var hasAccess = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        model.onEachState(this) {
            render(binding, it)
        }

        if (model.initialized) {
            model.initViewModel()
        }

        // After a purchase, the view model is reloaded so the new access flag reaches render, and
        // then this screen is popped.
        billingRepository.purchaseSuccess.onEachEvent(this) {
            model.initViewModel()
            findNavController().popBackStack()
        }
    }

    /**
     * While isLoading, only loadingView shows. Without access, freeDances, unlockAllDances and
     * allDances all show. With access, only allDances stays visible.
     */
    private fun render(binding: FragmentDanceStoreBinding, state: DanceGameViewState) {
        binding.loadingView.isVisible = state.isLoading
        binding.contentView.isVisible = !state.isLoading
        binding.freeDances.isVisible = !state.hasDanceAccess && !state.isLoading
        binding.unlockAllDances.isVisible = !state.hasDanceAccess && !state.isLoading
        binding.allDances.isVisible = !state.isLoading
        binding.unlockAllDances.setOnClickListener {
            findNavController().navigateSafe(R.id.unlockAllDancesDialog)
        }
        // The flag is set on both adapters before any list is submitted, so rows bind with the
        // current access.
        premiumAdapter.hasAccess = state.hasDanceAccess
        freeAdapter.hasAccess = state.hasDanceAccess
        hasAccess = state.hasDanceAccess
        binding.freeDances.adapter = freeAdapter
        binding.allDances.adapter = premiumAdapter
        // When both lists are null or empty, submitList is skipped and the adapters are only told
        // to redraw, for example after hasAccess changed. Otherwise the loading view is shown
        // again until a commit callback hides it, and whichever of the two diffs finishes first
        // hides it.
        if (state.freeItemList.isNullOrEmpty() && state.premiumItemList.isNullOrEmpty()) {
            freeAdapter.notifyDataSetChanged()
            premiumAdapter.notifyDataSetChanged()
        } else {
            binding.loadingView.isVisible = true
            freeAdapter.submitList(state.freeItemList) {
                binding.loadingView?.isVisible = false
            }
            premiumAdapter.submitList(state.premiumItemList) {
                binding.loadingView?.isVisible = false
            }
        }
    }

    private fun onClick(item: DanceStoreItem) {
        // Free items can always be recorded, and any item can be recorded once the user has
        // access; other items open the unlock dialog.
        if (item.isFree || hasAccess) {
            val manager = requireActivity().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Recording starts only when no interruption filter is active (ALL) or the filter
            // cannot be read (UNKNOWN). Any other filter sends the user to a screen asking to
            // disable Do Not Disturb.
            if (manager.currentInterruptionFilter == NotificationManager.INTERRUPTION_FILTER_ALL || manager.currentInterruptionFilter == NotificationManager.INTERRUPTION_FILTER_UNKNOWN) {
                DanceRecorderPreparingFragment.navigate(
                    fragment = this,
                    videoUrl = item.videoUrl,
                    videoResized = item.videoResized,
                    danceId =  item.id,
                    ffmpegCommand = item.ffmpegCommand,
                    background = item.itemBackground!!,
                    filter = item.danceFilter!!
                )
            } else {
                findNavController().navigateSafe(R.id.disableDoNotDisturbMode)
            }
        } else {
            findNavController().navigateSafe(R.id.unlockAllDancesDialog)
        }
    }
}
