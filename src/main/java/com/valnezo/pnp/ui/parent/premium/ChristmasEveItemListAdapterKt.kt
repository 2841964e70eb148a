/*
 * Gives any ViewBinding its root view's context, for loading drawables in adapters.
 */
@file:JvmName("ChristmasEveItemListAdapterKt")

package com.valnezo.pnp.ui.parent.premium

import androidx.viewbinding.ViewBinding

internal fun ViewBinding.getContext() = this.root.context
