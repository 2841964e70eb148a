/*
 * Helpers for recipient row images. One loads a remote picture and crops it to fill the view. The
 * other shows a drawable tinted on a solid background, with both colors read from theme
 * attributes.
 */
@file:JvmName("RecipientAdapterKt")

package com.valnezo.pnp.ui.chooseRecipient

import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.DrawableCompat
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.ui.helpers.colorFromAttribute
import com.valnezo.pnp.ui.setImageUrl

internal fun ImageView.show(
    url: ImageUrl
) = setImageUrl(url, false, false, null, false).also {
    scaleType = ImageView.ScaleType.CENTER_CROP
}

/**
 * The tint targets the drawable that setImageResource just set, so the resource must be set first.
 */
internal fun ImageView.show(
    @DrawableRes drawableRes: Int,
    @AttrRes backgroundAttr: Int,
    @AttrRes tintAttr: Int
) = setImageResource(drawableRes)
    .also { DrawableCompat.setTint(drawable, context.colorFromAttribute(tintAttr)) }
    .also { setBackgroundColor(context.colorFromAttribute(backgroundAttr)) }
