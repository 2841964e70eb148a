/*
 * Wraps the Koin view-model lookup in a no-argument function, so callers get the activity view
 * model on demand.
 */
package com.valnezo.pnp.ui.main

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves MainActivityViewModel from the given owner's view model store
class MainActivityViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> MainActivityViewModel {
    /**
     * Each call goes through Koin's getViewModel with the qualifier and parameter factory as
     * given, nulls included.
     */
    override fun invoke(): MainActivityViewModel =
        owner.getViewModel(MainActivityViewModel::class, qualifier, parameters)
}
