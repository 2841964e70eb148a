/*
 * Backs the edit-profile screen by holding an EditProfileViewState in a StateStore and exposing it
 * as a flow through observeState. Call initModel first. After a successful load it stays suspended
 * in observeProfile, which refreshes the profile and the Kinder visibility and acceptance flags on
 * each emission. Name and email edits change only local state. Language and marketing toggles are
 * saved through doUpdateProfile. Logout and deletion fire and forget, while the login check and
 * the Kinder tag toggle report back through the isLoggedIn and kinderMarketToggable event buses.
 */
package com.valnezo.pnp.ui.menu.profile

import androidx.lifecycle.viewModelScope
import com.natpryce.Failure
import com.natpryce.Success
import com.valnezo.pnp.Email
import com.valnezo.pnp.UserName
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.auth.DeleteUserAndLogout
import com.valnezo.pnp.data.auth.IsUserLoggedIn
import com.valnezo.pnp.data.auth.Logout
import com.valnezo.pnp.data.configuration.GetCountryCode
import com.valnezo.pnp.data.gammification.GetUserTags
import com.valnezo.pnp.data.gammification.RemoveUserTag
import com.valnezo.pnp.data.gammification.SetUserTags
import com.valnezo.pnp.data.profile.ChangedProperty
import com.valnezo.pnp.data.profile.ContactLanguage
import com.valnezo.pnp.data.profile.GetProfile
import com.valnezo.pnp.data.profile.ObserveProfile
import com.valnezo.pnp.data.profile.UpdateAndSaveProfile
import com.valnezo.pnp.data.profile.UpdateProfileInStore
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.state.StateStore
import com.valnezo.pnp.state.postEvent
import com.valnezo.pnp.ui.base.BaseViewModel
import com.valnezo.pnp.ui.helpers.StateEmitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class EditProfileViewModel(
    private val getProfile: GetProfile,
    private val updateProfileInStore: UpdateProfileInStore,
    private val updateProfile: UpdateAndSaveProfile,
    private val logout: Logout,
    private val deleteUserAndLogout: DeleteUserAndLogout,
    private val observeProfile: ObserveProfile,
    private val isUserLoggedIn: IsUserLoggedIn,
    private val removeUserTag: RemoveUserTag,
    private val getUserTags: GetUserTags,
    private val getCountryCode: GetCountryCode,
    private val setUserTags: SetUserTags,
    scope: CoroutineScope? = null,
) : BaseViewModel(scope),
    StateEmitter<EditProfileViewState> {

    override fun observeState(): Flow<EditProfileViewState> {
        return stateStore.observe()
    }

    /**
     * One-shot event channels the screen listens to; errorEvent receives failures from the initial
     * load and from profile saves.
     */
    val errorEvent = EventBus<UserError>()
    val isLoggedIn = EventBus<Boolean>()
    val kinderMarketToggable = EventBus<Unit>()

    /**
     * Every setState call in this class copies the previous state, so fields not named in a copy
     * keep their values.
     */
    private val stateStore = StateStore(EditProfileViewState())

    fun initModel() {
        viewModelScope.launch {
            when (val result = getProfile()) {
                is Success -> {
                    // The loaded profile goes to the store first; observeProfile then keeps this
                    // coroutine suspended while the profile flow stays open.
                    updateProfileInStore.invoke(result.value)
                    observeProfile()
                }

                is Failure -> {
                    errorEvent.postEvent(result.reason)
                }
            }
        }
    }

    /**
     * Only edits local state and saves nothing. If no profile is loaded yet, the safe-call copy
     * leaves it null and the typed value is dropped; updateEmailState behaves the same way.
     */
    fun updateFirstNameState(firstName: String) {
        stateStore.setState { state ->
            state.copy(
                profile = state.profile?.copy(
                    firstName = UserName(
                        firstName,
                    ),
                ),
            )
        }
    }

    fun updateEmailState(email: String) {
        stateStore.setState { state ->
            state.copy(
                profile = state.profile?.copy(
                    email = Email(email),
                ),
            )
        }
    }

    /**
     * Each profile emission collects the country-code flow, and each country code fetches the user
     * tags. This suspends for as long as those flows stay open. When the tag fetch fails, the
     * profile is still set and the Kinder switch and its acceptance are left as they were.
     */
    suspend fun observeProfile() {
        // collectLatest cancels the running country-code collection when a newer profile arrives,
        // so only the newest profile keeps collecting codes.
        observeProfile.invoke().collectLatest { dto ->
            getCountryCode().collect { code ->
                when (val result = getUserTags()) {
                    is Success -> {
                        val tagList = result.value
                        // The Kinder section shows only when the country code is exactly "IT" or
                        // "it"; a null code or "It" gives false.
                        stateStore.setState {
                            it.copy(
                                profile = dto.copy(),
                                shouldShowKinderMarket = code?.countryCode == "IT" || code?.countryCode == "it",
                                hasAcceptedKinderMarket = tagList.contains("2023Kinder_newsletter"),
                            )
                        }
                    }

                    is Failure -> {
                        stateStore.setState { it.copy(profile = dto.copy()) }
                    }
                }
            }
        }
    }

    fun onLogoutClick() {
        viewModelScope.launch {
            logout()
        }
    }

    fun deleteUser() {
        viewModelScope.launch {
            deleteUserAndLogout()
        }
    }

    fun onLanguageSelected(language: ContactLanguage) {
        val profile = stateStore.currentState.profile
        if (profile != null) {
            // Nothing is sent while no profile is loaded, and choosing the current language is a
            // no-op.
            if (profile.contactLanguage == language) return
            doUpdateProfile(ChangedProperty.Language(language))
        }
    }

    /**
     * Unlike the language check, a change is still sent when no profile is loaded, because the
     * equality check is skipped.
     */
    fun onMarketingPushChecked(isChecked: Boolean) {
        val profile = stateStore.currentState.profile
        if (profile != null) {
            if (profile.marketingPushAccepted == isChecked) return
        }
        doUpdateProfile(ChangedProperty.MarketingPush(isChecked))
    }

    fun onMarketingEmailChecked(isChecked: Boolean) {
        val profile = stateStore.currentState.profile
        if (profile != null) {
            if (profile.marketingEmailAccepted == isChecked) return
        }
        doUpdateProfile(ChangedProperty.MarketingEmail(isChecked))
    }

    /**
     * Flips the newsletter tag based on the current acceptance flag, setting it when not accepted
     * and removing it when accepted. The store is not changed here. On success it waits 3000 ms,
     * then posts kinderMarketToggable. A failure is ignored silently.
     */
    fun onKinderMarketingEmailChecked() {
        scope.launch {
            if (!stateStore.currentState.hasAcceptedKinderMarket) {
                when (val result = setUserTags(tag = "2023Kinder_newsletter")) {
                    is Success -> {
                        delay(3000)
                        kinderMarketToggable.postEvent()
                    }

                    is Failure -> Unit
                }
            } else {
                when (val result = removeUserTag("2023Kinder_newsletter")) {
                    is Success -> {
                        delay(3000)
                        kinderMarketToggable.postEvent()
                    }

                    is Failure -> Unit
                }
            }
        }
    }

    /**
     * Each call posts the current login status once on isLoggedIn.
     */
    fun isUserLoggedIn() {
        scope.launch {
            isLoggedIn.postEvent(isUserLoggedIn.invoke())
        }
    }

    /**
     * Sends one changed property to be updated and saved. Success changes no local state here, and
     * a failure posts its reason on errorEvent.
     */
    private fun doUpdateProfile(property: ChangedProperty) {
        viewModelScope.launch {
            when (val result = updateProfile(property)) {
                is Failure -> {
                    errorEvent.postEvent(result.reason)
                }

                is Success -> {
                    // Do nothing
                }
            }
        }
    }
}
