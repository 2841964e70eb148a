/*
 * Pairs a recipient name with its string key-value data, compared by value.
 */
package com.valnezo.pnp

data class MultiRecipient(val recipientName: String, val recipientData: Map<String, String>)
