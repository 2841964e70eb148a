/*
 * Pairs a font resource with the text to draw in it. The TextView extension applies both and
 * leaves the view unchanged for a null icon.
 */
package com.valnezo.pnp.ui.store

import android.widget.TextView
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

class FontAwesomeIcon(@FontRes private val font: Int, private val text: String) {

    companion object {
        fun TextView.setText(icon: FontAwesomeIcon?) {
            if(icon == null) return
            typeface = ResourcesCompat.getFont(context, icon.font)
            text = icon.text
        }
    }
}
