/*
 * Each call obtains the StoreViewModel bound to the given SavedStateRegistryOwner through Koin's
 * state view model lookup, passing the optional qualifier and parameters.
 */
package com.valnezo.pnp.ui.parent.store

import android.os.Bundle
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class StoreStateViewModelProvider(
    private val owner: SavedStateRegistryOwner,
    private val qualifier: Qualifier?,
    private val bundle: (() -> Bundle)?,
    private val parameters: ParametersDefinition?
) : () -> StoreViewModel {
    override operator fun invoke(): StoreViewModel {
        // The bundle supplier runs only when this is invoked, and a null supplier passes no
        // default state bundle.
        return owner.getStateViewModel(StoreViewModel::class,qualifier,bundle?.invoke(),parameters)
    }
}
