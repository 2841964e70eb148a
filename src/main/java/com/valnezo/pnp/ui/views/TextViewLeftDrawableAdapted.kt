/*
 * A label-with-icon row with two fill modes. populate shows a tag's label and loads its icon from
 * the asset URL map, hiding the icon when the tag has no icon name. populateAsPersonalizationItems
 * restyles the row with a transparent background, black 16sp text and a green-tinted 24dp icon,
 * and sets a local drawable. These style changes stay on the view if it is later populated as a
 * tag.
 */
package com.valnezo.pnp.ui.views

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.PersonalizationItem
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioTag
import com.valnezo.pnp.databinding.TextviewLeftDrawableAdaptedLayoutBinding
import com.valnezo.pnp.ui.setImageUrl
import com.valnezo.pnp.ui.helpers.isEmptyOrBlank

class TextViewLeftDrawableAdapted constructor(context: Context, attrs:AttributeSet?) : ConstraintLayout(context, attrs) {
    private val binding = TextviewLeftDrawableAdaptedLayoutBinding.inflate(LayoutInflater.from(context),this,true)

    fun populate(tag: ScenarioTag, assetUrls: AssetUrls) = with(binding.root.context) {
        binding.tagTxt.visibility = VISIBLE
        binding.tagTxt.text= tag.label
        binding.tagIcon.visibility = if(tag.icon.isEmptyOrBlank()) GONE else VISIBLE
        // The visibility just set decides whether to load, so no URL lookup happens for a blank
        // icon name.
        if (binding.tagIcon.visibility == VISIBLE) {
            binding.tagIcon.setImageUrl(assetUrls[tag.icon])
        }
    }

    fun populateAsPersonalizationItems(item : PersonalizationItem) = with(binding.root.context){
        binding.root.background = AppCompatResources.getDrawable(this, R.drawable.md_transparent)
        binding.tagTxt.setTextColor(resources.getColor(R.color.black, null))
        binding.tagIcon.setColorFilter(
            ContextCompat.getColor(this, R.color.pnpGreen),
            PorterDuff.Mode.SRC_IN)
        binding.tagTxt.text= item.title
        binding.tagIcon.setImageResource(item.icon)
        binding.tagTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        // 24dp is converted to pixels with the display density, for example 48 px at density 2.0.
        binding.tagIcon.layoutParams.height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, this@TextViewLeftDrawableAdapted.resources.displayMetrics).toInt()
    }
}
