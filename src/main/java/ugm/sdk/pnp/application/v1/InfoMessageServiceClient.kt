/*
 * Service contract whose one call lists info messages without request data.
 */
package ugm.sdk.pnp.application.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.Service

import kotlin.Unit

public interface InfoMessageServiceClient : Service {
  public fun ListInfoMessages(): GrpcCall<Unit, ListInfoMessagesResponse>
}
