/*
 * Implements PermissionServiceClient over a GrpcClient. GetPermissions builds a call that sends an
 * empty request and decodes the reply with GetPermissionsResponse.ADAPTER. Nothing is sent until
 * the returned GrpcCall is executed.
 */
package ugm.sdk.pnp.permission.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod
import com.squareup.wire.ProtoAdapter

public class GrpcPermissionServiceClient(
  private val client: GrpcClient,
) : PermissionServiceClient {
  override fun GetPermissions(): GrpcCall<Unit, GetPermissionsResponse> =
      client.newCall(GrpcMethod(
        path = "/pnp.permission.v1.PermissionService/GetPermissions",
        requestAdapter = ProtoAdapter.EMPTY,
        responseAdapter = GetPermissionsResponse.ADAPTER
      ))
}
