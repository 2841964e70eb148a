/*
 * A row pairing a validity flag with nullable bar message data, and toString lists both fields.
 */
package com.valnezo.pnp.persistence

import ugm.sdk.pnp.catalog.v1.BarMessage

data class SelectBarMessage(
    val isValid: Boolean,
    val data_: BarMessage?
) {
    override fun toString(): String = """
  |SelectBarMessage [
  |  isValid: $isValid
  |  data_: $data_
  |]
  """.trimMargin()
}
