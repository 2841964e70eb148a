/*
 * Picture question variant; a singleton object with no fields.
 */
package com.valnezo.pnp.data.perso.form

object QTPicture : QuestionType()
