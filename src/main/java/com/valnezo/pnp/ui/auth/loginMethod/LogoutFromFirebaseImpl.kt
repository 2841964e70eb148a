package com.valnezo.pnp.ui.auth.loginMethod

import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.google.firebase.auth.FirebaseAuth
import com.valnezo.pnp.data.auth.LogoutFromFirebase

class LogoutFromFirebaseImpl : LogoutFromFirebase {
    /**
     * Ends both the Firebase and the Facebook SDK sessions, so neither stays signed in.
     */
    override fun invoke() {
        FirebaseAuth.getInstance().signOut()
        // The Facebook SDK starts only with the user's consent; LoginManager throws until then.
        if (FacebookSdk.isInitialized()) LoginManager.getInstance().logOut()
    }
}
