/*
 * Implements SocialProofServiceClient on top of a GrpcClient: GetSocialProof makes a call to the
 * GetSocialProof method path, sends an empty request and decodes the reply with
 * GetSocialProofResponse.ADAPTER.
 */
package ugm.sdk.pnp.social_proof.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod
import com.squareup.wire.ProtoAdapter

public class GrpcSocialProofServiceClient(
  private val client: GrpcClient,
) : SocialProofServiceClient {
  override fun GetSocialProof(): GrpcCall<Unit, GetSocialProofResponse> = client.newCall(GrpcMethod(
      path = "/pnp.social_proof.v1.SocialProofService/GetSocialProof",
      requestAdapter = ProtoAdapter.EMPTY,
      responseAdapter = GetSocialProofResponse.ADAPTER
  ))
}
