/*
 * Removes the given tag through the user service's removeUserTag call, run by the authenticated
 * executor. The outcome is Unit or a UserError.
 */
package com.valnezo.pnp.network.gammification

import com.natpryce.Result
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.gammification.RemoveUserTag
import com.valnezo.pnp.network.AuthenticatedExecutor
import ugm.sdk.pnp.user.v1.UserProto
import ugm.sdk.pnp.user.v1.UserServiceGrpc

class RemoveUserTagImpl(private val executor: AuthenticatedExecutor) : RemoveUserTag {

    override suspend fun invoke(tag: String): Result<Unit, UserError> {
        // The tag string is sent as given, and the empty mapper drops the response, so success
        // carries no data.
        return executor.execute(
            request = { channel ->
                UserServiceGrpc.newFutureStub(channel)
                    .removeUserTag(UserProto.RemoveTagRequest.newBuilder().setTag(tag).build())
            },
            mapper = { },
            name = "removeUserTag",
        )
    }
}
