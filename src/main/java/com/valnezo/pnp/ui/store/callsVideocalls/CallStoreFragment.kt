/*
 * Hosts a pager with a call tab and a video-call tab, each labelled from titles. Each time the
 * fragment resumes, it reads the pending store navigation from the shared MainActivityViewModel
 * and moves the pager to the tab that navigation names. A fragment built with VIDEO_CALL also
 * moves to the video-call tab on every resume. Swiping is turned off, so the page changes only
 * from tab taps or from code.
 */
package com.valnezo.pnp.ui.store.callsVideocalls

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayoutMediator
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.FragmentStoreCallsBinding
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.main.MainActivityViewModel
import com.valnezo.pnp.ui.main.MainParentFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CallStoreFragment(private val type: CallStoreType = CallStoreType.CALL) : Fragment(R.layout.fragment_store_calls) {

    private val binding by binding(FragmentStoreCallsBinding::bind)

    /**
     * Indexes must match CallStoreType positions (0 is calls, 1 is video calls), and the list size
     * sets the adapter's page count.
     */
    private val titles = listOf(com.valnezo.pnp.R.string.web_homepagebar2_btn, com.valnezo.pnp.R.string.videocalls_generic_lbl)

    private val mainModel: MainActivityViewModel by sharedViewModel()

    override fun onResume() {
        super.onResume()
        checkDestination()
    }

    private fun checkDestination() {
        // Switch to the tab requested by the pending store navigation, if any
        viewLifecycleOwner.lifecycleScope.launch {
            // first() suspends until the flow emits and then returns that one value; navigation of
            // any other type leaves the pager alone.
            val navigation = mainModel.showStoreSection.observeNotConsuming().first()
            if (navigation is MainParentFragment.Companion.StartDestination.CallStore ) {
                when (navigation.callStoreType) {
                    CallStoreType.CALL -> binding.pager.setCurrentItem(CallStoreType.CALL.position, false)
                    CallStoreType.VIDEO_CALL -> binding.pager.setCurrentItem(CallStoreType.VIDEO_CALL.position, false)
                    // A call-store destination with no type keeps the current tab.
                    null -> {}
                }
            }
        }
        // With the default CALL type, this step does nothing and only the navigation check above
        // can change the tab.
        if (type == CallStoreType.VIDEO_CALL) {
            binding.pager.setCurrentItem(CallStoreType.VIDEO_CALL.position, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupTabs()
    }

    private fun setupTabs() {
        binding.pager.adapter = CallTabsAdapter(this, titles.size)
        // Swiping is disabled so that pages change only through the tabs or setCurrentItem.
        binding.pager.isUserInputEnabled = false
        TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
            tab.text = getString(titles[position])
            binding.pager.setCurrentItem(tab.position, true)
            binding.pager.isUserInputEnabled = false
        }.attach()
    }
}
