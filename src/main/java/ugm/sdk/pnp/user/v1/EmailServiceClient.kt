/*
 * Declares the three EmailService calls, subscribe, confirm and unsubscribe, each taking its own
 * request message and returning no data.
 */
package ugm.sdk.pnp.user.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.Service

interface EmailServiceClient : Service {
    fun SubscribeEmail(): GrpcCall<SubscribeEmailRequest, Unit>

    fun ConfirmEmail(): GrpcCall<ConfirmEmailRequest, Unit>

    fun UnsubscribeEmail(): GrpcCall<UnsubscribeEmailRequest, Unit>
}
