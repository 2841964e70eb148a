/*
 * Turns a question's validation settings into a check for one kind of form input (text, checkbox,
 * date, date-time or any other value), choosing the check from the settings' type. Any type that
 * does not fit the input kind is logged as a warning and replaced with a check that always
 * succeeds. The date checks take a clock function, so the current moment can be fixed from
 * outside.
 */
package com.valnezo.pnp.createPerso

import com.natpryce.Success
import com.valnezo.pnp.data.perso.form.InputName
import com.valnezo.pnp.data.perso.form.QuestionValidationDto
import com.valnezo.pnp.data.perso.form.QuestionValidationType.QVCustom
import com.valnezo.pnp.data.perso.form.QuestionValidationType.QVEmpty
import com.valnezo.pnp.data.perso.form.QuestionValidationType.QVMaxLength
import com.valnezo.pnp.data.perso.form.QuestionValidationType.QVMinLength
import com.valnezo.pnp.data.perso.form.QuestionValidationType.QVModerationType
import com.valnezo.pnp.data.perso.form.QuestionValidationType.QVNoOp
import com.valnezo.pnp.data.perso.form.QuestionValidationType.QVNonEmpty
import com.valnezo.pnp.data.perso.form.QuestionValidationType.QVPastDate
import com.valnezo.pnp.data.perso.form.Validation
import com.valnezo.pnp.data.perso.form.validation
import java.time.LocalDate
import java.time.LocalDateTime
import org.slf4j.LoggerFactory

private val logger = LoggerFactory.getLogger("FormValidation")


/**
 * A length limit of 10 accepts a 10-character string and rejects an 11-character one. The
 * moderation type always passes here.
 */
fun textInputValidation(validation : QuestionValidationDto):Validation<String> {
    return when (val type = validation.type) {
        is QVNonEmpty -> validation(validation) { it.isNotEmpty() }
        is QVEmpty -> validation(validation) { it.isEmpty() }
        is QVMaxLength -> validation(validation) { it.length <= type.length }
        is QVMinLength -> validation(validation) { it.length >= type.length }
        is QVNoOp -> validation(validation) { true }
        is QVCustom -> validation(validation,type.lambda)
        is QVModerationType -> validation(validation) { true }
        is QVPastDate -> unsupportedValidation(validation)

    }
}

/**
 * "Non-empty" means the box is ticked and "empty" means it is unticked.
 */
fun checkboxValidation(validation : QuestionValidationDto)  :Validation<Boolean> {
    return when (validation.type) {
        is QVNonEmpty -> validation(validation) { it }
        is QVEmpty -> validation(validation) { !(it) }
        is QVNoOp -> noOpValidation()
        is QVModerationType -> noOpValidation()

        is QVMaxLength,
        is QVMinLength,
        is QVCustom,
        is QVPastDate -> unsupportedValidation(validation)
    }
}

/**
 * A missing date passes the past-date check, so whether a date is required is left to the
 * non-empty type. Only dates strictly before today() pass, so today itself fails. today() is read
 * on each check, not once when the check is built.
 */
fun datePickerValidation(validation : QuestionValidationDto, today:()-> LocalDate = { LocalDate.now()}): Validation<LocalDate?> {
    return when (validation.type) {
        is QVPastDate ->  validation(validation) { it == null || it.isBefore(today())}
        is QVNonEmpty ->  validation(validation) { it != null }
        is QVEmpty ->  validation(validation) {  it == null  }
        is QVNoOp -> noOpValidation()
        is QVModerationType -> noOpValidation()
        is QVMaxLength,is QVMinLength,
        is QVCustom-> unsupportedValidation(validation)

    }
}

/**
 * The past-date comparison here includes the time of day, so a value earlier today passes.
 */
fun dateTimePickerValidation(validation : QuestionValidationDto, today:()-> LocalDateTime = { LocalDateTime.now()}): Validation<LocalDateTime?> {
    return when (validation.type) {
        is QVPastDate ->  validation(validation) { it == null || it.isBefore(today())}
        is QVNonEmpty ->  validation(validation) { it != null }
        is QVEmpty ->  validation(validation) {  it == null  }
        is QVNoOp -> noOpValidation()
        is QVModerationType -> noOpValidation()
        is QVMaxLength,is QVMinLength,
        is QVCustom-> unsupportedValidation(validation)

    }
}

/**
 * The no-op type still builds a predicate-based validation here, while the moderation type gets
 * noOpValidation.
 */
fun <T: Any> defaultValidation(validation : QuestionValidationDto): Validation<T?> {
    return when (validation.type) {
        is QVNonEmpty ->  validation(validation) { it != null }
        is QVEmpty ->  validation(validation) {  it == null  }
        is QVNoOp -> validation(validation) { true }
        is QVModerationType -> noOpValidation()

        is QVPastDate,
        is QVMaxLength,is QVMinLength,
        is QVCustom-> unsupportedValidation(validation)


    }
}



/**
 * Logs the whole settings object, then falls back to a check that always succeeds.
 */
private fun <T> unsupportedValidation(validation : QuestionValidationDto) : Validation<T> {
    logger.warn("Ignoring unsupported validator type {}",validation)
    return noOpValidation()
}

/**
 * Ignores both the input and the other fields' states.
 */
fun <T> noOpValidation() : Validation<T> = object : Validation<T> {
    override fun validate(
        input: T,
        others: Map<InputName, InputState<*>>
    ): Success<Unit> {
        return Success(Unit)
    }
}
