/*
 * Closed set of validation kinds a question can carry; the objects need no parameters, while the
 * data classes carry a length, a predicate or a moderation type string.
 */
package com.valnezo.pnp.data.perso.form

import java.io.Serializable

sealed class QuestionValidationType : Serializable {
    object QVNoOp : QuestionValidationType()
    object QVNonEmpty : QuestionValidationType()
    object QVEmpty : QuestionValidationType()
    data class QVMinLength(val length: Int) : QuestionValidationType()
    data class QVMaxLength(val length: Int) : QuestionValidationType()
    data class QVCustom(val lambda: (String) -> Boolean) : QuestionValidationType()
    object QVPastDate : QuestionValidationType()
    data class QVModerationType(val moderationType: String) : QuestionValidationType()
}
