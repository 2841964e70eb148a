/*
 * Immutable value describing a call scenario: identity, title, preview image, audio link, optional
 * duration and a personalization flag.
 */
package com.valnezo.pnp.data.store.call

import com.valnezo.pnp.AudioUrl
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.ProductTitle
import com.valnezo.pnp.ScenarioId
import java.time.Duration

data class CallDto(
    val id: ScenarioId,
    val title: ProductTitle,
    val preview: ImageUrl,
    val audioUrl: AudioUrl,
    val duration: Duration?,
    val canPersonalizeNewItem: Boolean,
)
