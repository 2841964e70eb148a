/*
 * Shows the dance game as two tab pages, the dance store and my videos, in a pager that cannot be
 * swiped. On view creation it sets up the toolbar and tabs, listens for the view model's
 * goToMyVideo event, and then asks for camera, audio and storage permissions, going back if the
 * user refuses.
 */
package com.valnezo.pnp.ui.kidsCorner.dancingGame

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.FragmentDanceGameBinding
import com.valnezo.pnp.ui.base.BaseTrackableFragment
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.permissionFlow.PermissionsFlow
import org.koin.androidx.viewmodel.ext.android.viewModel

class DanceGameFragment : BaseTrackableFragment(R.layout.fragment_dance_game) {

    private val binding by binding(FragmentDanceGameBinding::bind)
    /**
     * Tab order must match DanceTabAdapter positions (0 store, 1 my videos); the list size also
     * sets the page count.
     */
    private val titles = listOf(
        R.string.dancing_tab1_lbl,
        R.string.dancing_tab2_lbl,
    )
    private val model: DanceGameViewModel by viewModel()
    private val requiredPermissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * Granting needs no action; refusing pops this screen.
     */
    private val permissionsFlow = PermissionsFlow(
        fragment = this,
        permissions = requiredPermissions,
        onGranted = {},
        actionOnAskingRefused = {
            findNavController().navigateUp()
        }
    )

    override val analyticScreenName: String get() = getString(R.string.kidscorner_dancing_screen)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setup(this)
        setupTabs()
        model.goToMyVideo.onEachEvent(this) {
            // Only a true event moves the pager, and only when page 1 is not already showing.
            if (it && binding.pager.currentItem != 1) {
                binding.pager.setCurrentItem(1, true)
            }
        }
        permissionsFlow.checkPermissions()
    }

    private fun setupTabs() {
        binding.pager.adapter = DanceTabAdapter(this@DanceGameFragment, titles.size)
        // With swiping off, pages change only through the tabs or the goToMyVideo event.
        binding.pager.isUserInputEnabled = false
        TabLayoutMediator(
            binding.tabs,
            binding.pager
        ) { tab: TabLayout.Tab, position: Int ->
            tab.text = getString(titles[position])
            binding.pager.setCurrentItem(tab.position, true)
        }.attach()
    }
}
