/*
 * Two ImageView helpers: one loads a remote image cropped to fill the view, and the other shows a
 * drawable tinted and backed by colors resolved from theme attributes.
 */
package com.valnezo.pnp.ui.parent.perso

import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.DrawableCompat
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.ui.colorFromAttribute
import com.valnezo.pnp.ui.setImageUrl

fun ImageView.show(url: ImageUrl) {
    setImageUrl(url)
    scaleType = ImageView.ScaleType.CENTER_CROP
}

fun ImageView.show(
    @DrawableRes drawableRes: Int,
    @AttrRes backgroundAttr: Int,
    @AttrRes tintAttr: Int
) {
    setImageResource(drawableRes)
    // The tint applies to the drawable set just above, so this must follow setImageResource.
    DrawableCompat.setTint(drawable, context.colorFromAttribute(tintAttr))
    setBackgroundColor(context.colorFromAttribute(backgroundAttr))
}
