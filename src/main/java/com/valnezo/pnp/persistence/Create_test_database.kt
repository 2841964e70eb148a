/*
 * Builds an in-memory SQLite database for tests, turning on foreign key enforcement before
 * creating the schema and wrapping the driver.
 */
package com.valnezo.pnp.persistence

import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.sqlite.driver.JdbcSqliteDriver
import com.valnezo.pnp.Database

fun createTestDatabase(): Database {
  val driver = JdbcSqliteDriver(JdbcSqliteDriver.IN_MEMORY)
  driver.execute(null, "PRAGMA foreign_keys=ON;", 0)
  Database.Schema.create(driver)
  return createDatabase(driver)
}
