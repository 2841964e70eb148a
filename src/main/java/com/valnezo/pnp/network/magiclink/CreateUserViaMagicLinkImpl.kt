package com.valnezo.pnp.network.magiclink

import com.natpryce.Result
import com.valnezo.pnp.Database
import com.valnezo.pnp.Email
import com.valnezo.pnp.Token
import com.valnezo.pnp.UserId
import com.valnezo.pnp.UserName
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.auth.SecureTokenStorage
import com.valnezo.pnp.data.ecommerce.InvalidateEcomData
import com.valnezo.pnp.data.magicLink.CreateUserViaMagicLink
import com.valnezo.pnp.data.magicLink.MagicLinkRelay
import com.valnezo.pnp.data.store.DeleteStoreProducts
import com.valnezo.pnp.network.profile.toCommunicationLanguage
import com.valnezo.pnp.network.toJavaInstant
import com.valnezo.pnp.network.wire.WireGrpcExecutor
import com.valnezo.pnp.notifications.RegisterPushToken

import java.time.Instant
import java.time.ZoneOffset
import java.util.UUID

import ugm.sdk.pnp.user.v1.CreateUserResponse
import ugm.sdk.pnp.user.v1.CreateUserViaMagicLinkRequest

class CreateUserViaMagicLinkImpl(
    private val executor: WireGrpcExecutor,
    private val database: Database,
    private val secureTokenStorage: SecureTokenStorage,
    private val registerPushToken: RegisterPushToken,
    private val deleteStoreProducts: DeleteStoreProducts,
    private val invalidateEcomData: InvalidateEcomData,
    private val magicLinkRelay: MagicLinkRelay,
) : CreateUserViaMagicLink {
    override suspend operator fun invoke(
        token: String,
        firstName: String,
        ageRange: String,
        lastName: String?,
        birthDate: Instant?,
    ): Result<CreateUserResponse, UserError> {
        // Stops the relay that SendMagicLink started listening on, before the account request is
        // sent.
        magicLinkRelay.stop()
        // On success the response must carry both user and auth_response; either one missing
        // throws at the !! instead of saving partial state. A new random idempotency_key is sent on
        // every call, and a null last name is sent as an empty string.
        return executor.execute(
            { executor.serviceClients.magicLinkService.CreateUserViaMagicLink() },
            CreateUserViaMagicLinkRequest(
                token = token,
                first_name = firstName,
                last_name = lastName ?: "",
                date_of_birth = birthDate?.let {
                    // Rebuilds the same moment from whole seconds plus nanoseconds, e.g. 1.5 s
                    // becomes (1, 500000000), so no precision is lost.
                    java.time.Instant.ofEpochSecond(
                        it.epochSecond,
                        it.nano.toLong()
                    )
                },
                age_range = ageRange,
                idempotency_key = UUID.randomUUID().toString()
            ),
            mapper = {
                val user = it.user!!
                val bearerToken = it.auth_response!!.bearer_token
                val refreshToken = it.auth_response!!.refresh_token
                deleteStoreProducts()
                // The tokens go to the profile table, the store every token reader reads, before
                // the profile is written and the push token is registered. The birth date is read in
                // UTC, as the other sign-ins read it, so the device zone cannot shift the day.
                database.profileQueries.updateTokens(Token(bearerToken), Token(refreshToken))
                database.profileQueries.updateProfile(
                    UserId(user.id),
                    UserName(user.first_name),
                    UserName(user.last_name),
                    user.date_of_birth?.toJavaInstant()
                        ?.atZone(ZoneOffset.UTC)
                        ?.toLocalDate(),
                    Email(user.current_email),
                    user.marketing_push_accepted,
                    user.marketing_email_accepted,
                    user.preferred_communication_locale.toCommunicationLanguage(),
                    user.gamification_interface.toLong(),
                    user.terms_of_use_accepted,
                    user.accesses.contains("ANONYMOUS")
                )
                invalidateEcomData()
                registerPushToken()
                it
            },
            name = "createUserViaMagicLink"
        )
    }
}
