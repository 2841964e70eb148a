/*
 * A vertical, padded container with a borderless ripple that inflates its share layout into
 * itself. It fills the inner image from two required XML attributes, and the text attribute
 * becomes only the image's content description.
 */
package com.valnezo.pnp.ui.parent.perso

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.getResourceIdOrThrow
import androidx.core.content.res.getStringOrThrow
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.ViewButtonShareBinding
import com.valnezo.pnp.ui.resourceFromAttribute

class ShareButton(context: Context, attrs: AttributeSet) : LinearLayoutCompat(context, attrs) {
    init {
        // The ripple drawable comes from the theme attribute, so it follows the current theme.
        setBackgroundResource(resourceFromAttribute(context, android.R.attr.selectableItemBackgroundBorderless))
        orientation = VERTICAL
        // Converts 4dp to pixels; at density 2.0 this gives 8 px on every side, with toInt
        // truncating any fraction.
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            4f,
            context.resources.displayMetrics
        ).toInt()
        setPadding(padding, padding, padding, padding)
        // Passing this as root attaches the inflated views directly to the button.
        val binding = ViewButtonShareBinding.inflate(LayoutInflater.from(context), this)
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.ShareButton, 0, 0)
        try {
            // Both attributes use the OrThrow getters, which throw if the attribute is missing in
            // XML; the finally block still recycles the TypedArray.
            val text = attributes.getStringOrThrow(R.styleable.ShareButton_text)
            binding.image.contentDescription = text
            binding.image.setImageResource(attributes.getResourceIdOrThrow(R.styleable.ShareButton_image))
        } finally {
            attributes.recycle()
        }
    }
}
