/*
 * Wraps Koin's getViewModel in a function object that resolves VideoPlayerViewModel from the given
 * store owner on each call.
 */
package com.valnezo.pnp.ui.player

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class VideoPlayerViewModelProvider(private val owner:ViewModelStoreOwner, private val qualifier:Qualifier?, private val function: (() -> ParametersHolder)?) : () -> VideoPlayerViewModel {
    override fun invoke(): VideoPlayerViewModel {
        // The qualifier and the parameter factory may be null, and both pass through unchanged.
        return owner.getViewModel(VideoPlayerViewModel::class, qualifier, function)

    }
}
