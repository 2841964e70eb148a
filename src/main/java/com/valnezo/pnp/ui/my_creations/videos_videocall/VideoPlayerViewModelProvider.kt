/*
 * Factory lambda that resolves VideoPlayerViewModel through Koin from the given
 * ViewModelStoreOwner's store, so repeated calls on one owner return the same instance.
 */
package com.valnezo.pnp.ui.my_creations.videos_videocall

import androidx.lifecycle.ViewModelStoreOwner

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class VideoPlayerViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> VideoPlayerViewModel {

    override fun invoke(): VideoPlayerViewModel {
        return owner.getViewModel(qualifier, parameters)
    }
}
