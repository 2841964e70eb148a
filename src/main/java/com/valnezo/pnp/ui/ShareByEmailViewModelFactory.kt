/*
 * Builds a ShareByEmailViewModel from the analytics, email-sharing and email-preview services in
 * the Koin scope. It combines them with a SavedStateHandle, a PersoId and a ScenarioId supplied by
 * the caller.
 */
package com.valnezo.pnp.ui

import androidx.lifecycle.SavedStateHandle
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.data.perso.email.GetEmailPreview
import com.valnezo.pnp.data.perso.email.ShareByEmail
import com.valnezo.pnp.ui.parent.perso.email.ShareByEmailViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ShareByEmailViewModelFactory : (Scope, DefinitionParameters) -> ShareByEmailViewModel {
    /**
     * Caller parameters must arrive in the order SavedStateHandle, PersoId, ScenarioId, because
     * componentN reads them by position. They are placed among the scope lookups only to match the
     * constructor's argument order.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): ShareByEmailViewModel =
        ShareByEmailViewModel(
            definitionParameters.component1<SavedStateHandle>(),
            scope.get<AnalyticsFacade>(),
            scope.get<ShareByEmail>(),
            scope.get<GetEmailPreview>(),
            definitionParameters.component2<PersoId>(),
            definitionParameters.component3<ScenarioId>(),
        )
}
