/*
 * Builds gRPC calls to TrackingService's TrackEvent method over the supplied GrpcClient, encoding
 * the request with TrackEventRequest's adapter and decoding an empty reply into Unit.
 */
package ugm.sdk.pnp.business_intelligence.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod
import com.squareup.wire.ProtoAdapter

public class GrpcTrackingServiceClient(
  private val client: GrpcClient,
) : TrackingServiceClient {
  override fun TrackEvent(): GrpcCall<TrackEventRequest, Unit> = client.newCall(
      GrpcMethod(
      path = "/pnp.business_intelligence.v1.TrackingService/TrackEvent",
      requestAdapter = TrackEventRequest.ADAPTER,
      responseAdapter = ProtoAdapter.EMPTY,
      )
  )
}
