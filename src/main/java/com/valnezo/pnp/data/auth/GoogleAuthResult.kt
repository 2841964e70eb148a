/*
 * Wraps a Google sign-in account as one kind of social authentication result.
 */
package com.valnezo.pnp.data.auth

import com.google.android.gms.auth.api.signin.GoogleSignInAccount

class GoogleAuthResult(val account: GoogleSignInAccount) : SocialAuthResult()
