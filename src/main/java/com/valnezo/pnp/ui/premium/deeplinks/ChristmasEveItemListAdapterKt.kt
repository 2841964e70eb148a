/*
 * Shortcut giving any view binding the context of its root view.
 */
@file:JvmName("ChristmasEveItemListAdapterKt")

package com.valnezo.pnp.ui.premium.deeplinks

import android.content.Context
import androidx.viewbinding.ViewBinding

internal val ViewBinding.context: Context
    get() = root.context
