/*
 * Maps an object to the position of its question type in a fixed list of seventeen type tests, so
 * a caller can branch on an integer. switchDispatch tries the tests from a given start index and
 * returns the first matching position, -1 for null and -2 when nothing matches.
 */
package com.valnezo.pnp.ui.forms.compose

import com.valnezo.pnp.data.perso.form.QTAiPrompt
import com.valnezo.pnp.data.perso.form.QTAiTitle
import com.valnezo.pnp.data.perso.form.QTCheckboxChoice
import com.valnezo.pnp.data.perso.form.QTChoiceDependent
import com.valnezo.pnp.data.perso.form.QTCountry
import com.valnezo.pnp.data.perso.form.QTDate
import com.valnezo.pnp.data.perso.form.QTDateKinder
import com.valnezo.pnp.data.perso.form.QTFirstName
import com.valnezo.pnp.data.perso.form.QTGender
import com.valnezo.pnp.data.perso.form.QTKinderPhone
import com.valnezo.pnp.data.perso.form.QTPhoneNumber
import com.valnezo.pnp.data.perso.form.QTPicture
import com.valnezo.pnp.data.perso.form.QTRadioChoice
import com.valnezo.pnp.data.perso.form.QTRecipient
import com.valnezo.pnp.data.perso.form.QTSelectChoice
import com.valnezo.pnp.data.perso.form.QTText
import com.valnezo.pnp.data.perso.form.QTTextArea

import java.util.Objects

// Synthetic type-switch
class `QuestionFieldFactoryKt$$ExternalSyntheticTypeSwitchClass46`() {
    companion object {
        /**
         * Array position is the returned value, so reordering or inserting entries shifts results;
         * a QTDate gives 9 from start 0 but -2 from start 10.
         */
        private val typeChecks: Array<(Any?) -> Boolean> = arrayOf<(Any?) -> Boolean>({ it is QTText }, { it is QTTextArea }, { it is QTAiPrompt }, { it is QTAiTitle }, { it is QTSelectChoice }, { it is QTChoiceDependent }, { it is QTRadioChoice }, { it is QTCheckboxChoice }, { it is QTPicture }, { it is QTDate }, { it is QTDateKinder }, { it is QTGender }, { it is QTFirstName }, { it is QTCountry }, { it is QTPhoneNumber }, { it is QTKinderPhone }, { it is QTRecipient })
        @JvmStatic
        fun switchDispatch(obj: Any?, accumulator: Int): Int {
            // Start must be in 0..17 or this throws IndexOutOfBoundsException; 17 passes but
            // leaves the loop empty, giving -2.
            Objects.checkIndex(accumulator, 18)
            if (obj == null) {
                return -1
            }
            val typeMap = typeChecks
            for (i in accumulator until 17) {
                if (typeMap[i].invoke(obj)) {
                    return i
                }
            }
            return -2
        }
    }
}
