/*
 * Builds a remembered click handler for Facebook login: each call stores the caller's terms map,
 * tells the view model a social button was pressed, starts the Facebook SDK, registers a
 * remembered callback on the shared LoginManager and starts a read-permission login. The callback
 * later reports success with the access token and the stored terms, or reports a cancel; on error
 * it also logs and forwards the message. The launcher and callback share activeTerms, so a result
 * carries the terms of the latest click. The callback manager is unregistered when the composable
 * leaves composition.
 */
package com.valnezo.pnp.ui.auth.loginMethod

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.valnezo.pnp.analytics.startFacebookSdk
import com.valnezo.pnp.data.auth.FacebookAuthResult
import com.valnezo.pnp.ui.main.MainActivityViewModel
import timber.log.Timber

@Composable
fun rememberFacebookLoginHandler(
    model: LoginMethodViewModel,
    mainActivityViewModel: MainActivityViewModel,
    onError: (String) -> Unit
): (Map<String, String>) -> Unit {
    val context = LocalContext.current
    // The cast throws if the composition's context is not a ComponentActivity, and the login call
    // needs that activity to launch from.
    val activity = context as ComponentActivity
    val callbackManager = remember { CallbackManager.Factory.create() }
    // The callback reads this state when an error arrives, so it calls the newest onError passed
    // on recomposition rather than the one captured when the callback was remembered.
    val onErrorState = rememberUpdatedState(onError)
    // Survives recomposition; the launcher overwrites it, and the callback copies it with toMap so
    // a later click cannot alter a map that has already been reported.
    val activeTerms = remember { mutableMapOf<String, String>() }

    val facebookCallback = remember {
        object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                val token = FacebookAuthResult(result.accessToken)
                // The role list is always empty here, whereas the Google handler passes the main
                // view model's userRolesList.
                model.onSocialLoginResult(
                    token, 
                    emptyList(), 
                    mainActivityViewModel.ageRangeTxt, 
                    mainActivityViewModel.isInKinderFlow,
                    activeTerms.toMap()
                )
            }

            override fun onCancel() {
                model.onSocialLoginCancel()
            }

            override fun onError(error: FacebookException) {
                model.onSocialLoginCancel()
                Timber.e(error, "Error authenticating with Facebook")
                // A null localized message is forwarded as an empty string.
                onErrorState.value(error.localizedMessage ?: "")
            }
        }
    }

    DisposableEffect(Unit) {
        onDispose {
            // LoginManager is only touched when the SDK reports it is initialized.
            if (FacebookSdk.isInitialized()) {
                LoginManager.getInstance().unregisterCallback(callbackManager)
            }
        }
    }

    return remember(activeTerms, model, context, callbackManager, activity) {
        { terms: Map<String, String> ->
            activeTerms.clear()
            // Clearing first drops keys left over from an earlier click that the new terms do not
            // contain.
            activeTerms.putAll(terms)
            model.onSocialButtonClick()
            context.startFacebookSdk()
            val loginManager = LoginManager.getInstance()
            loginManager.registerCallback(callbackManager, facebookCallback)
            // Requests only the email and public_profile read permissions, and passes
            // callbackManager, on which facebookCallback was just registered.
            loginManager.logInWithReadPermissions(activity, callbackManager, listOf("email", "public_profile"))
        }
    }
}
