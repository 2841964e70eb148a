// Stands in for the Zendesk Support SDK core (com.zendesk:support, vendor repository, not served here): a customer
// support service. It keeps what the app hands it (help-center address, app ids, user identity) for the help center.
package zendesk.core

import android.content.Context

enum class Zendesk {
    INSTANCE;

    @Volatile
    var url: String? = null
        private set

    @Volatile
    var identity: Identity? = null
        private set

    fun init(context: Context, url: String, appId: String, clientId: String) {
        this.url = url
    }

    fun setIdentity(identity: Identity) {
        this.identity = identity
    }
}

/** Who the help center talks to. */
interface Identity

class AnonymousIdentity : Identity

class JwtIdentity(val jwtUserIdentifier: String) : Identity
