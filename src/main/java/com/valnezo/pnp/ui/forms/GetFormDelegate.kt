/*
 * Loads a form, its initial field values and upsell and marketing-email flags, then writes them
 * together into a shared StateStore of CreatePersoViewState. getFormData first marks the state as
 * loading and starts three fetches concurrently. It then reads the user and configuration flags,
 * derives the view's boolean switches and makes one final state update. Factory holds the fixed
 * dependencies so that a delegate can be bound to a particular state store later. That store is
 * the only state the delegate shares with its caller.
 */
package com.valnezo.pnp.ui.forms

import androidx.annotation.StringRes
import com.natpryce.Failure
import com.natpryce.Success
import com.valnezo.pnp.FormId
import com.valnezo.pnp.FormType
import com.valnezo.pnp.Loading
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.data.auth.HasMarketingEmailAccepted
import com.valnezo.pnp.data.auth.IsUserLoggedIn
import com.valnezo.pnp.data.configuration.GetFreeFormVerdictUpsellScenarioRedirec
import com.valnezo.pnp.data.configuration.GetFreeScenarioVerdictUpsell
import com.valnezo.pnp.data.configuration.ObserveChpConfig
import com.valnezo.pnp.data.configuration.ObservePromptMarketingEmail
import com.valnezo.pnp.data.ecommerce.contextUpsell.GetContextUpsell
import com.valnezo.pnp.data.perso.FetchInitialFormValues
import com.valnezo.pnp.data.perso.form.GetFilteredForm
import com.valnezo.pnp.data.profile.IsAnonymousUser
import com.valnezo.pnp.state.StateStore
import com.valnezo.pnp.toLoadable
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Holds only read-only references, so every call to getFormData reports its progress and results
 * solely through stateStore.
 */
