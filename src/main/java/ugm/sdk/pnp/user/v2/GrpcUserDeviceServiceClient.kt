/*
 * Maps RegisterDevice to its gRPC path on the supplied GrpcClient, encoding the request with
 * RegisterUserDeviceRequest.ADAPTER and reading an empty reply through ProtoAdapter.EMPTY.
 */
package ugm.sdk.pnp.user.v2

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod
import com.squareup.wire.ProtoAdapter

class GrpcUserDeviceServiceClient(
  private val client: GrpcClient,
) : UserDeviceServiceClient {
  override fun RegisterDevice(): GrpcCall<RegisterUserDeviceRequest, Unit> =
      client.newCall(GrpcMethod(
    path = "/pnp.user.v2.UserDeviceService/RegisterDevice",
    requestAdapter = RegisterUserDeviceRequest.ADAPTER,
    responseAdapter = ProtoAdapter.EMPTY
  ))
}
