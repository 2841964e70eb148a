/*
 * Exposes the unary Moderate RPC of pnp.form.v1.ModerationService as a GrpcCall built from
 * ModerateRequest and ModerateResponse adapters on the given GrpcClient.
 */
package ugm.sdk.pnp.form.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod

class GrpcModerationServiceClient(
  private val client: GrpcClient,
) : ModerationServiceClient {
  @JvmSuppressWildcards
  public override fun Moderate(): GrpcCall<ModerateRequest, ModerateResponse> =
      client.newCall(GrpcMethod("/pnp.form.v1.ModerationService/Moderate", ModerateRequest.ADAPTER,
          ModerateResponse.ADAPTER))
}
