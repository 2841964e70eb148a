/*
 * Declares one gRPC client call that sends Unit and receives Configs.
 */
package ugm.sdk.pnp.application.v2

import com.squareup.wire.GrpcCall
import com.squareup.wire.Service

interface ConfigServiceClient : Service {
  fun GetConfigs(): GrpcCall<Unit, Configs>
}
