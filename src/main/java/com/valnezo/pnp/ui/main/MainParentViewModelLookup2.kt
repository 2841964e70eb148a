/*
 * Returns a lazily run function that fetches MainParentViewModel from Koin for the given owner,
 * forwarding the optional qualifier and parameter supplier.
 */
package com.valnezo.pnp.ui.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

fun MainParentViewModelLookup2(
    owner: ViewModelStoreOwner,
    qualifier: Qualifier?,
    parameters: (() -> ParametersHolder)?
): () -> ViewModel {
    // Resolution happens only when the returned function is invoked.
    return {
        owner.getViewModel(MainParentViewModel::class, qualifier, parameters)
    }
}
