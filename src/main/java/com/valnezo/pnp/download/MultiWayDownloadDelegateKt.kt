/*
 * Gives a fragment a MultiWayDownloadDelegate from Koin, built with its savedStateRegistry on
 * first access rather than at declaration.
 */
@file:JvmName("MultiWayDownloadDelegateKt")

package com.valnezo.pnp.download

import androidx.fragment.app.Fragment
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf

fun Fragment.injectMultiDownloadDelegate(): Lazy<MultiWayDownloadDelegate> =
    lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<MultiWayDownloadDelegate> { parametersOf(savedStateRegistry) }
    }
