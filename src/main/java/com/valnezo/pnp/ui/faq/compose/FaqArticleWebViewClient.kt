package com.valnezo.pnp.ui.faq.compose

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.valnezo.pnp.ui.faq.FaqArticleLink

/**
 * Routes any in-webview navigation: taps on in-app FAQ links are forwarded to [onArticleLinkClick]
 * (resolved via [FaqArticleLink]) and every other http/https link is forwarded to
 * [onExternalLinkClick] — both navigations are consumed (we always return `true`) so the WebView
 * never follows them itself. Anything that isn't web content (`javascript:`, `data:`, `market://`…)
 * is ignored rather than bounced out to another app.
 */
internal class FaqArticleWebViewClient(
  private val onArticleLinkClick: (String) -> Unit,
  private val onExternalLinkClick: (String) -> Unit,
) : WebViewClient() {

  override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
    val uri = request?.url
    if (uri != null) {
      val url = uri.toString()
      // Checked before the scheme test, so an http(s) link that names an FAQ article opens in-app
      // rather than externally.
      val articleCode = FaqArticleLink.articleCodeOrNull(url)
      when {
        articleCode != null -> onArticleLinkClick(articleCode)
        uri.scheme in WEB_SCHEMES -> onExternalLinkClick(url)
        // otherwise: not navigable web content — ignore rather than handing it to the OS.
      }
    }
    return true
  }

  private companion object {
    /**
     * A URI with no scheme yields null, which is not in this set, so it is ignored.
     */
    val WEB_SCHEMES = setOf("http", "https")
  }
}
