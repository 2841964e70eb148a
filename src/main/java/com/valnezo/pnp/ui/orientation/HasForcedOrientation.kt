package com.valnezo.pnp.ui.orientation

/** The [Fragment] implementing this interface gets its [ForcedScreenOrientation] applied
 *  whenever it is the first fragment of the navigation host
 */
interface HasForcedOrientation {
    /**
     * Read on every back stack change of the navigation host.
     */
    val orientation: ForcedScreenOrientation
}
