/*
 * Select-choice question variant whose choices are grouped into a list of sections.
 */
package com.valnezo.pnp.data.perso.form

data class QTSelectChoice(
        val sections: List<ChoiceSection>
) : QuestionType()
