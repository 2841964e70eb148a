/*
 * Updates an account over gRPC through the authenticated executor. One entry point sends the
 * names, date of birth and marketing consents in a single updateUser call. The other changes the
 * email and then the name as two separate calls, returning the first failure it meets. Responses
 * are discarded, so each success carries Unit.
 */
package com.valnezo.pnp.network.auth

import com.google.protobuf.Empty
import com.google.protobuf.Timestamp
import com.natpryce.Failure
import com.natpryce.Result
import com.natpryce.Success
import com.valnezo.pnp.Email
import com.valnezo.pnp.UserName
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.auth.UpdateAccount
import com.valnezo.pnp.network.AuthenticatedExecutor
import com.valnezo.pnp.network.execute
import io.grpc.Status
import java.time.ZonedDateTime
import ugm.sdk.pnp.user.v1.UserProto
import ugm.sdk.pnp.user.v1.UserServiceGrpc

/**
 * Both invoke overloads return Success(Unit) or a UserError, and each gRPC call gets its channel
 * through the executor's request lambda.
 */
internal class UpdateAccountImpl(private val executor: AuthenticatedExecutor) : UpdateAccount {
    /**
     * The date of birth's offset is folded into the epoch second and sub-second parts are dropped,
     * e.g. 1990-01-01T00:00:00.5+01:00 is sent as 631148400; a null date of birth is not sent.
     */
    override suspend operator fun invoke(
        firstName: String,
        lastName: String,
        dateBirth: ZonedDateTime?,
        marketingPushAccepted: Boolean,
        marketingEmailAccepted: Boolean,
    ): Result<Unit, UserError> = executor.execute(
        request = { channel ->
            UserServiceGrpc.newFutureStub(channel)
                .updateUser(
                    UserProto.UpdateUserRequest.newBuilder()
                        .setFirstName(firstName)
                        .setLastName(lastName)
                        .setMarketingEmailAccepted(marketingEmailAccepted)
                        .setMarketingPushAccepted(marketingPushAccepted)
                        // Only whole seconds are sent
                        .apply { if (dateBirth != null) setDateOfBirth(Timestamp.newBuilder().setSeconds(dateBirth.toEpochSecond())) }
                        .build(),
                )
        },
        mapper = {},
        name = "UpdateUser"
    )

    /**
     * Runs the email change first and sends the name only if that succeeds. A failed email step
     * means no name request is made. If the name step fails, its failure is returned even though
     * the email change has already been sent.
     */
    override suspend operator fun invoke(
        email: Email,
        name: UserName,
    ): Result<Unit, UserError> = when (val emailResult = updateEmail(email)) {
        is Failure -> emailResult
        is Success -> when (val nameResult = updateName(name)) {
            is Failure -> nameResult
            is Success -> Success(Unit)
        }
    }

    /**
     * No mapper is passed: the response is discarded. Only this call lists INVALID_ARGUMENT as an
     * expected error.
     */
    private suspend fun updateEmail(email: Email): Result<Unit, UserError> = executor.execute(
        expectedErrors = setOf(Status.Code.INVALID_ARGUMENT),
        request = {
            UserServiceGrpc.newFutureStub(it).changeEmail(
                UserProto.ChangeEmailRequest.newBuilder()
                    .setEmail(email.value)
                    .build(),
            )
        },
        name = "ChangeEmailRequest",
    )

    /**
     * Fills in only the first name, taking the whole UserName value, and leaves every other
     * request field unset. It uses the same UpdateUser name as the first invoke.
     */
    private suspend fun updateName(name: UserName): Result<Unit, UserError> = executor.execute(
        request = {
            UserServiceGrpc.newFutureStub(it)
                .updateUser(
                    UserProto.UpdateUserRequest.newBuilder()
                        .setFirstName(name.value)
                        .build(),
                )
        },
        mapper = {},
        name = "UpdateUser",
    )
}
