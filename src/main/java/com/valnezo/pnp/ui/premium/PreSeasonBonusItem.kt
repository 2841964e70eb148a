/*
 * Holds one pre-season bonus entry as three read-only strings: image, title and description.
 */
package com.valnezo.pnp.ui.premium

data class PreSeasonBonusItem(val img:String, val title:String, val desc:String)
