/*
 * Lists the two player features, download and share, as constants.
 */
package com.valnezo.pnp

enum class PlayerFeatureType {
    DOWNLOAD,
    SHARE,
}
