/*
 * Builds the navigation route for an FAQ article, URL-encoding its code.
 */
package com.valnezo.pnp.ui.faq

import android.net.Uri

object FaqArticleNavigation {

    const val ARG_CODE = "code"

    const val ROUTE_PATTERN = "faqArticle/{$ARG_CODE}"

    fun route(code: String): String = "faqArticle/${Uri.encode(code)}"
}
