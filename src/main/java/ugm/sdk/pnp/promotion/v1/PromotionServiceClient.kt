/*
 * Declares a gRPC client with three unary calls; GetBarMessage and GetUpsell send Unit as their
 * request.
 */
package ugm.sdk.pnp.promotion.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.Service

interface PromotionServiceClient : Service {
  fun GetBanner(): GrpcCall<GetBannerRequest, GetBannerResponse>

  fun GetBarMessage(): GrpcCall<Unit, GetBarMessageResponse>

  fun GetUpsell(): GrpcCall<Unit, GetUpsellResponse>
}
