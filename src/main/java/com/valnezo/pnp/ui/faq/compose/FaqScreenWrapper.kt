/*
 * Connects FaqViewModel to FaqScreen: state flows down from uiState, while user actions go back to
 * view model methods or to the caller's navigation callbacks.
 */
package com.valnezo.pnp.ui.faq.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.valnezo.pnp.ui.faq.FaqViewModel

import org.koin.compose.viewmodel.koinViewModel

@Composable
fun FaqScreenWrapper(
    navigationCallbacks: FaqNavigationCallbacks,
    modifier: Modifier = Modifier,
    model: FaqViewModel = koinViewModel(),
) {
    // Collection pauses while the lifecycle is below STARTED, so state keeps its last value in the
    // background.
    val state by model.uiState.collectAsStateWithLifecycle()
    FaqScreen(
        state = state,
        onNavigateUp = navigationCallbacks.onNavigateUp,
        onQueryChange = model::onQueryChange,
        onGroupClick = model::onGroupClick,
        onRetry = model::load,
        onArticleClick = navigationCallbacks.onArticleClick,
        modifier = modifier,
    )
}
