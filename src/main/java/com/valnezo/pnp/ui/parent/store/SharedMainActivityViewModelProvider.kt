/*
 * Each call returns the MainActivityViewModel shared with the fragment's host activity. It is
 * resolved through Koin using the stored qualifier and parameters at that moment rather than at
 * construction.
 */
package com.valnezo.pnp.ui.parent.store

import androidx.fragment.app.Fragment
import com.valnezo.pnp.ui.MainActivityViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SharedMainActivityViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> MainActivityViewModel {
    override operator fun invoke(): MainActivityViewModel {
        return fragment.getSharedViewModel<MainActivityViewModel>(qualifier,parameters)
    }
}
