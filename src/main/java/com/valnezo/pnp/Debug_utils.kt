/*
 * MainActivity extension whose body is empty, so calling it has no effect.
 */
package com.valnezo.pnp

import com.valnezo.pnp.ui.main.MainActivity

fun MainActivity.showDebugSettingsIfNeeded() {
}
