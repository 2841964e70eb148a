/*
 * Contract for loading a form as a FormDto adjusted for preview, gifting, an optional preview
 * scenario and a preview language, with problems reported as UserError.
 */
package com.valnezo.pnp.data.perso.form

import com.natpryce.Result
import com.valnezo.pnp.FormId
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.data.UserError

interface GetFilteredForm {
    suspend operator fun invoke(
        formId: FormId,
        isPreview: Boolean,
        isForGifting: Boolean,
        previewScenarioId: ScenarioId? = null,
        previewLanguage: String?
    ): Result<FormDto, UserError>
}
