/*
 * Shows a dialog offering to unlock HD downloads. onStart sizes its window, and onViewCreated
 * loads a background image from the asset URL map fetched through Koin and wires both buttons.
 * Close dismisses the dialog, while unlock fetches up-sell codes filtered on the download flag and
 * opens the e-commerce list titled with the button's label. Both coroutines run in the view
 * lifecycle scope, so they stop when the view is destroyed.
 */
package com.valnezo.pnp.ui.parent.perso

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.valnezo.pnp.R
import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.data.ecommerce.GetUpSellCodes
import com.valnezo.pnp.databinding.DialogUnlockDownloadHdBinding
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.parent.store.ecom_details.EcomDetailsListFragment
import com.valnezo.pnp.ui.setImageUrl
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin

class UnlockDownloadHdDialog : DialogFragment() {

    private val binding by binding(DialogUnlockDownloadHdBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.dialog_unlock_download_hd, container, false)

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then; the width dimension arrives in
        // pixels as a float and is truncated to an Int.
        dialog?.window?.setLayout(requireContext().resources.getDimension(R.dimen.width_dialog).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            val getAssetUrls: CachingGetAssetUrls = getKoin().get<CachingGetAssetUrls>()
            val assetUrls = getAssetUrls()
            binding.unlockDownloadImg.setImageUrl(assetUrls["upsell_background_download_hd_narrow"])
        }


        binding.unlockDownloadHdCloseBtn.setOnClickListener {
            dismiss()
        }

        binding.unlockDownloadButton.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                // Up-sell codes for products that unlock the download feature
                val ids = getKoin().get<GetUpSellCodes>()({ it.download })
                // Inside launch, it is still the clicked view; the cast fails if the listener is
                // attached to a non-Button.
                val title = it as Button
                EcomDetailsListFragment.navigate(
                    this@UnlockDownloadHdDialog,
                    ids,
                    R.string.all_video_mobile_btn,
                    title = title.text.toString()
                )
            }
        }
    }
}
