/*
 * Parameterless QuestionType singleton, so every use shares one instance.
 */
package com.valnezo.pnp.data.perso.form

object QTTextArea : QuestionType()
