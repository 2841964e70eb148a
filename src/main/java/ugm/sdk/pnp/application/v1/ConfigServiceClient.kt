/*
 * Declares the config service's one call, GetConfig, which sends no request body.
 */
package ugm.sdk.pnp.application.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.Service

public interface ConfigServiceClient : Service {
  public fun GetConfig(): GrpcCall<Unit, Config>
}
