/*
 * Exposes the store-folder fragment binding's bind function as a function object through
 * delegation.
 */
package com.valnezo.pnp.ui.store

import android.view.View

import com.valnezo.pnp.databinding.FragmentStoreFolderBinding

object StoreFolderBinder : (@JvmSuppressWildcards View) -> FragmentStoreFolderBinding by FragmentStoreFolderBinding::bind
