/*
 * Custom ConstraintLayout that inflates the pre-season bonus item layout into itself when it is
 * built, then fills in the image, title and description when populate is called.
 */
package com.valnezo.pnp.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.valnezo.pnp.databinding.ViewPreSeasonBonusItemBinding
import com.valnezo.pnp.ui.setImageUrl

class PreSeasonBousItemView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    /**
     * Passing true for attachToRoot makes the inflated views children of this layout, so no
     * addView call is needed.
     */
    private val binding = ViewPreSeasonBonusItemBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    fun populate(
        featureTitle: String,
        featureImg: String,
        featureDesc: String
    ) {
        binding.featureImg.setImageUrl(featureImg)
        binding.featureTitle.text = featureTitle
        binding.featureDescription.text = featureDesc
    }
}
