/*
 * Lets any view binding reach its root view's context directly.
 */
package com.valnezo.pnp.ui.premium.passModal

import android.content.Context
import androidx.viewbinding.ViewBinding

internal val ViewBinding.context: Context
    get() = this.root.context
