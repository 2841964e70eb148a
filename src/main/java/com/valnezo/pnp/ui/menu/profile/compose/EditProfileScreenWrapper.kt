/*
 * Binds the edit-profile view model to EditProfileScreen by collecting its view state and keeping
 * local flags for open dialogs and for whether the kinder marketing toggle accepts taps. Each
 * screen callback becomes a view model call, a flag change or a navigation callback. Effects keyed
 * on Unit start the model, route error events into an alert dialog and re-enable the toggle.
 * Effects keyed on flags log screen views when edit dialogs open and navigate out once the state
 * reports a logout.
 */
package com.valnezo.pnp.ui.menu.profile.compose

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.menu.profile.EditProfileViewModel
import com.valnezo.pnp.ui.menu.profile.EditProfileViewState
import org.koin.androidx.compose.koinViewModel

@Composable
fun EditProfileScreenWrapper(
    navigationCallbacks: EditProfileNavigationCallbacks,
    modifier: Modifier = Modifier,
    model: EditProfileViewModel = koinViewModel(),
) {
    // The empty EditProfileViewState is shown until the flow first emits, and collection pauses
    // while the lifecycle is below STARTED.
    val state by model.observeState().collectAsStateWithLifecycle(initialValue = EditProfileViewState())
    val owner = LocalLifecycleOwner.current

    var showEditFirstNameDialog by remember { mutableStateOf(false) }
    var showEditEmailDialog by remember { mutableStateOf(false) }
    var showDeleteAccountDialog by remember { mutableStateOf(false) }
    // Set to false on tap so repeated taps cannot send more requests until the model signals
    // through kinderMarketToggable.
    var kinderMarketingClickable by remember { mutableStateOf(true) }

    // Null means no alert, and a non-null value shows the AlertDialog below until dismiss or
    // confirm resets it to null.
    var errorToShow by remember { mutableStateOf<UserError?>(null) }

    // Keyed on the flag, so the effect restarts on every change but logs only when the flag
    // becomes true; opening the dialog twice logs twice.
    LaunchedEffect(showEditFirstNameDialog) {
        if(showEditFirstNameDialog) {
            navigationCallbacks.onLogScreenView("change_name")
        }
    }

    LaunchedEffect(showEditEmailDialog) {
        if(showEditEmailDialog) {
            navigationCallbacks.onLogScreenView("modify_email")
        }
    }

    // Only RequestError puts text in the dialog body, and CommonError shows an empty body.
    errorToShow?.let { error ->

        AlertDialog(
            onDismissRequest = { errorToShow = null },
            confirmButton = {
                TextButton(onClick = {
                    errorToShow = null
                }) {
                }
            },
            title = {
            },
            text = {

                when (error) {
                    is UserError.CommonError->{}
                    is UserError.RequestError -> Text(error.message)
                }

            }
        )
    }

    // A Unit key runs this once when the composable enters composition, not on each recomposition.
    LaunchedEffect(Unit) {
        model.initModel()
    }

    LaunchedEffect(Unit) {
        // A newer error event replaces whatever error is currently shown.
        model.errorEvent.onEachEvent(owner) {
            errorToShow = it
        }
    }

    // Re-enables the kinder marketing toggle once the view model reports the change is handled
    LaunchedEffect(Unit) {
        model.kinderMarketToggable.onEachEvent(owner) {
            kinderMarketingClickable = true
            model.kinderMarketToggable.clear()
        }
    }

    val loggedOut = state.isLoggedOut

    // Keyed on loggedOut so it runs again when the value changes; null and false do nothing.
    LaunchedEffect(loggedOut) {
        if (state.isLoggedOut == true) {
            navigationCallbacks.onLogout()
        }
    }

    // The logout button calls onLogout directly, and the isLoggedOut effect above can also call it
    // once the state changes.
    EditProfileScreen(
        viewState = state,
        showEditFirstNameDialog = showEditFirstNameDialog,
        showEditEmailDialog = showEditEmailDialog,
        showDeleteAccountDialog = showDeleteAccountDialog,
        kinderMarketingClickable = kinderMarketingClickable,
        onNavigateUp = navigationCallbacks.onNavigateUp,

        onLogoutClick = {
            model.onLogoutClick()
            navigationCallbacks.onLogout()
        },
        onEditFirstNameClick = {
            showEditFirstNameDialog = true
        },
        onEditEmailClick = {
            showEditEmailDialog = true
        },
        onModifyParentalClick = navigationCallbacks.onNavigateToParentalCode,
        onSelectLanguage = {
            model.onLanguageSelected(it)
        },
        onMarketingPushChecked = {
            model.onMarketingPushChecked(it)
        },
        onMarketingEmailChecked = {
            model.onMarketingEmailChecked(it)
        },
        onKinderMarketingChecked = {
            kinderMarketingClickable = false
            model.onKinderMarketingEmailChecked()
        },

        onDeleteAccountClick = {
            showDeleteAccountDialog = true
        },
        onEditFirstNameDismiss = {
            showEditFirstNameDialog = false
        },
        onEditEmailDismiss = {
            showEditEmailDialog = false
        },
        onUpdateFirstName = {
            model.updateFirstName(it) {
                // The name dialog closes only when updateFirstName invokes this callback, so it
                // stays open until then.
                showEditFirstNameDialog = false
            }
        },
        onUpdateEmail = {
            model.updateEmail(it) {
                // Like the name dialog, the email dialog stays open until updateEmail invokes this
                // callback.
                showEditEmailDialog = false
            }
        },
        onDeleteAccountDismiss = {
            showDeleteAccountDialog = false
        },
        onDeleteAccountVerified = {
            showDeleteAccountDialog = false
            model.deleteUser()
            navigationCallbacks.onNavigateUp()
        },
        modifier = modifier,
        )
}
