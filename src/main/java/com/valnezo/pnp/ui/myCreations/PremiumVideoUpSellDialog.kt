/*
 * Shows a dialog offering the premium video product VID01, with a recipient picture set inside a
 * frame image. onViewCreated asks the view model for the recipient name and picture, then
 * subscribes to two events. The asset event shows a landscape frame and a fixed avatar. The
 * recipient event downloads the recipient picture to pick a landscape or portrait frame, then
 * shows that picture and the name. Buy records analytics, starts the purchase and closes the
 * dialog, while no thanks only closes it.
 */
package com.valnezo.pnp.ui.myCreations

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.squareup.picasso.Picasso
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.DialogMyCreationsUpsellBinding
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.setImageUrl
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.helpers.showError
import com.valnezo.pnp.ui.main.MainActivity
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class PremiumVideoUpSellDialog : DialogFragment() {

    private val viewModel: PremiumVideoUpSellViewModel by viewModel()
    private val binding by binding(DialogMyCreationsUpsellBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_my_creations_upsell, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only touches outside the dialog are ignored, so a user must choose a button or press
        // back to close it.
        dialog?.setCanceledOnTouchOutside(false)

        viewModel.getLastRecipientNameAndPicture()

        // Clears both images so none shows until the asset or recipient event supplies its URL.
        binding.recipientAvatar.setImageDrawable(null)
        binding.frame.setImageDrawable(null)

        viewModel.logViewItem(PnpProductId("VID01"))
        viewModel.infoToSetFrame.onEachEvent(this) {
            // Runs in the view lifecycle scope because setFrame suspends while it downloads, and
            // the work is cancelled if the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                setFrame(it.first.picture, it.second)
                binding.recipientAvatar.setImageUrl(it.first.picture)
                binding.watchInfo.visibility = View.VISIBLE
                binding.watchInfo.text =
                    getString(R.string.mobile_creation_upsell_naughty_nice_txt, it.first.name.value)
            }
        }
        viewModel.assets.onEachEvent(this) {
            setBearPicture(it)
        }
        binding.buy.setOnClickListener {
            directBuy()
            dismiss()
        }
        binding.noThanks.setOnClickListener {
            dismiss()
        }
    }

    private fun setBearPicture(urls: AssetUrls) {
        binding.frame.setImageUrl(urls["landscape_frame_creation_upsell_b"])
        binding.recipientAvatar.setImageUrl("https://api-assets.example/prod/default/59ce/bbc5352c2/c96c2592347ef71a12350d09294c8e22.jpeg")
    }


    // Picks the landscape or portrait frame depending on the orientation of the recipient's picture
    private suspend fun setFrame(url: ImageUrl?, urls: AssetUrls) {
        if (url == null) return
        val bitmap = loadBitmap(url) ?: return
        // Square pictures count as landscape, so 800x600 and 500x500 get the landscape frame and
        // 600x800 gets the portrait one.
        if (bitmap.width >= bitmap.height) {
            val frameLandscape = urls["landscape_frame_creation_upsell_b"]
            binding.frame.setImageUrl(frameLandscape)
        } else {
            val framePortrait = urls["portrait_frame_creation_upsell_b"]
            binding.frame.setImageUrl(framePortrait)
        }
    }

    private suspend fun loadBitmap(url: ImageUrl): Bitmap? {
        // Picasso's get() blocks until the image loads, so it runs on the IO dispatcher. An
        // IOException yields null, and setFrame then leaves the frame unchanged.
        return withContext(Dispatchers.IO) {
            try {
                Picasso.get().load((url as ImageUrl.Full).value).get()
            } catch (ioe: IOException) {
                null
            }
        }
    }

    private fun directBuy() {
        // Analytics data is set before the purchase starts, tagged with this dialog's name and the
        // same product id.
        MainActivity.onPurchaseFinishedAnalytics.setPurchaseFinishedAnalyticsData(
            "PremiumVideoUpSellDialog",
            productId = PnpProductId("VID01")
        )
        viewModel.purchase(requireActivity(), PnpProductId("VID01"), getString(R.string.pass_get_one_video_lbl))
        viewModel.billingError.onEachEvent(this) { showError() }
    }
}
