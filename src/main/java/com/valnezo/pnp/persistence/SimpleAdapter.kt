/*
 * Bridges a database column type and a domain type through two caller-supplied lambdas.
 */
package com.valnezo.pnp.persistence

import com.squareup.sqldelight.ColumnAdapter

class SimpleAdapter<T : Any, S>(
  @JvmField val decoder: (S) -> T,
  @JvmField val encoder: (T) -> S,
) : ColumnAdapter<T, S> {
  /**
   * Only forwards to the lambdas, so each lambda alone decides how null-free values convert.
   */
  override fun decode(databaseValue: S): T {
    return decoder(databaseValue)
  }

  override fun encode(value: T): S {
    return encoder(value)
  }
}
