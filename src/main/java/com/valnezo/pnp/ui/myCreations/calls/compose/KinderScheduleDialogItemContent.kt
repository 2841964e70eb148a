package com.valnezo.pnp.ui.myCreations.calls.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.ui.views.compose.PrimaryButton
import com.valnezo.pnp.ui.views.compose.SecondaryButtonGreyBorder
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Composes the button for one date of the list.
 *
 * The selected date is shown as a primary button, every other date as a grey-bordered one.
 */
class KinderScheduleDialogItemContent(
    private val items: List<LocalDate>,
    private val dateSelected: MutableState<LocalDate?>,
    private val formatter: DateTimeFormatter,
    private val onDateSelected: (LocalDate) -> Unit,
) : @Composable (LazyItemScope.(Int) -> Unit) {

    @Composable
    override operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within items, or this throws.
        val state = items[index]

        // The whole date is compared, so only the selected date shows
        // as primary. With no selection every date is secondary.
        if (dateSelected.value != null && state == dateSelected.value) {
            // The selection is written before onDateSelected runs, so the callback already sees
            // the new value.
            PrimaryButton(
                text = state.format(formatter),
                onClick = {
                    dateSelected.value = state
                    onDateSelected(state)
                }
            )
        } else {
            // Clicking behaves the same as in the selected branch; only the button style differs.
            SecondaryButtonGreyBorder(
                text = state.format(formatter),
                onClick = {
                    dateSelected.value = state
                    onDateSelected(state)
                },
                elevation = ButtonDefaults.buttonElevation(
                    defaultElevation = 2.dp,
                    pressedElevation = 4.dp,
                )
            )
        }
    }
}
