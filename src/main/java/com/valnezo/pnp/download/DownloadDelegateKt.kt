/*
 * Gives a fragment a lazily built DownloadDelegate from Koin; the videoUrl lambda runs only on the
 * first access, not when the property is declared.
 */
package com.valnezo.pnp.download

import androidx.fragment.app.Fragment
import com.valnezo.pnp.VideoUrl
import kotlin.LazyThreadSafetyMode
import kotlin.lazy
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf

inline fun Fragment.injectDownloadDelegate(noinline videoUrl: () -> VideoUrl) =
    lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<DownloadDelegate> { parametersOf(savedStateRegistry, videoUrl()) }
    }
