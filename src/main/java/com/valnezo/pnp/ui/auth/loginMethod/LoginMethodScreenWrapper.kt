/*
 * Hosts the login-method screen: it collects the view model's state, keeps its own copy of the
 * login step, and turns one-shot events from the login view model and the main activity model into
 * navigation callbacks or an error dialog. Each event stream is consumed in its own LaunchedEffect
 * keyed on Unit, so collection starts once when the screen enters composition and stops when it
 * leaves. The rendered view takes its button-enabled flags from hasPendingRequest. Its Continue
 * button acts on the locally shown step rather than the view model's step, so a local switch to
 * CONFIRM_EMAIL changes what Continue does.
 */
package com.valnezo.pnp.ui.auth.loginMethod

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.Email
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.ui.auth.loginMethod.view.LoginMethodView
import com.valnezo.pnp.ui.main.MainActivityViewModel
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel

@Composable
public fun LoginMethodScreenWrapper(
    mainModel: MainActivityViewModel,
    callbacks: LoginMethodNavigationCallbacks,
    viewModel: LoginMethodViewModel = koinViewModel()
) {
    // Until the flow emits, the screen renders from a default LoginMethodViewState.
    val viewState by viewModel.observeState().collectAsState(LoginMethodViewState())

    // Kept apart from viewState.loginViewState because a navigation event can set CONFIRM_EMAIL
    // without the view model's step changing; the effect below overwrites it whenever the view
    // model's step does change.
    var shownLoginViewState by remember { mutableStateOf(LoginViewState.SOCIAL) }
    // Null hides the dialog; an empty string shows it with only its title.
    var errorToShow by remember {
        mutableStateOf<String?>(null)
    }

    // Social login handlers
    val handlers = rememberSocialLoginHandlers(
        viewModel = viewModel,
        mainModel = mainModel,
        onError = { error ->
            errorToShow = error
        }
    )

    // Update shown login view state when view state changes
    LaunchedEffect(viewState.loginViewState) {
        shownLoginViewState = viewState.loginViewState
    }

    // Navigation effects
    LaunchedEffect(Unit) {
        // Each event's block is launched in the effect's scope; the handler switches the shown
        // step to CONFIRM_EMAIL and then clears the event on the view model.
        viewModel.navigationEvent.onEachEvent({ block -> launch { block() } }) {
            shownLoginViewState = LoginViewState.CONFIRM_EMAIL
            viewModel.navigationEvent.clear()
        }
    }

    LaunchedEffect(Unit) {
        viewModel.navigateToParentCorner.onEachEvent({ block -> launch { block() } }) {
            // Collectors for the view model's other events follow, one effect per stream, so one
            // stream's handler is collected separately from the others.
            callbacks.onNavigateToParentCorner()
        }
    }

    LaunchedEffect(Unit) {
        viewModel.loginSuccessForEvent.onEachEvent({ block -> launch { block() } }) { loginFor ->
            callbacks.onLoginSuccess(loginFor)
        }
    }

    // Error handling effects
    LaunchedEffect(Unit) {
        viewModel.errorEvent.onEachEvent({ block -> launch { block() } }) {
            // Only a RequestError supplies its message; any other error becomes "", which still
            // opens the dialog but with no text.
            errorToShow = if (it is UserError.RequestError) {
                it.message
            } else {
                ""
            }
        }
    }

    LaunchedEffect(Unit) {
        viewModel.invalidEmailError.onEachEvent({ block -> launch { block() } }) {
            errorToShow = it
        }
    }

    LaunchedEffect(Unit) {
        // Email and first name are forwarded as nullable values, so either may reach the callback
        // as null.
        viewModel.navigateToUpdateUser.onEachEvent({ block -> launch { block() } }) { user ->
            callbacks.onNavigateToCreateAccount(user.email?.value, user.firstName?.value)
        }
    }

    LaunchedEffect(Unit) {
        viewModel.redirectToKinderBundle.onEachEvent({ block -> launch { block() } }) {
            callbacks.onRedirectToKinder(it.first, it.second)
        }
    }

    LaunchedEffect(Unit) {
        // This event comes from the main activity model rather than the login view model.
        mainModel.closeLogin.onEachEvent({ block -> launch { block() } }) {
            callbacks.onCloseLogin()
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // While a request is pending, a progress bar appears and the Google and Facebook buttons
        // below are disabled.
        if (viewState.hasPendingRequest) {
            LinearProgressIndicator(Modifier.fillMaxWidth())
        }
        // weight(1f) gives the login view whatever height the optional progress bar leaves.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            // Missing asset URLs fall back to an empty map, so the view always receives a non-null
            // AssetUrls.
            LoginMethodView(
                assetUrls = viewState.assetUrls ?: AssetUrls(urls = emptyMap()),
                onGoogleLoginClicked = handlers.onGoogleClicked,
                isGoogleEnabled = !viewState.hasPendingRequest,
                onFacebookLoginClicked = handlers.onFacebookClicked,
                isFacebookEnabled = viewState.isFacebookeEnabled,
                onContinueClicked = {
                    when (shownLoginViewState) {
                        // In SOCIAL, Continue calls onContinueClick, in ENTER_EMAIL it sends the
                        // magic link, and in CONFIRM_EMAIL it navigates up.
                        LoginViewState.SOCIAL -> viewModel.onContinueClick()
                        LoginViewState.ENTER_EMAIL -> viewModel.sendMagicLink()
                        LoginViewState.CONFIRM_EMAIL -> callbacks.onNavigateUp()
                    }
                },
                isFacebookButtonEnabled = !viewState.hasPendingRequest,
                facebookNavigateNext = callbacks.onNavigateToFacebookInfoDialog,
                loginViewState = shownLoginViewState,
                emailText = {
                    viewModel.onEmailTextChange(Email(it))
                },
                onSendMagicLinkClick = {
                    viewModel.sendMagicLink()
                },
                shouldWaitForSendLink = viewState.shouldWaitForSendLink,
                hasPendingRequest = viewState.hasPendingRequest,
                hasSendLinkError = viewState.sendLinkError,
                isInKinderFlow = mainModel.isInKinderFlow()
            )
        }
    }

    // Copied to a local val so the null check smart-casts; the delegated var cannot be smart-cast.
    val error = errorToShow
    if (error != null) {

        // Dismissing and pressing Ok both reset errorToShow to null, which removes the dialog on
        // the next recomposition.
        AlertDialog(
            onDismissRequest = {
                errorToShow = null
            },
            confirmButton = {
                TextButton(onClick = {
                    errorToShow = null
                }) {
                    Text("Ok")
                }
            },
            title = { Text(text = "Error") },
            // An empty message shows the dialog without a text slot
            text = if (error.isNotEmpty()) {
                { Text(text = error) }
            } else {
                null
            })
    }
}
