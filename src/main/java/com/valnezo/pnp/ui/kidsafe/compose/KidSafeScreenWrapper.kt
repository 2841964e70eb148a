/*
 * Shows an age gate with a localized logo and one button that asks for a date of birth, then sends
 * the user down one of two routes. The wrapper turns the view model's state and the app language
 * into a logo URL and an age limit, and builds both navigation actions. The private screen owns
 * the dialog and picker state, and calls one of those actions once a date is confirmed. The parent
 * route also stores a flag in SharedPreferences before it navigates.
 */
package com.valnezo.pnp.ui.kidsafe.compose

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.ui.kidsafe.KidsSafeViewModel
import com.valnezo.pnp.ui.kidsafe.KidsSafeViewState
import com.valnezo.pnp.ui.themes.PnpTheme
import java.time.Instant
import java.time.LocalDate
import java.time.Period
import java.time.ZoneId
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

/**
 * The view model and locale manager default to Koin lookups, so callers usually pass only the
 * navigation callbacks.
 */
@Composable
fun KidSafeScreenWrapper(
    navigationCallbacks: KidSafeNavigationCallbacks,
    model: KidsSafeViewModel = koinViewModel(),
    manager: LocaleManager = koinInject()
) {
    // Until the first emission the default KidsSafeViewState() is used, so assets and ageLimit can
    // be null on the first frames.
    val state: KidsSafeViewState by model.observeState().collectAsStateWithLifecycle(KidsSafeViewState())

    val context = LocalContext.current
    // The language is read once while this composable stays in composition, so a later language
    // change does not update the logo key here.
    val language = remember { manager.getLanguage() }

    // Asset keys: pnp_logo_en, pnp_logo_es, pnp_logo_de, pnp_logo_fr, pnp_logo_it
    val logoAssetName = remember { getPnpLogoAssetName(language) }

    // Null when assets have not arrived or hold no entry for the key; the image request then gets
    // null data.
    val imageUrl = state.assets?.get(logoAssetName)?.value

    // Fall back to 13 if ageLimit is null or 0
    val ageLimit = run {
        val al = state.ageLimit
        // Example: an ageLimit of 16 stays 16, while null or 0 becomes 13.
        if (al != null && al != 0L) al else 13L
    }

    // Each lambda is remembered with its captured values as keys, so KidSafeScreen gets the same
    // instance across recompositions unless those values change.
    val onKidsCorner = remember(navigationCallbacks) {
        { navigationCallbacks.onNavigateToKidsCorner() }
    }

    val onParentCorner = remember(navigationCallbacks, context) {
        {
            // Save confirmedAdult in SharedPreferences
            val sharedPreferences = context.getSharedPreferences("com.valnezo.pnp.utilPREFERENCE_FILE_KEY", Context.MODE_PRIVATE)
            // apply() writes to disk in the background, so the navigation call below does not wait
            // for it; readers of the same preferences file see the new value in memory at once.
            sharedPreferences.edit().apply {
                putBoolean("confirmedAdult_13.0.8", true)
                apply()
            }
            navigationCallbacks.onNavigateToParentCorner()
        }
    }

    KidSafeScreen(
        imageUrl = imageUrl,
        ageLimit = ageLimit,
        onKidsCorner = onKidsCorner,
        onParentCorner = onParentCorner
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun KidSafeScreen(
    imageUrl: String?,
    ageLimit: Long,
    onKidsCorner: () -> Unit,
    onParentCorner: () -> Unit,
) {
    // This flag uses remember rather than rememberSaveable, so an open dialog closes after a
    // configuration change.
    var showDialog by remember { mutableStateOf(false) }
    val datePickerState = rememberDatePickerState()
    val context = LocalContext.current

    if (showDialog) {
        DatePickerDialog(
            onDismissRequest = { showDialog = false },
            confirmButton = {
                TextButton(onClick = {
                    showDialog = false
                    val millis = datePickerState.selectedDateMillis
                    if (millis != null) {
                        // Pressing OK with no date selected only closes the dialog and navigates
                        // nowhere.
                        val date = Instant.ofEpochMilli(millis)
                        val age = calculateAge(date)
                        // Example: with a limit of 13, a birth date exactly 13 years ago today
                        // gives age 13, which is not below 13, so the parent route runs; if that
                        // birthday is tomorrow, the age is 12 and the kids route runs.
                        if (age < ageLimit) {
                            onKidsCorner()
                        } else {
                            onParentCorner()
                        }
                    }
                }) { Text(text = "OK") }
            },
            dismissButton = {
                TextButton(onClick = { showDialog = false }) { Text(text = "Cancel") }
            }
        ) {
            DatePicker(
                state = datePickerState,
                title = { Text(text = "Date of birth") }
            )
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The size comes only from the modifiers, so the image area still takes 40% of the
            // width at 16:9 while imageUrl is null.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(imageUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth(0.4f)
                    .aspectRatio(16f / 9f),
                contentScale = ContentScale.Fit
            )

            Spacer(modifier = Modifier.height(32.dp))

            // Despite its label, this button only opens the date dialog; the route is chosen after
            // a date is confirmed.
            Button(
                onClick = { showDialog = true },
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(text = "Kids Corner")
            }
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun KidSafeScreenPreview() {
    PnpTheme {
        // A null image, a limit of 13 and no-op actions let the preview render without a view
        // model or network.
        KidSafeScreen(null, 13, {}, {})
    }
}

private fun calculateAge(birthDate: Instant): Int {
    // Period.years counts only completed years, so a birthday one day away still gives the lower
    // age. The picked instant is turned into a date in UTC, the zone the picker reports in, before
    // comparing.
    return Period.between(birthDate.atZone(ZoneId.of("UTC")).toLocalDate(), LocalDate.now()).years
}

private fun getPnpLogoAssetName(language: String): String {
    // Any other code falls back to English; for example, "de" gives pnp_logo_de, while "pt" gives
    // pnp_logo_en.
    return when (language) {
        "de" -> "pnp_logo_de"
        "es" -> "pnp_logo_es"
        "fr" -> "pnp_logo_fr"
        "it" -> "pnp_logo_it"
        else -> "pnp_logo_en"
    }
}
