/*
 * Remembers the bottom bar's icon tint at construction and restores it whenever an item is
 * selected, whatever that item is.
 */
package com.valnezo.pnp.ui.main

import android.content.res.ColorStateList
import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView

class PremiumItemColorSetter(
    private val navigation: BottomNavigationView
) {
    /**
     * The !! throws if the bar has no icon tint list when this is created.
     */
    private val original: ColorStateList = navigation.itemIconTintList!!

    fun onItemSelected(item: MenuItem) {
        navigation.itemIconTintList = original
    }
}
