/*
 * Applies one tag through the user service's applyUserTag call, run by the authenticated executor,
 * and returns Unit or a UserError, mirroring the remove-tag call.
 */
package com.valnezo.pnp.network.gammification

import com.natpryce.Result
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.gammification.SetUserTags
import com.valnezo.pnp.network.AuthenticatedExecutor
import ugm.sdk.pnp.user.v1.UserProto
import ugm.sdk.pnp.user.v1.UserServiceGrpc

class SetUserTagsImpl(private val executor: AuthenticatedExecutor) : SetUserTags {
    override suspend fun invoke(tag: String): Result<Unit, UserError> {
        // Each ApplyTagRequest carries exactly one tag, and the empty mapper discards the
        // response.
        return executor.execute(
            request = { channel ->
                UserServiceGrpc.newFutureStub(channel)
                    .applyUserTag(UserProto.ApplyTagRequest.newBuilder().setTag(tag).build())
            },
            mapper = { },
            name = "applyUserTags",
        )
    }
}
