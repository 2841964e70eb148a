/*
 * Deletes the current user by sending an empty request to the user service's deleteUser call
 * through the authenticated executor.
 */
package com.valnezo.pnp.network.auth

import com.google.protobuf.Empty
import com.natpryce.Result
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.auth.DeleteUser
import com.valnezo.pnp.network.AuthenticatedExecutor
import ugm.sdk.pnp.user.v1.UserServiceGrpc

class DeleteUserImpl(
    private val executor: AuthenticatedExecutor
) : DeleteUser {
    /**
     * The response mapper discards the reply, so success is just Unit.
     */
    override suspend fun invoke(): Result<Unit, UserError> = executor.execute(
        { channel ->
            UserServiceGrpc.newFutureStub(channel)
                .deleteUser(Empty.getDefaultInstance())
        },
        {},
        name = "DeleteUser",
    )
}
