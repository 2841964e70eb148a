// Part of the stand-in for the app's backend (see StubBackend.kt): what the backend keeps in memory
// and changes with each call (users, sessions and tokens, recipients, creations and drafts, carts,
// orders and owned products, phone calls, conversations, consents, uploaded files).
package com.valnezo.pnp.stubserver

import com.google.gson.Gson
import io.grpc.Status
import java.security.SecureRandom
import java.time.Instant
import java.util.Base64

internal class UserRecord(val id: Int) {
    var anonymous = true
    var email = ""
    var pendingEmail = ""
    var emailVerified = false
    var password: String? = null
    var providerSubject: String? = null
    var firstName = ""
    var lastName = ""
    var dateOfBirth: Instant? = null
    var language = "en"
    var marketingPush = false
    var marketingEmail = false
    var termsAccepted = false
    var deleted = false
    val tags = linkedSetOf<String>()
    /** pnp codes of the products the user owns, with their order and expiry. */
    val owned = linkedMapOf<String, Ownership>()
    val consents = linkedMapOf<String, ByteArray>()
}

internal class Ownership(val orderId: Int, val expiresAt: Instant?, var autoRenew: Boolean)

internal class Session(val userId: Int, val refreshToken: String)

internal class RecipientRecord(val id: Int, val userId: Int, var group: Boolean, var locale: String) {
    var name = ""
    var birthDate: Instant? = null
    var createBirthdayVideo = false
    var imageUrl = ""
    val data = linkedMapOf<String, String>()
}

internal class FlatteningRecord(val id: Int, val persoId: Int, val download: Boolean, val startedAt: Instant) {
    var completed = false
    val uploads = linkedMapOf<String, Int>()
}

internal class PersoRecord(
    val id: Int,
    val userId: Int,
    val scenario: ScenarioData,
    var locale: String,
    val createdAt: Instant,
    val shareToken: String,
) {
    val data = linkedMapOf<String, String>()
    var title = ""
    var recipientId: Int? = null
    var showKidSection = false
    var views = 0
    var rating = 0
    /** Tags it got from its scenario for its maker's country. */
    var tags = emptyList<String>()
    val flattenings = mutableListOf<FlatteningRecord>()
    val reactions = mutableListOf<Int>()
    val sentEmails = mutableListOf<String>()
}

internal class DraftRecord(val id: Int, val userId: Int, val scenario: ScenarioData, val locale: String, val createdAt: Instant) {
    val data = linkedMapOf<String, String>()
}

internal class CartRecord(val id: Int, val userId: Int, val product: ProductData, var discountPercent: Int)

internal class OrderRecord(val id: Int, val userId: Int, val cart: CartRecord, val gateway: String, val createdAt: Instant, val purchaseToken: String?) {
    var refunded = false
}

internal class PhoneCallRecord(val id: Int, val persoId: Int, var delayedAt: Instant?, var country: String, var callingCode: String, var number: String) {
    /** Name of a phone_call.v1.PhoneCall.Status. */
    var status = "SCHEDULED"
}

internal class ConversationRecord(val id: String, val userId: Int, val persoId: Int, val createdAt: Instant) {
    var status = "IN_PROGRESS"
    var endedAt: Instant? = null
    var errorReason = ""
    var messages = emptyList<Any>()
}

internal class SupportChatRecord(val id: String, val userId: Int, val createdAt: Instant) {
    var open = true
    var messagesLeft = 10
    var rating = 0
}

internal class FileRecord(val id: Int, val userId: Int?, val extension: String, val bytes: ByteArray)

/** Unsigned JWTs (header alg "none", as the app parses them) with sub, exp and a random jti. */
internal object Jwt {
    private val random = SecureRandom()
    private val encoder = Base64.getUrlEncoder().withoutPadding()

    fun randomToken(bytes: Int = 24): String = ByteArray(bytes).also { random.nextBytes(it) }.let { encoder.encodeToString(it) }

    fun bearer(userId: Int, expiresAt: Instant): String {
        val header = encoder.encodeToString("""{"alg":"none","typ":"JWT"}""".toByteArray())
        val payload = Gson().toJson(mapOf("sub" to userId.toString(), "iat" to Instant.now().epochSecond, "exp" to expiresAt.epochSecond, "jti" to randomToken(12)))
        return "$header.${encoder.encodeToString(payload.toByteArray())}."
    }
}

internal val EMAIL_PATTERN = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")

internal fun requireEmail(email: String) {
    if (!EMAIL_PATTERN.matches(email.trim())) fail(Status.INVALID_ARGUMENT, "The e-mail address is not valid")
}
