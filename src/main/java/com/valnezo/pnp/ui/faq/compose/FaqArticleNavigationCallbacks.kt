/*
 * Groups the screen's navigation actions, and each one defaults to a no-op.
 */
package com.valnezo.pnp.ui.faq.compose

data class FaqArticleNavigationCallbacks(
    val onNavigateUp: () -> Unit = {},
    val onArticleLinkClick: (String) -> Unit = {},
    val onExternalLinkClick: (String) -> Unit = {},
)
