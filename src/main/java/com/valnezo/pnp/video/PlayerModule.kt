/*
 * Supplies Koin definitions and entry points that get a VideoPlayerFacade from a Koin scope keyed
 * by a string id. Each scope holds at most one facade, built from the scope id, the app Context
 * and the FullScreenMode passed at first request. The Fragment entry keeps its id in saved state,
 * so a fragment recreated after a configuration change gets the same scope and facade back. The
 * LifecycleOwner entry uses a new id per call and closes the scope on destroy. The Activity entry
 * leaves the id and the scope's closing to its caller. Audio facades are factories, so each
 * request gets a new instance.
 */
package com.valnezo.pnp.video

import android.app.Activity
import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.UUID
import org.koin.android.ext.android.getKoin
import org.koin.core.Koin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val videoPlayerModule = module {
    scope<VideoPlayerFacade> {
        // Scoped, so later requests in the same scope return the first instance and ignore any
        // different mode they pass.
        scoped<VideoPlayerFacade> { (mode: FullScreenMode) ->
            VideoPlayerFacadeImpl(
                id,
                get<Context>(),
                mode
            )
        }
    }
}

fun Fragment.getVideoPlayerFacade(fullScreenMode: FullScreenMode): VideoPlayerFacade {
    val scopeId = this.generateOrRestoreScopeId()
    lifecycle.addObserver(LifecycleEventObserver { _, event: Lifecycle.Event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            // During a configuration change the scope stays open, so the recreated fragment can
            // restore the id and reuse the facade.
            if (requireActivity().isChangingConfigurations) return@LifecycleEventObserver
            val scope = getKoin().getScope(scopeId)
            scope.close()
        }
    })
    val koin = getKoin()
    val scope = koin.getScopeOrNull(scopeId)
        ?: koin.createScope<VideoPlayerFacade>(scopeId)
    return scope.get(parameters = { parametersOf(fullScreenMode) })
}

/**
 * The concept of this scope is to consider its id as actual [Fragment] Identifier
 * The scope is created using the same id until the fragment gets destroyed
 */
private fun Fragment.generateOrRestoreScopeId(): String {
    // This is null on first creation, so a random id is made. It is also null once the state has
    // been consumed.
    var generatedId: String? = savedStateRegistry.consumeRestoredStateForKey(KEY)?.getString(ID)
    if (generatedId == null) {
        generatedId = UUID.randomUUID().toString()
    }
    // SavedStateRegistry rejects a key registered twice, so this runs at most once per fragment
    // instance.
    savedStateRegistry.registerSavedStateProvider(KEY) {
        bundleOf(ID to generatedId)
    }
    return generatedId
}

private const val KEY = "VideoPlayerFacadeScopeIdRegistry"
private const val ID = "VideoPlayerFacadeScopeId"

/**
 * Use this implementation if Fragment is not visible, and you need control the [LifecycleOwner]
 */
fun getVideoPlayerFacade(
    lifecycleOwner: LifecycleOwner,
    fullScreenMode: FullScreenMode,
    koin: Koin
): VideoPlayerFacade {
    // A fresh id on every call means each call gets its own scope and facade.
    val scopeId = UUID.randomUUID().toString()
    val lifecycle = lifecycleOwner.lifecycle
    lifecycle.addObserver(LifecycleEventObserver { _, event: Lifecycle.Event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            val scope = koin.getScope(scopeId)
            scope.close()
        }
    })
    val scope = koin.getScopeOrNull(scopeId)
        ?: koin.createScope<VideoPlayerFacade>(scopeId)
    return scope.get(parameters = { parametersOf(fullScreenMode) })
}

/**
 * Use this implementation if Fragment is not visible, and you need control the [Activity] lifecycle
 */
fun Activity.getVideoPlayerFacade(
    scopeId: String,
    fullScreenMode: FullScreenMode,
): VideoPlayerFacade {
    // Nothing here closes the scope. The caller must reuse scopeId to get the same facade and must
    // close the scope itself.
    val koin = getKoin()
    val scope = koin.getScopeOrNull(scopeId)
        ?: koin.createScope<VideoPlayerFacade>(scopeId)
    return scope.get(parameters = { parametersOf(fullScreenMode) })
}

val audioPlayerModule = module {
    factory<AudioPlayerFacade> {
        AudioPlayerFacadeImpl(context = get<Context>())
    }
}
