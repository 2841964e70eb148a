/*
 * Two modal dialogs frame a round of the memory game: one shown before play with a single start
 * button, and one shown after a win that reports the move count and offers next or replay. Neither
 * dialog closes itself, so the caller must stop showing it when a button callback fires. Both
 * share the same rounded surface, margins and title style.
 */
package com.valnezo.pnp.ui.kidsCorner.memoryGame.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.valnezo.pnp.R
import com.valnezo.pnp.ui.themes.getColorFromAttribute

/**
 * The empty default for onStart lets the preview render this dialog without any caller.
 */
@Preview
@Composable
fun StartGameDialog(
    onStart: ()-> Unit = {}
) {
    // onDismissRequest does nothing and outside taps are disabled, so back presses and taps around
    // the dialog leave it on screen; only the button callback can lead to its removal.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnClickOutside = false
        )
    ) {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            shape = RoundedCornerShape(8.dp),
            color = getColorFromAttribute(R.attr.background)
        ) {
            Column(modifier = Modifier.padding(dimensionResource(R.dimen.dialogs_margin))) {
                Text(text = stringResource(R.string.game_memory_lbl), style = MaterialTheme.typography.titleLarge.copy(fontFamily = FontFamily.Serif))
                Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.margin_mid)))
                Text(text = stringResource(R.string.game_memory_start_lbl))
                Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.margin_mid)))
                // Aligning the Row to End pushes the lone start button to the right edge of the
                // column.
                Row(modifier = Modifier.align(Alignment.End)) {
                    TextButton(onClick = onStart) {
                        Text(text = stringResource(R.string.game_start_lbl).uppercase())
                    }
                }
            }
        }
    }
}

/**
 * The defaults, including moves = 10, let the preview render a filled-in message without a real
 * game.
 */
@Preview
@Composable
fun CongratulationDialog(
    onReplay: ()-> Unit = {},
    onNext: ()-> Unit = {},
    moves: Int = 10
) {
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnClickOutside = false
        )
    ) {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            shape = RoundedCornerShape(8.dp),
            color = getColorFromAttribute(R.attr.background)
        ) {
            Column(modifier = Modifier.padding(dimensionResource(R.dimen.dialogs_margin))) {
                Text(text = stringResource(R.string.game_great_lbl), style = MaterialTheme.typography.titleLarge.copy(fontFamily = FontFamily.Serif))
                Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.margin_mid)))
                // moves is passed as a format argument, so a value of 10 is inserted wherever the
                // success string places its number.
                Text(text = stringResource(R.string.game_memory_success_lbl, moves))
                Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.margin_mid)))
                // With a full-width Row and SpaceBetween, next sits at the left edge and replay at
                // the right.
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    TextButton(onClick = onNext) {
                        Text(text = stringResource(R.string.game_next_lbl).uppercase())

                    }
                    TextButton(onClick = onReplay) {
                        Text(text = stringResource(R.string.game_replay_lbl).uppercase())
                    }
                }
            }
        }
    }
}
