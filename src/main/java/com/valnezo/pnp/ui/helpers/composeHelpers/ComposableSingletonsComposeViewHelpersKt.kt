/*
 * Keeps composable lambdas as single shared instances, created once with the object and reused
 * rather than rebuilt on each use. Each one draws a dialog, text or list helper with fixed sample
 * data and empty callbacks.
 */
package com.valnezo.pnp.ui.helpers.composeHelpers

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.valnezo.pnp.R
import com.valnezo.pnp.ui.helpers.Item
import com.valnezo.pnp.ui.helpers.StyledText

internal object `ComposableSingletons$ComposeViewHelpersKt` {
  /**
   * Shows a price drawn with a strike-through in gray.
   */
  internal val `lambda$-341263855`: @Composable () -> Unit = {
    StrikeThruText("\$69.99", color = Color.Gray)
  }

  /**
   * Fixed message plus three string resource ids, with both callbacks empty, so neither choice
   * does anything.
   */
  internal val `lambda$-37187759`: @Composable () -> Unit = {
    PnpConfirmDialog(
        "Are you sure you want to delete this video?",
        R.string.error_general_lbl,
        R.string.item_yes_delete_lbl,
        R.string.general_no_lbl,
        {},
        {}
    )
  }

  internal val `lambda$-523792576`: @Composable () -> Unit = {
    Text(stringResource(R.string.error_general_lbl))
  }

  // Content of the dialog's confirm button
  internal val `lambda$-1854984647`: @Composable RowScope.() -> Unit = {
    Text(stringResource(android.R.string.ok))
  }

  /**
   * Error dialog with a fixed message and an empty dismiss callback.
   */
  internal val `lambda$-1983348201`: @Composable () -> Unit = {
    ErrorDialog("Something went wrong. Please try again.", {})
  }

  /**
   * One label heading followed by three selectable entries, where each shown text equals its
   * original value; selecting does nothing.
   */
  internal val `lambda$-2139558045`: @Composable () -> Unit = {
    val items: List<Item> = listOf(
        Item.Label("Languages"),
        Item.Selectable("English", StyledText.Normal("English")),
        Item.Selectable("French", StyledText.Normal("French")),
        Item.Selectable("Italian", StyledText.Normal("Italian"))
    )
    SelectModalContent(items, {})
  }

  /**
   * Each entry's substring appears verbatim in the sentence passed beside it; the click handler is
   * empty.
   */
  internal val `lambda$-430058448`: @Composable () -> Unit = {
    val links: List<LinkEntry> = listOf(
        LinkEntry("Terms of Use", "https://example.com/terms"),
        LinkEntry("Privacy Policy", "https://example.com/privacy")
    )
    ClickableLinkText("By continuing you accept the Terms of Use and Privacy Policy", links) {}
  }
}
