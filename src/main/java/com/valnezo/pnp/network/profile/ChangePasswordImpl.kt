/*
 * Changes a password over gRPC by sending the old and new values from the DTO in a
 * ChangePasswordRequest through the authenticated executor, wrapped in a non-cancellable task. A
 * successful empty reply maps to ChangePasswordSuccess, and the recover hook decides which failure
 * codes become a typed response.
 */
package com.valnezo.pnp.network.profile

import com.google.common.util.concurrent.ListenableFuture
import com.google.protobuf.Empty
import com.natpryce.Result
import com.valnezo.pnp.NonCancellableTask
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.profile.ChangePassword
import com.valnezo.pnp.data.profile.ChangePasswordDto
import com.valnezo.pnp.data.profile.ChangePasswordResponse
import com.valnezo.pnp.network.AuthenticatedExecutor
import io.grpc.Channel
import io.grpc.Status
import ugm.sdk.pnp.user.v1.UserProto
import ugm.sdk.pnp.user.v1.UserServiceGrpc

internal class ChangePasswordImpl(
    private val executor: AuthenticatedExecutor,
    private val nonCancellableTask: NonCancellableTask
) : ChangePassword {
    override suspend fun invoke(dto: ChangePasswordDto): Result<ChangePasswordResponse, UserError> {
        // The whole executor call runs inside nonCancellableTask.run, and its result is returned
        // as is.
        return nonCancellableTask.run {
            executor.execute(
                request = { channel -> request(channel, dto) },
                mapper = {
                    ChangePasswordResponse.ChangePasswordSuccess
                },
                recover = { code -> mapError(code) },
                name = "ChangePassword"
            )
        }
    }

    /**
     * Builds the request from the DTO and returns the stub's future without waiting on it, so the
     * executor controls completion.
     */
    private fun request(channel: Channel, dto: ChangePasswordDto): ListenableFuture<Empty> =
        UserServiceGrpc.newFutureStub(channel)
            .changePassword(
                UserProto.ChangePasswordRequest.newBuilder()
                    .setOldPassword(dto.oldPassword)
                    .setNewPassword(dto.newPassword).build()
            )

    /**
     * Example: INVALID_ARGUMENT gives CurrentPasswordInvalid, while PERMISSION_DENIED or any other
     * code gives null.
     */
    private fun mapError(code: Status.Code): ChangePasswordResponse.CurrentPasswordInvalid? =
        if (code == Status.Code.INVALID_ARGUMENT) {
            ChangePasswordResponse.CurrentPasswordInvalid
        } else {
            null
        }

}
