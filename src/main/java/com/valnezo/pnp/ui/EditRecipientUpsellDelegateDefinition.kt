/*
 * Assembles an EditRecipientUpsellDelegate for Koin from three collaborators looked up in the
 * scope; definition parameters are ignored.
 */
package com.valnezo.pnp.ui

import com.valnezo.pnp.ui.parent.create_perso.EditRecipientUpsellDelegate
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object EditRecipientUpsellDelegateDefinition :
    (Scope, DefinitionParameters) -> EditRecipientUpsellDelegate {
    /**
     * Each scope.get() infers its type from the constructor parameter, so changing those types
     * changes what Koin must be able to provide.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EditRecipientUpsellDelegate =
        EditRecipientUpsellDelegate(
            getContextUpsell = scope.get(),
            isFeatureEnabled = scope.get(),
            purchaseSuccessEmitter = scope.get(),
        )
}
