/*
 * Shows a fixed three-step explainer in a bottom sheet that opens fully expanded and as tall as
 * the window. The fragment observes HowItWorksViewModel, and once a state carries asset URLs it
 * builds three items from string resources, each tagged with an ItemType, and hands them to
 * HowItWorksListAdapter, which picks each row's image. Separately, the dialog's show listener
 * expands the sheet and stretches its container to the display height, so the two paths do not
 * depend on each other.
 */
package com.valnezo.pnp.ui.partnership.otherPartners.chpbedtime.howitworks

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.HowItWorksBottomSheetBinding
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.helpers.onEachState
import org.koin.androidx.viewmodel.ext.android.viewModel

class HowItWorksBottomSheetDialogFragment : BottomSheetDialogFragment(R.layout.how_it_works_bottom_sheet) {


    private val binding by binding { HowItWorksBottomSheetBinding.bind(it) }
    private val viewModel by viewModel<HowItWorksViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // States whose assets are null render nothing; each non-null assets emission calls
        // setupItemList again, which replaces the adapter with a new one.
        viewModel.onEachState(this) { state ->
            state.assets?.let {
                setupItemList(it)
            }
        }
    }

    private fun setupItemList(assets: AssetUrls) {
        val adapter = HowItWorksListAdapter(assets)
        // List order sets the display order, while the ItemType, not the position, decides which
        // image the adapter shows.
        val listItems = listOf(
            HowItWorksItem(
                title = getString(R.string.pages_santaMall_callLandingPage_content2),
                content = getString(R.string.pages_santaMall_callLandingPage_content3),
                itemType = ItemType.PERSONALIZE
            ),
            HowItWorksItem(
                title = getString(R.string.pages_santaMall_callLandingPage_content4),
                content = getString(R.string.pages_santaMall_callLandingPage_content5),
                itemType = ItemType.SCHEDULE
            ),
            HowItWorksItem(
                title = getString(R.string.pages_santaMall_callLandingPage_content6),
                content = getString(R.string.pages_santaMall_callLandingPage_content7),
                itemType = ItemType.MEET
            )
        )
        binding.itemList.adapter = adapter
        // The new adapter starts empty, so the diff inserts all three items.
        adapter.submitList(listItems)
    }

    // expand directly
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // The sheet's behavior and its design_bottom_sheet container are looked up here, when the
        // dialog is shown, rather than while it is being created.
        dialog.setOnShowListener { dialogInterface: DialogInterface? ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val behavior: BottomSheetBehavior<*> = bottomSheetDialog.behavior
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // setupFullHeight sets the expanded state again after resizing the container.
            setupFullHeight(bottomSheetDialog)
        }
        return dialog
    }

    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet =
            bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        val behavior =
            BottomSheetBehavior.from<View>(bottomSheet!!)
        val layoutParams =
            bottomSheet.layoutParams
        // For example, a display 2340 pixels tall makes the sheet container 2340 pixels tall.
        val windowHeight = windowHeight
        // If the container has no layout params, its height stays unchanged, and the same null
        // params are assigned back.
        if (layoutParams != null) {
            layoutParams.height = windowHeight
        }
        bottomSheet.layoutParams = layoutParams
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Reads the height in pixels of the host activity's default display; the cast requires the
     * fragment to be attached to an Activity.
     */
    private val windowHeight: Int
        get() {
            val displayMetrics =
                DisplayMetrics()
            (context as Activity?)!!.windowManager.defaultDisplay.getMetrics(
                displayMetrics
            )
            return displayMetrics.heightPixels
        }
}
