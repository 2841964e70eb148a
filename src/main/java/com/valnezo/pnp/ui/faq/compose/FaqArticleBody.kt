/*
 * Renders an FAQ article body as HTML inside a locked-down WebView embedded in Compose.
 * FaqArticleHtml.document turns the body into the page, which is loaded against the site base URL.
 * Link taps go through FaqArticleWebViewClient to the two callbacks. The view is rebuilt whenever
 * body changes, and it is stopped, detached from its client and destroyed when Compose releases
 * it.
 */
package com.valnezo.pnp.ui.faq.compose

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.microsoft.clarity.Clarity
import com.valnezo.pnp.ui.faq.FaqArticleHtml

private const val SITE_BASE_URL = "https://www.faq-site.example/"
private const val MIME_TYPE = "text/html"
private const val ENCODING = "UTF-8"

@Composable
fun FaqArticleBody(
    body: String,
    onArticleLinkClick: (String) -> Unit,
    onExternalLinkClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // A new body gets a fresh WebView.
    key(body) {
        // Plain remember is enough here: key(body) discards this slot when body changes, so the
        // document is rebuilt only for a new body.
        val html = remember { FaqArticleHtml.document(body) }
        // AndroidView calls this factory only when it creates the view, which happens once for
        // each body key.
        val factory = remember(onArticleLinkClick, onExternalLinkClick) {
            { context: Context ->
                WebView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    )
                    // With no scrolling or overscroll of its own, the view's height can follow its
                    // content under WRAP_CONTENT.
                    isScrollContainer = false
                    isVerticalScrollBarEnabled = false
                    isHorizontalScrollBarEnabled = false
                    overScrollMode = WebView.OVER_SCROLL_NEVER
                    // Transparent, so the surrounding background shows through.
                    setBackgroundColor(0x00000000)
                    // Masks this view's content in Clarity session recordings.
                    Clarity.maskView(this)
                    with(settings) {
                        // Everything beyond showing static HTML is switched off: scripts, storage,
                        // file and content access, popups, geolocation and zoom.
                        javaScriptEnabled = false
                        domStorageEnabled = false
                        allowFileAccess = false
                        allowContentAccess = false
                        setJavaScriptCanOpenWindowsAutomatically(false)
                        setSupportMultipleWindows(false)
                        mediaPlaybackRequiresUserGesture = true
                        setGeolocationEnabled(false)
                        setSupportZoom(false)
                        builtInZoomControls = false
                        displayZoomControls = false
                    }
                    webViewClient = FaqArticleWebViewClient(
                        onArticleLinkClick = onArticleLinkClick,
                        onExternalLinkClick = onExternalLinkClick,
                    )
                    // The base URL lets relative links and resources in the article resolve
                    // against the site, and no history URL is given.
                    loadDataWithBaseURL(SITE_BASE_URL, html, MIME_TYPE, ENCODING, null)
                }
            }
        }
        // Stops any load, then swaps in a plain WebViewClient so the released view no longer holds
        // the link callbacks, and only then destroys it.
        val onRelease = remember {
            { webView: WebView ->
                webView.stopLoading()
                webView.webViewClient = WebViewClient()
                webView.destroy()
            }
        }
        AndroidView(
            factory = factory,
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            onRelease = onRelease,
        )
    }
}
