/*
 * Implements EmailServiceClient over a GrpcClient, giving each of the three calls its own gRPC
 * path and request adapter, while all of them decode an empty response.
 */
package ugm.sdk.pnp.user.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod
import com.squareup.wire.ProtoAdapter

class GrpcEmailServiceClient(
    private val client: GrpcClient,
) : EmailServiceClient {
    /**
     * Each invocation returns a separate call object built from the shared client, so repeated
     * invocations do not share state beyond that client.
     */
    override fun SubscribeEmail(): GrpcCall<SubscribeEmailRequest, Unit> = client.newCall(GrpcMethod(
        path = "/pnp.user.v1.EmailService/SubscribeEmail",
        requestAdapter = SubscribeEmailRequest.ADAPTER,
        responseAdapter = ProtoAdapter.EMPTY
    ))

    override fun ConfirmEmail(): GrpcCall<ConfirmEmailRequest, Unit> = client.newCall(GrpcMethod(
        path = "/pnp.user.v1.EmailService/ConfirmEmail",
        requestAdapter = ConfirmEmailRequest.ADAPTER,
        responseAdapter = ProtoAdapter.EMPTY
    ))

    override fun UnsubscribeEmail(): GrpcCall<UnsubscribeEmailRequest, Unit>
            = client.newCall(GrpcMethod(
        path = "/pnp.user.v1.EmailService/UnsubscribeEmail",
        requestAdapter = UnsubscribeEmailRequest.ADAPTER,
        responseAdapter = ProtoAdapter.EMPTY
    ))
}
