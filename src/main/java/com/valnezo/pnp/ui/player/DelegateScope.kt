/*
 * Declares the Android handles an implementer must expose: a context, an activity, a coroutine
 * scope and a view lifecycle owner.
 */
package com.valnezo.pnp.ui.player

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope

interface DelegateScope {
    val context: Context
    val activity: Activity
    val coroutineScope: CoroutineScope
    val viewLifecycleOwner: LifecycleOwner
}
