package com.valnezo.pnp

import java.io.Serializable

/**
 * The name of an app asset, the key of AssetUrls.
 */
data class AssetName(val value: String) : Serializable
