/*
 * Factory lambda that resolves the activity-scoped MainActivityViewModel through Koin for the
 * given fragment, passing along the optional qualifier and parameters.
 */
package com.valnezo.pnp.ui.my_creations.videos_videocall

import androidx.fragment.app.Fragment

import com.valnezo.pnp.ui.main.MainActivityViewModel

import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SharedMainViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> MainActivityViewModel {

    /**
     * Each call asks Koin again, and the activity's store hands back the same instance.
     */
    override fun invoke(): MainActivityViewModel {
        return fragment.getSharedViewModel(qualifier, parameters)
    }
}
