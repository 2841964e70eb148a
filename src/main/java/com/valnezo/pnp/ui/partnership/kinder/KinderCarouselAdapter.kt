/*
 * Binds one carousel item per image URL, loading the image and, when withVideo is set, showing a
 * play icon whose tap runs the optional callback.
 */
package com.valnezo.pnp.ui.partnership.kinder

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.databinding.KinderItemCarouselBinding
import com.valnezo.pnp.ui.helpers.BindingViewHolder
import com.valnezo.pnp.ui.helpers.createBindingViewHolder
import com.valnezo.pnp.ui.setImageUrl

class KinderCarouselAdapter(
    private val kinderUrlLists: List<ImageUrl>,
    private val withVideo: Boolean = false,
    private val onClick: (() -> Unit)? = null
) : RecyclerView.Adapter<BindingViewHolder<KinderItemCarouselBinding>>() {


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<KinderItemCarouselBinding> {
        return parent.createBindingViewHolder(KinderItemCarouselBinding::inflate)
    }

    override fun getItemCount(): Int {
        // One item per URL, so an empty list shows nothing.
        return kinderUrlLists.size
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<KinderItemCarouselBinding>,
        position: Int
    ) {
        // The flag is constructor-wide, so either every item shows the play icon or none does.
        holder.binding.kinderCarouselPlayIc.isVisible = withVideo
        holder.binding.kinderCarouselImg.setImageUrl(kinderUrlLists[position])

        // The listener ignores position, so each icon runs the same callback; a null onClick makes
        // taps do nothing.
        holder.binding.kinderCarouselPlayIc.setOnClickListener {
            onClick?.invoke()
        }
    }
}
