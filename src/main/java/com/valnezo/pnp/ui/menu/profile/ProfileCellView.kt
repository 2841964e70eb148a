/*
 * Shows a vertical, tappable row with a label from the required first ProfileCellView attribute
 * and a value line that stays hidden unless the second attribute is true. Callers read and write
 * the value line through text, and any padding left at zero in XML falls back to dip defaults.
 */
package com.valnezo.pnp.ui.menu.profile

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.res.getStringOrThrow
import androidx.core.view.isVisible
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.ViewProfileCellBinding
import com.valnezo.pnp.ui.helpers.resourceFromAttribute

class ProfileCellView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private val binding: ViewProfileCellBinding

    init {
        setBackgroundResource(
            context.resourceFromAttribute(android.R.attr.selectableItemBackground)
        )
        orientation = LinearLayout.VERTICAL

        binding = ViewProfileCellBinding.inflate(LayoutInflater.from(context), this)

        // Attributes are read by index: index 0 must resolve to a string or getStringOrThrow
        // throws, and index 1 defaults to false. The finally block recycles the TypedArray even
        // when that throw happens.
        with(context.theme.obtainStyledAttributes(attrs, R.styleable.ProfileCellView, 0, 0)) {
            try {
                with(binding.label) {
                    text = getStringOrThrow(0)
                }
                with(binding.value) {
                    isVisible = getBoolean(1, false)
                }
            } finally {
                recycle()
            }
        }

        // applyDimension converts dip to pixels for this screen, so at density 2.0 the 16dp
        // default becomes 32px and the 8dp default becomes 16px.
        val defaultPadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            16f,
            context.resources.displayMetrics
        ).toInt()
        val defaultVerticalPadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            8f,
            context.resources.displayMetrics
        ).toInt()

        // Only padding not set in the layout falls back to the defaults
        setPadding(
            if (paddingLeft == 0) defaultPadding else paddingLeft,
            if (paddingTop == 0) defaultVerticalPadding else paddingTop,
            if (paddingRight == 0) defaultPadding else paddingRight,
            if (paddingBottom == 0) defaultVerticalPadding else paddingBottom
        )
    }

    // Only the value view is read and written, never the label, and setting it does not make a
    // hidden value visible.
    var text: String
        get() = binding.value.text.toString()
        set(value) {
            binding.value.text = value
        }
}
