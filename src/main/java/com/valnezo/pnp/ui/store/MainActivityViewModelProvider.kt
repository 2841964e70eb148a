/*
 * Lazily supplies the MainActivityViewModel scoped to the fragment's host activity. Each invoke
 * resolves it through Koin's getSharedViewModel, so fragments on the same activity share one
 * instance.
 */
package com.valnezo.pnp.ui.store

import androidx.fragment.app.Fragment
import com.valnezo.pnp.ui.main.MainActivityViewModel
import kotlin.jvm.functions.Function0
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class MainActivityViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<MainActivityViewModel> {
    /**
     * The optional qualifier and parameters go to the lookup unchanged.
     */
    override fun invoke(): MainActivityViewModel =
        fragment.getSharedViewModel(qualifier, parameters)
}
