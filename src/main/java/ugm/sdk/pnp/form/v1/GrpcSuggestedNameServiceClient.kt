/*
 * Exposes SuggestedNameService's only method through a shared GrpcClient.
 */
package ugm.sdk.pnp.form.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod
import com.squareup.wire.ProtoAdapter

/**
 * Provides type-safe calls to make gRPC requests to the `pnp.form.v1.SuggestedNameService`.
 */
public class GrpcSuggestedNameServiceClient(
  private val client: GrpcClient
) : SuggestedNameServiceClient {
  /**
   * The reply uses ProtoAdapter.EMPTY, which decodes to Unit, so a successful call returns no data
   * and only completion or failure is visible.
   */
  override fun SubmitSuggestedName(): GrpcCall<SubmitSuggestedNameRequest, Unit>
      = client.newCall(GrpcMethod(
      path = "/pnp.form.v1.SuggestedNameService/SubmitSuggestedName",
      requestAdapter = SubmitSuggestedNameRequest.ADAPTER,
      responseAdapter = ProtoAdapter.EMPTY,
  ))
}
