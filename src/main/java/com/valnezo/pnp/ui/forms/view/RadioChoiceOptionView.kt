/*
 * Shows one choice of a radio-style question as a Material card holding a label and an icon,
 * inflated straight into the card. The first setup lays the card out as one cell of a LinearLayout
 * list of options: its inner container runs across the list's direction, and weighted layout
 * params make all cards share the list's space equally. The second setup uses a fixed side-by-side
 * layout and leaves the card's layout params untouched. Any orientation other than HORIZONTAL or
 * VERTICAL throws IllegalStateException through error().
 */
package com.valnezo.pnp.ui.forms.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.LinearLayout.HORIZONTAL
import android.widget.LinearLayout.VERTICAL
import com.google.android.material.card.MaterialCardView
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.FormRadioChoiceBinding
import com.valnezo.pnp.ui.setImageUrl

class RadioChoiceOptionView
constructor(context: Context, attrs: AttributeSet? = null) :
    MaterialCardView(context, attrs, R.attr.radioChoiceStyle) {

    private val binding: FormRadioChoiceBinding

    init {
        // Passing true attaches the inflated layout as the card's own child, so the card needs no
        // further addView.
        binding = FormRadioChoiceBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setup(option: RadioChoiceQuestionView.OptionAppearance, orientation: Int) {
        binding.label.text = option.text
        binding.icon.setImageUrl(option.icon)
        // Icon and label stack against the list's direction: in a horizontal row each card puts
        // the icon above the label, and in a vertical list they sit side by side.
        binding.container.orientation = when (orientation) {
            HORIZONTAL -> VERTICAL
            VERTICAL -> HORIZONTAL
            else -> error("Wrong orientation $orientation")
        }
        binding.container.gravity = when (orientation) {
            HORIZONTAL -> Gravity.CENTER
            VERTICAL -> Gravity.CENTER_VERTICAL
            else -> error("Wrong orientation $orientation")
        }
        // Zero size along the list's axis with weight 1 splits the space evenly, so three cards in
        // a horizontal row each get a third of the width; these are LinearLayout params, so the
        // parent must be a LinearLayout.
        layoutParams = when (orientation) {
            HORIZONTAL -> LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
            VERTICAL -> LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f)
            else -> error("Wrong orientation $orientation")
        }
    }

    fun setup(title: String, url: ImageUrl?) {
        binding.label.text = title
        binding.icon.setImageUrl(url)
        binding.container.orientation = HORIZONTAL
        binding.container.gravity = Gravity.CENTER_VERTICAL
    }
}
