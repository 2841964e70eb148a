/*
 * Logs a user in by exchanging credentials or a service token for a session, loading the profile
 * and saving it locally. Each public overload switches to the injected context and chains Results
 * with flatMap, so a failure from token retrieval or profile lookup is returned as is and skips
 * every later step. On success the same steps run in order: store products are deleted, the
 * profile is written to the database, e-commerce data is invalidated and the push token is
 * registered. On the anonymous path getTokens returns no tokens, so only profile fields are
 * written.
 */
package com.valnezo.pnp.data.auth

import com.natpryce.Failure
import com.natpryce.Result
import com.natpryce.Success
import com.natpryce.flatMap
import com.valnezo.pnp.AuthServiceToken
import com.valnezo.pnp.Database
import com.valnezo.pnp.Email
import com.valnezo.pnp.Password
import com.valnezo.pnp.ServiceType
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.ecommerce.InvalidateEcomData
import com.valnezo.pnp.data.profile.GetProfile
import com.valnezo.pnp.data.profile.ContactLanguage
import com.valnezo.pnp.data.profile.UserRole
import com.valnezo.pnp.data.store.DeleteStoreProducts
import com.valnezo.pnp.notifications.RegisterPushToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * The coroutineContext defaults to Dispatchers.IO and can be replaced, because every public
 * overload runs its whole flow inside withContext on it.
 */
internal class LoginUserImpl(
    private val getTokens: GetTokens,
    private val getProfile: GetProfile,
    private val database: Database,
    private val registerPushToken: RegisterPushToken,
    private val deleteStoreProducts: DeleteStoreProducts,
    private val invalidateEcomData: InvalidateEcomData,
    private val coroutineContext: CoroutineContext = Dispatchers.IO,
) : LoginUser {

    override suspend fun invoke(
        email: Email,
        password: Password,
    ): Result<UserDataDto, UserError> = withContext(coroutineContext) {
        // The private invoke still runs inside this withContext block, so the profile lookup and
        // database write also use coroutineContext.
        invoke(getTokens(email, password))
    }

    override suspend fun invoke(
        type: ServiceType,
        token: AuthServiceToken,
    ): Result<UserDataDto, UserError> = withContext(coroutineContext) {
        // Same flow as the email login. Only the way tokens are obtained differs.
        invoke(getTokens(type, token))
    }

    override suspend fun invoke(
        type: ServiceType,
        token: AuthServiceToken,
        anonymous: Boolean,
    ): Result<UserDataDto, UserError> = withContext(coroutineContext) {
        // A failed profile lookup still logs in, just without a first name
        val firstName = when (val profile = getProfile()) {
            is Success -> profile.value.firstName?.value ?: ""
            is Failure -> ""
        }
        // The first name found above goes to getTokens. It is an empty string when the lookup
        // failed or the profile had no first name.
        invokeAsAnonymous(getTokens(type, token, firstName))
    }

    /**
     * The access token is passed to getProfile directly, because it is only saved to the database
     * by updateTokensAndProfile further down.
     */
    private suspend fun invoke(tokensResult: Result<TokensDto, UserError>): Result<UserDataDto, UserError> =
        tokensResult.flatMap { tokens ->
            val (accessToken, refresh) = tokens
            // If the profile lookup fails, nothing below runs and no tokens are stored.
            getProfile(accessToken).flatMap { dto ->
                deleteStoreProducts()

                // A missing contactLanguage is stored as EN. isAnonymous is null, not false, when
                // accesses is null.
                database.profileQueries.updateTokensAndProfile(
                    token = accessToken,
                    refreshToken = refresh,
                    userId = dto.userId,
                    firstName = dto.firstName,
                    lastName = dto.lastName,
                    email = dto.email,
                    birthday = dto.birthday,
                    marketingPushAccepted = dto.marketingPushAccepted,
                    marketingEmailAccepted = dto.marketingEmailAccepted,
                    contactLanguage = dto.contactLanguage ?: ContactLanguage.EN,
                    gamificationInterface = dto.gamificationInterface?.toLong(),
                    termsOfUseAccepted = dto.termsOfUseAccepted,
                    isAnonymous = dto.accesses?.contains(UserRole.ANONYMOUS),
                )
                // Runs only after the new tokens and profile have been written.
                invalidateEcomData()
                registerPushToken()

                // The profile must contain a userId; the non-null assertion throws otherwise.
                Success(UserDataDto(dto.userId!!, dto.firstName, dto.email))
            }
        }

    /**
     * The token result carries Unit, so there are no tokens to store and updateProfile leaves the
     * stored tokens untouched.
     */
    private suspend fun invokeAsAnonymous(tokensResult: Result<Unit, UserError>): Result<UserDataDto, UserError> =
        tokensResult.flatMap {
            // Unlike the token path, getProfile is called without an access token.
            getProfile().flatMap { dto ->
                deleteStoreProducts()

                database.profileQueries.updateProfile(
                    userId = dto.userId,
                    firstName = dto.firstName,
                    lastName = dto.lastName,
                    birthday = dto.birthday,
                    email = dto.email,
                    marketingPush = dto.marketingPushAccepted,
                    marketingEmail = dto.marketingEmailAccepted,
                    contactLanguage = dto.contactLanguage ?: ContactLanguage.EN,
                    gamificationInterface = dto.gamificationInterface?.toLong(),
                    termsOfUseAccepted = dto.termsOfUseAccepted,
                    isAnonymous = dto.accesses?.contains(UserRole.ANONYMOUS),
                )
                // The cleanup and registration happen in the same order and at the same point as
                // in the token path.
                invalidateEcomData()
                registerPushToken()
                Success(UserDataDto(dto.userId!!, dto.firstName, dto.email))
            }
        }

}
