/*
 * Holds one achievement's display data: its texts, its deeplink, an icon for each state, and
 * related codes.
 */
package com.valnezo.pnp.data.gammification

import com.valnezo.pnp.ImageUrl
import java.io.Serializable

/**
 * The tag field is what isAchieved looks for in a user's tag list.
 */
data class Achievement(
    val code: String,
    val tag: String,
    val title: String,
    val label : String,
    val deeplink: String,
    val icon_disabled: ImageUrl,
    val icon_achievable: ImageUrl,
    val icon_achieved: ImageUrl,
    val icon_locked_by_product: ImageUrl,
    val unlocked_by_product_codes: List<String>,
    val dependant_codes: List<String>,
    val redoable: Boolean
) : Serializable
