/*
 * Each ListWidgets call asks the GrpcClient for a fresh GrpcCall, pairing the service path with
 * the request and response adapters; nothing is sent until it executes.
 */
package ugm.sdk.pnp.content.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod

class GrpcWidgetServiceClient(
  private val client: GrpcClient,
) : WidgetServiceClient {
  override fun ListWidgets(): GrpcCall<ListWidgetRequest, ListWidgetResponse> = client.newCall(
    GrpcMethod(
      path = "/pnp.content.v1.WidgetService/ListWidgets",
      requestAdapter = ListWidgetRequest.ADAPTER,
      responseAdapter = ListWidgetResponse.ADAPTER
    )
  )
}
