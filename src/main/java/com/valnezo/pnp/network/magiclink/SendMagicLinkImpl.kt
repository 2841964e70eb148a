/*
 * Asks the magic-link service to send a sign-in link to an email and, on success, makes the relay
 * listen on the channel the server returns. Success is reported as NO_ERROR, and an
 * INVALID_ARGUMENT failure becomes INVALID_EMAIL through mapError.
 */
package com.valnezo.pnp.network.magiclink

import com.natpryce.Result
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.magicLink.MagicLinkRelay
import com.valnezo.pnp.data.magicLink.SendMagicError
import com.valnezo.pnp.data.magicLink.SendMagicLink
import com.valnezo.pnp.network.wire.WireGrpcExecutor

import ugm.sdk.pnp.user.v1.SendMagicLinkRequest

class SendMagicLinkImpl(
    private val executor: WireGrpcExecutor,
    private val magicLinkRelay: MagicLinkRelay,
) : SendMagicLink {
    override suspend operator fun invoke(email: String): Result<SendMagicError, UserError> {

        // relay_to_pusher is always sent as true. On success, the relay listens on the channel
        // the server returns.
        return executor.execute(
            { executor.serviceClients.magicLinkService.SendMagicLink() },
            SendMagicLinkRequest(
                email = email,
                relay_to_pusher = true
            ),
            mapper = { response ->
                magicLinkRelay.listen(response.pusher_channel)
                SendMagicError.NO_ERROR
            },
            recover = ::mapError,
            name = "SendMagicLink"
        )
    }

    /**
     * Every code except INVALID_ARGUMENT gives null, so no other failure is turned into a
     * SendMagicError here.
     */
    private fun mapError(code: Int): SendMagicError? {
        return when (code) {
            INVALID_ARGUMENT -> SendMagicError.INVALID_EMAIL
            else -> null
        }
    }

    companion object {
        /**
         * The numeric value of the gRPC status INVALID_ARGUMENT, which mapError compares with the
         * failure code.
         */
        private const val INVALID_ARGUMENT = 3
    }
}
