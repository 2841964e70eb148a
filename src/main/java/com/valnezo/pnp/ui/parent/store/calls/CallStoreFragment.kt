/*
 * Shows the call store as a two-page pager with a tab strip, and on each resume jumps to the tab
 * asked for through the shared `MainActivityViewModel`. `onViewCreated` sets up the adapter and
 * tabs. `onResume` reads the first value of `showStoreSection`. If that value is a `CallStore`
 * destination with a non-null `callStoreType`, it selects that type's `position` without
 * animation.
 */
package com.valnezo.pnp.ui.parent.store.calls

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayoutMediator
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.FragmentStoreCallsBinding
import com.valnezo.pnp.ui.BaseTrackableFragment
import com.valnezo.pnp.ui.MainActivityViewModel
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.parent.MainParentFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CallStoreFragment : BaseTrackableFragment(R.layout.fragment_store_calls, true) {

    private val binding: FragmentStoreCallsBinding by binding(FragmentStoreCallsBinding::bind)
    /**
     * The list size sets the adapter's page count. Its order must match `CallStoreType` positions:
     * index 0 titles the CALL page and index 1 the VIDEO_CALL page.
     */
    private val titles: List<Int> = listOf(R.string.web_homepagebar2_btn, R.string.videocalls_generic_lbl)
    private val mainModel by sharedViewModel<MainActivityViewModel>()

    override fun onResume() {
        super.onResume()
        checkDestination()
    }

    private fun checkDestination() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Only the first emitted value is read. The coroutine runs in the view's lifecycle
            // scope, so it is cancelled if the view is destroyed first.
            val destination = mainModel.showStoreSection.observeNotConsuming().first()
            // Any other destination type, or a null `callStoreType`, leaves the pager on its
            // current page.
            if (destination is MainParentFragment.Companion.StartDestination.CallStore) {
                destination.callStoreType?.let {
                    when (it) {
                        CallStoreType.CALL -> binding.pager.setCurrentItem(CallStoreType.CALL.position, false)
                        CallStoreType.VIDEO_CALL -> binding.pager.setCurrentItem(CallStoreType.VIDEO_CALL.position, false)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupTabs()
    }

    private fun setupTabs() {
        binding.pager.adapter = CallTabsAdapter(this, titles.size)
        // With swiping off, pages change only through the tabs or `checkDestination`.
        binding.pager.isUserInputEnabled = false
        // The callback runs once per page as the tabs are created and labels each tab from
        // `titles` by its position.
        TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
            tab.text = getString(titles[position])
            binding.pager.setCurrentItem(tab.position, true)
            binding.pager.isUserInputEnabled = false
        }.attach()
    }
}
