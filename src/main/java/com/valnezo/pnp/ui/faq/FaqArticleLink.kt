package com.valnezo.pnp.ui.faq

import kotlin.text.Regex
import kotlin.text.RegexOption

/**
 * Recognises links into the FAQ from anywhere in the app, the FAQ web pages (`/faq/{code}`)
 * and Zendesk article URLs, so they can open in the in-app FAQ article.
 */
object FaqArticleLink {

    // e.g. .../faq/b0qFaOhiPB?locale=fr-FR -> "b0qFaOhiPB"
    private val FAQ_PATH = Regex("""/faq/([^/?#]+)/?$""", RegexOption.IGNORE_CASE)

    // e.g. .../hc/en-us/articles/10059498662930-... -> numeric id
    private val ZENDESK_ARTICLE_PATH = Regex("""/hc/[^/]+/articles/(\d+)""", RegexOption.IGNORE_CASE)

    /** Article code if [url] points at a FAQ article we can render in-app, else null. */
    fun articleCodeOrNull(url: String): String? {
        val path = url.substringBefore('?').substringBefore('#')
        FAQ_PATH.find(path)?.let { match -> return match.groupValues[1].takeIf { it.isNotBlank() } }
        ZENDESK_ARTICLE_PATH.find(path)?.groupValues?.get(1)?.let { return it }
        return null
    }

    /** The canonical web URL for an article [code]. */
    fun webUrl(code: String): String = "https://www.faq-site.example/faq/$code"
}
