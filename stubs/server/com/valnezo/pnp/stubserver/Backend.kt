// Part of the stand-in for the app's backend (see StubBackend.kt): the state all services share,
// and the sign-in rules (bearer tokens, refresh tokens, who the caller is).
package com.valnezo.pnp.stubserver

import io.grpc.Status
import java.time.Duration
import java.time.Instant
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import ugm.sdk.pnp.common.v1.UrlFragment
import ugm.sdk.pnp.user.v1.AuthResponse

internal class Backend(
    val data: BackendData,
    val mediaBase: String,
    val pusher: PusherHost,
    private val timer: ScheduledExecutorService,
    private val settings: StubBackend.Settings,
) {
    val lock = Any()
    private var lastId = 1000
    /**
     * One counter serves every kind of record, so ids never repeat across kinds: the first id is
     * 1001, the next 1002.
     */
    fun nextId(): Int = ++lastId

    val users = linkedMapOf<Int, UserRecord>()
    /**
     * Maps a refresh token to its session, which lasts until endSession or endAllSessions removes
     * it; refresh reuses the same token.
     */
    private val sessions = linkedMapOf<String, Session>()
    /** bearer token -> (session refresh token, expiry) */
    private val bearers = linkedMapOf<String, Pair<String, Instant>>()
    val resetTokens = linkedMapOf<String, Int>()
    val emailTokens = linkedMapOf<String, Int>()
    /** magic-link token -> (e-mail, Pusher channel) */
    val magicLinks = linkedMapOf<String, Pair<String, String>>()
    val recipients = linkedMapOf<Int, RecipientRecord>()
    val persos = linkedMapOf<Int, PersoRecord>()
    val drafts = linkedMapOf<Int, DraftRecord>()
    val carts = linkedMapOf<Int, CartRecord>()
    val orders = linkedMapOf<Int, OrderRecord>()
    val phoneCalls = linkedMapOf<Int, PhoneCallRecord>()
    val conversations = linkedMapOf<String, ConversationRecord>()
    val supportChats = linkedMapOf<String, SupportChatRecord>()
    val files = linkedMapOf<Int, FileRecord>()
    val usedVouchers = mutableSetOf<String>()
    val assignedPartnerOrders = mutableSetOf<String>()
    /** (user id, recipient id, journey id) -> answers given for the journey */
    val journeyRegistrations = linkedMapOf<Triple<Int, Int, Int>, MutableMap<String, String>>()
    val subscribedEmails = linkedMapOf<String, String>()
    val devices = mutableListOf<String>()
    val tickets = mutableListOf<String>()
    val suggestedNames = mutableListOf<String>()
    var trackedEvents = 0

    // --- sign-in ---

    fun newUser(): UserRecord = UserRecord(nextId()).also { users[it.id] = it }

    /** Opens a session for [user]: a refresh token and a short-lived bearer JWT. */
    fun signIn(user: UserRecord): AuthResponse {
        val refresh = Jwt.randomToken()
        sessions[refresh] = Session(user.id, refresh)
        return AuthResponse(bearer_token = bearerFor(refresh), refresh_token = refresh)
    }

    private fun bearerFor(refresh: String): String {
        val session = sessions.getValue(refresh)
        // Each bearer lasts settings.accessTokenLifetime from the moment it is made; a lifetime of
        // 15 minutes gives an expiry 15 minutes after this call.
        val expiresAt = Instant.now().plus(settings.accessTokenLifetime)
        // Earlier bearers of the same session stay in bearers and keep working until they expire,
        // so each refresh adds one more.
        return Jwt.bearer(session.userId, expiresAt).also { bearers[it] = refresh to expiresAt }
    }

    fun refresh(refreshToken: String): AuthResponse {
        // A session whose user is deleted or missing is refused too: for a missing user the check
        // compares null with false, which fails.
        val session = sessions[refreshToken]?.takeIf { users[it.userId]?.deleted == false }
            ?: fail(Status.UNAUTHENTICATED, "The refresh token is not valid")
        return AuthResponse(bearer_token = bearerFor(session.refreshToken), refresh_token = session.refreshToken)
    }

    fun endSession(token: String?) {
        // Only a bearer still in bearers ends its session; a null or unknown token returns with no
        // effect. Its expiry is not checked, so an expired bearer still ends the session.
        val refresh = token?.let { bearers[it]?.first } ?: return
        sessions.remove(refresh)
        // Drops every bearer of the session, not only the one given.
        bearers.entries.removeAll { it.value.first == refresh }
    }

    fun endAllSessions(userId: Int) {
        // The refresh tokens are gathered into a set first, so neither map is changed while it is
        // being filtered.
        val gone = sessions.values.filter { it.userId == userId }.map { it.refreshToken }.toSet()
        sessions.keys.removeAll(gone)
        bearers.entries.removeAll { it.value.first in gone }
    }

    /** The signed-in caller; UNAUTHENTICATED without a token, or with an expired or revoked one. */
    fun user(caller: Caller): UserRecord = userOrNull(caller)
        ?: fail(Status.UNAUTHENTICATED, if (caller.token == null) "Sign-in required" else "The token is expired or not valid")

    fun userOrNull(caller: Caller): UserRecord? {
        // A caller is refused (null) if the token is unknown, if its expiry has passed, if its
        // session has ended, or if its user is deleted or missing.
        val (refresh, expiresAt) = caller.token?.let { bearers[it] } ?: return null
        if (expiresAt.isBefore(Instant.now())) return null
        val session = sessions[refresh] ?: return null
        return users[session.userId]?.takeUnless { it.deleted }
    }

    /**
     * The e-mail is trimmed and compared ignoring case; deleted and anonymous accounts never
     * match.
     */
    fun findByEmail(email: String): UserRecord? =
        users.values.firstOrNull { !it.deleted && !it.anonymous && it.email.equals(email.trim(), true) }

    /** The country the caller is in (see BackendData.languageCountries). */
    fun country(caller: Caller): String = data.languageCountries[caller.language] ?: data.config["country"] as? String ?: ""

    fun owns(user: UserRecord?, pnpCode: String): Boolean {
        val owned = user?.owned?.get(pnpCode) ?: return false
        // An ownership with no expiry lasts forever; one with an expiry counts only while that
        // expiry is still after now.
        return owned.expiresAt?.isAfter(Instant.now()) ?: true
    }

    fun grant(user: UserRecord, product: ProductData, orderId: Int) {
        // Replaces any earlier ownership of the same code, so a second purchase restarts the
        // period from now: days = 30 gives now plus 30 days, and null never expires.
        user.owned[product.pnpCode] = Ownership(orderId, product.days?.let { Instant.now().plus(Duration.ofDays(it)) }, product.days != null)
    }

    // --- media ---

    fun fullUrl(url: String) = UrlFragment(type = UrlFragment.Type.FULL_URL, path = url)

    val httpBase = mediaBase.removeSuffix("/media")

    fun fileUrl(id: Int) = "$httpBase/files/$id"

    fun later(delay: Duration, work: () -> Unit) {
        // The work runs on the timer's thread after the delay, inside lock, so it does not
        // interleave with other code that holds lock.
        timer.schedule({ synchronized(lock) { work() } }, delay.toMillis(), TimeUnit.MILLISECONDS)
    }

    /**
     * These three read settings on every access rather than copying them at construction.
     */
    val flattenTime: Duration get() = settings.flattenTime
    val callStepTime: Duration get() = settings.callStepTime
    val storePurchasesVerified: Boolean get() = settings.storePurchasesVerified
}
