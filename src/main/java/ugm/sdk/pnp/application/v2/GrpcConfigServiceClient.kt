/*
 * Builds gRPC calls to ConfigService's GetConfigs method over the supplied GrpcClient, sending an
 * empty request and decoding the reply with the Configs adapter.
 */
package ugm.sdk.pnp.application.v2

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod
import com.squareup.wire.ProtoAdapter

public class GrpcConfigServiceClient(
  private val client: GrpcClient,
) : ConfigServiceClient {
  override fun GetConfigs(): GrpcCall<Unit, Configs> = client.newCall(
      GrpcMethod(
      path = "/pnp.application.v2.ConfigService/GetConfigs",
      requestAdapter = ProtoAdapter.EMPTY,
      responseAdapter = Configs.ADAPTER,
      )
  )
}
