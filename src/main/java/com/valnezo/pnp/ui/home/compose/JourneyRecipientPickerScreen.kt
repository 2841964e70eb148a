/*
 * Shows a full-screen picker where the user chooses an existing recipient or asks to create a new
 * one. The wrapper gets a view model from Koin, built with the registered ids, and collects its UI
 * state with lifecycle awareness. It passes that state into a stateless screen inside PnpTheme.
 * The screen draws a top bar with a back button and hands the recipient and language data to
 * FormRecipientField. It then routes that field's pick callback either to a pick or to a create
 * request.
 */
package com.valnezo.pnp.ui.home.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.valnezo.pnp.FormId
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.R
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.RecipientName
import com.valnezo.pnp.data.recipient.RecipientDto
import com.valnezo.pnp.ui.chooseRecipient.ChooseRecipientViewState
import com.valnezo.pnp.ui.forms.compose.fields.FormRecipientField
import com.valnezo.pnp.ui.home.JourneyRecipientPickerViewModel
import com.valnezo.pnp.ui.home.JourneyRecipientPickerViewState
import com.valnezo.pnp.ui.themes.PnpTheme
import com.valnezo.pnp.ui.themes.getColorFromAttribute
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun JourneyRecipientPickerScreenWrapper(
    registeredIds: List<Long>,
    onBack: () -> Unit,
    onRecipientPicked: (RecipientId) -> Unit,
    onCreateRecipient: () -> Unit,
    model: JourneyRecipientPickerViewModel = koinViewModel {
        // The registered ids reach the view model's Koin definition as creation parameters.
        parametersOf(registeredIds)
    },
) {
    // Collection pauses while the lifecycle is below STARTED, and the delegated read makes this
    // composable recompose on every new state.
    val state by model.uiState.collectAsStateWithLifecycle()

    // The theme is applied here and not inside the stateless screen, so the preview wraps the
    // screen in PnpTheme itself.
    PnpTheme {
        JourneyRecipientPickerScreen(
            state = state,
            onBack = onBack,
            onRecipientPicked = onRecipientPicked,
            onCreateRecipient = onCreateRecipient,
        )
    }
}

/**
 * The screen takes plain state and callbacks with no-op defaults, so it can be rendered without a
 * view model, as the preview does.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun JourneyRecipientPickerScreen(
    state: JourneyRecipientPickerViewState,
    onBack: () -> Unit = {},
    onRecipientPicked: (RecipientId) -> Unit = {},
    onCreateRecipient: () -> Unit = {},
) {
    // The color is read from a theme attribute and used as the Scaffold container color, so the
    // area behind the field takes the form background.
    val formBackground = getColorFromAttribute(theme = R.attr.form_background)

    // The Scaffold's content padding is passed to the field so its content starts below the top
    // bar. The field fills the screen, scrolls vertically, and starts with no preselected
    // recipient.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.journey_recipient_picker_title)) },
                navigationIcon = {
                    IconButton(onBack) {
                        // The auto-mirrored arrow flips in right-to-left layouts, and the string
                        // resource gives screen readers a label.
                        Icon(Icons.AutoMirrored.Default.ArrowBack, contentDescription = stringResource(R.string.titlebar_back))
                    }
                },
            )
        },
        containerColor = formBackground,
    ) { padding ->
        FormRecipientField(
            recipients = state.recipients,
            currentValue = null,
            onRecipientPicked = { id ->
                // A null id means a new recipient should be created
                if (id == null) onCreateRecipient() else onRecipientPicked(id)
            },
            onRecipientCreationChanged = { false },
            selectedLanguage = state.selectedLanguage,
            availableLanguages = state.availableLanguages,
            onSendCardToDifferentRecipient = {},
            enabled = true,
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState()),
            false,
        )
    }
}

/**
 * Renders the screen with seven sample recipients, an empty language list, no selected language
 * and the default no-op callbacks.
 */
@Composable
@Preview
private fun JourneyRecipientPickerScreenPreview() {
    PnpTheme {
        JourneyRecipientPickerScreen(
            state = JourneyRecipientPickerViewState(
                recipients = ChooseRecipientViewState(recipients = listOf(
                    previewRecipient(1, "Maria"),
                    previewRecipient(2, "Daniel"),
                    previewRecipient(3, "Sophie"),
                    previewRecipient(4, "Liam"),
                    previewRecipient(5, "Elise"),
                    previewRecipient(6, "Noah"),
                    previewRecipient(7, "Lucie"),
                )),
                availableLanguages = emptyList(),
                selectedLanguage = null,
            )
        )
    }
}

/**
 * Only the id and name vary between sample recipients. Every other field gets the same fixed
 * value: no relation or address, false flags, an empty image URL and FormId(0).
 */
private fun previewRecipient(id: Long, name: String): RecipientDto {
    return RecipientDto(
        id = RecipientId(id),
        name = RecipientName(name),
        relation = null,
        isWorkMail = false,
        image = ImageUrl(""),
        address = null,
        isRecipientReal = false,
        formId = FormId(0),
    )
}
