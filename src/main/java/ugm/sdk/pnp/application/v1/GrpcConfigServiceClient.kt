/*
 * Implements ConfigServiceClient. Each GetConfig call asks the GrpcClient for a new call that
 * sends an empty message through ProtoAdapter.EMPTY and decodes the reply with Config.ADAPTER.
 */
package ugm.sdk.pnp.application.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod
import com.squareup.wire.ProtoAdapter

public class GrpcConfigServiceClient(
  private val client: GrpcClient,
) : ConfigServiceClient {
  override fun GetConfig(): GrpcCall<Unit, Config> = client.newCall(
      GrpcMethod(
        path = "/pnp.application.v1.ConfigService/GetConfig",
        requestAdapter = ProtoAdapter.EMPTY,
        responseAdapter = Config.ADAPTER,
      )
  )
}
