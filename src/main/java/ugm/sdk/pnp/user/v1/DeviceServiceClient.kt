/*
 * Declares the single DeviceService call, which sends a SubscribeDeviceRequest and returns no
 * data.
 */
package ugm.sdk.pnp.user.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.Service

interface DeviceServiceClient : Service {
    fun SubscribeDevice(): GrpcCall<SubscribeDeviceRequest, Unit>
}
