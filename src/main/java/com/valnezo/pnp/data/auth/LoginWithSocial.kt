/*
 * Turns a social sign-in result into a logged-in user. The result is first confirmed with the auth
 * service, which returns a token carrying its type, action and provider. That token is then passed
 * to LoginUser. The two invoke overloads differ: one passes the activation flag on sign-up, and
 * the other records analytics after a successful login.
 */
package com.valnezo.pnp.data.auth

import com.natpryce.Failure
import com.natpryce.Result
import com.natpryce.Success
import com.natpryce.onFailure
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.analytics.AnalyticsFacade.AuthAction.LOG_IN
import com.valnezo.pnp.analytics.AnalyticsFacade.AuthAction.SIGN_UP
import com.valnezo.pnp.data.UserError

// Confirms the social authentication result with the auth service, then logs the user in with the returned token.
class LoginWithSocial(
	private val loginUser: LoginUser,
	private val analyticsFacade: AnalyticsFacade,
	private val confirmWithAuthService: ConfirmWithAuthService,
) {
	suspend operator fun invoke(
		socialAuthResult: SocialAuthResult,
        isWithActivation: Boolean
	): Result<UserDataDto, UserError> {
		// A failed confirmation returns early with only its reason, wrapped as a request error, so
		// loginUser is never called.
		val authServiceToken = confirmWithAuthService(socialAuthResult).onFailure { return Failure(UserError.RequestError(it.reason)) }
		return when (authServiceToken.action) {
			LOG_IN -> loginUser(authServiceToken.type, authServiceToken.token)
			// isWithActivation reaches LoginUser only for SIGN_UP, and this overload records no
			// analytics.
			SIGN_UP -> loginUser(authServiceToken.type, authServiceToken.token, isWithActivation)
		}
	}

	suspend operator fun invoke(socialAuthResult: SocialAuthResult): Result<UserDataDto, UserError> {
		val authServiceToken = confirmWithAuthService(socialAuthResult).onFailure { return Failure(UserError.RequestError(it.reason)) }
		val result = loginUser(authServiceToken.type, authServiceToken.token)
		// Analytics are recorded only on success, and any failure is returned unchanged.
		if (result is Success) {
			val user = result.value
			analyticsFacade.setUserId(user.id)
			analyticsFacade.logUserAuthenticated(
				action = authServiceToken.action,
				method = AnalyticsFacade.LoginMethod.Social(authServiceToken.providerId),
				userId = user.id
			)
		}
		return result
	}
}
