/*
 * Shared auth screen helpers. They build a child layout inside the common auth frame and decide
 * whether a form may be sent.
 */
package com.valnezo.pnp.ui.auth

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.viewbinding.ViewBinding
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.FragmentAuthBaseBinding

fun <T : ViewBinding> Fragment.setupBaseAuthLayout(
    baseBinding: FragmentAuthBaseBinding,
    inflate: (LayoutInflater, ViewGroup) -> T,
    @StringRes headlineRes: Int,
    @StringRes titleRes: Int? = R.string.general_welcome_lbl,
): T {
    baseBinding.toolbar.setupWithNavController(
        findNavController()
    )
    // This runs after setupWithNavController, so a non-null title replaces the destination label;
    // passing null keeps that label.
    titleRes?.let {
        baseBinding.toolbar.setTitle(it)
    }
    val binding = inflate(layoutInflater, baseBinding.container)
    baseBinding.headline.setText(headlineRes)
    return binding
}

/**
 * True only when no request is pending and input is valid; valid input with a pending request
 * yields false.
 */
val InputFormViewState.sendingEnabled: Boolean
    get() = !hasPendingRequest && isInputValid()
