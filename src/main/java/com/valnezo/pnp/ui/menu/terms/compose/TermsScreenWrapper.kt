/*
 * Maps a tapped terms entry to its URL string resource, opens that page, and hands the handler and
 * the up-navigation callback to TermsScreen.
 */
package com.valnezo.pnp.ui.menu.terms.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

import com.valnezo.pnp.R
import com.valnezo.pnp.ui.helpers.openWebPage
import com.valnezo.pnp.ui.menu.terms.Terms

@Composable
fun TermsScreenWrapper(navigationCallbacks: TermsNavigationCallbacks) {
    val context = LocalContext.current

    val onNavigateUp = navigationCallbacks.onNavigateUp
    // Keyed on context, remember keeps one lambda across recompositions, so TermsScreen gets a
    // stable callback until the context changes.
    val onTermClick = remember(context) {
        { term: Terms ->
            val url = context.getString(
                when (term) {
                    Terms.TERMS_OF_USE -> R.string.term_of_service_url
                    Terms.TERMS_OF_SALE -> R.string.term_of_sale_url
                    Terms.PRIVACY_POLICY -> R.string.privacy_url
                    Terms.NOTICE_AT_COLLECTION -> R.string.notice_at_collection_url
                }
            )
            context.openWebPage(url)
        }
    }

    TermsScreen(onNavigateUp, onTermClick)

}
