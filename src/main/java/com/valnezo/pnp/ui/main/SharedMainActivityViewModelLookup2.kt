/*
 * Returns a lazily run function that obtains the activity-shared MainActivityViewModel through
 * Koin for the given fragment, forwarding the optional qualifier and parameter supplier.
 */
package com.valnezo.pnp.ui.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

fun SharedMainActivityViewModelLookup2(
    fragment: Fragment,
    qualifier: Qualifier?,
    parameters: (() -> ParametersHolder)?
): () -> ViewModel {
    // Nothing is resolved until this function runs.
    return {
        fragment.getSharedViewModel(MainActivityViewModel::class, qualifier, parameters)
    }
}
