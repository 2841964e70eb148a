/*
 * Shows a form title that types itself out in a two-colour gradient the first time a non-empty
 * value arrives, with an optional label above it. A LaunchedEffect keyed on the value drives
 * displayedText, and hasAnimated stops later values from replaying the animation until the value
 * is cleared to empty.
 */
package com.valnezo.pnp.ui.forms.compose.fields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valnezo.pnp.data.perso.form.Label
import kotlinx.coroutines.delay

@Composable
fun FormAiTitleField(
    value: String,
    label: Label?,
    modifier: Modifier = Modifier
) {
    // Both values are held with remember, so they last across recompositions but are lost if the
    // field leaves composition, which lets the animation play again.
    var displayedText by remember { mutableStateOf("") }
    var hasAnimated by remember { mutableStateOf(false) }
    
    val gradientColors = listOf(
        Color(0xFF4F46E5),
        Color(0xFFE546AF)
    )
    
    // Types the title out one character at a time the first time a value arrives
    LaunchedEffect(value) {
        // A new value cancels this coroutine before the loop ends and leaves hasAnimated false, so
        // the newer value types out from its first character.
        if (value.isNotEmpty() && !hasAnimated) {
            displayedText = ""
            value.forEachIndexed { index, _ ->
                displayedText = value.substring(0, index + 1)
                // Each character waits 30ms, so a five-character title such as "Hello" takes about
                // 150ms to appear in full.
                delay(30)
            }
            hasAnimated = true
        } else if (value.isNotEmpty() && hasAnimated) {
            displayedText = value
        } else if (value.isEmpty()) {
            // Clearing the value resets the flag, so the next non-empty value is typed out again.
            displayedText = ""
            hasAnimated = false
        }
    }
    
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        label?.let { FormFieldLabel(label = it) }
        
        // Nothing is drawn until the first character is set, so the padded text row takes no space
        // while the title is empty.
        if (displayedText.isNotEmpty()) {
            // The gradient starts at the top-left corner and, because the end offset is infinite,
            // stretches across the whole area the text is drawn in.
            Text(
                text = displayedText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp, horizontal = 0.dp),
                style = TextStyle(
                    brush = Brush.linearGradient(
                        colors = gradientColors,
                        start = Offset.Zero,
                        end = Offset.Infinite
                    ),
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold
                ),
                textAlign = androidx.compose.ui.text.style.TextAlign.Center
            )
        }
    }
}
