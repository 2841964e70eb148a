/*
 * Pairs a useFor string with an image url string, with data-class value equality.
 */
package com.valnezo.pnp

data class ImageWidget(
    val useFor: String,
    val url: String,
)
