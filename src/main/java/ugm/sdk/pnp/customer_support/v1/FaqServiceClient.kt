/*
 * Declares a gRPC client with two calls, each returning a GrpcCall typed by its request and
 * response messages.
 */
package ugm.sdk.pnp.customer_support.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.Service

interface FaqServiceClient : Service {
  fun GetFaqArticle(): GrpcCall<GetFaqArticleRequest, FaqArticle>

  fun ListFaqArticles(): GrpcCall<ListFaqArticlesRequest, ListFaqArticlesResponse>
}
