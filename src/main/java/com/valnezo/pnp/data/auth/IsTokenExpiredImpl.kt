/*
 * Decides on the IO dispatcher whether the auth token stored in the profile table should count as
 * expired. The signature is cut off so the rest parses as an unsigned JWT, and its expiry is then
 * compared with the current time.
 */
package com.valnezo.pnp.data.auth

import com.valnezo.pnp.Database
import com.valnezo.pnp.Token
import io.jsonwebtoken.Claims
import io.jsonwebtoken.ExpiredJwtException
import io.jsonwebtoken.Jwt
import io.jsonwebtoken.Jwts
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IsTokenExpiredImpl (
    private val database: Database
) : IsTokenExpired {
    override suspend operator fun invoke(): Boolean = withContext(Dispatchers.IO) {
        // No stored token counts as not expired.
        val jwtString = readToken()?.value ?: return@withContext false
        // For example "a.b.c" becomes "a.b."; with no period, lastIndexOf gives -1 and the result
        // is empty.
        val withoutSignature = jwtString.substring(0, jwtString.lastIndexOf('.') + 1) // It has to end with a period
        if (withoutSignature.isBlank()) return@withContext true

        val isExpired = try {
            val expiration = extractExpirationTime(withoutSignature)
            // The token counts as expired once its expiry minus 60 seconds is in the past, so one
            // within a minute of expiring already counts.
            expiration.minusSeconds(REFRESH_ERROR_MARGIN_SECONDS).isBefore(Instant.now())
        } catch (e: ExpiredJwtException) {
            true
        }
        return@withContext isExpired
    }

    private fun extractExpirationTime(jwt: String): Instant {
        val token: Jwt<*, *> = Jwts.parserBuilder().build().parseClaimsJwt(jwt)
        val expiration = (token.body as Claims).expiration
        return Instant.ofEpochMilli(expiration.time)
    }

    private fun readToken(): Token? {
        val token = database.profileQueries.selectAuthToken().executeAsOne().token
        return token
    }

    private companion object {
        private const val REFRESH_ERROR_MARGIN_SECONDS = 60L
    }
}
