// Part of the stand-in for the app's backend (see StubBackend.kt): accounts and sign-in
// (pnp.user.v1 AuthService, UserService, MagicLinkService, EmailService, DeviceService,
// GamificationService; pnp.user.v2 UserDeviceService). Sign-in providers (Firebase) are not
// rebuilt: a provider's identity token stands for the account it names.
package com.valnezo.pnp.stubserver

import com.squareup.wire.ProtoAdapter
import io.grpc.ServerServiceDefinition
import io.grpc.Status
import ugm.sdk.pnp.common.v1.NullableBoolean
import ugm.sdk.pnp.gamification.v1.GetGamificationInterfaceRequest
import ugm.sdk.pnp.gamification.v1.GetGamificationInterfaceResponse
import ugm.sdk.pnp.user.v1.ApplyTagRequest
import ugm.sdk.pnp.user.v1.AuthRequest
import ugm.sdk.pnp.user.v1.AuthResponse
import ugm.sdk.pnp.user.v1.ChangeEmailRequest
import ugm.sdk.pnp.user.v1.ChangePasswordRequest
import ugm.sdk.pnp.user.v1.CheckEmailRegisteredRequest
import ugm.sdk.pnp.user.v1.CheckEmailRegisteredResponse
import ugm.sdk.pnp.user.v1.ConfirmEmailRequest
import ugm.sdk.pnp.user.v1.ConfirmPasswordRequest
import ugm.sdk.pnp.user.v1.ConfirmUserEmailRequest
import ugm.sdk.pnp.user.v1.CreateUserRequest
import ugm.sdk.pnp.user.v1.CreateUserResponse
import ugm.sdk.pnp.user.v1.CreateUserViaMagicLinkRequest
import ugm.sdk.pnp.user.v1.GetUserTagsResponse
import ugm.sdk.pnp.user.v1.RegisterUserRequest
import ugm.sdk.pnp.user.v1.RemoveTagRequest
import ugm.sdk.pnp.user.v1.ResetPasswordRequest
import ugm.sdk.pnp.user.v1.SendMagicLinkRequest
import ugm.sdk.pnp.user.v1.SendMagicLinkResponse
import ugm.sdk.pnp.user.v1.SubscribeDeviceRequest
import ugm.sdk.pnp.user.v1.SubscribeEmailRequest
import ugm.sdk.pnp.user.v1.UnsubscribeEmailRequest
import ugm.sdk.pnp.user.v1.UpdateUserRequest
import ugm.sdk.pnp.user.v1.User
import ugm.sdk.pnp.user.v1.ValidateResetTokenRequest
import ugm.sdk.pnp.user.v2.RegisterUserDeviceRequest

private const val MIN_PASSWORD = 6

internal fun Backend.service(name: String, body: ServiceBuilder.() -> Unit): ServerServiceDefinition =
    ServiceBuilder(name, lock).apply(body).build()

internal fun UserRecord.toProto() = User(
    id = id,
    preferred_communication_locale = language,
    current_email_status = if (emailVerified) User.EmailStatus.VERIFIED else User.EmailStatus.UNKNOWN,
    marketing_push_accepted = marketingPush,
    marketing_email_accepted = marketingEmail,
    is_marketing_push_accepted = if (marketingPush) NullableBoolean.TRUE else NullableBoolean.FALSE,
    is_marketing_email_accepted = if (marketingEmail) NullableBoolean.TRUE else NullableBoolean.FALSE,
    terms_of_use_accepted = termsAccepted,
    current_email = email,
    pending_email = pendingEmail,
    first_name = firstName,
    last_name = lastName,
    date_of_birth = dateOfBirth,
    gamification_interface = 1,
    accesses = if (anonymous) listOf("ROLE_ANONYMOUS") else emptyList(),
)

private fun Backend.checkNewPassword(password: String) {
    if (password.length < MIN_PASSWORD) fail(Status.INVALID_ARGUMENT, "The password needs at least $MIN_PASSWORD characters")
}

private fun Backend.checkFreeEmail(email: String, self: UserRecord? = null) {
    requireEmail(email)
    val owner = findByEmail(email)
    if (owner != null && owner !== self) fail(Status.INVALID_ARGUMENT, "This e-mail address is already used by another account")
}

