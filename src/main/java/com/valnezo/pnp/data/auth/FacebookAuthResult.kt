/*
 * Social sign-in result that carries a Facebook access token.
 */
package com.valnezo.pnp.data.auth

import com.facebook.AccessToken

class FacebookAuthResult (val token: AccessToken) : SocialAuthResult()
