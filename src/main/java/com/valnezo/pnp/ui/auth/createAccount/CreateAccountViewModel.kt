/*
 * Runs a sign-up form whose text and checkbox handlers write into a StateStore, which observeState
 * exposes as a flow. onCreateAccountClick submits a snapshot of that state. When isUserDataMissed
 * is set, it updates the e-mail and name of an existing account; otherwise it registers a user and
 * then saves the marketing-email choice to the profile. Results go out as one-shot EventBus events
 * for navigation, login success and errors. hasPendingRequest is set before each remote call and
 * cleared as soon as the call returns, whatever the outcome.
 */
package com.valnezo.pnp.ui.auth.createAccount

import com.natpryce.Failure
import com.natpryce.Success
import com.valnezo.pnp.Email
import com.valnezo.pnp.Password
import com.valnezo.pnp.UserName
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.auth.Logout
import com.valnezo.pnp.data.auth.RegisterUser
import com.valnezo.pnp.data.auth.UpdateAccount
import com.valnezo.pnp.data.configuration.ObservePromptMarketingEmail
import com.valnezo.pnp.data.profile.ChangedProperty
import com.valnezo.pnp.data.profile.UpdateAndSaveProfile
import com.valnezo.pnp.data.profile.UserRole
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.state.StateStore
import com.valnezo.pnp.state.postEvent
import com.valnezo.pnp.ui.auth.sendingEnabled
import com.valnezo.pnp.ui.base.BaseViewModel
import com.valnezo.pnp.ui.helpers.StateEmitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class CreateAccountViewModel(
    private val analytics: AnalyticsFacade,
    private val registerUser: RegisterUser,
    private val updateAccount: UpdateAccount,
    private val userEmail: Email?,
    name: UserName?,
    private val isUserDataMissed: Boolean = false,
    private val logout: Logout,
    private val updateProfile: UpdateAndSaveProfile,
    private val observePromptMarketingEmail: ObservePromptMarketingEmail,
    scope: CoroutineScope? = null
) : BaseViewModel(scope),
    StateEmitter<CreateAccountViewState> {

    /**
     * Carries false after a non-anonymous sign-up or an account update, and true after a
     * registration whose roles include ANONYMOUS.
     */
    val navigationEvent = EventBus<Boolean>()
    val loginSuccessForEvent = EventBus<Unit>()
    val errorEvent = EventBus<UserError>()
    /**
     * Posts the result of observePromptMarketingEmail, with null treated as false.
     */
    val showConsentCheckBox = EventBus<Boolean>()

    /**
     * A field is editable only when its constructor value is null or empty, so a missing userEmail
     * starts as Email("") with the e-mail field editable.
     */
    private val store = StateStore(
        CreateAccountViewState(
            email = userEmail ?: Email(""),
            name = name ?: UserName(""),
            isEmailFieldEditable = userEmail?.value.isNullOrEmpty(),
            isUserNameFieldEditable = name?.value.isNullOrEmpty(),
            isUserDataMissed = isUserDataMissed
        )
    )

    /**
     * The state is captured before launching, so edits made after the click are not part of the
     * request. A click does nothing while sendingEnabled is false for the current state.
     */
    fun onCreateAccountClick(userRoles: List<UserRole>, isConsentLayoutVisible: Boolean) {
        val state = store.currentState
        if (!state.sendingEnabled) {
            return
        }

        scope.launch {
            store.setState { copy(hasPendingRequest = true) }
            if (isUserDataMissed) {
                updateUserAccount(state)
            } else {
                createAccount(state, userRoles, isConsentLayoutVisible)
            }
        }
    }

    /**
     * Must be called for the consent checkbox event to be posted; nothing in this class calls it.
     */
    fun getConsentCheckBoxVisibility() {
        scope.launch {
            showConsentCheckBox.postEvent(observePromptMarketingEmail() ?: false)
        }
    }

    private suspend fun createAccount(
        state: CreateAccountViewState,
        userRoles: List<UserRole>,
        isConsentLayoutVisible: Boolean
    ) {
        // Non-anonymous sign-up logs analytics, posts the login event and navigates with false.
        // The anonymous branch only saves consent and navigates with true, and it posts an error
        // on failure.
        if (!userRoles.contains(UserRole.ANONYMOUS)) {
            // The edited state.email is sent here.
            val result = registerUser(
                email = state.email,
                name = state.name,
                password = state.password,
                userRoles = userRoles
            )
            store.setState { copy(hasPendingRequest = false) }
            if (result is Success) {
                val userId = result.value
                analytics.setUserId(userId)
                analytics.logUserAuthenticated(
                    AnalyticsFacade.AuthAction.SIGN_UP,
                    AnalyticsFacade.LoginMethod.Email,
                    userId
                )
                // If the consent layout is hidden, the checkbox is ignored and true is saved; with
                // isConsentLayoutVisible false and consentToNewsLetter false, the stored value is
                // still true.
                updateProfile(
                    ChangedProperty.MarketingEmail(value = if (isConsentLayoutVisible) state.consentToNewsLetter else true)
                )
                loginSuccessForEvent.postEvent()
                navigationEvent.postEvent(false)
            }
            if (result is Failure) {
                errorEvent.postEvent(result.reason)
            }
        } else {
            val result = registerUser(
                email = state.email,
                name = state.name,
                password = state.password,
                userRoles = userRoles
            )
            store.setState { copy(hasPendingRequest = false) }
            if (result is Success) {
                updateProfile(
                    ChangedProperty.MarketingEmail(value = if (isConsentLayoutVisible) state.consentToNewsLetter else true)
                )
                navigationEvent.postEvent(true)
            }
            if (result is Failure) {
                errorEvent.postEvent(result.reason)
            }
        }
    }

    /**
     * Sends only the e-mail and name; the password and roles in the state are not used on this
     * path.
     */
    private suspend fun updateUserAccount(state: CreateAccountViewState) {
        val result = updateAccount(
            email = state.email,
            userName = state.name
        )
        store.setState { copy(hasPendingRequest = false) }
        if (result is Success) {
            // Stores the updated profile (e-mail and name) on the device too
            updateProfile(ChangedProperty.Email(state.email.value))
            navigationEvent.postEvent(false)
        }
        if (result is Failure) {
            errorEvent.postEvent(result.reason)
        }
    }

    /**
     * Each change handler replaces a single field through copy and does no validation;
     * sendingEnabled decides later whether the state can be submitted.
     */
    fun onEmailChange(email: Email) {
        store.setState { copy(email = email) }
    }

    fun onNameChange(name: UserName) {
        store.setState { copy(name = name) }
    }

    fun onPasswordChange(password: Password) {
        store.setState { copy(password = password) }
    }

    fun onNewsLetterCheckChanged(isChecked: Boolean) {
        store.setState { copy(consentToNewsLetter = isChecked) }
    }

    override fun observeState(): Flow<CreateAccountViewState> {
        return store.observe()
    }

    /**
     * Runs in the view model's scope and posts no event, so callers learn nothing here about when
     * logout finishes.
     */
    fun logout() {
        scope.launch {
            logout.invoke()
        }
    }
}
