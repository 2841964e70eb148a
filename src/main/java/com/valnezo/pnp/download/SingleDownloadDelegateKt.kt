/*
 * Gives a Fragment a lazily created SingleDownloadDelegate from Koin, passing the fragment's
 * savedStateRegistry as its parameter; the lookup waits until first access and happens at most
 * once.
 */
package com.valnezo.pnp.download

import androidx.fragment.app.Fragment
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import kotlin.lazy
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf

fun Fragment.injectSingleDownloadDelegate(): Lazy<SingleDownloadDelegate> =
    lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<SingleDownloadDelegate>(parameters = { parametersOf(savedStateRegistry) }) }
