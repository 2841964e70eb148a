/*
 * Activity that shows a WebView and loads the URL passed in the intent extra "url", after enabling
 * JavaScript, DOM storage, database storage and script-opened windows.
 */
package com.valnezo.pnp.ui.premium

import android.os.Bundle
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.ActivityTermsWebviewBinding
import com.valnezo.pnp.ui.base.BaseActivity
import kotlin.LazyThreadSafetyMode

class TermsWebViewActivity : BaseActivity(R.layout.activity_terms_webview) {

    /**
     * NONE skips locking; the binding is only read in onCreate, on the main thread.
     */
    private val binding: ActivityTermsWebviewBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityTermsWebviewBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.settings.databaseEnabled = true

        val url = intent.getStringExtra(URL_KEY)
        // A missing extra loads an empty string instead of failing on null.
        binding.webView.loadUrl(url ?: "")
    }

    /**
     * Private, so callers outside this class must put the extra under the literal key "url".
     */
    private companion object {
        const val URL_KEY = "url"
    }
}
