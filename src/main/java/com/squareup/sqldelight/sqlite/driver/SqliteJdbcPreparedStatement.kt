/*
 * Binds nullable values to a JDBC prepared statement, turning each null into setNull with a
 * matching SQL type (BLOB, INTEGER or VARCHAR). Unlike the cursor, index goes to JDBC unchanged,
 * so it must already be one-based.
 */
package com.squareup.sqldelight.sqlite.driver

import com.squareup.sqldelight.db.SqlPreparedStatement
import java.sql.PreparedStatement
import java.sql.Types

internal class SqliteJdbcPreparedStatement(private val preparedStatement: PreparedStatement) :
  SqlPreparedStatement {
  override fun bindBytes(index: Int, bytes: ByteArray?) {
    if (bytes == null) preparedStatement.setNull(index, Types.BLOB)
    else preparedStatement.setBytes(index, bytes)
  }

  override fun bindLong(index: Int, long: Long?) {
    if (long == null) preparedStatement.setNull(index, Types.INTEGER)
    else preparedStatement.setLong(index, long)
  }

  override fun bindString(index: Int, string: String?) {
    if (string == null) preparedStatement.setNull(index, Types.VARCHAR)
    else preparedStatement.setString(index, string)
  }
}
