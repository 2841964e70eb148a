/*
 * Implements the magic-link service client on top of a GrpcClient. Each method returns a new call
 * object, bound to a fixed service path and to the request and response ADAPTERs that encode and
 * decode its messages.
 */
package ugm.sdk.pnp.user.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod

class GrpcMagicLinkServiceClient(
  private val client: GrpcClient,
) : MagicLinkServiceClient {
  override fun SendMagicLink(): GrpcCall<SendMagicLinkRequest, SendMagicLinkResponse> = client.newCall(
      GrpcMethod(
      path = "/pnp.user.v1.MagicLinkService/SendMagicLink",
      requestAdapter = SendMagicLinkRequest.ADAPTER,
      responseAdapter = SendMagicLinkResponse.ADAPTER,
      ))

  override fun CreateUserViaMagicLink(): GrpcCall<CreateUserViaMagicLinkRequest, CreateUserResponse>
      = client.newCall(
      GrpcMethod(
      path = "/pnp.user.v1.MagicLinkService/CreateUserViaMagicLink",
      requestAdapter = CreateUserViaMagicLinkRequest.ADAPTER,
      responseAdapter = CreateUserResponse.ADAPTER,
      ))
}
