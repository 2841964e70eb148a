/*
 * Shows the dance catalogue as a free list and a premium list, both drawn from the state of the
 * shared DanceGameViewModel, and routes each tap either to an unlock prompt or to recording. The
 * countryCode event fills m_countryCode, which render and onClick both read to choose between the
 * unlock dialog and a toast. render copies hasDanceAccess into both adapters and into hasAccess,
 * which onClick later checks. A billing success event reinitializes the model and pops this
 * screen.
 */
package com.valnezo.pnp.ui.kidsCorner.dancingGame.danceStore

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.FragmentDanceStoreBinding
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.helpers.onEachState
import com.valnezo.pnp.ui.kidsCorner.dancingGame.DanceGameViewModel
import com.valnezo.pnp.ui.kidsCorner.dancingGame.DanceGameViewState
import com.valnezo.pnp.ui.kidsCorner.dancingGame.danceRecorder.DanceRecorderPreparingFragment
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class DanceStoreFragment : Fragment(R.layout.fragment_dance_store) {
    private val binding by binding(FragmentDanceStoreBinding::bind)
    /**
     * Koin's getSharedViewModel takes the view model from the host activity's scope, so other
     * dance game fragments see the same lists and access state.
     */
    private val model by lazy(LazyThreadSafetyMode.NONE) { getSharedViewModel<DanceGameViewModel>() }
    private val premiumAdapter: DanceStoreAdapter = DanceStoreAdapter(this::onClick,false)
    private val freeAdapter: DanceStoreAdapter = DanceStoreAdapter(this::onClick,false)
    /**
     * Starts empty, so until the countryCode event arrives every "CA" check is false: the unlock
     * button can show, and locked taps open the dialog.
     */
    private var m_countryCode:String = ""
    /**
     * Mirrors the last rendered hasDanceAccess and is false before the first render, so premium
     * taps count as locked until state arrives.
     */
    private var hasAccess = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only requests the code; the value comes back through the countryCode event subscribed
        // just below.
        model.getCountryCode()

        model.countryCode.onEachEvent(this){
            m_countryCode = it
        }
        model.onEachState(this) {
            render(binding, it)
        }

        // initViewModel runs here only when initialized is already true.
        if(model.initialized)
            model.initViewModel()

        // After a purchase, the model reloads so access is refreshed, and the store closes.
        model.billingPurchaseSuccess().onEachEvent(this) {
            model.initViewModel()
            findNavController().popBackStack()
        }
    }

    private fun render(binding: FragmentDanceStoreBinding, state: DanceGameViewState) {
        with(state) {
            binding.loadingView.isVisible = isLoading
            binding.contentView.isVisible = !isLoading
            binding.freeDances.isVisible = !hasDanceAccess && !isLoading
            // For example, with no access, not loading and code "US" the button shows; with code
            // "CA" it stays hidden.
            binding.unlockAllDances.isVisible = !hasDanceAccess && !isLoading && m_countryCode != "CA"
            binding.allDances.isVisible = !isLoading
            binding.unlockAllDances.setOnClickListener {
                findNavController().navigateSafe(R.id.unlockAllDancesDialog)
            }
            premiumAdapter.hasAccess = hasDanceAccess
            freeAdapter.hasAccess = hasDanceAccess
            hasAccess = hasDanceAccess

            binding.freeDances.adapter = freeAdapter
            binding.allDances.adapter = premiumAdapter
            // When both lists are null or empty, the adapters only redraw their current content,
            // and the loading view keeps the value set above.
            if ((state.freeItemList.isNullOrEmpty() && state.premiumItemList.isNullOrEmpty())) {
                freeAdapter.notifyDataSetChanged()
                premiumAdapter.notifyDataSetChanged()
                return
            }
            // The loading view shows while the list diffs are committed; whichever adapter's
            // commit callback runs hides it again.
            binding.loadingView?.isVisible = true
            freeAdapter.submitList(state.freeItemList){
                binding.loadingView?.isVisible = false
            }
            premiumAdapter.submitList(state.premiumItemList) {
                binding.loadingView?.isVisible = false
            }
        }
    }

    fun onClick(item: DanceStoreItem) {
        // A premium item without access is blocked: for code "CA" a toast is shown, otherwise the
        // unlock dialog opens.
        if(!item.isFree && !hasAccess){
            if(m_countryCode == "CA")
                Toast.makeText(requireContext(), R.string.dancing_upsell_lbl, Toast.LENGTH_LONG).show()
            else
                findNavController().navigateSafe(R.id.unlockAllDancesDialog)
        } else {
            val notificationManager = requireActivity().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Recording starts only when no interruption filter is active (ALL) or the filter is
            // unknown; any Do Not Disturb filter opens the disable screen instead.
            if (notificationManager.currentInterruptionFilter == android.app.NotificationManager.INTERRUPTION_FILTER_UNKNOWN ||
                notificationManager.currentInterruptionFilter == android.app.NotificationManager.INTERRUPTION_FILTER_ALL
            ) {
                DanceRecorderPreparingFragment.navigate(this,item.videoUrl,item.videoResized, item.id, item.ffmpegCommand, item.itemBackground!!, item.danceFilter!!)
            }
            else //dnd mode
                findNavController().navigateSafe(R.id.disableDoNotDisturbMode)
        }
    }

}
