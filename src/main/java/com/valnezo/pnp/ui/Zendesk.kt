/*
 * Keeps the Zendesk help-center SDK in step with the sign-in state and opens its help screens.
 * initZendesk collects the token flow on a main-thread scope. toIdentity maps each emission to
 * string-resource ids plus an identity, and doInit re-initialises the SDK with them.
 * showHelpCenter chooses menu buttons from the login state and the profile's roles.
 */
package com.valnezo.pnp.ui

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.natpryce.Success
import com.valnezo.pnp.R
import com.valnezo.pnp.data.auth.AuthState
import com.valnezo.pnp.data.auth.IsUserLoggedIn
import com.valnezo.pnp.data.auth.ObserveTokens
import com.valnezo.pnp.data.profile.GetProfile
import com.valnezo.pnp.data.profile.ProfileDto
import com.valnezo.pnp.data.profile.UserRole
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import zendesk.core.AnonymousIdentity
import zendesk.core.Identity
import zendesk.core.JwtIdentity
import zendesk.core.Zendesk
import zendesk.support.Support
import zendesk.support.guide.HelpCenterActivity

fun Application.initZendesk() {
    val observeTokens: ObserveTokens by inject(mode = LazyThreadSafetyMode.NONE)
    val appScope = CoroutineScope(Job() + Dispatchers.Main)

    appScope.launch {
        // Every token emission re-runs the whole setup, so logging in or out swaps both the
        // credentials and the identity.
        observeTokens()
            .map { it.toIdentity() }
            .collect { (ids, identity) ->
                doInit(this@initZendesk, getString(ids.first), getString(ids.second), identity)
            }
    }
}

/**
 * The core instance is initialised first and then handed to Support.init; identity and locale are
 * applied afterwards.
 */
internal fun doInit(application: Application, appId: String, clientId: String, identity: Identity) {
    Zendesk.INSTANCE.init(
        application,
        "https://helpcenter.example",
        appId,
        clientId
    )
    Support.INSTANCE.init(Zendesk.INSTANCE)
    Zendesk.INSTANCE.setIdentity(identity)
    // Plain English is passed to the help center as en-US
    val locale = Locale.forLanguageTag(application.getString(R.string.language_code)).fixEnglish()
    Support.INSTANCE.setHelpCenterLocaleOverride(locale)
}

/**
 * Only a bare "en" matches, so "en" becomes en-US while "en-GB" or "fr" pass through unchanged.
 */
private fun Locale.fixEnglish() = if (this == Locale.ENGLISH) Locale.US else this

/**
 * Logged-out users get the anonymous ids and an AnonymousIdentity; logged-in users get the regular
 * ids and a JWT identity from the user id's string form.
 */
internal fun AuthState.toIdentity(): Pair<Pair<Int, Int>, Identity> = when (this) {
    AuthState.LoggedOut -> Pair(
        Pair(R.string.zendesk_app_id_anon, R.string.zendesk_client_id_anon),
        AnonymousIdentity()
    )
    is AuthState.LoggedIn -> Pair(
        Pair(R.string.zendesk_app_id, R.string.zendesk_client_id),
        JwtIdentity(tokens.userId?.value.toString())
    )
}

fun Fragment.showHelpCenter() = viewLifecycleOwner.lifecycleScope.launch {
    val isUserLoggedIn: IsUserLoggedIn = get<IsUserLoggedIn>()
    // Signed-out users get both the contact button and the conversations menu hidden.
    if (!isUserLoggedIn()) {
        HelpCenterActivity.builder()
            .withContactUsButtonVisible(false)
            .withShowConversationsMenuButton(false)
            .show(requireContext())
        return@launch
    }
    val getProfile: GetProfile = get<GetProfile>()
    val newIsUserLoggedIn = getProfile()
    // A non-Success profile result opens no screen.
    if (newIsUserLoggedIn is Success<ProfileDto>) {
        val profile = newIsUserLoggedIn.value
        HelpCenterActivity.builder()
            .withContactUsButtonVisible(false)
            .withShowConversationsMenuButton(shouldShowContactButton(profile.accesses.orEmpty()))
            .show(requireContext())
    }
}

/**
 * True only when the list holds ZENDESK_TICKET_CREATION; an empty list gives false.
 */
fun shouldShowContactButton(accesses: List<UserRole>) =
    accesses.contains(UserRole.ZENDESK_TICKET_CREATION)
