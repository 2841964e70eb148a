/*
 * Serializable rules on another form input's state: always true, empty, not empty, or holding one
 * of the listed raw values.
 */
package com.valnezo.pnp.createPerso

import com.valnezo.pnp.data.perso.form.InputName
import java.io.Serializable

sealed class Condition : Serializable {
    object Always : Condition()
    /**
     * Field may have one of the [values]
     */
    data class IfHasValue(val other: InputName, val values: Collection<String>) : Condition()
    data class IfEmpty(val other: InputName) : Condition()
    data class IfNotEmpty(val other: InputName) : Condition()
}
