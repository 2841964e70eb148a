/*
 * Signs in to Firebase with a credential, then asks the signed-in user for a force-refreshed ID
 * token and wraps it in ConfirmWithAuthService.Data. Two private suspend extensions turn Firebase
 * Task callbacks into coroutine results, and extractMessage converts any failure into a message
 * string.
 */
package com.valnezo.pnp.data.auth

import com.google.firebase.FirebaseNetworkException
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.natpryce.Failure
import com.natpryce.Result
import com.natpryce.Success
import com.valnezo.pnp.AuthServiceToken
import com.valnezo.pnp.ServiceType
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.services.createLogoutFromFirebase
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

/**
 * Signs in to Firebase with the given credential and exchanges the signed-in user
 * for a fresh ID token, which is returned as the data needed to continue sign-in.
 */
class ConfirmWithFirebase {
    suspend operator fun invoke(credential: AuthCredential, newsletterAccepted: Boolean = false): Result<ConfirmWithAuthService.Data, String> {

        val firebaseAuth: FirebaseAuth = FirebaseAuth.getInstance()
        val authResult = firebaseAuth.signInWith(credential)

        val firebaseAuthResult: AuthResult = when (authResult) {
            is Success -> authResult.value
            is Failure -> {
                return Failure(extractMessage(authResult.reason))
            }
        }

        // A missing user, or missing additionalUserInfo below, ends sign-in with an empty failure
        // message.
        val firebaseUser: FirebaseUser = firebaseAuthResult.user ?: return Failure("")
        createLogoutFromFirebase()

        val additionalUserInfo = firebaseAuthResult.additionalUserInfo ?: return Failure("")
        // isNewUser picks the analytics action below: true gives SIGN_UP and false gives LOG_IN.
        val newUser = additionalUserInfo.isNewUser
        // Falls back to the literal provider id "firebase" when none is reported.
        val providerId = firebaseAuthResult.additionalUserInfo?.providerId ?: "firebase"

        val tokenResult = firebaseUser.getIdToken()

        val data = when (tokenResult) {
            is Success -> tokenResult.value
            is Failure -> return Failure(extractMessage(tokenResult.reason))
        }

        return Success(ConfirmWithAuthService.Data(
            type = ServiceType.GOOGLE,
            token = data,
            providerId = providerId,
            action = if (newUser) AnalyticsFacade.AuthAction.SIGN_UP else AnalyticsFacade.AuthAction.LOG_IN,
        ))
    }

    /**
     * Network exceptions are returned without logging, while every other exception is logged. A
     * null localized message becomes an empty string.
     */
    private fun extractMessage(e: Exception): String {
        if (e !is FirebaseNetworkException) {
            Timber.e(e, "Error during Firebase sign-in.")
        }
        return e.localizedMessage ?: ""
    }

    /**
     * Success and failure both resume with a Result, but a cancelled task cancels the coroutine,
     * so the caller receives a CancellationException instead of a Failure.
     */
    private suspend fun FirebaseAuth.signInWith(credential: AuthCredential) = suspendCancellableCoroutine<Result<AuthResult, Exception>> { continuation ->

        val task = signInWithCredential(credential)
        task.addOnSuccessListener { result ->
            continuation.resume(Success(result))
        }.addOnCanceledListener {
            continuation.cancel()
        }.addOnFailureListener { exception ->
            continuation.resume(Failure(exception))
        }
    }

    /**
     * Requests the token with forceRefresh set to true, so Firebase issues a fresh token rather
     * than a cached one. Cancellation is handled the same way as in signInWith.
     */
    private suspend fun FirebaseUser.getIdToken(): Result<AuthServiceToken, Exception> =
        suspendCancellableCoroutine { continuation ->
            val idToken = getIdToken(true)

            idToken.addOnSuccessListener {
                continuation.resume(
                    Success(
                        AuthServiceToken(
                            it.token!!
                        )
                    )
                )
            }.addOnCanceledListener {
                continuation.cancel()
            }.addOnFailureListener { exception ->
                continuation.resume(Failure(exception))
            }
        }
}
