/*
 * Builds the Koin modules for the audio and video player facades, and gives a fragment or activity
 * the video facade held in a Koin scope for that screen. A fragment keeps its scope id in saved
 * state, so after a configuration change it finds the same scope and the same facade. Its
 * lifecycle observer closes that scope only when the fragment is destroyed for good.
 */
package com.valnezo.pnp.video

import android.app.Activity
import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.android.ext.android.getKoin
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import java.util.UUID

val audioPlayerModule: Module
    get() = module {
        // As a factory, each lookup builds a new facade.
        factory<AudioPlayerFacade> { AudioPlayerFacadeImpl(get<Context>()) }
    }

val videoPlayerModule: Module
    get() = module {
        scope<VideoPlayerFacade> {
            // Scoped, so a scope holds one facade; a later FullScreenMode for that scope is not
            // used.
            scoped<VideoPlayerFacade> { (fullScreenMode: FullScreenMode) ->
                VideoPlayerFacadeImpl(
                    id,
                    get(),
                    fullScreenMode
                )
            }
        }
    }

fun Fragment.getVideoPlayerFacade(fullScreenMode: FullScreenMode): VideoPlayerFacade {
    val localScopeId = generateOrRestoreScopeId()
    lifecycle.addObserver(
        LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && !requireActivity().isChangingConfigurations) {
                getKoin().getScope(localScopeId).close()
            }
        }
    )
    val koin = getKoin()
    val scope = koin.getOrCreateScope<VideoPlayerFacade>(localScopeId)
    return scope.get<VideoPlayerFacade>{ parametersOf(fullScreenMode) }
}

// Keeps the same scope id across configuration changes by storing it in the saved state.
private fun Fragment.generateOrRestoreScopeId(): String {
    val savedStateRegistryOwner: SavedStateRegistryOwner = this
    val registryKey = "VideoPlayerFacadeScopeIdRegistry"
    val scopeIdKey = "VideoPlayerFacadeScopeId"
    val scopeIdHolder = savedStateRegistryOwner.savedStateRegistry.consumeRestoredStateForKey(registryKey)
    // The restored bundle is null on first creation, so a new random id is made.
    val scopeId = scopeIdHolder?.getString(scopeIdKey) ?: UUID.randomUUID().toString()
    savedStateRegistryOwner.savedStateRegistry.registerSavedStateProvider(registryKey) {
        bundleOf(scopeIdKey to scopeId)
    }
    return scopeId
}

/**
 * Takes the scope id from the caller, so an id a fragment used returns that fragment's facade.
 */
fun Activity.getVideoPlayerFacade(scopeId: String, fullScreenMode: FullScreenMode): VideoPlayerFacade {
    val koin = getKoin()
    val scope = koin.getOrCreateScope<VideoPlayerFacade>(scopeId)
    return scope.get<VideoPlayerFacade>{ parametersOf(fullScreenMode) }
}
