/*
 * Hosts a two-tab dance screen: a ViewPager2 fed by DanceTabAdapter and labelled from titles, plus
 * a camera, audio-recording and storage permission check run each time the view is created. A true
 * goToMyVideo event from the view model moves the pager to the second tab. If the permissions are
 * refused, permissionsFlow navigates back up.
 */
package com.valnezo.pnp.ui.parent.perso.kids_corner.dancing_game

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.FragmentDanceGameBinding
import com.valnezo.pnp.ui.BaseTrackableFragment
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.onEachEvent
import com.valnezo.pnp.ui.permission_flow.ActionWithPermission
import com.valnezo.pnp.ui.permission_flow.PermissionsFlow
import org.koin.androidx.viewmodel.ext.android.viewModel

class DanceGameFragment :
    BaseTrackableFragment(R.layout.fragment_dance_game, true) {

    private val binding by binding { FragmentDanceGameBinding.bind(it) }

    /**
     * Index order must match DanceTabAdapter positions (0 store, 1 videos), and the list size is
     * passed as the page count.
     */
    private val titles = listOf(R.string.dancing_tab1_lbl, R.string.dancing_tab2_lbl)

    private val model: DanceGameViewModel by viewModel()

    private val requiredPermissions =
        arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    // Leaves the screen when the permissions are refused
    private val permissionsFlow = PermissionsFlow(this, 102, *requiredPermissions) {
        findNavController().navigateUp()
    }

    private val checkPermissions = ActionWithPermission(this, *requiredPermissions, permissionsFlow = permissionsFlow) {
        //granted
    }


    /**
     * Every result, whatever its request code, goes to checkPermissions, which was built with
     * permissionsFlow.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        checkPermissions.onRequestPermissionsResult()
    }

    private fun setupTabs() {
        binding.pager.adapter = DanceTabAdapter(this, titles.size)
        // Swiping is off, so pages change only through tab taps or setCurrentItem calls.
        binding.pager.isUserInputEnabled = false

        TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
            tab.text = getString(titles[position])
            binding.pager.setCurrentItem(tab.position, true)
        }.attach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setup(this)
        setupTabs()
        model.goToMyVideo.onEachEvent(this) {
            if (it) {
                // Index 1 is the MyVideosFragment page, and this check skips a redundant scroll
                // when it is already shown.
                if (binding.pager.currentItem != 1) {
                    binding.pager.setCurrentItem(1, true)
                }
            }
        }
        // Runs after the tabs and event observer are set up, so the screen exists even while
        // permissions are being asked for.
        checkPermissions()
    }
}
