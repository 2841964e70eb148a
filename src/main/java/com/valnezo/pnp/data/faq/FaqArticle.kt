package com.valnezo.pnp.data.faq

/** Un article de la FAQ. */
data class FaqArticle(
    val code: String,
    val label: String,
    val body: String,
    val excerpt: String,
    val groupCode: String,
)
