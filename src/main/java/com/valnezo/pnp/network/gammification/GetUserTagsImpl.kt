/*
 * Fetches the user's tag strings through the user service's getUserTags call, run by the
 * authenticated executor, and returns them or a UserError.
 */
package com.valnezo.pnp.network.gammification

import com.google.protobuf.Empty
import com.natpryce.Result
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.gammification.GetUserTags
import com.valnezo.pnp.network.AuthenticatedExecutor
import ugm.sdk.pnp.user.v1.UserServiceGrpc

class GetUserTagsImpl(private val executor: AuthenticatedExecutor) : GetUserTags {

    override suspend fun invoke(): Result<List<String>, UserError> {
        // The request carries no fields (Empty), and the mapper keeps only the response's list of
        // tags.
        return executor.execute(
            request = { channel ->
                UserServiceGrpc.newFutureStub(channel).getUserTags(Empty.getDefaultInstance())
            },
            mapper = { it.tagsList},
            name = "getUSerTags",
        )
    }
}
