/*
 * Runs Google Sign-In for the login screen. A click builds sign-in options that request an ID
 * token and email, then launches the sign-in intent through an activity-result launcher registered
 * on the fragment. The launcher's callback passes the signed-in account to LoginMethodViewModel,
 * along with the user roles and the kinder-flow flag from MainActivityViewModel. On failure it
 * reports a cancel and shows an error. Results arrive through that launcher, not through
 * onActivityResult.
 */
package com.valnezo.pnp.ui.auth.loginMethod

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.valnezo.pnp.R
import com.valnezo.pnp.data.auth.GoogleAuthResult
import com.valnezo.pnp.databinding.ViewLoginSocialButtonsBinding
import com.valnezo.pnp.ui.helpers.showError
import com.valnezo.pnp.ui.main.MainActivityViewModel

class GoogleLoginDelegate(
    private val fragment: LoginMethodFragment,
    private val model: LoginMethodViewModel,
    private val mainActivityViewModel: MainActivityViewModel,
) : SocialLoginDelegate {

    /**
     * registerForActivityResult only works before the fragment is started, so this delegate must
     * be constructed early in the fragment's lifecycle.
     */
    private val handleGoogleLoginResult = fragment.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        val taskResult = GoogleSignIn.getSignedInAccountFromIntent(activityResult.data)
        try {
            // A failed sign-in task is rethrown here as ApiException and handled below.
            val accountResult = taskResult.getResult(ApiException::class.java)!!
            model.onSocialLoginResult(
                GoogleAuthResult(accountResult),
                mainActivityViewModel.getUserRolesList(),
                mainActivityViewModel.isInKinderFlow,
            )
        } catch (e: ApiException) {
            model.onSocialLoginCancel()
            var messageResource = e.localizedMessage ?: ""
            // A network failure replaces the exception's message with the app's no-internet text;
            // any other status shows the exception's localized message.
            if (e.status.statusCode == CommonStatusCodes.NETWORK_ERROR) {
                messageResource = fragment.getString(R.string.generic_no_internet_lbl)
            }
            fragment.showError(messageResource)
        }

    }

    override fun onViewCreated(binding: ViewLoginSocialButtonsBinding) {
        binding.btnGoogle.setOnClickListener {
            model.onSocialButtonClick()
            // The web client ID is found by resource name at runtime, so a string named
            // default_web_client_id must exist in the app's resources for requestIdToken to
            // receive a value.
            val resourceId = fragment.resources.getIdentifier(
                "default_web_client_id", "string", fragment.requireContext().packageName
            )
            val gso =
                GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(
                    fragment.getString(resourceId)
                ).requestEmail().build()
            // A new client is built from the current options on every click.
            val googleSignInClient = GoogleSignIn.getClient(fragment.requireContext(), gso)
            handleGoogleLoginResult.launch(googleSignInClient.signInIntent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }
}
