/*
 * Extension on MainActivity whose body is empty, so calling it does nothing.
 */
package com.valnezo.pnp

import com.valnezo.pnp.ui.main.MainActivity

fun MainActivity.showDebugSettingsIfNeeded() {
}
