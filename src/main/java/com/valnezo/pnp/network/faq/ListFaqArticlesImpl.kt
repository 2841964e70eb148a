/*
 * Loads the Android FAQ content in one ListFaqArticles call and builds the articles, groups and
 * hot topics from that single response.
 */
package com.valnezo.pnp.network.faq

import com.natpryce.Result
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.faq.FaqContent
import com.valnezo.pnp.data.faq.ListFaqArticles
import com.valnezo.pnp.network.wire.WireGrpcExecutor
import ugm.sdk.pnp.customer_support.v1.ListFaqArticlesRequest
import ugm.sdk.pnp.customer_support.v1.Source

class ListFaqArticlesImpl(
    private val executor: WireGrpcExecutor,
) : ListFaqArticles {
    override suspend operator fun invoke(): Result<FaqContent, UserError> {
        // Articles and groups with blank codes are dropped, and groups are sorted by ascending
        // position. Hot topics are looked up among the kept articles in hot_topic_codes order, so
        // codes [a, x] with only a present yield just article a. When codes are duplicated, the
        // later article wins.
        return executor.execute(
            grpcCallFactory = { executor.serviceClients.faqService.ListFaqArticles() },
            request = ListFaqArticlesRequest(
                source = Source.SOURCE_ANDROID,
                context = emptyMap(),
            ),
            mapper = { response ->
                val articles = response.articles.map { it.toDomain() }.filter { it.code.isNotBlank() }
                val byCode = articles.associateBy { it.code }
                FaqContent(
                    articles = articles,
                    groups = response.groups.map { it.toDomain() }.filter { it.code.isNotBlank() }.sortedBy { it.position },
                    hotTopics = response.hot_topic_codes.mapNotNull { byCode[it] },
                )
            },
            name = "ListFaqArticles",
        )
    }
}
