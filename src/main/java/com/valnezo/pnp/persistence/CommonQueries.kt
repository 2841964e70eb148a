package com.valnezo.pnp.persistence

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface CommonQueries : Transacter {
  /**
   * True when the last INSERT, UPDATE or DELETE on this connection changed at least one row.
   */
  fun wasDbChanged(): Query<Boolean>
}
