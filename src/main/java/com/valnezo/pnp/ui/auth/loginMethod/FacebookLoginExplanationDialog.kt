/*
 * Shows a dialog that explains trouble with Facebook login. It offers a help link chosen by the
 * app's current language and a close button. The layout is inflated in onCreateView and wired up
 * in onViewCreated, and onStart then sizes the window. The language comes from
 * FacebookLoginExplanationViewModel, which is supplied through Koin.
 */
package com.valnezo.pnp.ui.auth.loginMethod

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.DialogFacebookLoginExplanationBinding
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.helpers.openWebsiteUri
import org.koin.androidx.viewmodel.ext.android.viewModel

class FacebookLoginExplanationDialog : DialogFragment() {


    val binding by binding(DialogFacebookLoginExplanationBinding::bind)
    val viewModel by viewModel<FacebookLoginExplanationViewModel>()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_facebook_login_explanation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps do not dismiss the dialog; the close button below calls
        // dismiss.
        isCancelable = false
        binding.needHelp.setOnClickListener {
           openWebsiteUri(getUrl())
        }
        binding.close.setOnClickListener {
            dismiss()
        }
    }

    /**
     * The language code picks the page. "fr", "es" and "it" each get their own localized article,
     * and any other code, including an unrecognised one, falls back to the en-us article.
     */
    private fun getUrl(): String {
        return when (viewModel.localLanguage) {
            "fr" -> {
                "https://support.example/hc/fr/articles/15892523509396-Trouble-Logging-In-with-Facebook-Connect-Here-s-How-to-Regain-Access"
            }
            "es" -> {
                "https://support.example/hc/es/articles/15892523509396-Trouble-Logging-In-with-Facebook-Connect-Here-s-How-to-Regain-Access"
            }
            "it" -> {
                "https://support.example/hc/it/articles/15892523509396-Trouble-Logging-In-with-Facebook-Connect-Here-s-How-to-Regain-Access"
            }
            else -> {
                "https://support.example/hc/en-us/articles/15892523509396-Trouble-Logging-In-with-Facebook-Connect-Here-s-How-to-Regain-Access"
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // The width comes from a dimension resource in pixels, truncated to Int; the height wraps
        // the content.
        val width = requireContext().resources.getDimension(R.dimen.width_dialog).toInt()
        // If the dialog or its window is null, no sizing is applied.
        dialog?.window?.let {
            it.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
            // A transparent decor background lets the layout's own background show in place of the
            // default window background.
            it.decorView.setBackgroundColor(Color.TRANSPARENT)
        }
    }
}
