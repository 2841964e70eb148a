/*
 * A function object that, on each invocation, resolves KinderPagesViewModel through Koin for the
 * given store owner, passing the optional qualifier and parameter supplier through unchanged.
 */
package com.valnezo.pnp.ui.partnership.kinder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class KinderPagesViewModelLambda(
    internal val owner: ViewModelStoreOwner,
    internal val qualifier: Qualifier?,
    internal val parameters: (() -> ParametersHolder)?,
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        return owner.getViewModel(KinderPagesViewModel::class, qualifier, parameters)
    }
}
