/*
 * Wraps Koin's shared ViewModel lookup in a function object, which fetches the activity-scoped
 * MainActivityViewModel from a fragment on each call.
 */
package com.valnezo.pnp.ui.player

import androidx.fragment.app.Fragment
import com.valnezo.pnp.ui.main.MainActivityViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SharedMainActivityViewModelProvider(private val fragment:Fragment, private val qualifier:Qualifier?, private val function: (() -> ParametersHolder)?) : () -> MainActivityViewModel {
    override fun invoke(): MainActivityViewModel {
        // The optional qualifier and parameters are passed to Koin unchanged.
        return fragment.getSharedViewModel(MainActivityViewModel::class, qualifier, function)

    }
}
