/*
 * Wraps a JDBC result set and its statement as a SqlCursor, shifting zero-based column indexes up
 * by one for JDBC; closing releases both and then runs the callback.
 */
package com.squareup.sqldelight.sqlite.driver

import com.squareup.sqldelight.db.SqlCursor
import java.sql.PreparedStatement
import java.sql.ResultSet

internal class SqliteJdbcCursor(
  private val preparedStatement: PreparedStatement,
  private val resultSet: ResultSet,
  private val onClose: () -> Unit
) : SqlCursor {
  override fun close() {
    resultSet.close()
    preparedStatement.close()
    onClose()
  }

  override fun getBytes(index: Int) = resultSet.getBytes(index + 1)

  /**
   * JDBC returns 0 for a NULL integer, so wasNull after the read decides between null and the
   * value.
   */
  override fun getLong(index: Int): Long? = resultSet.getLong(index + 1).run {
    if (resultSet.wasNull()) null else this
  }

  override fun getString(index: Int): String? = resultSet.getString(index + 1)

  override fun next() = resultSet.next()
}
