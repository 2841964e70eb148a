/*
 * Creates an account through CreateAccount and copies the result into the local profile table,
 * running the whole flow on the injected context (Dispatchers.IO by default). Both overloads share
 * one flow. Without the ANONYMOUS role, tokens and profile are stored together; with ANONYMOUS,
 * createAccount(true, ...) returns only a user and only the profile is updated. On success, each
 * path deletes store products, writes the database, invalidates ecommerce data and registers the
 * push token, in that order.
 */
package com.valnezo.pnp.data.auth

import com.natpryce.Failure
import com.natpryce.Result
import com.natpryce.Success
import com.valnezo.pnp.Database
import com.valnezo.pnp.Email
import com.valnezo.pnp.Password
import com.valnezo.pnp.UserId
import com.valnezo.pnp.UserName
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.ecommerce.InvalidateEcomData
import com.valnezo.pnp.data.profile.ContactLanguage
import com.valnezo.pnp.data.profile.UserRole
import com.valnezo.pnp.data.store.DeleteStoreProducts
import com.valnezo.pnp.notifications.RegisterPushToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

internal class RegisterUserImpl(
    private val createAccount: CreateAccount,
    private val database: Database,
    private val registerPushToken: RegisterPushToken,
    private val deleteStoreProducts: DeleteStoreProducts,
    private val invalidateEcomData: InvalidateEcomData,
    private val coroutineContext: CoroutineContext = Dispatchers.IO
) : RegisterUser {

    override suspend fun invoke(): Result<UserId, out UserError> {
        // The empty role list and createAnonymous = true send this call into the first branch with
        // the no-argument createAccount(), so the credential arguments are never read there.
        return invoke(Email(""), UserName(""), Password(""), emptyList(), true)
    }

    override suspend operator fun invoke(
        email: Email,
        name: UserName,
        password: Password,
        userRoles: List<UserRole>,
        createAnonymous: Boolean
    ): Result<UserId, out UserError> =
        withContext(coroutineContext) {
            // Only the role list picks the branch; createAnonymous is read only inside the first
            // branch and is ignored when ANONYMOUS is present.
            if (!userRoles.contains(UserRole.ANONYMOUS)) {
                val (tokens, user) = when (
                    val result =
                        if (createAnonymous) createAccount() else createAccount(email, name, password)
                ) {
                    is Success -> {
                        result.value
                    }

                    is Failure -> {
                        // Returning the Failure here skips product deletion, the database write
                        // and the follow-up calls, so local state stays untouched on error; the
                        // second branch does the same.
                        return@withContext result
                    }
                }
                deleteStoreProducts()
                with(database.profileQueries) {
                    // A null contactLanguage becomes EN, gamificationInterface is widened to Long
                    // or stays null, and isAnonymous is null when accesses is null, otherwise
                    // whether it contains ANONYMOUS.
                    updateTokensAndProfile(
                        token = tokens.token,
                        refreshToken = tokens.refreshToken,
                        userId = user.userId,
                        firstName = user.firstName,
                        email = user.email,
                        lastName = user.lastName,
                        birthday = user.birthday,
                        marketingPushAccepted = user.marketingPushAccepted,
                        marketingEmailAccepted = user.marketingEmailAccepted,
                        contactLanguage = user.contactLanguage ?: ContactLanguage.EN,
                        gamificationInterface = user.gamificationInterface?.toLong(),
                        termsOfUseAccepted = user.termsOfUseAccepted,
                        isAnonymous = user.accesses?.contains(UserRole.ANONYMOUS)
                    )
                }
                invalidateEcomData()
                registerPushToken()
                // The id is asserted non-null with !!, after the tokens and profile have already
                // been written.
                Success(user.userId!!)
            } else {
                val user = when (
                    val result = createAccount(
                        true,
                        email,
                        name,
                        password
                    )
                ) {
                    is Success -> {
                        result.value
                    }

                    is Failure -> {
                        return@withContext result
                    }
                }

                deleteStoreProducts()
                with(database.profileQueries) {
                    // No tokens are written on this path, so any tokens already stored in the
                    // profile table are kept.
                    updateProfile(
                        userId = user.userId,
                        firstName = user.firstName,
                        lastName = user.lastName,
                        birthday = user.birthday,
                        email = user.email,
                        marketingPush = user.marketingPushAccepted,
                        marketingEmail = user.marketingEmailAccepted,
                        contactLanguage = user.contactLanguage ?: ContactLanguage.EN,
                        gamificationInterface = user.gamificationInterface?.toLong(),
                        termsOfUseAccepted = user.termsOfUseAccepted,
                        isAnonymous = user.accesses?.contains(UserRole.ANONYMOUS)
                    )
                }
                invalidateEcomData()
                registerPushToken()
                Success(user.userId!!)
            }
        }
}
