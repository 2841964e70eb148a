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
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import com.valnezo.pnp.R
import com.valnezo.pnp.data.profile.UserRole
import com.valnezo.pnp.findByName
import com.valnezo.pnp.getAssetFromAttribute
import com.valnezo.pnp.getAssetFromName
import com.valnezo.pnp.ui.helpers.isEmptyOrBlank
import com.valnezo.pnp.ui.setImageUrl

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
            "free_video_hero_widget" -> (binding as FreeVideoHeroWidgetLayoutBinding).bindFreeVideoHero(item,
                onClick,
            )

            "pre_season_hero_widget" -> (binding as FreeVideoHeroWidgetLayoutBinding).bindPreSeasonHero(item,
                onClick,
            )

            "prank_call_hero_widget" -> (binding as AiHeroWidgetBinding).bindAiHero(widget = item,
                onClick = onClick,
                profile = profile,
                openUpsell = openUpsell,
                assetsUrl = assetsUrl,
            )

            "easter_hero_widget" -> (binding as SimpleImageTitleWidgetLayoutBinding).bind(item, onClick)
            "bedtime_ai_hero_widget" -> (binding as AiHeroWidgetBinding).bindAiHero(widget = item,
                onClick = onClick,
                profile = profile,
                openUpsell = openUpsell,
                assetsUrl = assetsUrl,
            )

            "magic_pass_hero_widget" -> (binding as MagicPassHeroWidgetLayoutBinding).bindMagicHero(widget = item,
                onClick = onClick,
            )

            "new_years_hero_widget" -> (binding as FreeVideoHeroWidgetLayoutBinding).bindXmasEve(item,
                onClick,
            )

            "valentines_day_hero_widget" -> (binding as SimpleImageTitleWidgetLayoutBinding).bind(item, onClick)
            "black_friday_hero_widget" -> (binding as FreeVideoHeroWidgetLayoutBinding).bindBlackFriday(item,
                onClick,
            )

            "chp_hero_widget" -> (binding as FreeVideoHeroWidgetLayoutBinding).bindFreeVideoHero(item,
                onClick,
            )

            "kinder_hero_widget" -> (binding as MagicPassHeroWidgetLayoutBinding).bindKinderHero(
                widget = item,
                onClick = onClick,
            )

            "xmas_eve_free_hero_widget" -> (binding as FreeVideoHeroWidgetLayoutBinding).bindXmasEve(item,
                onClick,
            )

            "after_xmas_hero_widget" -> (binding as FreeVideoHeroWidgetLayoutBinding).bindXmasEve(item,
                onClick,
            )

            "xmas_eve_mp_hero_widget" -> (binding as FreeVideoHeroWidgetLayoutBinding).bindXmasEve(item,
                onClick,
            )

            "free_call_hero_widget" -> (binding as FreeVideoHeroWidgetLayoutBinding).bindFreeVideoHero(item,
                onClick,
            )

            "bedtime_ai_story_hero_widget" -> (binding as AiHeroWidgetBinding).bindAiHero(widget = item,
                onClick = onClick,
                profile = profile,
                openUpsell = openUpsell,
                assetsUrl = assetsUrl,
            )
        }
    }
}

/*
 * Binds store hero widgets into their view-binding layouts: each private extension reads labels
 * and images from a WidgetDto by attribute name and sends the call-to-action tap back through
 * onClick with that same widget. Several variants share one layout class and differ only in which
 * views they hide and how they tint the gradient and the top tag. Those tints come from theme
 * attributes resolved by getColorFromAttr. The AI hero also takes the profile, an upsell callback
 * and asset URLs so it can show a credit balance. Views that a function does not set keep whatever
 * state they already had.
 */
/**
 * This is the plainest variant: it sets only the background, title and button label, and only the
 * button reacts to taps.
 */
