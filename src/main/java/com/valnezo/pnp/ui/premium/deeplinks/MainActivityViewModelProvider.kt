/*
 * Supplies MainActivityViewModel when invoked, resolving it through Koin's getSharedViewModel on
 * the given fragment, so the instance comes from the hosting activity's store; qualifier and
 * parameters pass through unchanged.
 */
package com.valnezo.pnp.ui.premium.deeplinks

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.valnezo.pnp.ui.main.MainActivityViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class MainActivityViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        return fragment.getSharedViewModel<MainActivityViewModel>(qualifier, parameters)
    }
}
