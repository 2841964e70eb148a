/*
 * Runs a login-method screen where the user either signs in through a social provider or types an
 * email that is checked against existing accounts. Screen state (the email and a pending-request
 * flag) lives in one StateStore, exposed through observeState. One-shot outcomes such as
 * navigation targets, errors and redirects go out on separate EventBus instances. Social login
 * branches on whether the roles include ANONYMOUS, and a successful login may switch off marketing
 * email before choosing the next screen.
 */
package com.valnezo.pnp.ui.auth.loginMethod

import androidx.lifecycle.viewModelScope
import com.natpryce.Failure
import com.natpryce.Success
import com.valnezo.pnp.Email
import com.valnezo.pnp.R
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.auth.AccountExistResponse
import com.valnezo.pnp.data.auth.CheckAccountExist
import com.valnezo.pnp.data.auth.LoginWithSocial
import com.valnezo.pnp.data.auth.SocialAuthResult
import com.valnezo.pnp.data.auth.UserDataDto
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
import kotlinx.coroutines.launch

/**
 * The optional scope goes to BaseViewModel; onLoginSuccess and onContinueClick launch on that
 * scope, while onSocialLoginResult uses viewModelScope.
 */
class LoginMethodViewModel(
    private val checkAccountExist: CheckAccountExist,
    private val loginWithSocial: LoginWithSocial,
    private val observePromptMarketingEmail: ObservePromptMarketingEmail,
    private val updateProfile: UpdateAndSaveProfile,
    scope: CoroutineScope? = null,
) : BaseViewModel(scope), StateEmitter<LoginMethodViewState> {

    private val store = StateStore(LoginMethodViewState())

    /**
     * Carries the navigation action id chosen in navigateToNextScreen.
     */
    val navigationEvent = EventBus<Int>()
    val navigateToParentCorner = EventBus<Unit>()
    val navigateToUpdateUser = EventBus<UserDataDto>()
    val errorEvent = EventBus<UserError>()
    /**
     * Carries a string resource id, not a message.
     */
    val invalidEmailError = EventBus<Int>()
    val showEmailErrorMessage = EventBus<Unit>()
    val loginSuccessForEvent = EventBus<Unit>()
    /**
     * Only ever posted with true.
     */
    val redirectToKinderBundle = EventBus<Boolean>()

    override fun observeState() = store.observe()

    /**
     * Raises the pending flag before the provider UI opens; onSocialLoginResult or
     * onSocialLoginCancel clears it afterwards.
     */
    fun onSocialButtonClick() {
        showProgressBar()
    }

    /**
     * inKinderFlow is only read in the ANONYMOUS branch; other users always go through
     * onLoginSuccess.
     */
    fun onSocialLoginResult(result: SocialAuthResult, userRoles: List<UserRole>, inKinderFlow: Boolean = false) {
        viewModelScope.launch {
            showProgressBar()
            try {
                if (userRoles.contains(UserRole.ANONYMOUS)) {
                    val loginResult = loginWithSocial(result, true)
                    if (loginResult is Success) {
                        val dto = loginResult.value
                        // Any value other than true skips the profile update.
                        if (observePromptMarketingEmail() == true) {
                            val profileResult = updateProfile(ChangedProperty.MarketingEmail(false))
                            // If the profile update fails, neither a redirect nor a login-success
                            // path follows, and no error event is posted.
                            if (profileResult is Success) {
                                if (inKinderFlow) {
                                    redirectToKinderBundle.postEvent(true)
                                } else {
                                    // onLoginSuccess runs its own marketing-email check again
                                    // before navigating.
                                    onLoginSuccess(dto)
                                }
                            }
                        } else {
                            if (inKinderFlow) {
                                redirectToKinderBundle.postEvent(true)
                            } else {
                                onLoginSuccess(dto)
                            }
                        }
                    }
                    if (loginResult is Failure) {
                        errorEvent.postEvent(loginResult.reason)
                    }
                } else {
                    val loginResult = loginWithSocial(result)
                    if (loginResult is Success) {
                        onLoginSuccess(loginResult.value)
                    }
                    if (loginResult is Failure) {
                        errorEvent.postEvent(loginResult.reason)
                    }
                }
            } finally {
                // Runs even if a call throws, so the flag is cleared. onLoginSuccess launches its
                // own coroutine, so its navigation events can arrive after this.
                hideProgressBar()
            }
        }
    }

    private fun onLoginSuccess(dto: UserDataDto) {
        scope.launch {
            // Posted before the marketing-email update, whatever that update returns.
            loginSuccessForEvent.postEvent()
            if (observePromptMarketingEmail() == true) {
                val profileResult = updateProfile(ChangedProperty.MarketingEmail(false))
                if (profileResult is Success) {
                    // Complete user data leads to the parent corner; otherwise the DTO is passed
                    // on so the missing fields can be filled in.
                    if (dto.isDataComplete()) {
                        navigateToParentCorner.postEvent(Unit)
                    } else {
                        navigateToUpdateUser.postEvent(dto)
                    }
                }
            } else {
                if (dto.isDataComplete()) {
                    navigateToParentCorner.postEvent(Unit)
                } else {
                    navigateToUpdateUser.postEvent(dto)
                }
            }
        }
    }

    fun onSocialLoginCancel() {
        hideProgressBar()
    }

    fun onEmailTextChange(email: Email) {
        store.setState { it.copy(email = email) }
    }

    fun onContinueClick() {
        // The request uses this snapshot, so edits typed after the click don't change the email
        // that is checked.
        val currentState = store.currentState
        val sendingEnabled = currentState.sendingEnabled
        // Blocked sending shows the email error and starts no request or progress flag.
        if (sendingEnabled.not()) {
            showEmailErrorMessage.postEvent(Unit)
        } else {
            scope.launch {
                showProgressBar()
                val existResult = checkAccountExist(currentState.email)
                if (existResult is Success) {
                    // A registered or unregistered account navigates onward. An invalid account
                    // raises the invalid-email resource and leaves the screen in place.
                    when (val response = existResult.value) {
                        is AccountExistResponse.AccountExistSuccess -> {
                            navigateToNextScreen(response.isRegistered)
                        }
                        AccountExistResponse.AccountExistInvalid -> {
                            invalidEmailError.postEvent(R.string.error_email_invalid_lbl)
                        }
                    }
                }
                if (existResult is Failure) {
                    errorEvent.postEvent(existResult.reason)
                }

                // Not in a finally block, so a thrown exception would leave hasPendingRequest set.
                hideProgressBar()
            }
        }
    }

    private fun showProgressBar() {
        store.setState { it.copy(hasPendingRequest = true) }
    }

    private fun hideProgressBar() {
        store.setState { it.copy(hasPendingRequest = false) }
    }

    private fun navigateToNextScreen(isRegistered: Boolean) {
        // For example, isRegistered = true posts action_email_to_password, and false posts
        // action_email_to_createAccount.
        val navId = if (isRegistered) {
            R.id.action_email_to_password
        } else {
            R.id.action_email_to_createAccount
        }

        navigationEvent.postEvent(navId)
    }
}
