/*
 * Inflates its layout into itself when constructed and has no method to fill it, so it shows
 * whatever the layout file defines.
 */
package com.valnezo.pnp.ui.views.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import com.valnezo.pnp.databinding.FreeVideoHeroWidgetLayoutBinding

@StabilityInferred(parameters = 0)
class FreeVideoHeroWidget(context: Context, attrs: AttributeSet?): ConstraintLayout(context, attrs) {

    private val binding = FreeVideoHeroWidgetLayoutBinding.inflate(LayoutInflater.from(context), this, true)
}
