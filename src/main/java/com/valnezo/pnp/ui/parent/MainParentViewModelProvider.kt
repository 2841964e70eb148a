/*
 * Obtains MainParentViewModel through Koin from the given owner's ViewModelStore, so repeated
 * invocations for the same owner return the same instance until that store is cleared.
 */
package com.valnezo.pnp.ui.parent

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

public class MainParentViewModelProvider(
    val owner: ViewModelStoreOwner,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : Lambda<MainParentViewModel>(0), Function0<MainParentViewModel> {

    override fun invoke(): MainParentViewModel =
        owner.getViewModel(MainParentViewModel::class, qualifier, parameters)
}
