/*
 * Radio-choice question variant holding its options as a list.
 */
package com.valnezo.pnp.data.perso.form

import com.valnezo.pnp.ImageUrl

import java.io.Serializable

data class QTRadioChoice(
        val options: List<Option>
) : QuestionType() {
    /**
     * Serializable so that a QTRadioChoice holding these options can itself serialize; the icon
     * may be null.
     */
    data class Option(
            val value: OptionValue,
            val label: String,
            val icon: ImageUrl?
    ) : Serializable
}
