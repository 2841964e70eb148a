/*
 * Exposes the FAQ service's two unary RPCs as Wire GrpcCall objects built on the injected
 * GrpcClient. Each method returns a new call that pairs the fixed service path with the adapters
 * used to encode the request and decode the reply.
 */
package ugm.sdk.pnp.customer_support.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod

public class GrpcFaqServiceClient(
  private val client: GrpcClient,
) : FaqServiceClient {
  public override fun ListFaqArticles(): GrpcCall<ListFaqArticlesRequest, ListFaqArticlesResponse> =
      client.newCall(GrpcMethod(
      path = "/pnp.customer_support.v1.FaqService/ListFaqArticles",
      requestAdapter = ListFaqArticlesRequest.ADAPTER,
      responseAdapter = ListFaqArticlesResponse.ADAPTER,
  )
  )

  /**
   * The reply is decoded straight into a FaqArticle, with no wrapper message around it.
   */
  public override fun GetFaqArticle(): GrpcCall<GetFaqArticleRequest, FaqArticle> =
      client.newCall(GrpcMethod(
      path = "/pnp.customer_support.v1.FaqService/GetFaqArticle",
      requestAdapter = GetFaqArticleRequest.ADAPTER,
      responseAdapter = FaqArticle.ADAPTER,
  )
  )
}
