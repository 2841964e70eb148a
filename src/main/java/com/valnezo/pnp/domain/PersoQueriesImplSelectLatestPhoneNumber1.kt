/*
 * Reads the first three cursor columns as nullable strings and hands them unchanged to a
 * caller-supplied mapper, with no adapter decoding.
 */
package com.valnezo.pnp.domain

import com.squareup.sqldelight.db.SqlCursor

internal class PersoQueriesImplSelectLatestPhoneNumber1<out T : Any>(
  private val mapper: (
    countryCode: String?,
    code: String?,
    phoneNumber: String?,
  ) -> T,
) : Function1<SqlCursor, T> {
  override fun invoke(cursor: SqlCursor): T = mapper(
    cursor.getString(0),
    cursor.getString(1),
    cursor.getString(2),
  )
}
