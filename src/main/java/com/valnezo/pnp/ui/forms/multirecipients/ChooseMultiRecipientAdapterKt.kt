/*
 * Image helpers for recipient rows: one loads a remote picture cropped to fill the view, and the
 * other shows a drawable tinted and backed by colours resolved from theme attributes.
 */
@file:JvmName("ChooseMultiRecipientAdapterKt")

package com.valnezo.pnp.ui.forms.multirecipients

import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.DrawableCompat
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.ui.helpers.colorFromAttribute
import com.valnezo.pnp.ui.setImageUrl

internal fun ImageView.show(url: ImageUrl) {
    setImageUrl(url)
    scaleType = ImageView.ScaleType.CENTER_CROP
}

internal fun ImageView.show(@DrawableRes drawableRes: Int, @AttrRes backgroundAttr: Int, @AttrRes tintAttr: Int) {
    setImageResource(drawableRes)
    // Tints the drawable that setImageResource has just set, so this call must come after it.
    DrawableCompat.setTint(drawable, context.colorFromAttribute(tintAttr))
    setBackgroundColor(context.colorFromAttribute(backgroundAttr))
}
