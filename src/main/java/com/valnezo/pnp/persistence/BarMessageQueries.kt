/*
 * Reads and writes the stored bar message as a validity flag plus optional catalog data.
 */
package com.valnezo.pnp.persistence

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import ugm.sdk.pnp.catalog.v1.BarMessage

interface BarMessageQueries : Transacter {
  fun <T : Any> selectBarMessage(mapper: (isValid: Boolean, data_: BarMessage?) -> T): Query<T>

  fun selectBarMessage(): Query<SelectBarMessage>

  /**
   * Accepts null data, matching the nullable column.
   */
  fun insertBarMessage(data_: BarMessage?)

  fun invalidateBarMessage()
}
