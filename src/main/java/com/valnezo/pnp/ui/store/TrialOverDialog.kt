/*
 * Shows a dialog with a banner image whose URL arrives from TrialOverViewModel, a close icon that
 * navigates up, and a button that leads to the premium page. onViewCreated asks the view model to
 * fetch asset URLs and then subscribes to its imageUrl events. The binding delegate works on the
 * view that onCreateView inflates. onStart sizes the window once the dialog is started.
 */
package com.valnezo.pnp.ui.store

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.R
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.databinding.DialogTrialOverBinding
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.main.MainActivity
import com.valnezo.pnp.ui.setImageUrl
import org.koin.androidx.viewmodel.ext.android.viewModel

class TrialOverDialog : DialogFragment() {
    private val viewModel : TrialOverViewModel by viewModel()
    private val binding by binding(DialogTrialOverBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_trial_over, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.icClose.setOnClickListener {
            findNavController().navigateUp()
        }

        viewModel.getAssetsUrls()

        viewModel.imageUrl.onEachEvent(this) {
            binding.banner.setImageUrl(it)
        }

        binding.goPremium.setOnClickListener {
            // Stores a source tag built from the button label with a fixed product id before
            // navigating; for example, a label "Go Premium" gives "TrialOverDialog_Go Premium".
            // The cast assumes the clicked view is a Button.
            MainActivity.onPurchaseFinishedAnalytics.setPurchaseFinishedAnalyticsData(
                "TrialOverDialog_" + (it as Button).text,
                productId = PnpProductId("VID01")
            )
            findNavController().navigateSafe(R.id.premiumPageFragment)
        }
    }

    companion object {
        fun navigate(source: Fragment) {
            source.findNavController().navigateSafe(R.id.trialOverDialog)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, which shows the dialog. The width is a dimension resource in
        // pixels truncated to Int, and the height wraps the content.
        val width = requireContext().resources.getDimension(R.dimen.width_dialog).toInt()
        dialog?.window?.setLayout(width, WRAP_CONTENT)
        // A transparent decor view lets the layout's own background show in place of the window's
        // default one.
        dialog?.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
    }

}
