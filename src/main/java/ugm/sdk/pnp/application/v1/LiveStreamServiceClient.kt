/*
 * Declares one gRPC client call that sends Unit and receives ListLiveStreamResponse.
 */
package ugm.sdk.pnp.application.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.Service

interface LiveStreamServiceClient : Service {
  fun GetLiveStreamInfo(): GrpcCall<Unit, ListLiveStreamResponse>
}
