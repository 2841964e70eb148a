/*
 * Supplies the MainActivityViewModel held by the fragment's host activity, so fragments of that
 * activity obtain the same instance. The qualifier and parameters are forwarded to Koin on each
 * invocation.
 */
package com.valnezo.pnp.ui.parent

import androidx.fragment.app.Fragment
import com.valnezo.pnp.ui.MainActivityViewModel
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

public class MainActivityViewModelProvider(
    val fragment: Fragment,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : Lambda<MainActivityViewModel>(0), Function0<MainActivityViewModel> {

    override fun invoke(): MainActivityViewModel =
        fragment.getSharedViewModel(MainActivityViewModel::class, qualifier, parameters)

}
