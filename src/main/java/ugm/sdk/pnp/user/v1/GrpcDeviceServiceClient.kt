/*
 * Implements DeviceServiceClient over a GrpcClient. SubscribeDevice returns a new call that
 * encodes a SubscribeDeviceRequest and expects an empty response on
 * /pnp.user.v1.DeviceService/SubscribeDevice.
 */
package ugm.sdk.pnp.user.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod
import com.squareup.wire.ProtoAdapter

class GrpcDeviceServiceClient(
    private val client: GrpcClient,
) : DeviceServiceClient {
    override fun SubscribeDevice(): GrpcCall<SubscribeDeviceRequest, Unit> = client.newCall(GrpcMethod(
        path = "/pnp.user.v1.DeviceService/SubscribeDevice",
        requestAdapter = SubscribeDeviceRequest.ADAPTER,
        responseAdapter = ProtoAdapter.EMPTY
    ))
}
