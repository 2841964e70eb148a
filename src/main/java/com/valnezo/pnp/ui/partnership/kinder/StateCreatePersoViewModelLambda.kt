/*
 * A function object that resolves CreatePersoViewModel through Koin's getStateViewModel for a
 * saved-state owner. If a bundle supplier is given, it is invoked on every call to produce the
 * initial state; the qualifier and parameter supplier pass through unchanged.
 */
package com.valnezo.pnp.ui.partnership.kinder

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.valnezo.pnp.ui.forms.CreatePersoViewModel
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class StateCreatePersoViewModelLambda(
    internal val owner: SavedStateRegistryOwner,
    internal val qualifier: Qualifier?,
    internal val bundle: (() -> Bundle)?,
    internal val parameters: (() -> ParametersHolder)?,
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        return owner.getStateViewModel(
            CreatePersoViewModel::class,
            qualifier,
            bundle?.invoke(),
            parameters
        )
    }
}
