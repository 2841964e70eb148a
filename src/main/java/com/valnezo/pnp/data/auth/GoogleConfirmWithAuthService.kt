/*
 * Turns a Facebook or Google sign-in result into a Firebase credential and hands it to a Firebase
 * confirmation step.
 */
package com.valnezo.pnp.data.auth

import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.GoogleAuthProvider
import com.natpryce.Result

class GoogleConfirmWithAuthService() : ConfirmWithAuthService {
    private val confirmWithFirebase = ConfirmWithFirebase()
    override suspend fun invoke(result: SocialAuthResult): Result<ConfirmWithAuthService.Data, String> {
        // This when is used as an expression with no else branch, so each new SocialAuthResult
        // subclass needs its own branch here.
        val credential: AuthCredential = when (result) {
            is FacebookAuthResult -> FacebookAuthProvider.getCredential(result.token.token)
            is GoogleAuthResult -> GoogleAuthProvider.getCredential(result.account.idToken, null)
        }
        return confirmWithFirebase.invoke(credential)
    }
}
