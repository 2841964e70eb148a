/*
 * Draws a full-screen error state on the theme background, with a message and a button below it
 * that calls back to retry. The caller supplies both texts and the click action. The modifier
 * passed in only extends the outer box. A preview renders the screen inside PnpTheme with sample
 * text.
 */
package com.valnezo.pnp.ui.common.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.valnezo.pnp.ui.themes.PnpTheme

@Composable
fun ErrorLocalScreen(
  message: String,
  retryButtonText: String,
  onRetryClick: () -> Unit,
  modifier: Modifier = Modifier
) {
  // The box fills the screen and centers the column in both directions. Top arrangement only
  // stacks the message above the button within the column's own wrapped height.
  Box(
    modifier
      .fillMaxSize()
      .background(MaterialTheme.colorScheme.background),
    Alignment.Center
  ) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
      // The 48dp side padding and centered text keep long messages wrapped away from the screen
      // edges.
      Text(
        text = message,
        modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = 48.dp),
        fontSize = 22.sp,
        textAlign = TextAlign.Center
      )
      // The button gets a 12dp top padding so it sits apart from the message.
      Button(onClick = onRetryClick, modifier = Modifier.padding(top = 12.dp)) { Text(retryButtonText) }
    }
  }
}

@Preview(showBackground = true)
@Composable
private fun ErrorLocalScreenPreview() = PnpTheme {
  ErrorLocalScreen(
    message = "Oopsies! An error occurred. Please try again later",
    retryButtonText = "Retry",
    onRetryClick = {}
  )
}
