/*
 * Parameterless QuestionType variant, shared as a single object instance.
 */
package com.valnezo.pnp.data.perso.form

object QTAiPrompt : QuestionType()
