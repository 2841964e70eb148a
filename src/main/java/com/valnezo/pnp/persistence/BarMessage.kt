package com.valnezo.pnp.persistence

import com.squareup.sqldelight.ColumnAdapter

/**
 * The single row (id 1) of the barMessage table; data_ is the catalog's BarMessage.
 */
data class BarMessage(
  val id: Long,
  val isValid: Boolean,
  val data_: ugm.sdk.pnp.catalog.v1.BarMessage?
) {
  override fun toString(): String = """
  |BarMessage [
  |  id: $id
  |  isValid: $isValid
  |  data_: $data_
  |]
  """.trimMargin()

  class Adapter(
    val data_Adapter: ColumnAdapter<ugm.sdk.pnp.catalog.v1.BarMessage, ByteArray>
  )
}
