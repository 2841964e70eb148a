/*
 * Builds a deferred lookup that, when called, fetches through Koin the MainActivityViewModel
 * shared via the fragment's activity, forwarding the optional qualifier and parameters.
 */
package com.valnezo.pnp.ui.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

fun SharedMainActivityViewModelLookup1(
    fragment: Fragment,
    qualifier: Qualifier?,
    parameters: (() -> ParametersHolder)?
): () -> ViewModel {
    // Resolution waits until the returned function is called.
    return {
        fragment.getSharedViewModel(MainActivityViewModel::class, qualifier, parameters)
    }
}
