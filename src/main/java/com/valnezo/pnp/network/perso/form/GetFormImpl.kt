/*
 * Fetches a form from the form service, either by form id or by scenario id, and maps the proto
 * form into pages plus the list of locales the form offers. Both invoke overloads send their
 * request through the anonymous executor and use the same mapping steps. First
 * conditionalValidations indexes the validation rules by the input they affect, and then
 * FormMapper uses that index to build the pages, with hasValidations passed on to it unchanged.
 */
package com.valnezo.pnp.network.perso.form

import com.natpryce.Result
import com.valnezo.pnp.FormId
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.perso.form.FormOutPut
import com.valnezo.pnp.data.perso.form.GetForm
import com.valnezo.pnp.data.perso.form.InputName
import com.valnezo.pnp.network.AnonymousExecutor
import io.grpc.Channel
import ugm.sdk.pnp.form.v1.FormProto
import ugm.sdk.pnp.form.v1.FormServiceGrpc

internal class GetFormImpl(private val executor: AnonymousExecutor) : GetForm {

    override suspend operator fun invoke(
        formId: FormId,
        hasValidations: Boolean,
        formLanguage: String?

    ): Result<FormOutPut, UserError> =
        executor.execute(
            request = { channel -> request(channel, formId, formLanguage) },
            mapper = { form ->
                val validations = conditionalValidations(form)
                val pages = FormMapper(validations).map(form, hasValidations)
                FormOutPut(pages, form.availableLocalesList)
            },
            name = "GetForm",
        )

    override suspend operator fun invoke(
        scenarioId: ScenarioId,
        hasValidations: Boolean,
        formLanguage: String?,
    ): Result<FormOutPut, UserError> =
        executor.execute(
            request = { channel -> request(channel, scenarioId, formLanguage) },
            mapper = { form ->
                val validations = conditionalValidations(form)
                val pages = FormMapper(validations).map(form, hasValidations)
                FormOutPut(pages, form.availableLocalesList)
            },
            name = "GetForm",
        )

    /**
     * The locale is set only for a non-null language, so a null language leaves the field unset in
     * the request.
     */
    private fun request(channel: Channel, id: ScenarioId, language: String?) =
        FormServiceGrpc.newFutureStub(channel)
            .getFormForScenario(
                if(language == null)
                FormProto.GetFormScenarioRequest.newBuilder()
                    .setScenarioId(id.value)
                    .build()
                else
                FormProto.GetFormScenarioRequest.newBuilder()
                    .setScenarioId(id.value)
                    .setLocale(language)
                    .build()
            )

    /**
     * This follows the same pattern as the scenario variant, but it calls getForm and identifies
     * the form by its id.
     */
    private fun request(channel: Channel, id: FormId, locale: String?) =
        FormServiceGrpc.newFutureStub(channel)
            .getForm(
                if(locale == null)
                FormProto.GetFormRequest.newBuilder()
                    .setId(id.value)
                    .build()
                else
                FormProto.GetFormRequest.newBuilder()
                    .setId(id.value)
                    .setLocale(locale)
                    .build()
            )

    /**
     * Collects the validations from every block on every page, groups them by consequentInput and
     * keeps only the first one for each input. For example, validations A and B on input "x" and C
     * on "y" give {x: A, y: C}, so B is dropped.
     */
    private fun conditionalValidations(form: FormProto.Form) =
        form.pagesList.map { it.blocksList }.flatten().map { it.validationsList }.flatten()
            .groupBy { InputName(it.consequentInput) }
            .filterValues { it.isNotEmpty() }
            .mapValues { entry -> entry.value.first() }
}
