/*
 * Declares the device-service contract: one RPC that sends a RegisterUserDeviceRequest and gets
 * back an empty reply.
 */
package ugm.sdk.pnp.user.v2

import com.squareup.wire.GrpcCall
import com.squareup.wire.Service

interface UserDeviceServiceClient : Service {
  fun RegisterDevice(): GrpcCall<RegisterUserDeviceRequest, Unit>
}