private fun SimpleImageTitleWidgetLayoutBinding.bind(
    widget: WidgetDto,
    onClick: (WidgetDto) -> Unit,
) {
    backgroundImg.setImageUrl(widget.getAssetFromAttribute("banner_img"))
    cta.text = widget.findByName("button_lbl")
    title.text = widget.findByName("title")
    cta.setOnClickListener {
        onClick.invoke(widget)
    }
}

private fun MagicPassHeroWidgetLayoutBinding.bindKinderHero(
    widget: WidgetDto,
    onClick: (WidgetDto) -> Unit,
) {
    backgroundImg.setImageUrl(widget.getAssetFromAttribute("banner_img"))
    title.text = widget.findByName("title")
    // The gradient is tinted with the theme's highlight color, so its shade follows the active
    // theme rather than the widget data.
    bgGradient.backgroundTintList =
        ColorStateList.valueOf(root.getColorFromAttr(R.attr.highlight))
    // The description is removed from the layout entirely, while the top tag below is only made
    // invisible and so still takes up its space.
    description.isGone = true
    cta.text = widget.findByName("button_lbl")
    topTag.isInvisible = true
    cta.setOnClickListener {
        onClick.invoke(widget)
    }
}


/**
 * Resolves a theme attribute to a color int; passing true makes resolveAttribute follow
 * references, so value.data holds the final color rather than a resource reference.
 */
private fun View.getColorFromAttr(
    @AttrRes attr: Int,
): Int {
    val value = TypedValue()
    context.theme.resolveAttribute(attr, value, true)
    return value.data
}

private fun FreeVideoHeroWidgetLayoutBinding.bindFreeVideoHero(
    widget: WidgetDto,
    onClick: (WidgetDto) -> Unit,
) {
    backgroundImg.setImageUrl(widget.getAssetFromAttribute("banner_img"))
    topTag.text = widget.findByName("top_tag_lbl")
    topTag.isGone = false
    title.text = widget.findByName("title")
    bgGradient.isGone = false
    description.text = widget.findByName("description")
    description.isGone = false
    cta.text = widget.findByName("button_lbl")
    cta.setOnClickListener {
        onClick.invoke(widget)
    }
}

/**
 * This uses the same layout as the kinder hero but fills the includes label and sparkles icon, and
 * it shows the description while leaving the gradient as it already is.
 */
private fun MagicPassHeroWidgetLayoutBinding.bindMagicHero(
    widget: WidgetDto,
    onClick: (WidgetDto) -> Unit,
) {
    backgroundImg.setImageUrl(widget.getAssetFromAttribute("banner_img"))
    title.text = widget.findByName("title")
    includesLbl.text = widget.findByName("includes_lbl")
    description.isGone = false
    aiImg.setImageUrl(widget.getAssetFromAttribute("sparkles_icon_url"))
    cta.text = widget.findByName("button_lbl")
    topTag.isInvisible = true
    cta.setOnClickListener {
        onClick.invoke(widget)
    }
}

private fun FreeVideoHeroWidgetLayoutBinding.bindPreSeasonHero(
    widget: WidgetDto,
    onClick: (WidgetDto) -> Unit,
) {
    backgroundImg.setImageUrl(widget.getAssetFromAttribute("banner_img"))
    title.text = widget.findByName("title")
    bgGradient.backgroundTintList =
        ColorStateList.valueOf(root.getColorFromAttr(R.attr.highlight))
    bgGradient.isGone = false
    description.text = widget.findByName("description")
    description.isGone = false
    cta.text = widget.findByName("button_lbl")
    topTag.text = widget.findByName("top_tag_lbl")
    topTag.isGone = false
    // The top tag becomes a white pill with highlight-colored text, set after its label.
    topTag.backgroundTintList =
        ColorStateList.valueOf(root.resources.getColor(R.color.white, null))
    topTag.setTextColor(root.getColorFromAttr(R.attr.highlight))
    cta.setOnClickListener {
        onClick.invoke(widget)
    }
}

