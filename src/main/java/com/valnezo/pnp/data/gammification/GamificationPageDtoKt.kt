/*
 * Picks an achievement's icon from the user's tags and owned product codes.
 */
package com.valnezo.pnp.data.gammification

import com.valnezo.pnp.ImageUrl

fun Achievement.getAchievementIcon(tags: List<String>?, products: List<String>): ImageUrl {
    return when {
        isAchieved(tags) -> icon_achieved
        // Achieved is checked first; locked means some required product code is missing.
        unlocked_by_product_codes.isNotEmpty() && !products.containsAll(this.unlocked_by_product_codes) -> icon_locked_by_product
        else -> icon_achievable
    }
}

/**
 * Needs a non-null tag list.
 */
fun Achievement.isAchieved(tags: List<String>?): Boolean = tags!!.isNotEmpty() && tags.contains(this.tag)
