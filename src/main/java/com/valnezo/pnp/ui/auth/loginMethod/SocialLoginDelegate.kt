/*
 * Contract for social login handlers: take the buttons' binding once the view exists, then receive
 * activity results.
 */
package com.valnezo.pnp.ui.auth.loginMethod

import android.content.Intent
import com.valnezo.pnp.databinding.ViewLoginSocialButtonsBinding

internal interface SocialLoginDelegate {
    fun onViewCreated(binding: ViewLoginSocialButtonsBinding)
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
