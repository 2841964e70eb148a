package com.valnezo.pnp

import java.io.Serializable

/**
 * A catalog folder id, such as "video"; Serializable so it can travel in a Bundle.
 */
data class StoreFolderId(val value: String) : Serializable
