/*
 * Shows a chat page in a WebView whose URL is chosen from the view model's language. onCreate
 * turns on scripts and storage, registers ChatBotWebAppInterface under the name "Android" and then
 * loads the page, so the bridge and settings exist before the first page load. When the page
 * reports the chat closed, the bridge calls back(). Every link navigation shows its URL as a toast
 * and still loads inside the WebView.
 */
package com.valnezo.pnp.ui

import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.ActivityChatbotWebviewBinding
import com.valnezo.pnp.ui.base.BaseActivity
import com.valnezo.pnp.ui.chatbot.ChatbotWebViewViewModel
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChatbotWebViewActivity : BaseActivity(R.layout.activity_chatbot_webview) {
    private val viewModel: ChatbotWebViewViewModel by viewModel()
    /**
     * NONE skips locking because the binding is only read on the main thread; it is inflated on
     * the first access, in onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityChatbotWebviewBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        with(binding) {
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webView.settings.javaScriptCanOpenWindowsAutomatically = true
            webView.settings.databaseEnabled = true
            // Pages reach this object as window.Android.
            webView.addJavascriptInterface(ChatBotWebAppInterface(this@ChatbotWebViewActivity), "Android")

            webView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?,
                ): Boolean {
                    Toast.makeText(this@ChatbotWebViewActivity, request?.url.toString(), Toast.LENGTH_SHORT).show()
                    // Returning false lets this WebView load the URL itself rather than passing it
                    // to another app.
                    return false
                }
            }
            webView.loadUrl(getUrl())
        }
    }

    /**
     * Called by ChatBotWebAppInterface after it moves to the main thread.
     */
    fun back() {
        onBackPressed()
    }

    private fun getUrl(): String {
        // Only "es", "fr" and "it" have their own page; any other value gets the English one.
        return when (viewModel.localLanguage) {
            "es" -> "https://chat-assistant.example/spanish"
            "fr" -> "https://chat-assistant.example/french"
            "it" -> "https://chat-assistant.example/italian"
            else -> "https://chat-assistant.example/english"
        }
    }
}
