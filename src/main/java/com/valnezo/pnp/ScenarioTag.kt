/*
 * Groups a tag's icon, label, icon style, tag type, title and description into one value.
 */
package com.valnezo.pnp

data class ScenarioTag(
    val icon: String,
    val label: String,
    val iconStyle: IconStyle,
    val type: ScenarioTagTypes,
    val title: String,
    val description: String,
)
