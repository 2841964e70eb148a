/*
 * Supplies the gift-tag find-out-more button label as a RowScope extension.
 */
package com.valnezo.pnp.ui.giftTag.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.valnezo.pnp.R

// Content of the interactive gift tag buttons
@Composable
internal fun RowScope.GiftTagFindOutMoreButtonText() {
    Text(text = stringResource(id = R.string.actions_interactiveGiftTag_button))
}
