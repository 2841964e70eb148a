/*
 * Builds a tint list for a bottom navigation view's icons: the checked state uses the gold color,
 * and every other state takes the original tint's default color, or white if none.
 */
package com.valnezo.pnp.ui.parent

import android.content.res.ColorStateList
import android.graphics.Color
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valnezo.pnp.R

class PremiumItemColorSetter(
    val navigation: BottomNavigationView
) {
    /**
     * Throws if the view has no icon tint list set.
     */
    val original: ColorStateList = navigation.itemIconTintList!!

    val premium = ColorStateList(
        arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf()
        ),
        intArrayOf(
            navigation.context.getColor(R.color.pnpGold),
            original.getColorForState(intArrayOf(), Color.WHITE)
        )
    )

}
