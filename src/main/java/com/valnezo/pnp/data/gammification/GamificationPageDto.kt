/*
 * Describes one gamification page: its achievements, its texts, gift images for the achievable and
 * achieved states, and a background.
 */
package com.valnezo.pnp.data.gammification

import com.valnezo.pnp.ImageUrl
import java.io.Serializable

data class GamificationPageDto(
    val achievementsList: List<Achievement>,
    val giftTag : String,
    val title: String,
    val label : String,
    val text: String,
    val gift_achievable: ImageUrl,
    val gift_achieved: ImageUrl,
    val background: ImageUrl,
) : Serializable
