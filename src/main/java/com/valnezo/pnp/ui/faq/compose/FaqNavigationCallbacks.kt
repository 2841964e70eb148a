/*
 * Navigation actions for the FAQ screen; each defaults to a no-op.
 */
package com.valnezo.pnp.ui.faq.compose

data class FaqNavigationCallbacks(
    val onNavigateUp: () -> Unit = {},
    val onArticleClick: (articleCode: String) -> Unit = {},
)
