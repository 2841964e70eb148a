package com.valnezo.pnp

/**
 * Contains SKUDetails in a json format
 */
data class SkuDetailsJson(val value: String)
