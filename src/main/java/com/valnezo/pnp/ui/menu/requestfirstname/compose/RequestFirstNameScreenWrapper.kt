/*
 * Shows a screen that first presents an intro prompt with a play button and then, once the view
 * model's state reports that the first name is being requested, swaps to a text field for a
 * recipient's first name. The wrapper obtains the view model and a callback manager through Koin,
 * collects the view state, and keeps the typed name in local saveable state while forwarding each
 * accepted edit to the view model. It listens to two event streams from the view model: one sets
 * the error hint under the field, and the other triggers navigation to pronunciation with the
 * typed name. The inner screen holds no state of its own and takes every value and callback as a
 * parameter, so the preview can render it with plain defaults.
 */
package com.valnezo.pnp.ui.menu.requestfirstname.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

import com.valnezo.pnp.R
import com.valnezo.pnp.RecipientName
import com.valnezo.pnp.ui.helpers.CallbackManager
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.menu.requestfirstname.RequestFirstNameViewModel
import com.valnezo.pnp.ui.menu.requestfirstname.RequestFirstNameViewState
import com.valnezo.pnp.ui.themes.PnpTheme

@Composable
fun RequestFirstNameScreenWrapper(
    navigationCallbacks: RequestFirstNameNavigationCallbacks,
) {
    val model = koinViewModel<RequestFirstNameViewModel>()
    val owner = LocalLifecycleOwner.current
    // checkNotNull throws IllegalStateException when no ViewModelStoreOwner is present in the
    // composition; otherwise the owner itself becomes the key handed to the callback manager.
    val uniqueId = checkNotNull(LocalViewModelStoreOwner.current)
    val callbackManager = koinInject<CallbackManager>()
    // This is evaluated on every recomposition, and only the id of the returned callback is kept
    // for the navigation call below.
    val callbackId = callbackManager.getCallback(uniqueId, model.firstName).id
    // Until the flow emits, the screen renders with a default RequestFirstNameViewState, so the
    // first frame shows whichever section that default selects.
    val viewState by model.observeState().collectAsState(RequestFirstNameViewState())
    // rememberSaveable keeps the typed name across configuration changes, while the error flag
    // below uses plain remember and returns to false when the screen is recreated.
    var firstNameTextState by rememberSaveable { mutableStateOf("") }
    var showFirstNameError by remember { mutableStateOf(false) }

    // The Unit key starts this collector once for the composition and does not restart it on
    // recomposition.
    LaunchedEffect(Unit) {
        model.showFirstNameErrorMessage.onEachEvent(owner) { show ->
            showFirstNameError = show
            model.showFirstNameErrorMessage.clear()
        }
    }

    LaunchedEffect(Unit) {
        // Because firstNameTextState is a delegated state property, the lambda reads its current
        // value when the event fires, not the value it had when the effect started.
        model.navigateToPronunciation.onEachEvent(owner) {
            navigationCallbacks.onNavigateToPronunciation(
                RecipientName(firstNameTextState),
                callbackId, true, false
            )
            model.navigateToPronunciation.clear()
        }
    }
    // The first five arguments are positional, so their order must match the parameter list of
    // RequestFirstNameScreen.
    RequestFirstNameScreen(
        viewState,
        firstNameTextState,
        showFirstNameError,
        navigationCallbacks.onNavigateUp,
        { model.showRequestFirstName() },
        onFirstNameChange = { firstName: String ->
            firstNameTextState = firstName
            model.onFirstNameTextChange(firstName)
        },
        onNext = { model.onNextClick() }
    )
}

@Composable
private fun RequestFirstNameScreen(
    viewState: RequestFirstNameViewState,
    firstNameTextState: String,
    showFirstNameError: Boolean,
    onNavigateUp: () -> Unit,
    showRequestFirstName: () -> Unit,
    onFirstNameChange: (String) -> Unit,
    onNext: () -> Unit,
) {
    // Resolved once at the top of the screen and reused by the supporting text of the field.
    val forgotFirstNameLabel = stringResource(id = R.string.forgot_firstname_lbl)
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onNavigateUp) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = stringResource(id = R.string.navigate_up)
                        )
                    }
                },
            )
        },
    ) { contentPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding)
                .padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The two AnimatedVisibility blocks use opposite conditions, so at rest only one
            // section shows; during a change one animates out while the other animates in.
            AnimatedVisibility(visible = !viewState.isRequestFirstName) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(id = R.string.pronounce_name_lbl),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        style = MaterialTheme.typography.titleLarge,
                        textAlign = TextAlign.Center,
                    )
                    Spacer(Modifier.height(8.dp))
                    Text(
                        text = stringResource(id = R.string.record_name_lbl),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        fontSize = 17.sp, textAlign = TextAlign.Center,
                    )
                    Spacer(Modifier.height(8.dp))
                    // The button only calls back, and the switch to the name field depends on the
                    // view model then reporting isRequestFirstName as true.
                    Button(onClick = showRequestFirstName) {
                        // The icon's accessibility description uses the app name string.
                        Icon(
                            imageVector = Icons.Filled.PlayArrow,
                            contentDescription = stringResource(id = R.string.app_name)
                        )
                    }
                }
            }

            AnimatedVisibility(visible = viewState.isRequestFirstName) {
                Column(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(
                        text = stringResource(id = R.string.recipient_first_name_lbl),
                        modifier = Modifier.padding(vertical = 16.dp),
                    )
                    // The keyboard's Next action calls onNext, which the wrapper routes to
                    // model.onNextClick.
                    OutlinedTextField(
                        value = firstNameTextState,
                        onValueChange = { name: String ->
                            // Names longer than 17 characters are rejected
                            if (name.length <= 17) {
                                // Over-long edits are dropped whole, not truncated: typing an 18th
                                // character leaves the 17-character value in place, and pasting 20
                                // characters into an empty field leaves it empty.
                                onFirstNameChange(name)
                            }
                        },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text(text = stringResource(id = R.string.recipient_first_name_lbl)) },
                        supportingText = when {
                            // The hint appears only while showFirstNameError is true, and isError
                            // marks the field as being in error at the same moment.
                            showFirstNameError -> ({ Text(text = forgotFirstNameLabel) })
                            else -> null
                        },
                        isError = showFirstNameError,
                        keyboardOptions = KeyboardOptions(
                            imeAction = ImeAction.Next,
                        ),
                        keyboardActions = KeyboardActions(
                            onNext = { onNext() }
                        ),
                        singleLine = true,
                    )
                }
            }

        }
    }
}


/**
 * The preview passes an empty name, no error and callbacks that do nothing, so it renders without
 * a view model or Koin.
 */
@Preview(showBackground = true)
@Composable
private fun RequestFirstNameScreenPreview() {
    // PnpTheme supplies the typography that MaterialTheme.typography reads inside the screen.
    PnpTheme {
        RequestFirstNameScreen(
            RequestFirstNameViewState(),
            "",
            false,
            {},
            {},
            {},
            {}
        )
    }
}
