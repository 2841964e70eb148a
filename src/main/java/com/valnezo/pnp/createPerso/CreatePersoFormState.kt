/*
 * Holds the state of a dynamic form built from a FormDto: a map of per-input states, a mutable
 * list of extra recipients (MergingDto) and an optional recipient id. create turns each question
 * into one or more inputs with a default value and codec, and the two filledWith overloads rebuild
 * values from encoded recipient data or from a SavedState. Input changes (onChanged, markAsDirty,
 * clearValues, filledWith) return new copies. The multi-recipient list is instead changed in place
 * by the add, edit and remove methods, and copy reuses that same list unless a new one is passed.
 * Encoding flattens the visible inputs and each recipient's data into one string map, using
 * "__userRecipientN__" key prefixes; create and filledWith parse these back, reading the recipient
 * count from "multiRecipientQuestion".
 */
package com.valnezo.pnp.createPerso

import com.valnezo.pnp.CountryId
import com.valnezo.pnp.ImageLocation
import com.valnezo.pnp.MergingDto
import com.valnezo.pnp.NamePronunciationCode
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.data.perso.form.FormDto
import com.valnezo.pnp.data.perso.form.InputName
import com.valnezo.pnp.data.perso.form.InputValue
import com.valnezo.pnp.data.perso.form.OptionValue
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
import com.valnezo.pnp.data.perso.form.QuestionDto
import com.valnezo.pnp.data.perso.form.QuestionValidationDto
import java.io.Serializable
import java.time.LocalDate

/**
 * lastModified is not exposed; it only decides, through errorMessageOf, which inputs count as just
 * edited.
 */
