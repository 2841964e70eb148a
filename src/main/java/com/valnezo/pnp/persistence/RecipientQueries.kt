package com.valnezo.pnp.persistence

import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.TransactionWithReturn
import com.squareup.sqldelight.TransactionWithoutReturn

interface RecipientQueries : Transacter {
    /**
     * The mapper receives the columns in Recipient's property order. The overload below maps
     * straight to Recipient.
     */
    fun <T : kotlin.Any> selectRecipients(birthdayVideoAllowed: Boolean, mapper: (id: com.valnezo.pnp.RecipientId, name: com.valnezo.pnp.RecipientName, picture: com.valnezo.pnp.ImageUrl?, birthdayVideoAllowed: Boolean, birthday: java.time.LocalDate?, isGroup: Boolean, certificateUrl: com.valnezo.pnp.ImageUrl) -> T): com.squareup.sqldelight.Query<T>

    fun selectRecipients(birthdayVideoAllowed: Boolean): com.squareup.sqldelight.Query<com.valnezo.pnp.persistence.Recipient>

    fun selectBirthdayVideoAllowed(id: com.valnezo.pnp.RecipientId): com.squareup.sqldelight.Query<Boolean>

    fun insertRecipient(
        id: com.valnezo.pnp.RecipientId,
        name: com.valnezo.pnp.RecipientName,
        picture: com.valnezo.pnp.ImageUrl?,
        birthdayVideoAllowed: Boolean,
        birthday: java.time.LocalDate?,
        isGroup: Boolean,
        certificateUrl: com.valnezo.pnp.ImageUrl
    )

    /**
     * Unlike selectRecipients, birthdayVideoAllowed is nullable here, so the mapper must accept
     * null. Each row also carries a formId.
     */
    fun <T : kotlin.Any> selectRecipientsWithDetails(mapper: (
        recipientId: com.valnezo.pnp.RecipientId,
        recipientName: com.valnezo.pnp.RecipientName,
        recipientPicture: com.valnezo.pnp.ImageUrl?,
        birthdayVideoAllowed: Boolean?,
        birthday: java.time.LocalDate?,
        isGroup: Boolean,
        certificateUrl: com.valnezo.pnp.ImageUrl,
        formId: com.valnezo.pnp.FormId
    ) -> T): com.squareup.sqldelight.Query<T>

    fun selectRecipientsWithDetails(): com.squareup.sqldelight.Query<com.valnezo.pnp.persistence.SelectRecipientsWithDetails>

    fun deleteRecipient(recipientId: com.valnezo.pnp.RecipientId)

    /**
     * Only the row matching recipientId changes. isGroup and certificateUrl keep their stored
     * values.
     */
    fun updateRecipient(
        name: com.valnezo.pnp.RecipientName,
        picture: com.valnezo.pnp.ImageUrl?,
        birthdayVideoAllowed: Boolean,
        birthday: java.time.LocalDate?,
        recipientId: com.valnezo.pnp.RecipientId
    )

    fun updateBirthdayVideo(recipientId: com.valnezo.pnp.RecipientId, birthdayVideoAllowed: Boolean)

    /**
     * Removes all recipients with no filter.
     */
    fun deleteRecipients()

    /**
     * Removes every recipient whose id is not in ids.
     */
    fun deleteRecipientExcept(ids: Collection<com.valnezo.pnp.RecipientId>)

    /**
     * Maps just name and picture. Which row counts as last is decided by the query.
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
