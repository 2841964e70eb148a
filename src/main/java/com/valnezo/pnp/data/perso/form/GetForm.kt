/*
 * Contract for loading a form's pages and available languages by either form id or scenario id,
 * where the preview language defaults to null.
 */
package com.valnezo.pnp.data.perso.form

import com.natpryce.Result
import com.valnezo.pnp.FormId
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.data.UserError

interface GetForm {
    suspend operator fun invoke(
        formId: FormId,
        isPreview: Boolean,
        previewLanguage: String? = null,
    ): Result<FormOutPut, UserError>

    suspend operator fun invoke(
        scenarioId: ScenarioId,
        isPreview: Boolean,
        previewLanguage: String? = null,
    ): Result<FormOutPut, UserError>
}
