package com.valnezo.pnp.persistence

import app.cash.sqldelight.driver.jdbc.sqlite.JdbcSqliteDriver
import com.valnezo.pnp.Database

internal fun createTestDatabase(): Database {
    // The JDBC URL names no file, so the database exists only in memory for this driver.
    val driver = JdbcSqliteDriver("jdbc:sqlite:")
    // SQLite does not enforce foreign keys unless asked per connection, so this must run before
    // the schema is created and any rows are written.
    driver.execute(null, "PRAGMA foreign_keys=ON;", 0)
    Database.Schema.create(driver)
    return createDatabase(driver)
}
