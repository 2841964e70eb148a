/*
 * Lets a fragment lazily fetch a DanceAssetsDownloadDelegate from Koin, bound to its own
 * savedStateRegistry and the four asset URLs, on first access and without locking.
 */
package com.valnezo.pnp.download

import androidx.fragment.app.Fragment
import kotlin.LazyThreadSafetyMode
import kotlin.lazy
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf

inline fun Fragment.injectAssetDownloadDelegate(backgroundAsset: String, filterAsset: String, videoResizedAsset: String, videoOriginalAsset: String) =
    lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<DanceAssetsDownloadDelegate> { parametersOf(savedStateRegistry, backgroundAsset, filterAsset, videoResizedAsset, videoOriginalAsset) }
    }
