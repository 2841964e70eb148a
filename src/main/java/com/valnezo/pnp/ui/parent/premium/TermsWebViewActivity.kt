/*
 * Shows a web page full screen. It loads the address from the intent's "url" extra into a WebView
 * with JavaScript and DOM storage turned on.
 */
package com.valnezo.pnp.ui.parent.premium

import android.os.Bundle
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.ActivityTermsWebviewBinding
import com.valnezo.pnp.ui.BaseActivity

class TermsWebViewActivity: BaseActivity(R.layout.activity_terms_webview) {

    /**
     * The binding is inflated once, on first use in onCreate, and only on the main thread, so the
     * lazy needs no lock.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityTermsWebviewBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.settings.databaseEnabled = true
        binding.webView.loadUrl(intent.getStringExtra("url") ?: "")
    }

}
