/*
 * Connects the Facebook SDK login button to the login screen. A visible fake button notifies the
 * model and then clicks the real SDK button. The SDK button's callback, registered on a
 * CallbackManager, turns cancel, error or success into calls on LoginMethodViewModel. The fragment
 * must pass its activity results to onActivityResult so the manager can deliver them to that
 * callback, and the callback is unregistered when the view lifecycle is destroyed.
 */
package com.valnezo.pnp.ui.auth.loginMethod

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.valnezo.pnp.analytics.startFacebookSdk
import com.valnezo.pnp.data.auth.FacebookAuthResult
import com.valnezo.pnp.databinding.ViewLoginSocialButtonsBinding
import com.valnezo.pnp.ui.helpers.showError
import timber.log.Timber

class FacebookLoginDelegate(
    private val fragment: LoginMethodFragment,
    private val model: LoginMethodViewModel,
) : SocialLoginDelegate {

    /**
     * One manager per delegate; it hands results given to onActivityResult to the callback
     * registered on the button below.
     */
    private val facebookCallbackManager = CallbackManager.Factory.create()

    override fun onViewCreated(binding: ViewLoginSocialButtonsBinding) {
        // The SDK is started before the login button's LoginManager is used.
        startFacebookSdk(fragment.requireContext())
        val button = binding.btnFacebook
        // A new observer is added on each onViewCreated, so a recreated view registers the
        // callback again and drops it when that view is destroyed.
        fragment.viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                button.unregisterCallback(facebookCallbackManager)
            }
        })
        binding.fakeBtnFacebook.setOnClickListener {
            model.onSocialButtonClick()
            // The model is told about the click first, then the SDK button is clicked so its own
            // login flow starts.
            button.performClick()
        }
        // Lets the SDK launch its login from this fragment rather than from the activity.
        button.setFragment(fragment)
        button.registerCallback(
            facebookCallbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onCancel() {
                    model.onSocialLoginCancel()
                }

                override fun onError(error: FacebookException) {
                    // An error is reported to the model the same way as a cancel, then logged and
                    // shown to the user.
                    model.onSocialLoginCancel()

                    Timber.e(error, "Error authenticating with Facebook")
                    fragment.showError(error.localizedMessage ?: "")
                }

                override fun onSuccess(result: LoginResult) {
                    // Success passes only the access token, with an empty role list and false,
                    // whereas the Google flow takes both from MainActivityViewModel.
                    model.onSocialLoginResult(
                        FacebookAuthResult(result.accessToken),
                        emptyList(),
                        false,
                    )
                }

            }
        )
    }

    /**
     * Without this forwarding, the registered callback is never invoked.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        facebookCallbackManager.onActivityResult(requestCode, resultCode, data)
    }
}
