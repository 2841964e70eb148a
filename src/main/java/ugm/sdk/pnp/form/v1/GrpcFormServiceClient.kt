/*
 * Maps the three FormService methods onto a shared GrpcClient, each one a GrpcMethod with a path
 * and the adapters that encode its request and decode its reply. The caller gets a new GrpcCall
 * from each method and runs it with the request.
 */
package ugm.sdk.pnp.form.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod

/**
 * Provides type-safe calls to make gRPC requests to the `pnp.form.v1.FormService`.
 */
public class GrpcFormServiceClient(
  private val client: GrpcClient
) : FormServiceClient {
  override fun GetForm(): GrpcCall<GetFormRequest, Form> = client.newCall(GrpcMethod(
      path = "/pnp.form.v1.FormService/GetForm",
      requestAdapter = GetFormRequest.ADAPTER,
      responseAdapter = Form.ADAPTER,
  ))

  /**
   * Shares the Form reply adapter with GetForm, so both calls decode to the same Form type and
   * differ only in path and request.
   */
  override fun GetFormForScenario(): GrpcCall<GetFormScenarioRequest, Form>
      = client.newCall(GrpcMethod(
      path = "/pnp.form.v1.FormService/GetFormForScenario",
      requestAdapter = GetFormScenarioRequest.ADAPTER,
      responseAdapter = Form.ADAPTER,
  ))

  /**
   * The request and response types are specific to this method, so changing the path alone would
   * leave the adapters mismatched.
   */
  override fun GenerateSystemInputData(): GrpcCall<GenerateSystemInputDataRequest, GenerateSystemInputDataResponse> = client.newCall(GrpcMethod(
      path = "/pnp.form.v1.FormService/GenerateSystemInputData",
      requestAdapter = GenerateSystemInputDataRequest.ADAPTER,
      responseAdapter = GenerateSystemInputDataResponse.ADAPTER
  ))
}
