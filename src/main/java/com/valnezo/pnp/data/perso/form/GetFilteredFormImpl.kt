/*
 * Loads a form by preview scenario id when one is given, or otherwise by form id, and then chooses
 * which page builder shapes the returned FormDto. Forms without a recipient-choice page go to
 * formWithAllPages. So do forms for logged-in users whose recipient fetch, filtered by the page's
 * group flag, returns any entries. Gifting, logged-out users and empty recipient lists go to
 * formWithoutRecipientPage. Failures from loading or from the recipient fetch are passed through.
 */
package com.valnezo.pnp.data.perso.form

import com.natpryce.Failure
import com.natpryce.Result
import com.natpryce.Success
import com.natpryce.map
import com.valnezo.pnp.FormId
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.auth.IsUserLoggedIn
import com.valnezo.pnp.data.recipient.GetRecipients

class GetFilteredFormImpl(
    private val getForm: GetForm,
    private val getRecipients: GetRecipients,
    private val isUserLoggedIn: IsUserLoggedIn
) : GetFilteredForm {
    override suspend fun invoke(
        formId: FormId,
        isPreview: Boolean,
        isForGifting: Boolean,
        previewScenarioId: ScenarioId?,
        previewLanguage: String?
    ): Result<FormDto, UserError> {
        // A non-null previewScenarioId takes precedence over formId, and both overloads receive
        // the same isPreview and previewLanguage.
        val result = when {
            previewScenarioId == null -> {
                getForm(formId, isPreview, previewLanguage)
            }

            else -> {
                getForm(previewScenarioId, isPreview, previewLanguage)
            }
        }
        // A load failure is returned as is, so neither isUserLoggedIn nor the recipient fetch
        // runs.
        return when (result) {
            is Failure -> result
            is Success -> {
                val formOutPut = result.value
                when {
                    // Without a ChooseRecipientPageDto there is nothing to filter, so the gifting
                    // and login flags are ignored and all pages are kept.
                    !formOutPut.form.containsRecipientChoice() -> {
                        return Success(
                            formWithAllPages(
                                formOutPut.form,
                                formOutPut.availableLanguages
                            )
                        )
                    }
                }
                when {
                    // Gifting is checked before login, so a gifting flow never calls
                    // isUserLoggedIn or fetches recipients.
                    isForGifting -> {
                        return Success(
                            formWithoutRecipientPage(
                                formOutPut.form,
                                formOutPut.availableLanguages
                            )
                        )
                    }

                    !isUserLoggedIn() -> {
                        return Success(
                            formWithoutRecipientPage(
                                formOutPut.form,
                                formOutPut.availableLanguages
                            )
                        )
                    }

                    else -> {
                        // Non-null at this point because a recipient page was found above, and the
                        // flag narrows which recipients are fetched.
                        val isGroup = formOutPut.form.isGroup()
                        // Example: an empty recipient list yields false and the form is built
                        // without the recipient page, while a list of three keeps all pages; a
                        // fetch failure is rewrapped with the same reason.
                        when (val hasRecipients = hasRecipients(isGroup)) {
                            is Failure -> Failure(hasRecipients.reason)
                            is Success -> if (!hasRecipients.value) {
                                Success(
                                    formWithoutRecipientPage(
                                        formOutPut.form,
                                        formOutPut.availableLanguages
                                    )
                                )
                            } else {
                                Success(
                                    formWithAllPages(
                                        formOutPut.form,
                                        formOutPut.availableLanguages
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps the fetched recipient list to whether it has at least one entry, leaving failures
     * untouched.
     */
    private suspend fun GetFilteredFormImpl.hasRecipients(
        isGroup: Boolean?
    ): Result<Boolean, UserError> = getRecipients(group = isGroup).map {
        it.isNotEmpty()
    }

    private fun List<PageDto>.containsRecipientChoice(): Boolean {
        return find {
            it is ChooseRecipientPageDto
        } != null
    }

    /**
     * Reads isGroup from the question type of the first recipient page, cast to QTRecipient;
     * returns null only when no such page exists.
     */
    private fun List<PageDto>.isGroup(): Boolean? {
        return find {
            it is ChooseRecipientPageDto
        }?.let {
            it as ChooseRecipientPageDto
            val questionType = it.question.type as QTRecipient
            questionType.isGroup
        }
    }
}
