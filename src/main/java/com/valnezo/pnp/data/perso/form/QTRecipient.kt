/*
 * Recipient question variant whose only data is the isGroup flag.
 */
package com.valnezo.pnp.data.perso.form

data class QTRecipient(
        val isGroup: Boolean
) : QuestionType()
