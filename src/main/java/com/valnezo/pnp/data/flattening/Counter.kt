package com.valnezo.pnp.data.flattening

/** A counter: [done] units processed out of [total] ([total] null = unknown). */
data class Counter(
    val done: Int,
    val total: Int?,
)
