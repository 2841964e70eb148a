package com.valnezo.pnp.ui.conversation

import com.google.gson.annotations.SerializedName

/**
 * Represents a content item.
 *
 * @property text The text content of the item.
 */
internal data class ContentItem(
    @SerializedName("text") val text: String? = null
)
