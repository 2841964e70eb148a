/*
 * Lets the chat page's JavaScript call into the activity; closing the chat navigates back.
 */
package com.valnezo.pnp.ui

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

class ChatBotWebAppInterface(private val activity: ChatbotWebViewActivity) {
    @JavascriptInterface
    fun chatClosed() {
        // JavaScript interface methods run on a WebView background thread, so back() is posted to
        // the main looper.
        Handler(Looper.getMainLooper()).post { activity.back() }
    }

    @JavascriptInterface
    fun conversationIdChanged(toast: String) {

    }
}
