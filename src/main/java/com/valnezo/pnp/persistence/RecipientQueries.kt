/*
 * Declares the recipient operations on the database as SQLDelight queries. Reads return Query
 * objects whose elements are either built by a caller-supplied mapper from each row's columns or
 * are a ready row class. Writes insert, update and delete rows directly. Every method shares the
 * Transacter contract, so several writes can be grouped in one transaction.
 */
package com.valnezo.pnp.persistence

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.TransactionWithReturn
import com.squareup.sqldelight.TransactionWithoutReturn
import com.valnezo.pnp.FormId
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.RecipientName
import java.time.LocalDate

interface RecipientQueries : Transacter {
    /**
     * The mapper receives each matching row's columns in this order, and its result becomes the
     * query element, which must be non-null.
     */
    fun <T : Any> selectRecipients(isGroup: Boolean, mapper: (
    id: RecipientId,
    name: RecipientName,
    picture: ImageUrl?,
    birthdayVideoAllowed: Boolean,
    birthday: LocalDate?,
    isGroup: Boolean,
    certificateUrl: ImageUrl,
  ) -> T): Query<T>

    fun selectRecipients(isGroup: Boolean): Query<Recipient>

    fun selectBirthdayVideoAllowed(id: com.valnezo.pnp.RecipientId): com.squareup.sqldelight.Query<Boolean>

    /**
     * Only id may be null here, while every other read and update treats id as required.
     */
    fun insertRecipient(
    id: RecipientId?,
    name: RecipientName,
    picture: ImageUrl?,
    birthdayVideoAllowed: Boolean,
    birthday: LocalDate?,
    isGroup: Boolean,
    certificateUrl: ImageUrl
  )

    /**
     * Each row also carries a formId, which may be null.
     */
    fun <T : Any> selectRecipientsWithDetails(mapper: (
    id: RecipientId,
    name: RecipientName,
    picture: ImageUrl?,
    birthdayVideoAllowed: Boolean,
    birthday: LocalDate?,
    isGroup: Boolean,
    certificateUrl: ImageUrl,
    formId: FormId?,
  ) -> T): Query<T>

    fun selectRecipientsWithDetails(): com.squareup.sqldelight.Query<com.valnezo.pnp.persistence.SelectRecipientsWithDetails>

    fun deleteRecipient(id: RecipientId)

    /**
     * The row is chosen by id, which stays unchanged, and isGroup and certificateUrl are not among
     * the values written.
     */
    fun updateRecipient(
    name: RecipientName,
    picture: ImageUrl?,
    birthdayVideoAllowed: Boolean,
    birthday: LocalDate?,
    id: RecipientId
  )

    fun updateBirthdayVideo(id: RecipientId, birthdayVideoAllowed: Boolean)

    fun deleteRecipients()

    fun deleteRecipientExcept(id: Collection<RecipientId>)

    /**
     * The mapper gets only name and picture, and picture may be null.
     */
    fun <T : kotlin.Any> getLastRecipientNameAndPicture(mapper: (name: com.valnezo.pnp.RecipientName, picture: com.valnezo.pnp.ImageUrl?) -> T): com.squareup.sqldelight.Query<T>

    fun getLastRecipientNameAndPicture(): com.squareup.sqldelight.Query<com.valnezo.pnp.persistence.GetLastRecipientNameAndPicture>

    /**
     * @see [Transacter.transaction]
     */
    override fun transaction(noEnclosing: Boolean, body: TransactionWithoutReturn.() -> kotlin.Unit)

    /**
     * @see [Transacter.transactionWithResult]
     */
    override fun <R> transactionWithResult(noEnclosing: Boolean, bodyWithReturn: TransactionWithReturn<R>.() -> R): R
}
