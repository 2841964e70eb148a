/*
 * Holds fixed composable lambdas: two Text labels from string resources and two full-size previews
 * of BlockingBackScreen.
 */
package com.valnezo.pnp.ui.blockingback.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.valnezo.pnp.R

/** Composable lambdas and previews shared by the blocking back screen. */
internal object ComposableSingletonsBlockingBackScreenKt {

    internal val `lambda1150983295`: @Composable () -> Unit = {
        Text(
                stringResource(R.string.livestream_typeanswer_lbl)
        )
    }

    /**
     * The RowScope receiver lets this label serve as content for slots that lay out children in a
     * row.
     */
    internal val `lambda945844523`: @Composable RowScope.() -> Unit = {
        Text(
                stringResource(R.string.reaction_ok_lbl)
        )
    }

    internal val `lambda1478665595`: @Composable () -> Unit = {
        Box(
                Modifier.fillMaxSize()
        ) {
            // Gives an empty second argument, null third and no-op lambdas, so interactions do
            // nothing.
            BlockingBackScreen(
                    "5 + (3 x 7)",
                    "",
                    null,
                    {},
                    {}
            )
        }
    }

    internal val `lambda948089417`: @Composable () -> Unit = {
        Box(
                Modifier.fillMaxSize()
        ) {
            // Same expression as the previous preview, but with "10" and a message string filling
            // the second and third arguments.
            BlockingBackScreen(
                    "5 + (3 x 7)",
                    "10",
                    "The calculation is wrong",
                    {},
                    {}
            )
        }
    }
}
