/*
 * Supplies PremiumDeeplinkViewModel when invoked, resolving it through Koin's getViewModel on the
 * given owner, so the instance is scoped to that owner's store; qualifier and parameters pass
 * through.
 */
package com.valnezo.pnp.ui.premium.deeplinks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class PremiumDeeplinkViewModelProvider(
    private val fragment: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        return fragment.getViewModel<PremiumDeeplinkViewModel>(qualifier, parameters)
    }
}
