/*
 * Reads and writes the recipient table through a SqlDriver, converting between raw columns and
 * typed values with the adapters in database.recipientAdapter. Each select returns a Query that
 * registers in one of four listener lists while it is observed. Each write runs one statement
 * through driver.execute and then passes all four lists, reached through
 * database.recipientQueries, to notifyQueries so that observed queries re-run. Booleans are stored
 * as 1L/0L, and nullable columns go through an adapter only when a value is present. The overloads
 * that take a mapper do the cursor work; the overloads without one wrap them to build the row
 * classes.
 */
package com.valnezo.pnp.domain

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import com.valnezo.pnp.FormId
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.RecipientName
import com.valnezo.pnp.persistence.GetLastRecipientNameAndPicture
import com.valnezo.pnp.persistence.Recipient
import com.valnezo.pnp.persistence.RecipientQueries
import com.valnezo.pnp.persistence.SelectRecipientsWithDetails
import java.time.LocalDate

internal class RecipientQueriesImpl(
  private val database: DatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), RecipientQueries {
  /**
   * Listeners of selectRecipients queries; copyOnWriteList lets listeners be added or removed
   * while a notification iterates the list.
   */
  internal val selectRecipients: MutableList<Query<*>> = copyOnWriteList()

  internal val getLastRecipientNameAndPicture: MutableList<Query<*>> = copyOnWriteList()

  internal val selectRecipientsWithDetails: MutableList<Query<*>> = copyOnWriteList()

  internal val selectBirthdayVideoAllowed: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Columns are read by position from SELECT *, so indexes 0–6 must follow the table's column
   * order. The !! reads make a NULL in id, name, either flag or certificateUrl throw
   * NullPointerException, and a flag reads true only when it is exactly 1.
   */
  override fun <T : Any> selectRecipients(isGroup: Boolean, mapper: (
    id: RecipientId,
    name: RecipientName,
    picture: ImageUrl?,
    birthdayVideoAllowed: Boolean,
    birthday: LocalDate?,
    isGroup: Boolean,
    certificateUrl: ImageUrl,
  ) -> T): Query<T> = SelectRecipientsQuery(isGroup) { cursor ->
    mapper(
      database.recipientAdapter.idAdapter.decode(cursor.getLong(0)!!),
      database.recipientAdapter.nameAdapter.decode(cursor.getString(1)!!),
      cursor.getBytes(2)?.let { database.recipientAdapter.pictureAdapter.decode(it) },
      cursor.getLong(3)!! == 1L,
      cursor.getLong(4)?.let { database.recipientAdapter.birthdayAdapter.decode(it) },
      cursor.getLong(5)!! == 1L,
      database.recipientAdapter.certificateUrlAdapter.decode(cursor.getBytes(6)!!)
    )
  }

  /**
   * The lambda's isGroup_ is the column value; because the query filters on isGroup, it always
   * equals the argument.
   */
  override fun selectRecipients(isGroup: Boolean): Query<Recipient> = selectRecipients(isGroup, {
      id, name, picture, birthdayVideoAllowed, birthday, isGroup_, certificateUrl ->
    Recipient(
      id,
      name,
      picture,
      birthdayVideoAllowed,
      birthday,
      isGroup_,
      certificateUrl
    )
  })

  /**
   * ORDER BY id DESC LIMIT 1 yields the row with the largest id, or no row when the table is
   * empty.
   */
  override fun <T : Any> getLastRecipientNameAndPicture(mapper: (name: RecipientName,
      picture: ImageUrl?) -> T): Query<T> = Query(-229013650, getLastRecipientNameAndPicture,
      driver, "recipient.sq", "getLastRecipientNameAndPicture", """
  |SELECT name, picture
  |FROM recipient
  |ORDER BY id DESC
  |LIMIT 1
  """.trimMargin()) { cursor ->
    mapper(
      database.recipientAdapter.nameAdapter.decode(cursor.getString(0)!!),
      cursor.getBytes(1)?.let { database.recipientAdapter.pictureAdapter.decode(it) }
    )
  }

  override fun getLastRecipientNameAndPicture(): Query<GetLastRecipientNameAndPicture> =
      getLastRecipientNameAndPicture { name, picture ->
    GetLastRecipientNameAndPicture(
      name,
      picture
    )
  }

  /**
   * The LEFT JOIN has no ON clause, so each recipient is paired with every config row; with no
   * config rows, recipients still appear, with formId null. The CASE picks groupRecipientForm when
   * isGroup = 1 and singleRecipientForm otherwise, and column 7 is narrowed to Int for FormId.
   */
  override fun <T : Any> selectRecipientsWithDetails(mapper: (
    id: RecipientId,
    name: RecipientName,
    picture: ImageUrl?,
    birthdayVideoAllowed: Boolean,
    birthday: LocalDate?,
    isGroup: Boolean,
    certificateUrl: ImageUrl,
    formId: FormId?,
  ) -> T): Query<T> = Query(-411853321, selectRecipientsWithDetails, driver, "recipient.sq",
      "selectRecipientsWithDetails", """
  |SELECT
  |    recipient.id,
  |    recipient.name,
  |    recipient.picture,
  |    recipient.birthdayVideoAllowed,
  |    recipient.birthday,
  |    recipient.isGroup,
  |    recipient.certificateUrl,
  |    (CASE WHEN recipient.isGroup = 1 THEN
  |        config.groupRecipientForm
  |    ELSE
  |        config.singleRecipientForm
  |    END) AS formId
  |FROM recipient
  |LEFT JOIN config
  |ORDER BY recipient.id DESC
  """.trimMargin()) { cursor ->
    mapper(
      database.recipientAdapter.idAdapter.decode(cursor.getLong(0)!!),
      database.recipientAdapter.nameAdapter.decode(cursor.getString(1)!!),
      cursor.getBytes(2)?.let { database.recipientAdapter.pictureAdapter.decode(it) },
      cursor.getLong(3)!! == 1L,
      cursor.getLong(4)?.let { database.recipientAdapter.birthdayAdapter.decode(it) },
      cursor.getLong(5)!! == 1L,
      database.recipientAdapter.certificateUrlAdapter.decode(cursor.getBytes(6)!!),
      cursor.getLong(7)?.let { FormId(it.toInt()) }
    )
  }

  override fun selectRecipientsWithDetails(): Query<SelectRecipientsWithDetails> =
      selectRecipientsWithDetails { id, name, picture, birthdayVideoAllowed, birthday, isGroup,
      certificateUrl, formId ->
    SelectRecipientsWithDetails(
      id,
      name,
      picture,
      birthdayVideoAllowed,
      birthday,
      isGroup,
      certificateUrl,
      formId
    )
  }

  /**
   * An id with no row yields an empty result rather than false.
   */
  override fun selectBirthdayVideoAllowed(id: RecipientId): Query<Boolean> =
      SelectBirthdayVideoAllowedQuery(id) { cursor ->
    cursor.getLong(0)!! == 1L
  }

  /**
   * Parameters are bound in placeholder order, so id comes last to match the WHERE clause. An
   * unknown id changes no row, but the listeners are still notified.
   */
  override fun updateRecipient(
    name: RecipientName,
    picture: ImageUrl?,
    birthdayVideoAllowed: Boolean,
    birthday: LocalDate?,
    id: RecipientId
  ) {
    // The 5 is the number of ? placeholders bound by the lambda below.
    driver.execute(399889825, """
        |UPDATE recipient
        |SET
        |    name = ?,
        |    picture = ?,
        |    birthdayVideoAllowed = ?,
        |    birthday = ?
        |WHERE id = ?
        """.trimMargin(), 5) {
          bindString(1, database.recipientAdapter.nameAdapter.encode(name))
          // A null picture binds SQL NULL instead of going through the adapter.
          bindBytes(2, picture?.let { database.recipientAdapter.pictureAdapter.encode(it) })
          bindLong(3, if (birthdayVideoAllowed) 1L else 0L)
          bindLong(4, birthday?.let { database.recipientAdapter.birthdayAdapter.encode(it) })
          bindLong(5, database.recipientAdapter.idAdapter.encode(id))
        }
    // Every recipient query list is notified, including those this update may not affect.
    notifyQueries(399889825) { database.recipientQueries.selectBirthdayVideoAllowed +
            database.recipientQueries.selectRecipientsWithDetails +
            database.recipientQueries.getLastRecipientNameAndPicture +
            database.recipientQueries.selectRecipients }
  }

  /**
   * INSERT has no column list, so binds 1–7 must follow the table's column order. A null id binds
   * SQL NULL, and the table definition decides what id the row receives.
   */
  override fun insertRecipient(
    id: RecipientId?,
    name: RecipientName,
    picture: ImageUrl?,
    birthdayVideoAllowed: Boolean,
    birthday: LocalDate?,
    isGroup: Boolean,
    certificateUrl: ImageUrl
  ) {
    driver.execute(1556707761, """
        |INSERT INTO recipient
        |VALUES (?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 7, {
          bindLong(1, id?.let { database.recipientAdapter.idAdapter.encode(it) })
          bindString(2, database.recipientAdapter.nameAdapter.encode(name))
          bindBytes(3, picture?.let { database.recipientAdapter.pictureAdapter.encode(it) })
          bindLong(4, if (birthdayVideoAllowed) 1L else 0L)
          bindLong(5, birthday?.let { database.recipientAdapter.birthdayAdapter.encode(it) })
          bindLong(6, if (isGroup) 1L else 0L)
          bindBytes(7, database.recipientAdapter.certificateUrlAdapter.encode(certificateUrl))
        })
    notifyQueries(1556707761) { database.recipientQueries.selectBirthdayVideoAllowed +
            database.recipientQueries.selectRecipientsWithDetails +
            database.recipientQueries.getLastRecipientNameAndPicture +
            database.recipientQueries.selectRecipients }
  }

  /**
   * Changes only the flag; the other columns keep their values.
   */
  override fun updateBirthdayVideo(id: RecipientId, birthdayVideoAllowed: Boolean) {
    driver.execute(-351131770, """
        |UPDATE recipient
        |SET birthdayVideoAllowed = ?
        |WHERE id = ?
        """.trimMargin(), 2, {
          bindLong(1, if (birthdayVideoAllowed) 1L else 0L)
          bindLong(2, database.recipientAdapter.idAdapter.encode(id))
        })
    notifyQueries(-351131770) { database.recipientQueries.selectBirthdayVideoAllowed +
            database.recipientQueries.selectRecipientsWithDetails +
            database.recipientQueries.getLastRecipientNameAndPicture +
            database.recipientQueries.selectRecipients }
  }

  override fun deleteRecipient(id: RecipientId) {
    driver.execute(-23402753, """
        |DELETE FROM recipient
        |WHERE id = ?
        """.trimMargin(), 1) {
          bindLong(1, database.recipientAdapter.idAdapter.encode(id))
        }
    notifyQueries(-23402753) { database.recipientQueries.selectBirthdayVideoAllowed +
            database.recipientQueries.selectRecipientsWithDetails +
            database.recipientQueries.getLastRecipientNameAndPicture +
            database.recipientQueries.selectRecipients }
  }

  /**
   * Deletes every recipient whose id is not in the collection.
   */
  override fun deleteRecipientExcept(id: Collection<RecipientId>) {
    // createArguments builds one placeholder per id; for ids [4, 9] it yields (?,?), and the
    // statement deletes every row except 4 and 9.
    val idIndexes = createArguments(count = id.size)
    // The identifier is null because the SQL text changes with the number of ids.
    driver.execute(null, """
    |DELETE FROM recipient
    |WHERE id NOT IN $idIndexes
    """.trimMargin(), id.size) {
      // Placeholders are 1-based, so the id at list index 0 binds to parameter 1.
      id.forEachIndexed { index, id_ ->
          bindLong(index + 1, database.recipientAdapter.idAdapter.encode(id_))
      }
    }
    // The notification uses a fixed identifier even though the statement ran with a null one.
    notifyQueries(708009208) { database.recipientQueries.selectBirthdayVideoAllowed +
            database.recipientQueries.selectRecipientsWithDetails +
            database.recipientQueries.getLastRecipientNameAndPicture +
            database.recipientQueries.selectRecipients }
  }

  override fun deleteRecipients() {
    // Removes every row; the statement takes no parameters.
    driver.execute(-725485228, """DELETE FROM recipient""", 0)
    notifyQueries(-725485228) { database.recipientQueries.selectBirthdayVideoAllowed +
            database.recipientQueries.selectRecipientsWithDetails +
            database.recipientQueries.getLastRecipientNameAndPicture +
            database.recipientQueries.selectRecipients }
  }

  /**
   * execute runs again on every re-execution and rebinds isGroup each time. Registering in
   * selectRecipients is what lets writes re-run it.
   */
  inner class SelectRecipientsQuery<out T : Any>(
    public val isGroup: Boolean,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectRecipients, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(1122531173, """
    |SELECT *
    |FROM recipient
    |WHERE isGroup = ?
    |ORDER BY id DESC
    """.trimMargin(), 1) {
      bindLong(1, if (isGroup) 1L else 0L)
    }

    /**
     * Label for this query, used in its string form.
     */
    override fun toString(): String = "recipient.sq:selectRecipients"
  }

  /**
   * Built by selectBirthdayVideoAllowed; it keeps the id so each run can rebind it. It registers
   * in selectBirthdayVideoAllowed, the list that writes notify.
   */
  inner class SelectBirthdayVideoAllowedQuery<out T : Any>(
    public val id: RecipientId,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectBirthdayVideoAllowed, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(-597036043, """
    |SELECT birthdayVideoAllowed
    |FROM recipient
    |WHERE id = ?
    """.trimMargin(), 1) {
      // The id is encoded by the same adapter that writes it, so the lookup compares like values.
      bindLong(1, database.recipientAdapter.idAdapter.encode(id))
    }

    override fun toString(): String = "recipient.sq:selectBirthdayVideoAllowed"
  }
}
