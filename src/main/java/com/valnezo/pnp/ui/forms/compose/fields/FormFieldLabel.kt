/*
 * Renders a form field's label text in a row and adds an asterisk in the pnpRed colour resource
 * after it when the label is mandatory. FormAiTitleField draws its optional label through this
 * function.
 */
package com.valnezo.pnp.ui.forms.compose.fields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.R
import com.valnezo.pnp.data.perso.form.Label

@Composable
fun FormFieldLabel(
    label: Label,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.padding(bottom = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = label.text,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium)
        )
        
        // Add the red asterisk only if the field is mandatory
        if (label.isMandatory) {
            // The asterisk reuses the label's typography and weight so it matches the label text,
            // and only its colour differs.
            Text(
                text = " *",
                color = colorResource(R.color.pnpRed),
                style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium)
            )
        }
    }
}
