package com.valnezo.pnp.ui.parent.premium

import android.content.Context
import androidx.viewbinding.ViewBinding

/**
 * Shorthand for the root view's context, so callers needn't reach through root.
 */
internal val ViewBinding.context: Context
    get() = root.context
