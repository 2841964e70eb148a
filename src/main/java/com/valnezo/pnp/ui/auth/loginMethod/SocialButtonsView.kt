/*
 * Sets the visibility and enabled state of the social login widgets through one view binding;
 * setVisibility and setEnabled both write facebookLoginInfo, so whichever runs later decides it.
 */
package com.valnezo.pnp.ui.auth.loginMethod

import android.view.View
import androidx.core.content.ContextCompat
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.ViewLoginSocialButtonsBinding

internal class SocialButtonsView(private val binding: ViewLoginSocialButtonsBinding) {

    fun setVisibility(showOrInfo: Boolean, showGoogleButton: Boolean, showFacebookButton: Boolean, hideFacebookInfo: Boolean) {
        binding.apply {
            orInfo.visibility = if (showOrInfo) View.VISIBLE else View.GONE
            btnGoogle.visibility = if (showGoogleButton) View.VISIBLE else View.GONE
            fakeBtnFacebook.visibility = if (showFacebookButton) View.VISIBLE else View.GONE
            // The info text shows only beside a visible Facebook button: showFacebookButton=true
            // with hideFacebookInfo=false gives VISIBLE, and any other mix gives GONE.
            facebookLoginInfo.visibility = if (showFacebookButton && !hideFacebookInfo)  View.VISIBLE else View.GONE
        }
    }

    fun setEnabled(enableGoogle: Boolean, enableFacebook: Boolean) {
        binding.apply {
            btnGoogle.isEnabled = enableGoogle
            // The info text appears while Facebook is disabled, overriding setVisibility's choice
            // when called after it.
            facebookLoginInfo.visibility = if(enableFacebook) View.GONE else View.VISIBLE
            fakeBtnFacebook.isEnabled = enableFacebook
            if(!enableFacebook) fakeBtnFacebook.backgroundTintList = ContextCompat.getColorStateList(binding.root.context, R.color.grey)
        }
    }

    fun handleFacebookBtnVisibility() {
    }
}
