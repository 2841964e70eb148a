/*
 * Holds the reusable composable pieces of the redeem code screen. Two previews render the screen
 * with an empty code and no error, and with a rejected code and its message. The other pieces give
 * the field label, the submit button text, the top bar title and the close icon. Every text is
 * loaded from string resources.
 */
package com.valnezo.pnp.ui.menu.redeem.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.valnezo.pnp.R
import com.valnezo.pnp.ui.themes.getColorFromAttribute

/**
 * Composable lambdas for [com.valnezo.pnp.ui.menu.redeem.compose.RedeemCodeScreen].
 */
internal object ComposableSingletonsRedeemCodeScreenKt {
    /**
     * The arguments are an empty code, a null error and three no-op callbacks.
     */
    val previewEmptyCode: @Composable () -> Unit = {
        RedeemCodeScreen("", null, {}, {}, {})
    }

    val previewInvalidCode: @Composable () -> Unit = {
        RedeemCodeScreen(
            "INVALID123",
            "Oops! This code is invalid or has already been used!",
            {},
            {},
            {}
        )
    }

    val codeFieldLabel: @Composable () -> Unit = {
        Text(stringResource(R.string.pnptrees_entercode_lbl))
    }

    /**
     * The RowScope receiver lets this lambda fill a button's content slot.
     */
    val submitButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.voucher_submit_lbl))
    }

    val topBarTitle: @Composable () -> Unit = {
        Text(stringResource(R.string.mobilemenu_redeem_lbl))
    }

    /**
     * With a null content description, accessibility services do not announce the icon. The tint
     * is resolved from the theme's colorPrimary attribute.
     */
    val closeIcon: @Composable () -> Unit = {
        Icon(
            Icons.Default.Close,
            contentDescription = null,
            tint = getColorFromAttribute(R.attr.colorPrimary)
        )
    }
}
