package com.valnezo.pnp.ui.auth.loginMethod

import com.facebook.login.LoginManager
import com.google.firebase.auth.FirebaseAuth
import com.valnezo.pnp.data.auth.LogoutFromFirebase

class LogoutFromFirebaseImpl : LogoutFromFirebase {
    /**
     * Ends both the Firebase and the Facebook SDK sessions, so neither stays signed in.
     */
    override fun invoke() {
        FirebaseAuth.getInstance().signOut()
        LoginManager.getInstance().logOut()
    }
}
