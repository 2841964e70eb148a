/*
 * Parameterless QuestionType variant, kept as a singleton object.
 */
package com.valnezo.pnp.data.perso.form

object QTAiTitle : QuestionType()
