/*
 * Holds one recipient row together with the column adapters that convert its custom types to
 * stored values: ids and birthdays become Long, names become String, and both image URLs become
 * ByteArray.
 */
package com.valnezo.pnp.persistence

data class Recipient (
    val id: com.valnezo.pnp.RecipientId,
    val name: com.valnezo.pnp.RecipientName,
    val picture: com.valnezo.pnp.ImageUrl?,
    val birthdayVideoAllowed: Boolean,
    val birthday: java.time.LocalDate?,
    val isGroup: Boolean,
    val certificateUrl: com.valnezo.pnp.ImageUrl
) {
    /**
     * Lists every field on its own line, and trimMargin strips the leading indentation up to each
     * pipe.
     */
    override fun toString(): String = """
  |Recipient [
  |  id: $id
  |  name: $name
  |  picture: $picture
  |  birthdayVideoAllowed: $birthdayVideoAllowed
  |  birthday: $birthday
  |  isGroup: $isGroup
  |  certificateUrl: $certificateUrl
  |]
  """.trimMargin()

    /**
     * Supplies one adapter per custom-typed column, and the two Boolean columns need none.
     */
    class Adapter(
        val idAdapter: com.squareup.sqldelight.ColumnAdapter<com.valnezo.pnp.RecipientId, kotlin.Long>,
        val nameAdapter: com.squareup.sqldelight.ColumnAdapter<com.valnezo.pnp.RecipientName, kotlin.String>,
        val pictureAdapter: com.squareup.sqldelight.ColumnAdapter<com.valnezo.pnp.ImageUrl, kotlin.ByteArray>,
        val birthdayAdapter: com.squareup.sqldelight.ColumnAdapter<java.time.LocalDate, kotlin.Long>,
        val certificateUrlAdapter: com.squareup.sqldelight.ColumnAdapter<com.valnezo.pnp.ImageUrl, kotlin.ByteArray>
    )
}
