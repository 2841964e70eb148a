package com.valnezo.pnp.network.faq

import com.natpryce.Result
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.faq.FaqArticle
import com.valnezo.pnp.data.faq.GetFaqArticle
import com.valnezo.pnp.network.wire.WireGrpcExecutor
import ugm.sdk.pnp.customer_support.v1.GetFaqArticleRequest

class GetFaqArticleImpl(
    private val executor: WireGrpcExecutor,
) : GetFaqArticle {
    override suspend operator fun invoke(code: String): Result<FaqArticle, UserError> {
        // The code is sent exactly as given, with no blank check here.
        return executor.execute(
            grpcCallFactory = { executor.serviceClients.faqService.GetFaqArticle() },
            request = GetFaqArticleRequest(code = code),
            mapper = { response -> response.toDomain() },
            name = "GetFaqArticle"
        )
    }
}
