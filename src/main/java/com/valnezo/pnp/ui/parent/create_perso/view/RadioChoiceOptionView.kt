/*
 * Fills one answer card with its label text and icon, and sizes it to fit inside a row or column
 * of cards; any orientation other than horizontal or vertical throws IllegalStateException through
 * error().
 */
package com.valnezo.pnp.ui.parent.create_perso.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.google.android.material.card.MaterialCardView
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.FormRadioChoiceBinding
import com.valnezo.pnp.ui.setImageUrl

class RadioChoiceOptionView(context: Context, attrs: AttributeSet? = null) :
    MaterialCardView(context, attrs, R.attr.radioChoiceStyle) {
    private val binding = FormRadioChoiceBinding.inflate(LayoutInflater.from(context), this, true)

    fun setup(
        option: RadioChoiceQuestionView.OptionAppearance,
        orientation: Int,
    ) {
        binding.label.text = option.text
        binding.icon.setImageUrl(option.icon)
        // The inner container runs across the parent's direction, so cards in a horizontal row
        // stack icon over label, and cards in a vertical column put them side by side.
        binding.container.orientation = when (orientation) {
            LinearLayout.HORIZONTAL -> LinearLayout.VERTICAL
            LinearLayout.VERTICAL -> LinearLayout.HORIZONTAL
            else -> error("Wrong orientation $orientation")
        }
        binding.container.gravity = when (orientation) {
            LinearLayout.HORIZONTAL -> Gravity.CENTER
            LinearLayout.VERTICAL -> Gravity.CENTER_VERTICAL
            else -> error("Wrong orientation $orientation")
        }
        // Each card gets weight 1 and zero size along the parent's axis, so cards share that space
        // equally; three cards in a horizontal row each take a third of the width.
        layoutParams = when (orientation) {
            LinearLayout.HORIZONTAL -> LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
            LinearLayout.VERTICAL -> LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f)
            else -> error("Wrong orientation $orientation")
        }
    }
}
