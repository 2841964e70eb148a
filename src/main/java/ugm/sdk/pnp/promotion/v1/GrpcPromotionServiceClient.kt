/*
 * Implements PromotionServiceClient on top of a GrpcClient, with each method returning a fresh
 * GrpcCall bound to one service path and to the adapters for its request and response.
 */
package ugm.sdk.pnp.promotion.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod
import com.squareup.wire.ProtoAdapter

public class GrpcPromotionServiceClient(
  private val client: GrpcClient,
) : PromotionServiceClient {
  public override fun GetBanner(): GrpcCall<GetBannerRequest, GetBannerResponse> =
      client.newCall(GrpcMethod("/pnp.promotion.v1.PromotionService/GetBanner",
      GetBannerRequest.ADAPTER, GetBannerResponse.ADAPTER))

  /**
   * This call and GetUpsell send an empty request using ProtoAdapter.EMPTY and Unit, so only the
   * response has a message type.
   */
  public override fun GetBarMessage(): GrpcCall<Unit, GetBarMessageResponse> =
      client.newCall(GrpcMethod("/pnp.promotion.v1.PromotionService/GetBarMessage",
      ProtoAdapter.EMPTY, GetBarMessageResponse.ADAPTER))

  public override fun GetUpsell(): GrpcCall<Unit, GetUpsellResponse> =
      client.newCall(GrpcMethod("/pnp.promotion.v1.PromotionService/GetUpsell",
      ProtoAdapter.EMPTY, GetUpsellResponse.ADAPTER))
}
