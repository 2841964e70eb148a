/*
 * Builds a deferred lookup that, when invoked, asks Koin for the MainParentViewModel tied to the
 * given owner, passing the optional qualifier and parameter supplier through.
 */
package com.valnezo.pnp.ui.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

fun MainParentViewModelLookup1(
    owner: ViewModelStoreOwner,
    qualifier: Qualifier?,
    parameters: (() -> ParametersHolder)?
): () -> ViewModel {
    // Nothing is resolved until the returned function is called.
    return {
        owner.getViewModel(MainParentViewModel::class, qualifier, parameters)
    }
}
