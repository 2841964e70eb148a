package com.valnezo.pnp.createPerso

import com.natpryce.Failure
import com.natpryce.Result
import com.natpryce.Success
import com.valnezo.pnp.data.perso.form.InputName
import com.valnezo.pnp.data.perso.form.InputValue
import com.valnezo.pnp.data.perso.form.QuestionValidationDto
import java.io.Serializable

/**
 * Represents the state, value and validation of one input field / question.
 */
data class InputState<T> private constructor(
    val value: InputValue<T>,
    val isDirty: Boolean,
    private val codec: Codec<T>,

    /**
     * Whether this input should be displayed or not
     */
    val showCondition: Condition,

    //The raw validation rules applied to the value
    private val validations: Collection<QuestionValidationDto>,
) {
    constructor(
        initialValue: T,
        codec: Codec<T>,
        showCondition: Condition,
        validations: Collection<QuestionValidationDto>
    ) : this(InputValue(initialValue), false, codec, showCondition, validations)

    /**
     * Errors are reported only after the input is dirty, so untouched fields show NoError even
     * when invalid.
     */
    fun getErrorMessage(showError: Boolean, others: Map<InputName, InputState<*>>): ErrorMessage {
        return if (isDirty) {
            val errors = doValidate(others)
            if (errors is Failure) {
                ErrorMessage.HasError(errors.reason, showError)
            } else {
                ErrorMessage.NoError
            }
        } else {
            ErrorMessage.NoError
        }
    }

    /**
     * Unlike getErrorMessage, this ignores isDirty, so an untouched invalid field still counts as
     * invalid.
     */
    fun isValid(others: Map<InputName, InputState<*>>): Boolean = doValidate(others) is Success

    /**
     * Sets the value from its raw encoded form without marking the input as dirty
     */
    fun initializeWith(raw: String): InputState<T> =
        initializeWith(value.update(codec.decode(raw)))

    /**
     * Resets the value to the codec's empty value
     */
    fun clear(): InputState<T> = initializeWith(InputValue(codec.emptyValue))

    /**
     * Values set by code are not marked dirty, so they raise no error message until edited.
     */
    private fun initializeWith(value: InputValue<T>): InputState<T> = copy(
        value = value,
        isDirty = false
    )

    /**
     * This is the regular update.
     * It replaces the value and marks the input as dirty.
     */
    fun updateWith(value: InputValue<T>): InputState<T> = copy(value = value, isDirty = true)

    fun markAsDirty(): InputState<T> = copy(isDirty = true)

    val hasValue get() = codec.hasValue(value.value)

    fun hasRawValue(raw: String) = codec.decode(raw) == value.value

    // Stops at the first failing validation
    private fun doValidate(map: Map<InputName, InputState<*>>): Result<Unit, String> {
        // Rules run in collection order, and only the first failure's message is returned.
        for (dto in validations) {
            val result = codec.validation(dto).validate(value.value, map)
            if (result is Failure) return result
        }
        return Success(Unit)
    }

    val encoded: String? get() = codec.encode(value.value)

    override fun toString(): String = value.toString() + if (isDirty) "*" else ""

    data class SavedState(val value: String?, val isDirty: Boolean) : Serializable

    fun asSavedState() = SavedState(encoded, isDirty)

    fun restoreFrom(savedState: SavedState): InputState<T> {
        // A null saved value keeps the current value, and isDirty is always taken from the saved
        // state.
        return (savedState.value?.let { initializeWith(value.update(codec.decode(it))) } ?: this)
            .copy(isDirty = savedState.isDirty)
    }
}
