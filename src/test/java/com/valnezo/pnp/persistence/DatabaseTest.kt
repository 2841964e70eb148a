package com.valnezo.pnp.persistence

import androidx.test.core.app.ApplicationProvider
import com.squareup.sqldelight.android.AndroidSqliteDriver
import com.squareup.sqldelight.db.SqlDriver
import com.valnezo.pnp.Database
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.Token
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * The app's Database (Koin graph of PnpApplication: androidModule's driver on "main.db" and
 * persistenceModule's createDatabase) is created, and an older file is migrated, from Database.Schema.
 */
@RunWith(RobolectricTestRunner::class)
class DatabaseTest {

    @After
    fun tearDown() = stopKoin()

    private fun columns(driver: SqlDriver, table: String): List<String> {
        val cursor = driver.executeQuery(null, "PRAGMA table_info($table)", 0)
        return cursor.use { generateSequence { if (it.next()) it.getString(1)!! else null }.toList() }
    }

    /**
     * Reads SQLite's header version, the number the Android driver compares with Database.Schema's
     * version to decide whether to migrate.
     */
    private fun version(driver: SqlDriver): Long =
        driver.executeQuery(null, "PRAGMA user_version", 0).use { it.next(); it.getLong(0)!! }

    @Test
    fun `a fresh install gets the seeded rows and tells a write that changed nothing`() {
        val database = GlobalContext.get().get<Database>()

        // The update changes the profile row, so wasDbChanged reports true. After deleting a
        // recipient that a fresh install does not hold, it reports false.
        database.profileQueries.updateTokens(Token("access"), Token("refresh"))
        assertEquals(true, database.commonQueries.wasDbChanged().executeAsOne())
        database.recipientQueries.deleteRecipient(RecipientId(1))
        assertEquals(false, database.commonQueries.wasDbChanged().executeAsOne())

        // executeAsOne needs exactly one row, so the profile table must come with a single seeded
        // row.
        val tokens = database.profileQueries.selectTokens().executeAsOne()
        assertEquals(Token("access"), tokens.token)
        assertEquals(Token("refresh"), tokens.refresh_token)
        // A fresh install holds three seeded store folders.
        assertEquals(3, database.storeFolderQueries.selectAll().executeAsList().size)
    }

    @Test
    fun `an install of an older version is migrated to the layout of a fresh one`() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // A separate file built by the same schema gives the expected column lists without
        // touching main.db.
        val fresh = AndroidSqliteDriver(Database.Schema, context, "fresh.db")
        val freshPerso = columns(fresh, "perso")
        val freshConfig = columns(fresh, "config")
        fresh.close()
        // A version-58 file: its perso table still lacks the columns added by 59..63.
        val old = AndroidSqliteDriver(Database.Schema, context, "main.db")
        old.execute(null, "DROP TABLE perso", 0)
        old.execute(null, "CREATE TABLE perso(id INTEGER PRIMARY KEY NOT NULL, viewCount INTEGER)", 0)
        // With user_version at 58, the next open finds a version below the schema's and runs the
        // migrations from 58.
        old.execute(null, "PRAGMA user_version = 58", 0)
        old.close()

        // The test relies on Koin opening main.db only when the driver is first requested, which
        // is after the file has been rewritten.
        val driver = GlobalContext.get().get<SqlDriver>()

        // 64 is the version a fully migrated file must report.
        assertEquals(64L, version(driver))
        // Both the column names and their order must match the fresh layout.
        assertEquals(freshPerso, columns(driver, "perso"))
        assertEquals(freshConfig, columns(driver, "config"))
    }
}
