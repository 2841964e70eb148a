/*
 * Declares one gRPC call that sends ModerateRequest and returns ModerateResponse.
 */
package ugm.sdk.pnp.form.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.Service

public interface ModerationServiceClient : Service {
  public fun Moderate(): GrpcCall<ModerateRequest, ModerateResponse>
}