class GetFormDelegate(
    private val getForm: GetFilteredForm,
    private val isUserLoggedIn: IsUserLoggedIn,
    private val observePromptMarketingEmail: ObservePromptMarketingEmail,
    private val observeHasMarketingEmailAccepted: HasMarketingEmailAccepted,
    private val getFreeScenarioVerdictUpsell: GetFreeScenarioVerdictUpsell,
    private val getContextUpsell: GetContextUpsell,
    private val getFreeFormVerdictUpsellScenarioRedirec: GetFreeFormVerdictUpsellScenarioRedirec,
    private val observeChpConfig: ObserveChpConfig,
    private val isAnonymousUser: IsAnonymousUser,
    private val formId: FormId,
    private val stateStore: StateStore<CreatePersoViewState>,
    private val hasValidations: Boolean,
    private val noRecipientsChoice: Boolean,
    private val fetchInitialFormValues: FetchInitialFormValues,
    @StringRes private val buttonName: Int,
    private val scenarioId: ScenarioId? = null,
) {
    /**
     * Returns only after the final state update has run, because the launch inside coroutineScope
     * is a child that the scope waits for. If any of the async fetches throws, the scope cancels
     * the others and the exception propagates, so no update follows the Loading one.
     */
    suspend fun getFormData(
        formType: FormType?,
        selectedFormLanguage: String?,
        forcedScenarioId: ScenarioId? = null,
    ) {
        // Loading is set before any fetch starts, so the view shows progress with the confirm
        // button label already in place.
        stateStore.setState { copy(Loading, confirmButtonName = buttonName) }
        coroutineScope {
            val formLoadable = async {
                // forcedScenarioId overrides the configured scenarioId only when a scenarioId was
                // supplied. Without one, the form is fetched with no scenario.
                if (scenarioId != null) {
                     getForm(formId, hasValidations, noRecipientsChoice, forcedScenarioId ?: scenarioId, selectedFormLanguage)
                } else {
                     getForm(formId, hasValidations, noRecipientsChoice, null, selectedFormLanguage)
                }
            }

            val initialValues = async {
                fetchInitialFormValues()
            }

            // This is awaited at once, but the form and initial-value fetches are already running,
            // so the wait overlaps them. Only whether any upsell came back is kept.
            val hasContextUpsell = async {
                getContextUpsell()
            }.await() != null

            val formLoad = formLoadable.await()
            val initialValuesLoad = initialValues.await()

            // A failed initial-values fetch does not fail the form. It falls back to an empty map,
            // so the form loads with no prefilled values.
            val cachedInitialValues = when (initialValuesLoad) {
                is Failure -> {
                    val error = initialValuesLoad.reason
                    emptyMap()
                }
                is Success -> { initialValuesLoad.value }
            }
            val promptEmailCapture: Boolean? = observePromptMarketingEmail()
            val chpConfig = observeChpConfig()
            val loggedIn = isUserLoggedIn()
            // A null anonymous flag counts as not anonymous.
            val anonymousUser = isAnonymousUser() ?: false
            launch {
                stateStore.setState {
                    val userPreferences =
                        observeHasMarketingEmailAccepted()
                    // True only when the user has not accepted marketing email (no preferences or
                    // the flag is not true), the configured prompt is exactly true, and the user
                    // is logged in and not anonymous. For example, null preferences, prompt true,
                    // loggedIn true and anonymous null give true.
                    val promptEmailCaptureState = (userPreferences == null || userPreferences.marketing_email_accepted != true) && promptEmailCapture == true && loggedIn && !anonymousUser

                    load(
                        formLoad.toLoadable(),
                        cachedInitialValues,
                        promptEmailCaptureState,
                        scenarioId != null && (scenarioId == chpConfig?.chpSantavisitSingleScenarioId || scenarioId == chpConfig?.chpSantavisitPluralScenarioId),
                        getFreeScenarioVerdictUpsell().any { it.trim() == scenarioId?.value.toString() } && (hasContextUpsell || !loggedIn ) && formType != FormType.RECIPIENT,
                        getFreeFormVerdictUpsellScenarioRedirec(),
                        formType == FormType.RECIPIENT

                    )
                }
            }
        }
    }

    /**
     * Keeps the dependencies that stay the same for every delegate, so each state store can be
     * supplied later through create.
     */
    class Factory(
        private val getForm: GetFilteredForm,
        private val isUserLoggedIn: IsUserLoggedIn,
        private val observePromptMarketingEmail: ObservePromptMarketingEmail,
        private val observeHasMarketingEmailAccepted: HasMarketingEmailAccepted,
        private val getFreeScenarioVerdictUpsell: GetFreeScenarioVerdictUpsell,
        private val getFreeFormVerdictUpsellScenarioRedirec: GetFreeFormVerdictUpsellScenarioRedirec,
        private val getContextUpsell: GetContextUpsell,
        private val observeChpConfig: ObserveChpConfig,
        private val isAnonymousUser: IsAnonymousUser,
        private val formId: FormId,
        private val hasValidations: Boolean,
        private val skipRecipientsChoice: Boolean,
        private val fetchInitialFormValues: FetchInitialFormValues,
        @StringRes private val confirmButtonName: Int,
        private val scenarioId: ScenarioId? = null,
    ) {
        /**
         * Maps skipRecipientsChoice to noRecipientsChoice and confirmButtonName to buttonName.
         * Every other argument passes through under the same name.
         */
        fun create(stateStore: StateStore<CreatePersoViewState>) =
            GetFormDelegate(
                getForm = getForm,
                isUserLoggedIn = isUserLoggedIn,
                observePromptMarketingEmail = observePromptMarketingEmail,
                observeHasMarketingEmailAccepted = observeHasMarketingEmailAccepted,
                getFreeScenarioVerdictUpsell = getFreeScenarioVerdictUpsell,
                getContextUpsell = getContextUpsell,
                getFreeFormVerdictUpsellScenarioRedirec = getFreeFormVerdictUpsellScenarioRedirec,
                observeChpConfig = observeChpConfig,
                isAnonymousUser = isAnonymousUser,
                scenarioId = scenarioId,
                formId = formId,
                stateStore = stateStore,
                hasValidations = hasValidations,
                noRecipientsChoice = skipRecipientsChoice,
                fetchInitialFormValues = fetchInitialFormValues,
                buttonName = confirmButtonName,
            )
    }
}
