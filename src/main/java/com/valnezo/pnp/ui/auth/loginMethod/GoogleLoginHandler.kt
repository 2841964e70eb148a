/*
 * Builds a remembered click handler for Google sign-in that launches the sign-in intent through an
 * activity-result launcher and passes the outcome to the login view model. A click stores the
 * terms map, notifies the view model, builds options that request an ID token and email, and
 * launches the intent. When the activity returns, the result callback reads the account and
 * reports it with the user roles, age range, kinder flag and a copy of the stored terms. An
 * ApiException is reported as a cancel together with an error message. activeTerms carries the
 * terms from the click to the later result.
 */
package com.valnezo.pnp.ui.auth.loginMethod

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.valnezo.pnp.R
import com.valnezo.pnp.data.auth.GoogleAuthResult
import com.valnezo.pnp.ui.main.MainActivityViewModel

@Composable
fun rememberGoogleLoginHandler(
    model: LoginMethodViewModel,
    mainActivityViewModel: MainActivityViewModel,
    onError: (String) -> Unit
): (Map<String, String>) -> Unit {
    val context = LocalContext.current
    val onErrorState = rememberUpdatedState(onError)
    val activeTerms = remember { mutableMapOf<String, String>() }

    // Runs when the sign-in activity returns, whatever the outcome; a failed task, such as a
    // cancelled sign-in, surfaces as an ApiException from getResult.
    val launcher = rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) { result ->
        val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
        try {
            // A null account becomes an IllegalArgumentException, which the ApiException branch
            // below does not catch, so no result is reported for it.
            val account = task.getResult(ApiException::class.java) 
                ?: throw IllegalArgumentException("Google sign-in returned null account")
            model.onSocialLoginResult(
                GoogleAuthResult(account),
                mainActivityViewModel.userRolesList,
                mainActivityViewModel.ageRangeTxt,
                mainActivityViewModel.isInKinderFlow,
                activeTerms.toMap()
            )
        } catch (e: ApiException) {
            // Every ApiException, whether a network error or not, is reported to the view model as
            // a cancel before its message goes to onError.
            model.onSocialLoginCancel()
            // A network failure gets the app's own no-internet message
            onErrorState.value(
                if (e.status.statusCode == CommonStatusCodes.NETWORK_ERROR)
                    context.getString(R.string.generic_no_internet_lbl)
                else e.localizedMessage ?: ""
            )
        }
    }

    return remember(activeTerms, model, context, launcher) {
        { terms: Map<String, String> ->
            activeTerms.clear()
            // Clearing first drops keys left over from an earlier click that the new terms do not
            // contain.
            activeTerms.putAll(terms)
            model.onSocialButtonClick()
            // Resolves the client id by resource name at runtime; getIdentifier returns 0 when no
            // such string exists, and getString(0) then throws Resources.NotFoundException.
            val rid = context.resources.getIdentifier(
                "default_web_client_id", "string", context.packageName
            )
            // The ID token is requested for that client id, and requestEmail adds the email to the
            // returned account.
            val gso = GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(context.getString(rid))
                .requestEmail()
                .build()
            val mGoogleSignIn = GoogleSignIn.getClient(context, gso)
            // The client and options are rebuilt on each click, and the launcher delivers the
            // result to the callback above.
            launcher.launch(mGoogleSignIn.signInIntent)
        }
    }
}
