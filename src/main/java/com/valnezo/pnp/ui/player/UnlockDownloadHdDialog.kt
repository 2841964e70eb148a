/*
 * Offers an HD download unlock in a fixed-width dialog backed by UnlockDownloadHdViewModel. On
 * view creation it starts loading asset URLs and upsell codes, then shows a background image once
 * the assets event arrives. The unlock button opens the upsell bottom sheet with the delivered
 * product ids.
 */
package com.valnezo.pnp.ui.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.DialogUnlockDownloadHdBinding
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.main.MainActivity
import com.valnezo.pnp.ui.premium.passModal.UpsellBottomSheetDialog
import com.valnezo.pnp.ui.setImageUrl
import org.koin.androidx.viewmodel.ext.android.viewModel

class UnlockDownloadHdDialog : DialogFragment() {
    private val binding by binding(DialogUnlockDownloadHdBinding::bind)

    private val viewModel by viewModel<UnlockDownloadHdViewModel>()

    override fun onStart() {
        super.onStart()
        val width = requireContext().resources.getDimension(R.dimen.width_dialog).toInt()
        dialog?.window?.run {
            setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.dialog_unlock_download_hd, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.getCachingAssetUrls()
        viewModel.loadUpSellCodes()

        viewModel.assets.onEachEvent(this) {
            // The image URL is looked up by a fixed key in the delivered assets and passed
            // straight to setImageUrl.
            binding.unlockDownloadImg.setImageUrl(it["upsell_background_download_hd_narrow"])

        }
        binding.unlockDownloadHdCloseBtn.setOnClickListener {
            dismiss()
        }

        binding.unlockDownloadButton.setOnClickListener { button ->
            viewModel.upSellCodes.onEachEvent(this) { productIds ->
                MainActivity.onPurchaseFinishedAnalytics.screenName = "Unlock_download_hd_dialog"
                UpsellBottomSheetDialog.navigate(
                    this, productIds, R.string.all_video_mobile_btn, null, null,
                    (button as Button).text.toString()
                )
            }
        }
    }
}
