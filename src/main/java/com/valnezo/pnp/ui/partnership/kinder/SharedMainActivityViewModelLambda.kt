/*
 * A function object that resolves MainActivityViewModel through Koin's getSharedViewModel on each
 * call, so the fragment gets the view model shared with its host activity; the qualifier and
 * parameter supplier pass through unchanged.
 */
package com.valnezo.pnp.ui.partnership.kinder

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.valnezo.pnp.ui.main.MainActivityViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SharedMainActivityViewModelLambda(
    internal val fragment: Fragment,
    internal val qualifier: Qualifier?,
    internal val parameters: (() -> ParametersHolder)?,
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        return fragment.getSharedViewModel(MainActivityViewModel::class, qualifier, parameters)
    }
}
