/*
 * Date question variant; a singleton object, since it carries no data.
 */
package com.valnezo.pnp.data.perso.form

object QTDate : QuestionType()
