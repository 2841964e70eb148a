/*
 * Pairs an id with an optional PaginationType and an optional page token.
 */
package com.valnezo.pnp

data class Pagination(
    val id: Long,
    val type: PaginationType?,
    val pageToken: String?
)
