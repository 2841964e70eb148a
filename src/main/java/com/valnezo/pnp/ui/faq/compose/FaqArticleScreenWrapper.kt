/*
 * Connects the FAQ article screen to its view model: the view model is obtained from Koin for the
 * given article code, and its UI state, navigation callbacks and retry action are passed into the
 * stateless FaqArticleScreen.
 */
package com.valnezo.pnp.ui.faq.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.valnezo.pnp.ui.faq.FaqArticleViewModel
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Keying the view model by code gives each article its own instance, so opening another article
 * never reuses state loaded for a different code.
 */
@Composable
fun FaqArticleScreenWrapper(
  code: String,
  navigationCallbacks: FaqArticleNavigationCallbacks,
  modifier: Modifier = Modifier,
  model: FaqArticleViewModel = koinViewModel(key = code) { parametersOf(code) },
) {
  val state by model.uiState.collectAsStateWithLifecycle()
  // remember(model) keeps one onRetry reference across recompositions and refreshes it only when
  // the model changes.
  FaqArticleScreen(
    state = state,
    onNavigateUp = navigationCallbacks.onNavigateUp,
    onRetry = remember(model) { model::load },
    onArticleLinkClick = navigationCallbacks.onArticleLinkClick,
    onExternalLinkClick = navigationCallbacks.onExternalLinkClick,
    modifier = modifier,
  )
}
