/*
 * Confirms a password reset over gRPC: the raw values of the reset token and the new password go
 * into a ConfirmPasswordRequest, sent with an AuthService future stub through the authenticated
 * executor inside a non-cancellable task.
 */
package com.valnezo.pnp.network.profile

import com.natpryce.Result
import com.valnezo.pnp.NonCancellableTask
import com.valnezo.pnp.Password
import com.valnezo.pnp.Token
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.profile.ConfirmNewPassword
import com.valnezo.pnp.network.AuthenticatedExecutor
import ugm.sdk.pnp.user.v1.AuthProto
import ugm.sdk.pnp.user.v1.AuthServiceGrpc

internal class ConfirmNewPasswordImpl(
    private val executor: AuthenticatedExecutor,
    private val nonCancellableTask: NonCancellableTask
) : ConfirmNewPassword {
    override suspend fun invoke(token: Token, password: Password): Result<Unit, UserError> {
        return nonCancellableTask.run {
            executor.execute(request = { channel ->
                val req = AuthProto.ConfirmPasswordRequest.newBuilder()
                    .setResetToken(token.value)
                    .setNewPassword(password.value).build();
                AuthServiceGrpc.newFutureStub(channel).confirmPassword(req)
            }, mapper = {
            }, name = "ConfirmPassword")
        }
    }

}
