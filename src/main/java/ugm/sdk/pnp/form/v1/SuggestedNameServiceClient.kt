/*
 * Declares the gRPC call that submits a suggested name and returns no payload.
 */
package ugm.sdk.pnp.form.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.Service

public interface SuggestedNameServiceClient : Service {
  public fun SubmitSuggestedName(): GrpcCall<SubmitSuggestedNameRequest, Unit>
}
