/*
 * Builds the check that a form input runs, from a QuestionValidationDto, with one builder for each
 * kind of input: text (String), checkbox (Boolean), date picker (nullable LocalDate), plus a
 * generic fallback. Each builder switches on the dto's type and hands a predicate over the input
 * value to the dto's validation extension. A type that does not fit the input kind throws
 * IllegalStateException through error, so callers must pair each dto with a matching input.
 * noOpValidation passes every value.
 */
package com.valnezo.pnp.createPerso

import com.natpryce.Success
import com.valnezo.pnp.data.perso.form.InputName
import com.valnezo.pnp.data.perso.form.QuestionValidationDto
import com.valnezo.pnp.data.perso.form.QuestionValidationType
import com.valnezo.pnp.data.perso.form.Validation
import com.valnezo.pnp.data.perso.form.validation
import java.time.LocalDate

fun textInputValidation(validation: QuestionValidationDto): Validation<String> {
    return when (validation.type) {
        is QuestionValidationType.QVNonEmpty -> validation.validation { isNotEmpty() }
        is QuestionValidationType.QVEmpty -> validation.validation { isEmpty() }
        is QuestionValidationType.QVMaxLength -> validation.validation {
            // The branch already guarantees the type, and the cast reads its bound; the limit is
            // inclusive, so with a length of 10, "abc" (3) passes and an 11-character string
            // fails.
            length <= (validation.type as QuestionValidationType.QVMaxLength).length
        }
        is QuestionValidationType.QVMinLength -> validation.validation {
            // Inclusive as well: with a minimum of 5, a 5-character string passes.
            length >= (validation.type as QuestionValidationType.QVMinLength).length
        }
        is QuestionValidationType.QVPastDate -> error("Incorrect validator type $validation")
        is QuestionValidationType.QVNoOp -> validation.validation { true }
        is QuestionValidationType.QVCustom -> validation.validation((validation.type as QuestionValidationType.QVCustom).lambda)
    }
}

/**
 * Here "non-empty" means the box is ticked (true) and "empty" means unticked.
 */
fun checkboxValidation(validation: QuestionValidationDto): Validation<Boolean> {
    return when (validation.type) {
        is QuestionValidationType.QVNonEmpty -> validation.validation { this }
        is QuestionValidationType.QVEmpty -> validation.validation { !this }
        is QuestionValidationType.QVMaxLength,
        is QuestionValidationType.QVMinLength,
        is QuestionValidationType.QVPastDate,
        is QuestionValidationType.QVNoOp,
        is QuestionValidationType.QVCustom -> error("Incorrect validator type $validation")
    }
}

/**
 * The current date comes from today, so a caller can pass a fixed clock; by default it reads the
 * system date on every check.
 */
fun datePickerValidation(
    validation: QuestionValidationDto,
    today: () -> LocalDate = { LocalDate.now() }
): Validation<LocalDate?> {
    // For a past date, no date counts as valid and the comparison is strict, so today's date
    // itself fails.
    return when (validation.type) {
        is QuestionValidationType.QVPastDate -> validation.validation { this == null || this.isBefore(today()) }
        is QuestionValidationType.QVNonEmpty -> validation.validation { this != null }
        is QuestionValidationType.QVEmpty -> validation.validation { this == null }
        is QuestionValidationType.QVMaxLength,
        is QuestionValidationType.QVMinLength,
        is QuestionValidationType.QVCustom,
        is QuestionValidationType.QVNoOp -> error("Incorrect validator type $validation")
    }
}

/**
 * Ignores both the value and the other inputs' states and always returns Success(Unit).
 */
fun <T> noOpValidation(): Validation<T> = object : Validation<T> {
    override fun validate(value: T, others: Map<InputName, InputState<*>>) =
        Success(Unit)
}

/**
 * Only null checks apply, since T has no known shape.
 */
fun <T> defaultValidation(validation: QuestionValidationDto): Validation<T> {
    return when (validation.type) {
        is QuestionValidationType.QVNonEmpty -> validation.validation { this != null }
        is QuestionValidationType.QVEmpty -> validation.validation { this == null }
        is QuestionValidationType.QVNoOp -> validation.validation { true }
        is QuestionValidationType.QVMaxLength,
        is QuestionValidationType.QVMinLength,
        is QuestionValidationType.QVCustom,
        is QuestionValidationType.QVPastDate -> error("Incorrect validator type $validation")
    }
}
