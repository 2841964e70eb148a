/*
 * Builds a Validation from a rule and a predicate.
 */
@file:JvmName("ValidationKt")

package com.valnezo.pnp.data.perso.form

import com.natpryce.Failure
import com.natpryce.Result
import com.natpryce.Success
import com.valnezo.pnp.createPerso.InputState
import com.valnezo.pnp.createPerso.isMet

internal fun <T> validation(
    validation: QuestionValidationDto,
    assertion: (T) -> Boolean
): Validation<T> = object : Validation<T> {
    override fun validate(
        value: T,
        others: Map<InputName, InputState<*>>
    ): Result<Unit, String> = when {
        // An unmet condition short-circuits to success, so the assertion never runs and even an
        // invalid value passes.
        validation.condition.isMet(others).not() -> Success(Unit)
        assertion(value) -> Success(Unit)
        else -> Failure(validation.errorMessage)
    }
}
