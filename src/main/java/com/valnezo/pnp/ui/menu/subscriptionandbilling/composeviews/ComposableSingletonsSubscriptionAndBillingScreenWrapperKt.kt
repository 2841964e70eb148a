/*
 * Holds fixed composable lambdas for the subscription and billing screen wrapper as vals of a
 * single object, so each one is created once when the object initializes and the same instance is
 * reused.
 */
package com.valnezo.pnp.ui.menu.subscriptionandbilling.composeviews

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.valnezo.pnp.R
import com.valnezo.pnp.ui.menu.subscriptionandbilling.SubscriptionAndBillingNavigationCallbacks

/**
 * Shared composable lambdas used by the subscription and billing screen wrapper.
 */
internal object `ComposableSingletons$SubscriptionAndBillingScreenWrapperKt` {
    /**
     * Renders nothing; it fills a composable slot that needs empty content.
     */
    internal val `lambda$-230878859`: @Composable () -> Unit = {}

    internal val `lambda$262363669`: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
    }

    /**
     * Declared on RowScope so it fits a Row-based content slot; the label comes from the
     * purchase_restore_lbl string resource.
     */
    internal val `lambda$827503811`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.purchase_restore_lbl))
    }

    /**
     * Renders the wrapper with callbacks made by the no-argument constructor of
     * SubscriptionAndBillingNavigationCallbacks.
     */
    internal val `lambda$-1190814805`: @Composable () -> Unit = {
        SubscriptionAndBillingScreenWrapper(SubscriptionAndBillingNavigationCallbacks())
    }
}
