/*
 * Declares the two calls the magic-link service offers, each returned as a GrpcCall.
 */
package ugm.sdk.pnp.user.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.Service

interface MagicLinkServiceClient : Service {
  fun SendMagicLink(): GrpcCall<SendMagicLinkRequest, SendMagicLinkResponse>

  fun CreateUserViaMagicLink(): GrpcCall<CreateUserViaMagicLinkRequest, CreateUserResponse>
}
