/*
 * Pairs a font resource with a text, plus a TextView extension that sets the typeface before the
 * text; a null icon leaves the view unchanged.
 */
package com.valnezo.pnp.ui.parent.store

import android.widget.TextView
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

class FontAwesomeIcon(@FontRes private val font: Int, private val text: String) {
    companion object {
        fun TextView.setText(icon: FontAwesomeIcon?) {
            if (icon == null) {
                return
            }
            typeface = ResourcesCompat.getFont(context, icon.font)
            setText(icon.text)
        }
    }
}
