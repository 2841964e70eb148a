/*
 * Lazily supplies a StoreViewModel tied to saved state. Each invoke asks Koin's getStateViewModel
 * on the given owner, passing the qualifier and parameters as given.
 */
package com.valnezo.pnp.ui.store

import android.os.Bundle
import androidx.savedstate.SavedStateRegistryOwner
import kotlin.jvm.functions.Function0
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class StoreViewModelProvider(
    private val owner: SavedStateRegistryOwner,
    private val qualifier: Qualifier?,
    private val bundle: (() -> Bundle?)?,
    private val parameters: ParametersDefinition?
) : Function0<StoreViewModel> {
    /**
     * The bundle function runs anew on every invoke, and when no function is given the bundle is
     * null.
     */
    override fun invoke(): StoreViewModel = owner.getStateViewModel(StoreViewModel::class, qualifier,
        bundle?.invoke(), parameters)
}
