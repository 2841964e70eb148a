/*
 * Shows a modal upsell dialog that, once its view exists, loads the last recipient and the asset
 * URL table in the view's coroutine scope, then fills a frame image and an avatar. If the
 * recipient has a picture, that picture is downloaded on the IO dispatcher and its orientation
 * picks the frame; a caption with the recipient's name is also shown. Otherwise a fixed landscape
 * frame and a default avatar are used. The buy button starts a purchase of a fixed product and
 * closes the dialog, while the decline button only closes it.
 */
package com.valnezo.pnp.ui.parent.perso

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.natpryce.Failure
import com.natpryce.Success
import com.squareup.picasso.Picasso
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.R
import com.valnezo.pnp.billing.BillingRepository
import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.data.recipient.GetLastRecipientNameAndPicture
import com.valnezo.pnp.databinding.DialogMyCreationsUpsellBinding
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.setImageUrl
import com.valnezo.pnp.ui.showError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.get
import java.io.IOException

class PremiumVideoUpSellDialog : DialogFragment() {
    private val binding by binding(DialogMyCreationsUpsellBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_my_creations_upsell, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Taps outside the dialog don't cancel it, so the dialog is normally closed through the
        // two buttons below.
        dialog?.setCanceledOnTouchOutside(false)
        // Tied to the view's lifecycle, so this work is cancelled when the view is destroyed and
        // the binding isn't touched afterwards.
        viewLifecycleOwner.lifecycleScope.launch {
            val getLastRecipient = get<GetLastRecipientNameAndPicture>()
            val recipient = getLastRecipient()
            val getAssetUrls = get<CachingGetAssetUrls>()
            val assetUrls = getAssetUrls()

            // Cleared first so an image whose download fails stays empty rather than showing an
            // earlier drawable.
            binding.recipientAvatar.setImageDrawable(null)
            binding.frame.setImageDrawable(null)
            if (recipient?.picture == null) {
                setBearPicture(assetUrls)
            } else {
                val picture = recipient.picture
                // Suspends until the picture is downloaded, so the avatar and caption appear only
                // after the frame has been chosen.
                setFrame(picture, assetUrls)

                binding.recipientAvatar.setImageUrl(recipient.picture)

                binding.watchInfo.isVisible = true
                binding.watchInfo.text = getString(R.string.mobile_creation_upsell_naughty_nice_txt, recipient.name.value)
            }
        }

        binding.buy.setOnClickListener {
            directBuy()
            // Runs as soon as directBuy returns, whatever its result.
            dismiss()
        }
        binding.noThanks.setOnClickListener {
            dismiss()
        }
    }

    suspend fun setFrame(picture: ImageUrl?, assetUrls: AssetUrls) {
        if (picture == null) {
            return
        }
        // A failed download leaves the frame empty.
        val bitmap = loadBitmap(picture) ?: return
        // Square counts as landscape: 800x800 takes the landscape frame, 600x800 the portrait one.
        val isLandscape = bitmap.width >= bitmap.height
        if (isLandscape) {
            val url = assetUrls.get("landscape_frame_creation_upsell_b")
            binding.frame.setImageUrl(url)
        } else {
            val url = assetUrls.get("portrait_frame_creation_upsell_b")
            binding.frame.setImageUrl(url)
        }
    }

    // Fetches the picture off the main thread; null when it can't be downloaded.
    suspend fun loadBitmap(url: ImageUrl): Bitmap? =
        withContext(Dispatchers.IO) {
            val creator = Picasso.get()
                .load((url as ImageUrl.Full).value)
            try {
                // Only an IOException becomes null; any other exception propagates to the caller.
                creator.get()
            } catch (e: IOException) {
                null
            }
        }

    private fun setBearPicture(assetUrls: AssetUrls) {
        // Always the landscape frame, since no recipient picture exists to measure.
        val frame = assetUrls.get("landscape_frame_creation_upsell_b")
        binding.frame.setImageUrl(frame)
        binding.recipientAvatar.setImageUrl("https://cdn.example/prod/default/59ce/bbc5352c2/c96c2592347ef71a12350d09294c8e22.jpeg")
    }

    private fun directBuy() {
        val repository = get<BillingRepository>()
        // Success needs no handling here; only a Failure shows an error.
        val result = repository.buy(requireActivity(), PnpProductId("VID01"))
        when (result) {
            is Success -> Unit
            is Failure -> showError()
        }
    }
}
