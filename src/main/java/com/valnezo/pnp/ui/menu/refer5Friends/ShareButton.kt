/*
 * A vertical LinearLayoutCompat with a borderless selectable background and equal padding inflates
 * its share layout into itself and sets the image from two required XML attributes.
 */
package com.valnezo.pnp.ui.menu.refer5Friends

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.getResourceIdOrThrow
import androidx.core.content.res.getStringOrThrow
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.ViewButtonShareBinding
import com.valnezo.pnp.ui.helpers.resourceFromAttribute

class ShareButton(context: Context, attrs: AttributeSet) : LinearLayoutCompat(context, attrs) {

    init {
        setBackgroundResource(context.resourceFromAttribute(android.R.attr.selectableItemBackgroundBorderless))

        // Vertical Orientation
        orientation = VERTICAL
        // Converts 4dp to pixels for the screen density, for example 8 px at density 2.0.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics).toInt()
        setPadding(padding, padding, padding, padding)

        val binding = ViewButtonShareBinding.inflate(LayoutInflater.from(getContext()), this)

        val typedArray: TypedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ShareButton, 0, 0)
        try {
            // Attribute indices within R.styleable.ShareButton
            val text: CharSequence = typedArray.getStringOrThrow(1)
            binding.image.contentDescription = text
            binding.image.setImageResource(typedArray.getResourceIdOrThrow(0))
        } finally {
            // Recycling in finally releases the array even when a read throws.
            typedArray.recycle()
        }
    }
}
