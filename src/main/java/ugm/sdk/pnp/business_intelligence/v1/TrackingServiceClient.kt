/*
 * Declares a gRPC client whose TrackEvent call sends a TrackEventRequest and returns no payload.
 */
package ugm.sdk.pnp.business_intelligence.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.Service
import kotlin.Unit

public interface TrackingServiceClient : Service {
  /**
   * Track an event
   */
  public fun TrackEvent(): GrpcCall<TrackEventRequest, Unit>
}
