/*
 * Question type holding choice sections tied to a parent input's name.
 */
package com.valnezo.pnp.data.perso.form

data class QTChoiceDependent(
    val parentName: InputName,
    val sections: List<ChoiceSection>
) : QuestionType()
