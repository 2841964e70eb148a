/*
 * Screen state whose fields start null until the view model's load sets them.
 */
package com.valnezo.pnp.ui.kidsafe

import com.valnezo.pnp.AssetUrls

data class KidsSafeViewState(
    val assets: AssetUrls? = null,
    val language: String? = null,
    val ageLimit: Long? = null,
)
