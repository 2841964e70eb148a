package com.valnezo.pnp.ui.main

import android.content.SharedPreferences

/**
 * Watches the [DEEP_LINK_KEY] entry of [preferences] for a deferred deep link.
 *
 * Behavior:
 *  - Call [start] to register the listener.
 *  - When the value of [DEEP_LINK_KEY] changes, [onDeepLink] is invoked with the new value.
 *  - Call [stop] to unregister the listener.
 */
class DeferredDeepLinkObserver(
  private val preferences: SharedPreferences,
  private val onDeepLink: (String?) -> Unit,
) {
  /**
   * Kept in a field because SharedPreferences holds only a weak reference to registered listeners.
   */
  private var listener: SharedPreferences.OnSharedPreferenceChangeListener? = null

  /** Begin listening for changes to [DEEP_LINK_KEY]. Idempotent. */
  fun start() {
    // Returning early prevents a second registration that would call onDeepLink twice per change.
    if (listener != null) return
    val newListener =
      SharedPreferences.OnSharedPreferenceChangeListener { prefs, key ->
        if (DEEP_LINK_KEY == key) {
          // Receives null when the entry has been removed.
          onDeepLink(prefs?.getString(key, null))
        }
      }
    listener = newListener
    preferences.registerOnSharedPreferenceChangeListener(newListener)
  }

  /** Stop listening (and forget the listener reference). */
  fun stop() {
    listener?.let(preferences::unregisterOnSharedPreferenceChangeListener)
    listener = null
  }

  companion object {
    /** SharedPreferences key holding the deferred deep link payload. */
    const val DEEP_LINK_KEY = "deeplink"
  }
}
