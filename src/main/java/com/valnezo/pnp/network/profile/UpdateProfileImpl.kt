/*
 * Sends UpdateUser gRPC requests through the authenticated executor in three forms: a full
 * profile, a terms-of-use acceptance phrase, or a marketing email consent. Each public invoke
 * overload forwards to the private request overload with the matching parameter type. The nullable
 * builder helpers leave a field unset when its value is null.
 */
package com.valnezo.pnp.network.profile

import com.google.common.util.concurrent.ListenableFuture
import com.natpryce.Result
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.profile.ProfileDto
import com.valnezo.pnp.data.profile.UpdateProfile
import com.valnezo.pnp.network.AuthenticatedExecutor
import com.valnezo.pnp.network.execute
import io.grpc.Channel
import ugm.sdk.pnp.user.v1.UserProto
import ugm.sdk.pnp.user.v1.UserServiceGrpc

internal class UpdateProfileImpl(
    private val executor: AuthenticatedExecutor,
) : UpdateProfile {

    override suspend fun invoke(profileDto: ProfileDto): Result<Unit, UserError> {
        return executor.execute(
            request = {
                request(it,profileDto)
            },
            name = "UpdateUser",
        )
    }

    override suspend fun invoke(termsPhrase: String): Result<Unit, UserError> {
        return executor.execute(
            request = {
                request(it,termsPhrase)
            },
            name = "UpdateUser",
        )
    }

    /**
     * Only the marketing email flag is set from this value.
     */
    override suspend fun invoke(consentToNewsLetter: Boolean): Result<Unit, UserError> {
        return executor.execute(
            request = {
                request(it,consentToNewsLetter)
            },
            name = "UpdateUser",
        )
    }


    private fun request(
        channel: Channel,
        dto: ProfileDto,
    ): ListenableFuture<UserProto.User> {
        // Only firstName is taken from the DTO, and only when it is non-null. A null
        // contactLanguage is still sent as "en", so this path always sets the locale.
        val request = UserProto.UpdateUserRequest.newBuilder().apply {
            dto.firstName?.let {
                setFirstName(it.value)
            }

        }
                    .setMarketingPushAccepted(dto.marketingPushAccepted)
            .setMarketingEmailAccepted(dto.marketingEmailAccepted)
            .setLocale(dto.contactLanguage?.toLocale() ?: "en")
            .build()

        return UserServiceGrpc.newFutureStub(channel)
            .updateUser(request)
    }

    /**
     * Sets only the acceptance phrase; every other field keeps its proto default.
     */
    private fun request(
        channel: Channel,
        termsOfUseAcceptancePhrase: String,
    ): ListenableFuture<UserProto.User> {
        val request = UserProto.UpdateUserRequest.newBuilder().apply {
            setTermsOfUseAcceptancePhrase(termsOfUseAcceptancePhrase)
        }
            .build()

        return UserServiceGrpc.newFutureStub(channel)
            .updateUser(request)
    }

    private fun request(
        channel: Channel,
        marketingEmailAccepted: Boolean,
    ): ListenableFuture<UserProto.User> {
        val request = UserProto.UpdateUserRequest.newBuilder().apply {
            setMarketingEmailAccepted(marketingEmailAccepted)
        }
            .build()

        return UserServiceGrpc.newFutureStub(channel)
            .updateUser(request)
    }

    /**
     * On null the builder is returned unchanged. Otherwise the value is smart-cast to Boolean, and
     * the call resolves to the generated member setter rather than back to this extension, because
     * in Kotlin a member wins over an extension.
     */
    private fun UserProto.UpdateUserRequest.Builder.setMarketingPushAccepted(marketingPushAccepted: Boolean?): UserProto.UpdateUserRequest.Builder {
        return when(marketingPushAccepted) {
            null -> this
            else -> this.setMarketingPushAccepted(marketingPushAccepted)
        }
    }

    private fun UserProto.UpdateUserRequest.Builder.setMarketingEmailAccepted(marketingEmailAccepted: Boolean?): UserProto.UpdateUserRequest.Builder {
        return when(marketingEmailAccepted) {
            null -> this
            else -> this.setMarketingEmailAccepted(marketingEmailAccepted)
        }
    }

    /**
     * Writes preferredCommunicationLocale, not a field named locale, and skips it on null.
     */
    private fun UserProto.UpdateUserRequest.Builder.setLocale(locale: String?): UserProto.UpdateUserRequest.Builder {
            return when(locale) {
                null -> this
                else -> this.setPreferredCommunicationLocale(locale)
            }
    }
}
