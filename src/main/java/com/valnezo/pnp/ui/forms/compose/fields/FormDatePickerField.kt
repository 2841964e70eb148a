/*
 * Renders a read-only date field whose value changes only through the platform date dialog, which
 * opens when a press on the field is released. The composable formats the given date, merges an
 * external error with a locally held validation message, and shows the chosen message above the
 * field. A long-running effect collects press interactions and reads the latest parameters through
 * updated-state holders, then calls showDatePicker. showDatePicker seeds the dialog, applies the
 * bounds and reports the picked date back. The caller owns the date: the field only reports
 * selections and never stores them.
 */
package com.valnezo.pnp.ui.forms.compose.fields

import android.app.DatePickerDialog
import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.R
import com.valnezo.pnp.createPerso.ErrorMessage
import com.valnezo.pnp.data.perso.form.Label
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter

@Composable
fun FormDatePickerField(
    date: LocalDate?,
    onDateSelected: (LocalDate) -> Unit,
    label: Label?,
    placeholder: String,
    errorMessage: ErrorMessage,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    maxDate: LocalDate? = null,
    minDate: LocalDate? = null,
    validateDate: ((LocalDate) -> String?)? = null
) {
    val context = LocalContext.current
    val isError = errorMessage is ErrorMessage.HasError
    // ISO_LOCAL_DATE gives zero-padded year-month-day text; a null date gives an empty value so
    // the placeholder is shown instead.
    val dateText = date?.let { DateTimeFormatter.ISO_LOCAL_DATE.format(it) } ?: ""
    // Holds the message returned by validateDate for the last pick; it survives recomposition and
    // is cleared only by the effect on errorMessage or by the next pick.
    var localError by remember { mutableStateOf<String?>(null) }
    val hasError = isError || localError != null
    // The local message wins over the external one; the empty string is used only when neither
    // exists, and then hasError is false.
    val errorMessageText = localError ?: (errorMessage as? ErrorMessage.HasError)?.message ?: ""

    // Utiliser interactionSource pour détecter les interactions avec le champ
    val interactionSource = remember { MutableInteractionSource() }
    // The press effect is keyed only on interactionSource and is never restarted, so without these
    // holders it would keep the date, bounds and callbacks of the first composition.
    val currentDate by rememberUpdatedState(date)
    val currentMaxDate by rememberUpdatedState(maxDate)
    val currentMinDate by rememberUpdatedState(minDate)
    val currentValidateDate by rememberUpdatedState(validateDate)
    val currentOnDateSelected by rememberUpdatedState(onDateSelected)

    // Effet secondaire géré directement pour détecter les clics sur le champ
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect { interaction ->
            if (interaction is PressInteraction.Release) {
                val date = currentDate
                val maxDate = currentMaxDate
                val minDate = currentMinDate
                val validateDate = currentValidateDate
                val onDateSelected = currentOnDateSelected
                // Reset la date si elle dépasse la max date
                val safeDate = if (date != null && maxDate != null && date.isAfter(maxDate)) {
                    null // Reset à null pour afficher le placeholder au lieu d'une date invalide
                } else {
                    date
                }
                
                showDatePicker(context, safeDate, maxDate, minDate) { newDate ->
                    val validationMessage = if (validateDate != null) validateDate(newDate) else null
                    localError = validationMessage
                    onDateSelected(newDate)
                }
            }
        }
    }

    // Effacer l'erreur locale lorsqu'une erreur externe est présente
    LaunchedEffect(errorMessage) {
        if (isError) {
            localError = null
        }
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The label row is omitted entirely when label is null.
        if (label != null) FormFieldLabel(label)

        // Message d'erreur animé
        AnimatedVisibility(
            visible = hasError,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // hasError being true guarantees at least one source, so the text here is the local or
            // external message.
            Text(
                text = errorMessageText,
                modifier = Modifier.padding(bottom = 4.dp),
                color = colorResource(id = R.color.design_default_color_error),
                style = MaterialTheme.typography.bodySmall
            )
        }

        // Champ de texte OutlinedTextField
        OutlinedTextField(
            value = dateText,
            onValueChange = { /* Géré par l'interactionSource */ },
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            readOnly = true, // Ne peut pas être modifié directement, uniquement via la date picker
            placeholder = { Text(placeholder) },
            trailingIcon = { Icon(imageVector = Icons.Default.DateRange, contentDescription = null) },
            isError = hasError,
            interactionSource = interactionSource,
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = colorResource(R.color.pnpRed),
                unfocusedBorderColor = colorResource(R.color.lightGray),
                errorBorderColor = colorResource(id = R.color.design_default_color_error)
            )
        )
    }
}

private fun showDatePicker(
    context: Context, 
    currentDate: LocalDate?, 
    maxDate: LocalDate?,
    minDate: LocalDate?,
    onDateSelected: (LocalDate) -> Unit
) {
    // With no current date, the dialog opens on today in the device's default time zone.
    val calendar = currentDate ?: LocalDate.now()  // Utilise une date par défaut si aucune n'est sélectionnée
    DatePickerDialog(
        context,
        { _, year, month, dayOfMonth ->
            val newDate = LocalDate.of(year, month + 1, dayOfMonth) // Mois du DatePicker commence à 0
            onDateSelected(newDate)
        },
        calendar.year,
        calendar.monthValue - 1,
        calendar.dayOfMonth
    ).apply {
        // DatePicker limits are in epoch milliseconds, taken at local midnight of the given day
        // in the device time zone.
        maxDate?.let { datePicker.maxDate = it.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() }
        // The same midnight conversion as for maxDate, so the earliest allowed day stays
        // selectable.
        minDate?.let { datePicker.minDate = it.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() }
    }.show()
}