/** Opens a magic link: signs its address in (creating the account) and relays a refresh token. */
internal fun Backend.openMagicLink(token: String): Boolean {
    val (email, channel) = magicLinks.remove(token) ?: return false
    val user = findByEmail(email) ?: newUser().also { it.anonymous = false; it.email = email; it.emailVerified = true }
    pusher.publish(channel, "magicLinkRefreshToken", mapOf("refreshToken" to signIn(user).refresh_token))
    return true
}

internal fun Backend.userServices(): List<ServerServiceDefinition> = listOf(
    service("pnp.user.v1.AuthService") {
        unary("Authenticate", AuthRequest.ADAPTER, AuthResponse.ADAPTER) { _, req ->
            when (req.type) {
                AuthRequest.Type.EMAIL -> {
                    val auth = req.email_auth ?: fail(Status.INVALID_ARGUMENT, "email_auth is missing")
                    val user = findByEmail(auth.email)
                    if (user == null || user.password != auth.password) fail(Status.UNAUTHENTICATED, "Wrong e-mail address or password")
                    signIn(user)
                }
                AuthRequest.Type.PROVIDER -> {
                    val subject = req.provider_auth?.identity_token?.takeIf { it.isNotBlank() }
                        ?: fail(Status.INVALID_ARGUMENT, "identity_token is missing")
                    // The identity token is matched as a whole string against the stored subject
                    // and is never decoded or checked. A Firebase ID token, by contrast, is a
                    // signed JWT whose signature and claims a backend verifies. So here any
                    // non-blank string signs in, and a string no account holds creates a new
                    // non-anonymous account with that string as its subject.
                    val user = users.values.firstOrNull { !it.deleted && it.providerSubject == subject }
                        ?: newUser().also { it.anonymous = false; it.providerSubject = subject }
                    signIn(user)
                }
                AuthRequest.Type.REFRESH_TOKEN -> refresh(req.refresh_token.orEmpty())
            }
        }
        unary("Deauthenticate", ProtoAdapter.EMPTY, ProtoAdapter.EMPTY) { caller, _ -> endSession(caller.token) }
        unary("ResetPassword", ResetPasswordRequest.ADAPTER, ProtoAdapter.EMPTY) { _, req ->
            requireEmail(req.email)
            // The real backend e-mails the token; here it is printed for whoever runs the server.
            findByEmail(req.email)?.let { user ->
                val token = Jwt.randomToken(12)
                resetTokens[token] = user.id
                println("stub backend: password reset token for ${user.email}: $token")
            }
        }
        unary("ValidateResetToken", ValidateResetTokenRequest.ADAPTER, ProtoAdapter.EMPTY) { _, req ->
            if (req.reset_token !in resetTokens) fail(Status.NOT_FOUND, "The reset link is not valid any more")
        }
        unary("ConfirmPassword", ConfirmPasswordRequest.ADAPTER, AuthResponse.ADAPTER) { _, req ->
            val user = resetTokens[req.reset_token]?.let { users[it] } ?: fail(Status.NOT_FOUND, "The reset link is not valid any more")
            checkNewPassword(req.new_password)
            resetTokens.remove(req.reset_token)
            user.password = req.new_password
            endAllSessions(user.id)
            signIn(user)
        }
    },
    service("pnp.user.v1.UserService") {
        unary("GetUser", ProtoAdapter.EMPTY, User.ADAPTER) { caller, _ -> user(caller).toProto() }
        unary("CheckEmailRegistered", CheckEmailRegisteredRequest.ADAPTER, CheckEmailRegisteredResponse.ADAPTER) { _, req ->
            requireEmail(req.email)
            CheckEmailRegisteredResponse(registered = findByEmail(req.email) != null)
        }
        unary("CreateAnonymousUser", ProtoAdapter.EMPTY, CreateUserResponse.ADAPTER) { _, _ ->
            val user = newUser()
            CreateUserResponse(auth_response = signIn(user), user = user.toProto())
        }
        unary("CreateUser", CreateUserRequest.ADAPTER, CreateUserResponse.ADAPTER) { _, req ->
            checkFreeEmail(req.email)
            checkNewPassword(req.password)
            val user = newUser().apply {
                anonymous = false
                email = req.email.trim()
                password = req.password
                firstName = req.first_name
                lastName = req.last_name
                dateOfBirth = req.date_of_birth
            }
            CreateUserResponse(auth_response = signIn(user), user = user.toProto())
        }
        unary("RegisterUser", RegisterUserRequest.ADAPTER, User.ADAPTER) { caller, req ->
            // Turns the caller's (anonymous) account into a full one; its creations stay.
            val user = user(caller)
            when (req.type) {
                RegisterUserRequest.AuthType.EMAIL -> {
                    val auth = req.email_auth ?: fail(Status.INVALID_ARGUMENT, "email_auth is missing")
                    checkFreeEmail(auth.email, user)
                    checkNewPassword(auth.password)
                    user.email = auth.email.trim()
                    user.password = auth.password
                }
                RegisterUserRequest.AuthType.FIREBASE -> {
                    // The Firebase token itself becomes the provider subject. A later PROVIDER
                    // sign-in that sends the identical string therefore reaches this account, and
                    // no other.
                    val subject = req.firebase_auth?.token?.takeIf { it.isNotBlank() } ?: fail(Status.INVALID_ARGUMENT, "firebase_auth is missing")
                    if (users.values.any { !it.deleted && it !== user && it.providerSubject == subject }) {
                        fail(Status.INVALID_ARGUMENT, "This sign-in is already used by another account")
                    }
                    user.providerSubject = subject
                }
            }
            user.anonymous = false
            if (req.first_name.isNotBlank()) user.firstName = req.first_name
            if (req.last_name.isNotBlank()) user.lastName = req.last_name
            req.date_of_birth?.let { user.dateOfBirth = it }
            user.toProto()
        }
        unary("UpdateUser", UpdateUserRequest.ADAPTER, User.ADAPTER) { caller, req ->
            val user = user(caller)
            // proto3 sends no field that holds its default, so only what is set is changed. The
            // plain marketing flags count when the request carries the whole profile (locale or
            // birth date); an empty request is the one that turns the newsletter off.
            if (req.first_name.isNotBlank()) user.firstName = req.first_name
            if (req.last_name.isNotBlank()) user.lastName = req.last_name
            req.date_of_birth?.let { user.dateOfBirth = it }
            if (req.terms_of_use_acceptance_phrase.isNotBlank()) user.termsAccepted = true
            val wholeProfile = req.preferred_communication_locale.isNotBlank() || req.date_of_birth != null
            if (req.preferred_communication_locale.isNotBlank()) user.language = req.preferred_communication_locale
            when {
                wholeProfile -> { user.marketingPush = req.marketing_push_accepted; user.marketingEmail = req.marketing_email_accepted }
                req == UpdateUserRequest() -> user.marketingEmail = false
                else -> {
                    if (req.marketing_push_accepted) user.marketingPush = true
                    if (req.marketing_email_accepted) user.marketingEmail = true
                }
            }
            if (req.is_marketing_push_accepted != NullableBoolean.NULL) user.marketingPush = req.is_marketing_push_accepted == NullableBoolean.TRUE
            if (req.is_marketing_email_accepted != NullableBoolean.NULL) user.marketingEmail = req.is_marketing_email_accepted == NullableBoolean.TRUE
            user.toProto()
        }
        unary("ChangeEmail", ChangeEmailRequest.ADAPTER, ProtoAdapter.EMPTY) { caller, req ->
            val user = user(caller)
            checkFreeEmail(req.email, user)
            user.email = req.email.trim()
            user.pendingEmail = ""
            user.emailVerified = false
            val token = Jwt.randomToken(12)
            emailTokens[token] = user.id
            println("stub backend: e-mail confirmation token for ${user.email}: $token")
        }
        unary("CancelEmailChange", ProtoAdapter.EMPTY, ProtoAdapter.EMPTY) { caller, _ -> user(caller).pendingEmail = "" }
        unary("ConfirmUserEmail", ConfirmUserEmailRequest.ADAPTER, ProtoAdapter.EMPTY) { caller, req ->
            val user = user(caller)
            if (emailTokens[req.email_confirmation_token] != user.id) fail(Status.NOT_FOUND, "The confirmation link is not valid")
            emailTokens.remove(req.email_confirmation_token)
            user.emailVerified = true
        }
        unary("ChangePassword", ChangePasswordRequest.ADAPTER, ProtoAdapter.EMPTY) { caller, req ->
            val user = user(caller)
            if (user.password != req.old_password) fail(Status.INVALID_ARGUMENT, "The current password is wrong")
            checkNewPassword(req.new_password)
            user.password = req.new_password
        }
        unary("DeleteUser", ProtoAdapter.EMPTY, ProtoAdapter.EMPTY) { caller, _ ->
            val user = user(caller)
            user.deleted = true
            endAllSessions(user.id)
        }
        unary("GetUserTags", ProtoAdapter.EMPTY, GetUserTagsResponse.ADAPTER) { caller, _ -> GetUserTagsResponse(tags = user(caller).tags.toList()) }
        unary("ApplyUserTag", ApplyTagRequest.ADAPTER, ProtoAdapter.EMPTY) { caller, req -> user(caller).tags += req.tag }
        unary("RemoveUserTag", RemoveTagRequest.ADAPTER, ProtoAdapter.EMPTY) { caller, req -> user(caller).tags -= req.tag }
    },
    service("pnp.user.v1.MagicLinkService") {
        unary("SendMagicLink", SendMagicLinkRequest.ADAPTER, SendMagicLinkResponse.ADAPTER) { _, req ->
            if (!EMAIL_PATTERN.matches(req.email.trim())) return@unary SendMagicLinkResponse(email_status_invalid = true)
            // The real backend e-mails the link; opening it (GET on the printed URL) signs the
            // address in and relays a refresh token on the returned Pusher channel.
            val token = Jwt.randomToken(16)
            val channel = "magic-link-${Jwt.randomToken(8)}"
            magicLinks[token] = req.email.trim() to channel
            println("stub backend: magic link for ${req.email}: $httpBase/magic-link/$token")
            SendMagicLinkResponse(pusher_channel = if (req.relay_to_pusher) channel else "")
        }
        unary("CreateUserViaMagicLink", CreateUserViaMagicLinkRequest.ADAPTER, CreateUserResponse.ADAPTER) { _, req ->
            val (email, _) = magicLinks.remove(req.token) ?: fail(Status.NOT_FOUND, "This link is not valid any more")
            val user = findByEmail(email) ?: newUser().apply {
                anonymous = false
                this.email = email
                firstName = req.first_name
                lastName = req.last_name
                dateOfBirth = req.date_of_birth
            }
            user.emailVerified = true
            CreateUserResponse(auth_response = signIn(user), user = user.toProto())
        }
    },
    service("pnp.user.v1.EmailService") {
        unary("SubscribeEmail", SubscribeEmailRequest.ADAPTER, ProtoAdapter.EMPTY) { _, req ->
            requireEmail(req.email)
            subscribedEmails[req.email.trim().lowercase()] = req.first_name
        }
        unary("ConfirmEmail", ConfirmEmailRequest.ADAPTER, ProtoAdapter.EMPTY) { _, req ->
            val user = emailTokens.remove(req.email_confirmation_token)?.let { users[it] } ?: fail(Status.NOT_FOUND, "The confirmation link is not valid")
            user.emailVerified = true
        }
        unary("UnsubscribeEmail", UnsubscribeEmailRequest.ADAPTER, ProtoAdapter.EMPTY) { _, req ->
            if (subscribedEmails.remove(req.unsubscribe_token.lowercase()) == null) fail(Status.NOT_FOUND, "Unknown subscription")
        }
    },
    service("pnp.user.v1.DeviceService") {
        unary("SubscribeDevice", SubscribeDeviceRequest.ADAPTER, ProtoAdapter.EMPTY) { caller, req ->
            devices += "${userOrNull(caller)?.id}:${req.device_token}"
        }
    },
    service("pnp.user.v2.UserDeviceService") {
        unary("RegisterDevice", RegisterUserDeviceRequest.ADAPTER, ProtoAdapter.EMPTY) { caller, req ->
            devices += "${user(caller).id}:${req.token}:${req.firebase_token}"
        }
    },
    service("pnp.user.v1.GamificationService") {
        unary("GetGamificationInterface", GetGamificationInterfaceRequest.ADAPTER, GetGamificationInterfaceResponse.ADAPTER) { caller, _ ->
            user(caller)
            data.gamification
        }
    },
)
