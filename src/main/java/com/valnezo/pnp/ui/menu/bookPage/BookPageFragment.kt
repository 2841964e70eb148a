/*
 * Shows a book promotion screen. Once the view exists, a coroutine fetches a map of asset URLs and
 * fills a banner, a video preview and four images by key. It then wires the click handlers. The
 * asset keys and the outbound web page both depend on the language read from LocaleManager. The
 * play button opens a video dialog, while the banner and both personalize buttons open a page
 * chosen by language.
 */
package com.valnezo.pnp.ui.menu.bookPage

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.R
import com.valnezo.pnp.UrlMapper
import com.valnezo.pnp.VideoType
import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.databinding.FragmentBookPageBinding
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.common.VideoPlayerDialog
import com.valnezo.pnp.ui.helpers.openWebPage
import com.valnezo.pnp.ui.setImageUrl
import java.util.Locale
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

class BookPageFragment : Fragment(R.layout.fragment_book_page) {

    private val binding: FragmentBookPageBinding by binding { FragmentBookPageBinding.bind(it) }

    /**
     * Read once when the fragment is constructed, so a later language change only takes effect in
     * a new instance.
     */
    private val actualLanguage = get<LocaleManager>().language

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setup(this)
        renderView(binding)
    }

    private fun renderView(binding: FragmentBookPageBinding) {
        // Tied to the view lifecycle, so the coroutine is cancelled when the view is destroyed and
        // never touches a discarded binding.
        viewLifecycleOwner.lifecycleScope.launch {
            val imageUrls = get<CachingGetAssetUrls>().invoke()
            // For language "fr" this looks up "book_video_fr". If that key is absent, videoUrl
            // stays null and is still passed to the dialog.
            val videoUrl =
                imageUrls.get("book_video_$actualLanguage")?.let { get<UrlMapper>().cmsAssetVideoUrl(it as ImageUrl.Full) }

            // Unlike the video key, this key upper-cases the language, so "fr" becomes
            // "banner_sprite_book_FR_wide".
            binding.spriteBookPage.setImageUrl(
                imageUrls.get("banner_sprite_book_${actualLanguage.uppercase(Locale.getDefault())}_wide")
            )
            binding.bookVideoPreview.setImageUrl(
                imageUrls.get("book_image_whatspnp"),
            )
            binding.bookImage1.setImageUrl(
                imageUrls.get("book_image_one"),
            )
            binding.bookImage2.setImageUrl(
                imageUrls.get("book_image_two"),
            )
            binding.bookImage3.setImageUrl(
                imageUrls.get("book_image_three"),
            )
            binding.bookImage4.setImageUrl(
                imageUrls.get("book_image_four"),
            )

            binding.play.setOnClickListener {
                // Navigates only while this fragment is the current destination, so a second tap
                // after the dialog opens does nothing.
                if (findNavController().currentDestination?.id == R.id.bookPageFragment) {
                    VideoPlayerDialog.navigate(
                        this@BookPageFragment,
                        videoUrl,
                        imageUrls.get("book_image_whatspnp"),
                        VideoType.VIDEO,
                        getString(R.string.home_cta_btn)
                    )
                }
            }
            binding.personalizeBtn.setOnClickListener {
                requireContext().openWebPage(getUrlFromLanguage())
            }
            binding.personalizeBtnDown.setOnClickListener {
                requireContext().openWebPage(getUrlFromLanguage())
            }
            binding.spriteBookPage.setOnClickListener {
                requireContext().openWebPage(getUrlFromLanguage())
            }
        }
    }

    private fun getUrlFromLanguage(): String {
        // Only "it", "es" and "fr" have their own page; any other language gets the default one.
        return when (actualLanguage) {
            "it" -> "https://www.mumablue.com/can/storie-natale-personalizzate"
            "es" -> "https://www.mumablue.com/can/cuentos-personalizados-navidad"
            "fr" -> "https://www.mumablue.com/can/livres-personnalisees-noel"
            else -> "https://www.mumablue.com/can/personalized-christmas-stories"
        }
    }
}
