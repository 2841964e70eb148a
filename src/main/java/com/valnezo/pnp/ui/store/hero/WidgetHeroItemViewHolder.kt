/*
 * Fills one store hero widget row, choosing how to fill it from the widget's name.
 * HeroCarouselAdapter gives the holder a binding that is already inflated. On each bind the holder
 * casts that binding to the class that the adapter's layout choice produces for the same name. It
 * then hands the binding, item and callbacks to a bind function for that widget.
 */
package com.valnezo.pnp.ui.store.hero

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.WidgetDto
import com.valnezo.pnp.data.profile.ProfileDto
import com.valnezo.pnp.databinding.AiHeroWidgetBinding
import com.valnezo.pnp.databinding.FreeVideoHeroWidgetLayoutBinding
import com.valnezo.pnp.databinding.MagicPassHeroWidgetLayoutBinding
import com.valnezo.pnp.databinding.SimpleImageTitleWidgetLayoutBinding

/**
 * binding is typed as the general ViewBinding because this one holder class serves all four
 * layouts, and its root becomes the item view.
 */
class WidgetHeroItemViewHolder(
    val fragment: Fragment,
    val binding: ViewBinding,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Runs on every bind, including when a recycled holder is reused for another item of the same
     * view type. profile may be null. Only the AI hero branches receive profile, openUpsell and
     * assetsUrl, and every other branch gets just the binding, the item and onClick.
     */
    fun bind(
        item: WidgetDto,
        onClick: (WidgetDto) -> Unit,
        profile: ProfileDto?,
        assetsUrl: AssetUrls,
        openUpsell: (Boolean) -> Unit,
    ) {
        // Each cast must match the layout that getItemViewType picked for the same name. For
        // example, "new_years_hero_widget" maps to free_video_hero_widget_layout, so the binding
        // is a FreeVideoHeroWidgetLayoutBinding and bindXmasEve receives it. Changing a name's
        // layout in only one place raises ClassCastException at bind time. A name with no branch
        // here leaves the views as they were.
        when (item.name) {
            "free_video_hero_widget" -> bindFreeVideoHero(
                binding as FreeVideoHeroWidgetLayoutBinding,
                item,
                onClick,
            )

            "pre_season_hero_widget" -> bindPreSeasonHero(
                binding as FreeVideoHeroWidgetLayoutBinding,
                item,
                onClick,
            )

            "prank_call_hero_widget" -> bindAiHero(
                hero = binding as AiHeroWidgetBinding,
                item = item,
                onClick = onClick,
                profile = profile,
                openUpsell = openUpsell,
                assetUrls = assetsUrl,
            )

            "easter_hero_widget" -> bind(binding as SimpleImageTitleWidgetLayoutBinding, item, onClick)
            "bedtime_ai_hero_widget" -> bindAiHero(
                hero = binding as AiHeroWidgetBinding,
                item = item,
                onClick = onClick,
                profile = profile,
                openUpsell = openUpsell,
                assetUrls = assetsUrl,
            )

            "magic_pass_hero_widget" -> bindMagicHero(
                hero = binding as MagicPassHeroWidgetLayoutBinding,
                item = item,
                onClick = onClick,
            )

            "new_years_hero_widget" -> bindXmasEve(
                binding as FreeVideoHeroWidgetLayoutBinding,
                item,
                onClick,
            )

            "valentines_day_hero_widget" -> bind(binding as SimpleImageTitleWidgetLayoutBinding, item, onClick)
            "black_friday_hero_widget" -> bindBlackFriday(
                binding as FreeVideoHeroWidgetLayoutBinding,
                item,
                onClick,
            )

            "chp_hero_widget" -> bindFreeVideoHero(
                binding as FreeVideoHeroWidgetLayoutBinding,
                item,
                onClick,
            )

            "kinder_hero_widget" -> bindKinderHero(
                binding = binding as MagicPassHeroWidgetLayoutBinding,
                item = item,
                onClick = onClick,
            )

            "xmas_eve_free_hero_widget" -> bindXmasEve(
                binding as FreeVideoHeroWidgetLayoutBinding,
                item,
                onClick,
            )

            "after_xmas_hero_widget" -> bindXmasEve(
                binding as FreeVideoHeroWidgetLayoutBinding,
                item,
                onClick,
            )

            "xmas_eve_mp_hero_widget" -> bindXmasEve(
                binding as FreeVideoHeroWidgetLayoutBinding,
                item,
                onClick,
            )

            "free_call_hero_widget" -> bindFreeVideoHero(
                binding as FreeVideoHeroWidgetLayoutBinding,
                item,
                onClick,
            )

            "bedtime_ai_story_hero_widget" -> bindAiHero(
                hero = binding as AiHeroWidgetBinding,
                item = item,
                onClick = onClick,
                profile = profile,
                openUpsell = openUpsell,
                assetUrls = assetsUrl,
            )
        }
    }
}
