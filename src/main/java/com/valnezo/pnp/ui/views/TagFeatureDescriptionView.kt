/*
 * A view that inflates its layout into itself and fills a title, description and image from a
 * ScenarioTag. The image resource is looked up from the tag's icon string. Calling populate again
 * replaces all three.
 */
package com.valnezo.pnp.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.valnezo.pnp.ScenarioTag
import com.valnezo.pnp.databinding.ViewTagFeatureDescriptionBinding
import com.valnezo.pnp.ui.helpers.getImgResFromString

class TagFeatureDescriptionView constructor(context: Context, attrs:AttributeSet?) : ConstraintLayout(context, attrs) {
    private val binding = ViewTagFeatureDescriptionBinding.inflate(LayoutInflater.from(context),this,true)

    fun populate(tag: ScenarioTag) {
        binding.callDescriptionTitle.setText(tag.title)
        binding.callDescriptionTxt.setText(tag.description)
        binding.callDescriptionImg.setImageResource(tag.icon.getImgResFromString())
    }
}