private fun FreeVideoHeroWidgetLayoutBinding.bindBlackFriday(
    widget: WidgetDto,
    onClick: (WidgetDto) -> Unit,
) {
    // Unlike the other variants, the banner comes from getAssetFromName rather than
    // getAssetFromAttribute.
    backgroundImg.setImageUrl(widget.getAssetFromName("banner_img"))
    title.text = widget.findByName("title")
    description.text = widget.findByName("description")
    // This variant drops the gradient overlay completely instead of tinting it.
    bgGradient.isGone = true
    // The description collapses whenever isEmptyOrBlank holds for its text, even though that text
    // was already assigned above.
    description.isGone = widget.findByName("description").isEmptyOrBlank()
    cta.text = widget.findByName("button_lbl")
    topTag.text = widget.findByName("top_tag_lbl")
    topTag.isGone = false
    topTag.backgroundTintList =
        ColorStateList.valueOf(root.resources.getColor(R.color.white, null))
    topTag.setTextColor(root.getColorFromAttr(R.attr.highlight))
    cta.setOnClickListener {
        onClick.invoke(widget)
    }
}


private fun FreeVideoHeroWidgetLayoutBinding.bindXmasEve(
    widget: WidgetDto,
    onClick: (WidgetDto) -> Unit,
) {
    backgroundImg.setImageUrl(widget.getAssetFromAttribute("banner_img"))
    title.text = widget.findByName("title")
    bgGradient.backgroundTintList =
        ColorStateList.valueOf(root.getColorFromAttr(R.attr.dark_layer))
    bgGradient.isGone = false
    description.text = widget.findByName("description")
    description.isGone = widget.findByName("description").isEmptyOrBlank()
    cta.text = widget.findByName("button_lbl")
    // Only the widget named "xmas_eve_free_hero_widget" shows the top tag; any other name hides
    // it, but its text and tint are still set.
    topTag.isGone = widget.name != "xmas_eve_free_hero_widget"
    topTag.text = widget.findByName("top_tag_lbl")
    topTag.backgroundTintList =
        ColorStateList.valueOf(root.getColorFromAttr(R.attr.premium))
    topTag.setTextColor(ContextCompat.getColor(root.context, R.color.white))
    cta.setOnClickListener {
        onClick.invoke(widget)
    }
}

private fun AiHeroWidgetBinding.bindAiHero(
    widget: WidgetDto,
    onClick: (WidgetDto) -> Unit,
    profile: ProfileDto?,
    openUpsell: (Boolean) -> Unit,
    assetsUrl: AssetUrls,
) {
    backgroundImg.setImageUrl(widget.getAssetFromAttribute("banner_img"))
    aiTaglbl.text = widget.findByName("top_tag_new_lbl")
    title.text = widget.findByName("title")
    mpTagLbl.text = widget.findByName("top_tag_mp_lbl")
    // The button is hidden only when its label equals the empty string exactly, so a label made of
    // spaces still shows the button.
    cta.isGone = widget.findByName("button_lbl") == ""
    cta.text = widget.findByName("button_lbl")
    cta.setOnClickListener {
        onClick.invoke(widget)
    }
    aiDescription.isGone =
        widget.findByName("description") == ""
    aiDescription.text = widget.findByName("description")
    // The credit balance is shown only when there is no call to action.
    creditBalanceLayout.isGone = cta.isGone.not()
    // The listener and balance are set only when the layout is visible; when it is hidden, they
    // keep their earlier values.
    if (creditBalanceLayout.isGone.not()) {
        creditBalanceLayout.setOnClickListener {
            // The callback receives true only when the profile and its accesses are present and
            // include ACCESS_MAGIC_PASS; otherwise it receives false.
            openUpsell.invoke(profile?.accesses?.contains(UserRole.ACCESS_MAGIC_PASS) == true)
        }
        // A missing profile or null credits is shown as "0".
        aiCreditValue.text = ((profile?.credits ?: 0)).toString()
        creditAiImg.setImageUrl(assetsUrl.get("ai_credit"))
    }
}
