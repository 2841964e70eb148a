/*
 * Holds fixed composable lambdas for the journey recipient picker: an add-recipient label, and a
 * back icon whose AutoMirrored variant flips direction in right-to-left layouts. A sample call
 * renders JourneyRecipientPickerScreen with two recipients wrapped in Loaded inside a
 * ChooseRecipientViewState.
 */
package com.valnezo.pnp.ui.home.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.valnezo.pnp.Loaded
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.chooseRecipient.ChooseRecipientViewState
import com.valnezo.pnp.ui.home.JourneyRecipientPickerViewState

object ComposableSingletonsJourneyRecipientPickerScreen {
    val lambda_101217048: @Composable () -> Unit = @Composable {
        Text(stringResource(R.string.homepage_v2_journey_addRecipient_btn))
    }

    val lambda_34417272: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(R.string.general_back_lbl),
        )
    }

    /**
     * The list is wrapped in Loaded, so the picker gets finished data. The two recipients, ids 1
     * and 2 with different names, give more than one entry to show.
     */
    val lambda_1425811070: @Composable () -> Unit = @Composable {
        JourneyRecipientPickerScreen(
            state = JourneyRecipientPickerViewState(
                recipients = ChooseRecipientViewState(
                    list = Loaded(
                        listOf(
                            previewRecipient(id = 1L, name = "Anna"),
                            previewRecipient(id = 2L, name = "Leo"),
                        )
                    )
                )
            ),
        )
    }
}
