package com.valnezo.pnp.ui.conversation

import com.google.gson.annotations.SerializedName

/**
 * Represents an output item from the response.
 *
 * @property content The list of content items.
 */
internal data class OutputItem(
    @SerializedName("content") val content: List<ContentItem>? = null
)
