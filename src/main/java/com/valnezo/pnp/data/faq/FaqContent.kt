package com.valnezo.pnp.data.faq

/** Contenu complet de la FAQ : groupes + articles + hot topics. */
data class FaqContent(
    val articles: List<FaqArticle>,
    val groups: List<FaqTopicGroup>,
    val hotTopics: List<FaqArticle>,
) {
    /**
     * Matches on group code only and keeps the article order; a group with no articles gives an
     * empty list.
     */
    fun articlesIn(group: FaqTopicGroup): List<FaqArticle> =
        articles.filter { it.groupCode == group.code }

    companion object {
        val EMPTY = FaqContent(emptyList(), emptyList(), emptyList())
    }
}
