/*
 * Declares the permission service contract: one call with no request payload that yields a
 * GetPermissionsResponse.
 */
package ugm.sdk.pnp.permission.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.Service

public interface PermissionServiceClient : Service {
  public fun GetPermissions(): GrpcCall<Unit, GetPermissionsResponse>
}
