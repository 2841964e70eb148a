/*
 * Implements the live-stream service client on a Wire GrpcClient: each GetLiveStreamInfo call
 * builds a fresh GrpcCall that sends an empty request and decodes a ListLiveStreamResponse.
 */
package ugm.sdk.pnp.application.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod
import com.squareup.wire.ProtoAdapter

import kotlin.Unit

public class GrpcLiveStreamServiceClient(
  private val client: GrpcClient,
) : LiveStreamServiceClient {
  override fun GetLiveStreamInfo(): GrpcCall<Unit, ListLiveStreamResponse> = client.newCall(GrpcMethod(
    path = "/pnp.application.v1.LiveStreamService/GetLiveStreamInfo",
    requestAdapter = ProtoAdapter.EMPTY,
    responseAdapter = ListLiveStreamResponse.ADAPTER
  ))
}
