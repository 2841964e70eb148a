/*
 * Immutable pair of an icon image and a text label.
 */
package com.valnezo.pnp.data.store.details

import com.valnezo.pnp.ImageUrl

data class Blocker(
    val icon: ImageUrl,
    val label: String,
)
