/*
 * Supplies a StoreViewModel lazily: each invoke asks Koin for a state view model scoped to the
 * given saved-state owner.
 */
package com.valnezo.pnp.ui.parent.partner

import android.os.Bundle
import androidx.savedstate.SavedStateRegistryOwner
import com.valnezo.pnp.ui.parent.store.StoreViewModel
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

private class StoreStateViewModelProvider(
    private val owner: SavedStateRegistryOwner,
    private val qualifier: Qualifier?,
    private val bundle: (() -> Bundle?)?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> StoreViewModel {
    /**
     * The bundle lambda runs only here, so it reflects state at call time, and a null lambda
     * passes null; qualifier and parameters are forwarded unchanged.
     */
    override operator fun invoke(): StoreViewModel =
        owner.getStateViewModel(
            StoreViewModel::class,
            qualifier,
            bundle?.invoke(),
            parameters
        )
}