data class CreatePersoFormState(
    val inputs: Map<InputName, InputState<*>> = emptyMap(),
    private val lastModified: LastModified = LastModified.None,
    val multiRecipients: MutableList<MergingDto> = mutableListOf(),
    val recipientId: RecipientId? = null,

    ) {

    /**
     * Later maps in the + chain win on key clashes, and dropMissing then removes null encodings.
     * For example, a visible input a encoding "x", one recipient {"name" to "Bo"} and recipientId
     * 5 give {"a" to "x", "__userRecipient1__name" to "Bo", "userRecipient" to "5"}. Hidden inputs
     * are left out entirely.
     */
    val asFormStateEncoded: Map<String, String>
        get() = (inputs.filterKeys{ shouldBeVisible(it) }.mapKeys { it.key.value }
            .mapValues { it.value.encoded } +
                multiRecipientDataEncoded(multiRecipients = multiRecipients) +
                (recipientId?.let { mapOf("userRecipient" to it.value.toString())} ?: emptyMap()))
                .dropMissing()

    /**
     * Same as asFormStateEncoded but without the recipientId entry; the first filter also drops
     * any input whose raw name is "userRecipient".
     */
    val asFormStateEncodedNoRecipient: Map<String, String>
        get() = (inputs.filterKeys{it.value != "userRecipient"}.filterKeys{ shouldBeVisible(it) }.mapKeys { it.key.value }
            .mapValues { it.value.encoded } + multiRecipientDataEncoded(multiRecipients = multiRecipients))
                .dropMissing()

    /**
     * Items are appended in order, and any item equal to one already in the list is skipped, so
     * repeats inside the argument are added only once. The list is changed in place and no new
     * state is returned.
     */
    fun addMultiRecipientData(multiRecipientData: List<MergingDto>) {
        multiRecipientData.forEach { if (!multiRecipients.contains(it)) {
            multiRecipients.add(it)
        }
        }
    }

    /**
     * index is 0-based and must lie within the current list size, or the list throws
     * IndexOutOfBoundsException.
     */
    fun editMultiRecipientData(data: MergingDto, index: Int) {
        multiRecipients[index] = data
    }

    /**
     * States made by copy without a new list share this list instance, so they see it emptied too.
     */
    fun removeAllRecipients() {
        multiRecipients.clear()
    }

    /** Keys are prefixed with "__userRecipientN__", N starting at 1. */
    private fun multiRecipientDataEncoded(multiRecipients : List<MergingDto>): Map<String, String?> {
        // Each recipient's keys get its own 1-based prefix, so recipients never overwrite each
        // other. For example, the second recipient's "city" becomes "__userRecipient2__city".
        var recipientsMap = mapOf<String, String?>()
        multiRecipients.map { it.recipientData }.forEachIndexed { i, map ->
            recipientsMap += map.mapKeys { "__userRecipient${i+1}__${it.key}"
            }
        }
        return recipientsMap
    }

    private fun Map<String, String?>.dropMissing(): Map<String, String> {
        // The filter removes every null value first, so the !! that follows cannot throw.
        return this.filter { it.value != null }.mapValues { it.value!! }
    }

    /**
     * Takes each input's raw value, adds the recipients' images, and then keeps only
     * ImageLocation.Local values, so null and non-local locations drop out. On a name clash, the
     * recipient entry replaces the input entry.
     */
    val imagesToUpload: Map<InputName, ImageLocation.Local>
        get() = (inputs.mapValues { it.value.value.value } + multiRecipientsImagesToUpload)
            .filterValuesInstanceOf<InputName, Any?, ImageLocation.Local>()

    private val multiRecipientsImagesToUpload : Map<InputName, Any?>
        get() {
            var images = mapOf<InputName, Any?>()
            // This prefix uses the 0-based list index. For example, the first recipient's "photo"
            // becomes "__userRecipient0__photo".
            multiRecipients.map { it.imagesToUploadList }.forEachIndexed { i, map ->
                images += map.mapKeys{  InputName("__userRecipient${i}__${it.key.value}")
                }
            }
            return images
        }

    fun updateMultiImageData(key: String, value: String) {
        // For "__userRecipient0__photo", splitting on "__" gives ["", "userRecipient0", "photo"].
        // Element 1 stripped of "userRecipient" yields "0", which is used directly as the list
        // index, and the last segment names the field. A non-numeric part throws
        // NumberFormatException.
        val multiRecipientNumber = key.split("__")[1].split("userRecipient").last()
        val map = multiRecipients[multiRecipientNumber.toInt()].recipientData.filterKeys { it==key.split("__").last() }
        // Only fields that already exist in that recipient's data are updated; unknown fields are
        // ignored.
        if (map.isNotEmpty()) {
            val updatedRecipientData = multiRecipients[multiRecipientNumber.toInt()].recipientData.toMutableMap()
            updatedRecipientData[key.split("__").last()] = value
            // Replaces the recipientData map on the existing MergingDto object, so the change is
            // made in place.
            multiRecipients[multiRecipientNumber.toInt()].recipientData = updatedRecipientData.toMap()
        }
    }


    fun addMultiImagesToUpload(listToAdd: Map<InputName, ImageLocation.Local>) {
        imagesToUpload + listToAdd
    }

    /**
     * reified makes the is-check see R at run time, and after that filter the cast cannot fail.
     */
    private inline fun <K, V, reified R : V> Map<K, V>.filterValuesInstanceOf(): Map<K, R> {
        return this.filterValues {
         it is R
        }
            .mapValues { it.value as R }
    }

    fun <T> onChanged(inputName: InputName, newValue: InputValue<T>): CreatePersoFormState {
        val oldValue = stateOf<T>(inputName)
        // Returns this same instance when the value is unchanged, so lastModified is left as it
        // was.
        if (oldValue.value == newValue) return this

        // Records this input alone as just modified, which errorMessageOf uses when building its
        // message.
        return copy(
            inputs = inputs + (inputName to oldValue.updateWith(newValue)),
            lastModified = LastModified.One(inputName)
        )
    }

    /**
     * Names not present in inputs are ignored. Setting All makes errorMessageOf treat every input
     * as just modified.
     */
    fun markAsDirty(toBeMarked: Collection<InputName>) =
        copy(
            inputs = inputs.mapValues { if(toBeMarked.contains(it.key)) it.value.markAsDirty() else it.value },
            lastModified = LastModified.All
        )

    val hasDirtyFields: Boolean
        get() = inputs.values.any { it.isDirty }

    private fun <T> stateOf(name: InputName): InputState<T> =
        @Suppress("UNCHECKED_CAST")
        inputs[name] as InputState<T>? ?: error("Input $name missing in $inputs!")


    fun errorMessageOf(inputName: InputName): ErrorMessage =
        stateOf<Any>(inputName).getErrorMessage(lastModified.wasJustModified(inputName), inputs)

    fun <T> currentValueOf(inputName: InputName): T = stateOf<T>(inputName).value.value

    fun shouldBeVisible(inputName: InputName): Boolean {
        // Throws for an unknown name, so callers that filter inputs' own keys, as the encoders do,
        // always pass names that exist.
        val condition = stateOf<Any>(inputName).showCondition

        return condition.isMet(inputs)
    }

    /** get new state from encoded recipient data */
    fun filledWith(recipientData: Map<String, String>, id: RecipientId? = null): CreatePersoFormState {
        // Decodes each input whose raw name is present in recipientData and leaves the others
        // unchanged.
        val newInputs = inputs.mapValues { (name, state) ->
             recipientData[name.value]?.let(state::initializeWith) ?: state
        }

        val multiRecipients = mutableListOf<MergingDto>()
        var multiRecipientCount: Int = 0
        recipientData["multiRecipientQuestion"].also {
            // A missing count means 0 recipients, but a non-numeric value throws
            // NumberFormatException.
            multiRecipientCount = it?.toInt() ?: 0
        }

        val multiRecipientData = recipientData.filterKeys { it.contains("__userRecipient") }
        if (multiRecipientData.isNotEmpty()) {
            // With count 0 the range 1..0 is empty, so no recipients are built.
            for (count in 1..multiRecipientCount) {
                // The trailing "__" keeps "__userRecipient1__" from matching "__userRecipient10__"
                // keys. The key is then cut after the prefix, so "__userRecipient2__name" becomes
                // "name".
                val listRecipientData = multiRecipientData.filterKeys { it.contains("__userRecipient${count}__") }
                    .mapKeys { entry ->
                        entry.key.split("__userRecipient${count}__")[1]
                    }
                if (listRecipientData.isNotEmpty()) {
                    val dto = MergingDto(
                        recipientData = listRecipientData,
                        imagesToUploadList = emptyMap(),
                        recipientId = RecipientId(listRecipientData["userRecipient"]?.toLong() ?: 0L)
                    )
                    multiRecipients.add(dto)
                }
            }
        }

        // Uses a fresh recipient list and sets recipientId to id even when it is null, which
        // clears any earlier id. lastModified is kept.
        return copy(inputs = newInputs, multiRecipients = multiRecipients, recipientId = id)
    }

    /** get new state from saved state */
    fun filledWith(state: CreatePersoFormState.SavedState?): CreatePersoFormState {
        return if (state != null) {
            // Restores each input through restoreFrom. lastModified and recipientId are kept from
            // this state, not taken from the saved one.
            val newInputs = inputs.mapValues { (name, initialValue) ->
                state.inputs[name]?.let(initialValue::restoreFrom) ?: initialValue
            }

            val multiRecipients = mutableListOf<MergingDto>()
            var multiRecipientCount: Int = 0
            // A null saved value becomes "", and an empty count is read as 0.
            state.inputs.mapKeys { it.key.value }.mapValues { it.value.value ?: "" }["multiRecipientQuestion"].also {
                multiRecipientCount = it?.takeIf { count -> count.isNotEmpty() }?.toInt() ?: 0
            }

            val multiRecipientData =
                state.inputs.mapKeys { it.key.value }.mapValues { it.value.value ?: "" }.filterKeys { it.contains("__userRecipient") }
            if (multiRecipientData.isNotEmpty()) {
                for (count in 1..multiRecipientCount) {
                    val listRecipientData = multiRecipientData.filterKeys { it.contains("__userRecipient${count}__") }
                        .mapKeys { entry ->
                            entry.key.split("__userRecipient${count}__")[1]
                        }
                    if (listRecipientData.isNotEmpty()) {
                        val dto = MergingDto(
                            recipientData = listRecipientData,
                            imagesToUploadList = emptyMap(),
                            recipientId = RecipientId(listRecipientData["userRecipient"]?.toLong() ?: 0L)
                        )
                        multiRecipients.add(dto)
                    }
                }
            }

            this.copy(
                inputs = newInputs,
                multiRecipients = multiRecipients
            )
        } else {
            // A null SavedState returns this unchanged.
            this
        }
    }

    fun clearValues(): CreatePersoFormState {
        // Empties every input and resets lastModified, but keeps the recipients and recipientId.
        return copy(inputs = inputs.mapValues { (_, inputState) -> inputState.clear() },
            lastModified = LastModified.None
        )
    }

    /**
     * Hidden inputs and inputs that are not dirty are ignored; with no dirty inputs the result is
     * true.
     */
    val areAllDirtyInputsValid: Boolean
        get() = inputs
            .filterKeys { shouldBeVisible(it) }
            .values
            .filter { it.isDirty }
            .all { it.isValid(inputs) }

    /**
     * Must be Serializable because it is stored inside SavedState.
     */
    interface LastModified : Serializable {
        fun wasJustModified(inputName: InputName): Boolean

        object All : LastModified {
            /**
             * readResolve returns the single instance after deserialization, so identity
             * comparisons and when branches still match.
             */
            private fun readResolve(): Any = All

            override fun wasJustModified(inputName: InputName): Boolean = true
        }

        object None : LastModified {
            private fun readResolve(): Any = None

            override fun wasJustModified(inputName: InputName): Boolean = false
        }

        data class One(val modified: InputName) : LastModified {
            /**
             * Only the single stored name counts as just modified.
             */
            override fun wasJustModified(inputName: InputName): Boolean = inputName == modified
        }
    }

    fun asSavedState(): SavedState =
        SavedState(inputs = inputs.mapValues { it.value.asSavedState() }, lastModified)

    data class SavedState(
        val inputs: Map<InputName, InputState.SavedState>,
        val lastModified: LastModified
    ) : Serializable


    companion object {
        fun create(
            form: FormDto,
            initialValues: Map<InputName, String>,
            id: RecipientId? = null
        ): CreatePersoFormState {
            // One question can yield several inputs (a first name adds an id input, a country adds
            // phoneCountryCode). On duplicate names, toMap keeps the last one.
            val inputs = form.allQuestions.flatMap { it.inputState(initialValues).toList() }.toMap()

            val multiRecipients = mutableListOf<MergingDto>()
            val encodedInitialValues = initialValues.mapKeys { it.key.value }
            // A non-numeric count throws NumberFormatException, and a missing count gives no
            // recipients; the parsing below works as in filledWith.
            val multiRecipientCount = encodedInitialValues["multiRecipientQuestion"]?.toInt() ?: 0

            val multiRecipientData = encodedInitialValues.filterKeys { it.contains("__userRecipient") }
            if (multiRecipientData.isNotEmpty()) {
                for (count in 1..multiRecipientCount) {
                    val listRecipientData = multiRecipientData.filterKeys { it.contains("__userRecipient${count}__") }
                        .mapKeys { entry ->
                            entry.key.split("__userRecipient${count}__")[1]
                        }
                    if (listRecipientData.isNotEmpty()) {
                        val dto = MergingDto(
                            recipientData = listRecipientData,
                            imagesToUploadList = emptyMap(),
                            recipientId = RecipientId(listRecipientData["userRecipient"]?.toLong() ?: 0L)
                        )
                        multiRecipients.add(dto)
                    }
                }
            }

            return CreatePersoFormState(inputs, multiRecipients = multiRecipients, recipientId = id)
        }

        private fun QuestionDto.inputState(initialValues: Map<InputName, String>): Map<InputName, InputState<*>> {
            // Chooses a default value and codec for each question type. Because the when is used
            // as an expression without else, every type must have a branch. Extra inputs such as
            // phoneCountryCode are also seeded from initialValues, under their own names.
            return when (type) {
                is QTSelectChoice, is QTRadioChoice, is QTChoiceDependent -> optionValueState()
                is QTCheckboxChoice -> checkBoxState()
                is QTPicture -> imageState()
                is QTDate -> dateState()
                is QTText -> textViewState()
                is QTGender -> optionValueState()
                is QTFirstName ->  (textViewState() + type.firstNameIdState())
                is QTCountry -> (countryIdViewState() + InputName("phoneCountryCode").inputState(
                    "",
                    StringCodec,
                    Condition.Always,
                    emptyList()
                ))
                is QTPhoneNumber -> textViewState()
                is QTTextArea, is QTAiPrompt, is QTAiTitle, is QTKinderPhone -> textViewState()
                is QTDateKinder -> inputState(null, LocalDateTimeCodec)
                is QTRecipient -> this.inputState(null, RecipientIdCodec)
            }.mapValues{ (name, state) ->
                initialized(initialValues, name, state)
            }
        }


        private fun initialized(
            initialValues: Map<InputName, String>,
            name: InputName,
            state: InputState<*>
        ): InputState<*> {
            // With no initial value for this name, the state is returned unchanged.
            val encodedInitialValue = initialValues[name] ?: return state

            return state.initializeWith(encodedInitialValue)
        }


        private fun QTFirstName.firstNameIdState(): Map<InputName, InputState<NamePronunciationCode?>> =
            idInputName.inputState(null, FirstNameIdCodec, Condition.Always, emptySet())

        private fun QuestionDto.dateState(): Map<InputName, InputState<LocalDate?>> {
            return inputState(null, LocalDateCodec)
        }

        private fun QuestionDto.imageState(): Map<InputName, InputState<ImageLocation?>> {
            return inputState(null, ImageCodec)
        }

        private fun QuestionDto.checkBoxState(): Map<InputName, InputState<Boolean>> =
            inputState(false, BooleanCodec)

        private fun QuestionDto.textViewState(): Map<InputName, InputState<String>> =
            inputState("", StringCodec)

        private fun QuestionDto.countryIdViewState(): Map<InputName, InputState<CountryId?>> =
            inputState(null, CountryIdCodec)

        private fun QuestionDto.optionValueState(): Map<InputName, InputState<OptionValue?>> =
            inputState(null, OptionValueCodec)

        private fun <T> QuestionDto.inputState(initial: T, codec: Codec<T>): Map<InputName, InputState<T>> {
            // Uses the question's own show condition and validations, with duplicates removed by
            // toSet.
            return inputName.inputState(initial, codec, showCondition, validations.toSet())
        }

        private fun <T> InputName.inputState(
            initial: T,
            codec: Codec<T>,
            showCondition: Condition?,
            validations: Collection<QuestionValidationDto>
        ): Map<InputName, InputState<T>> {
            // A null showCondition becomes Condition.Always.
            return mapOf(this to InputState(initial, codec, showCondition ?: Condition.Always, validations))
        }
    }
}
