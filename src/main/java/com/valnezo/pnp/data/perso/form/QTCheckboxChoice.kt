/*
 * Question type for a checkbox bound to one choice option.
 */
package com.valnezo.pnp.data.perso.form

data class QTCheckboxChoice(val option: ChoiceSection.Option) : QuestionType()
