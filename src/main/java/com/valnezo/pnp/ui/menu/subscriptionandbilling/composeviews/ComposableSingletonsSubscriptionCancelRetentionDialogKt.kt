package com.valnezo.pnp.ui.menu.subscriptionandbilling.composeviews

import androidx.compose.runtime.Composable
import com.valnezo.pnp.AssetUrls

/**
 * Shared composable lambda showing the retention dialog with empty asset URLs and no-op actions.
 */
internal object `ComposableSingletons$SubscriptionCancelRetentionDialogKt` {
    /**
     * An empty asset map and no-op callbacks let the dialog render without real data.
     */
    internal val `lambda$540557593`: @Composable () -> Unit = {
        SubscriptionCancelRetentionDialog(AssetUrls(emptyMap()), {}, {})
    }
}
