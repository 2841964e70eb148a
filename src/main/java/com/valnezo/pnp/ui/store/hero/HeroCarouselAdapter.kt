/*
 * Shows store hero widgets in a RecyclerView and picks one of four layouts for each widget from
 * its name. getItemViewType turns a widget name into a layout resource id. onCreateViewHolder
 * turns that id back into the matching view binding. onBindViewHolder then passes the item to
 * WidgetHeroItemViewHolder, which casts the binding again by name, so both name mappings must stay
 * in step.
 */
package com.valnezo.pnp.ui.store.hero

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.R
import com.valnezo.pnp.WidgetDto
import com.valnezo.pnp.data.profile.ProfileDto
import com.valnezo.pnp.databinding.AiHeroWidgetBinding
import com.valnezo.pnp.databinding.FreeVideoHeroWidgetLayoutBinding
import com.valnezo.pnp.databinding.MagicPassHeroWidgetLayoutBinding
import com.valnezo.pnp.databinding.SimpleImageTitleWidgetLayoutBinding

/**
 * The fragment, profile, asset URLs and both callbacks are fixed vals, passed unchanged to every
 * holder, so a new profile is seen only through a new adapter.
 */
class HeroCarouselAdapter(
    private val fragment: Fragment,
    private val onClick: (WidgetDto) -> Unit,
    private val profileDto: ProfileDto?,
    private val assetUrls: AssetUrls,
    private val openUpsell: (Boolean) -> Unit,
) : ListAdapter<WidgetDto, WidgetHeroItemViewHolder>(WidgetDiffCallback) {
    /**
     * Every bind forwards the same shared data and callbacks, and the holder decides by widget
     * name which of them it uses.
     */
    override fun onBindViewHolder(holder: WidgetHeroItemViewHolder, position: Int) =
        holder.bind(getItem(position), onClick, profileDto, assetUrls, openUpsell)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WidgetHeroItemViewHolder {
        // The view type is a layout resource id, so each id maps to its generated binding's
        // inflate function, and any other value throws IllegalStateException.
        val inflate: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding = when (viewType) {
            R.layout.free_video_hero_widget_layout -> FreeVideoHeroWidgetLayoutBinding::inflate
            R.layout.simple_image_title_widget_layout -> SimpleImageTitleWidgetLayoutBinding::inflate
            R.layout.ai_hero_widget -> AiHeroWidgetBinding::inflate
            R.layout.magic_pass_hero_widget_layout -> MagicPassHeroWidgetLayoutBinding::inflate
            else -> error("Unknown view type $viewType")
        }
        // attachToParent is false because RecyclerView attaches the item view itself.
        val binding = inflate.invoke(LayoutInflater.from(parent.context), parent, false)
        return WidgetHeroItemViewHolder(fragment, binding)
    }

    /**
     * Several names share a layout. For example, "kinder_hero_widget" returns
     * R.layout.magic_pass_hero_widget_layout, so its holder gets a
     * MagicPassHeroWidgetLayoutBinding. An unlisted name throws, so a new widget name needs an
     * entry here and a branch in the holder's bind.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position).name) {
        "free_video_hero_widget" -> R.layout.free_video_hero_widget_layout
        "pre_season_hero_widget" -> R.layout.free_video_hero_widget_layout
        "prank_call_hero_widget" -> R.layout.ai_hero_widget
        "easter_hero_widget" -> R.layout.simple_image_title_widget_layout
        "bedtime_ai_hero_widget" -> R.layout.ai_hero_widget
        "magic_pass_hero_widget" -> R.layout.magic_pass_hero_widget_layout
        "new_years_hero_widget" -> R.layout.free_video_hero_widget_layout
        "free_call_hero_widget" -> R.layout.free_video_hero_widget_layout
        "valentines_day_hero_widget" -> R.layout.simple_image_title_widget_layout
        "black_friday_hero_widget" -> R.layout.free_video_hero_widget_layout
        "chp_hero_widget" -> R.layout.free_video_hero_widget_layout
        "kinder_hero_widget" -> R.layout.magic_pass_hero_widget_layout
        "after_xmas_hero_widget" -> R.layout.free_video_hero_widget_layout
        "xmas_eve_free_hero_widget" -> R.layout.free_video_hero_widget_layout
        "xmas_eve_mp_hero_widget" -> R.layout.free_video_hero_widget_layout
        "bedtime_ai_story_hero_widget" -> R.layout.ai_hero_widget
        else -> error(
            "Unknown view type ${getItem(position).name}",
        )
    }

    object WidgetDiffCallback : DiffUtil.ItemCallback<WidgetDto>() {
        /**
         * Items are identified by name alone, so a widget that keeps its name but changes other
         * fields is diffed as a content change in the same row, not as a removal and an insert.
         */
        override fun areItemsTheSame(oldItem: WidgetDto, newItem: WidgetDto) =
            areTheSame(oldItem, newItem) { it.name }

        private inline fun <ID> areTheSame(
            oldItem: WidgetDto,
            newItem: WidgetDto?,
            getId: (WidgetDto) -> ID,
        ): Boolean = getId(oldItem) == (newItem?.let { getId(it) } ?: false)

        /**
         * Contents use WidgetDto equality, so any differing field causes a rebind.
         */
        override fun areContentsTheSame(oldItem: WidgetDto, newItem: WidgetDto): Boolean =
            oldItem == newItem
    }
}
