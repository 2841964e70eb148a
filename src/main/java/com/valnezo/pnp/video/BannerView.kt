/*
 * Custom layout that inflates the banner binding into itself. It fills a headline and two images
 * from a catalog banner and hides any image whose url is null.
 */
package com.valnezo.pnp.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.data.store.CatalogBannerDto
import com.valnezo.pnp.ui.setImageUrl
import com.valnezo.pnp.video.databinding.ViewBannerBinding

class BannerView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    val binding = ViewBannerBinding.inflate(LayoutInflater.from(context), this)

    fun setBanner(dto: CatalogBannerDto) {
        binding.headline.text = dto.message
        binding.backgroundImage.setImageAndVisibility(dto.background)
        binding.sprite.setImageAndVisibility(dto.sprite)
    }

    fun setBackgroundImage(url: ImageUrl?) {
        binding.backgroundImage.setImageAndVisibility(url)
    }

    /**
     * Visibility is set before loading, so a null url collapses the view with GONE instead of
     * leaving an empty space.
     */
    private fun ImageView.setImageAndVisibility(url: ImageUrl?) {
        visibility = if (url == null) GONE else VISIBLE
        setImageUrl(url)
    }
}
