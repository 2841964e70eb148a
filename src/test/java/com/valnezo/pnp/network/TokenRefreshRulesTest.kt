/*
 * Runs each token case through both executor stacks, using a fake RefreshToken that counts its
 * calls and a fixed answer to IsTokenExpired. check() gives each stack its own counter and answer
 * index, then compares the result, the number of refreshes and the number of calls. Every test is
 * one row of the rules: an expired token, a failed refresh, an authentication failure, a retry
 * that fails again, and other failures.
 */
package com.valnezo.pnp.network

import com.natpryce.Failure
import com.natpryce.Result
import com.natpryce.Success
import com.valnezo.pnp.Token
import com.valnezo.pnp.data.CallError
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.auth.IsTokenExpired
import com.valnezo.pnp.data.auth.RefreshToken
import com.valnezo.pnp.data.auth.TokensDto
import com.valnezo.pnp.network.wire.wireExecuteOrRefreshToken
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The token rules both executor stacks share (grpc-java's executeOrRefreshToken and Wire's
 * wireExecuteOrRefreshToken): an expired token is refreshed before the call, and an authentication
 * failure earns one refresh and one retry.
 */
class TokenRefreshRulesTest {

    /**
     * The failure that counts as "token refused" on both stacks.
     */
    private val authFailure: Result<String, CallError> = Failure(CallError.UserCallError(UserError.AuthenticationError))

    /**
     * A refresh that works returns fixed new tokens; one that does not returns Failure(Unit).
     * count records how often it was invoked.
     */
    private class Refresh(private val works: Boolean) : RefreshToken {
        var count = 0
        override suspend fun invoke(): Result<TokensDto, Unit> {
            count++
            return if (works) Success(TokensDto(Token("new"), Token("refresh"))) else Failure(Unit)
        }
    }

    private class Expired(private val expired: Boolean) : IsTokenExpired {
        override suspend fun invoke() = expired
    }

    /** Runs one case against both stacks: the call answers [answers] in turn. */
    private fun check(
        expired: Boolean,
        refreshWorks: Boolean,
        answers: List<Result<String, CallError>>,
        expected: Result<String, CallError>,
        refreshes: Int,
        calls: Int,
    ) {
        // Adapts the two signatures: grpc-java takes the refresh as a parameter, while Wire is an
        // extension on RefreshToken.
        val stacks: List<Pair<String, suspend (RefreshToken, IsTokenExpired, suspend () -> Result<String, CallError>) -> Result<String, CallError>>> =
            listOf(
                "grpc-java" to { r, e, f -> executeOrRefreshToken(r, e, f) },
                "wire" to { r, e, f -> r.wireExecuteOrRefreshToken(e, f) },
            )
        for ((stack, run) in stacks) {
            val refresh = Refresh(refreshWorks)
            var made = 0
            // Each call takes the next answer. Calling more often than [answers] allows throws, so
            // an empty list also proves that no call was made.
            val result = runBlocking { run(refresh, Expired(expired)) { answers[made++] } }
            // The stack name is the message, so a failure shows which stack broke the rule.
            assertEquals(stack, expected, result)
            assertEquals("$stack refreshes", refreshes, refresh.count)
            assertEquals("$stack calls", calls, made)
        }
    }

    @Test
    fun `an expired token is refreshed once before the call`() =
        check(expired = true, refreshWorks = true, answers = listOf(Success("ok")), expected = Success("ok"), refreshes = 1, calls = 1)

    @Test
    fun `a failed refresh of an expired token answers an authentication error without calling`() =
        check(expired = true, refreshWorks = false, answers = emptyList(), expected = authFailure, refreshes = 1, calls = 0)

    @Test
    fun `an authentication failure leads to one refresh and one retry`() =
        check(expired = false, refreshWorks = true, answers = listOf(authFailure, Success("ok")), expected = Success("ok"), refreshes = 1, calls = 2)

    @Test
    fun `a retry that fails again reports the first failure`() =
        check(
            expired = false, refreshWorks = true,
            answers = listOf(authFailure, Failure(CallError.ServerError(false, "down"))),
            expected = authFailure, refreshes = 1, calls = 2,
        )

    @Test
    fun `other failures are returned without a refresh`() {
        val offline: Result<String, CallError> = Failure(CallError.NetworkError(true, "offline"))
        // A network failure is returned as it is, with no refresh and only one call.
        check(expired = false, refreshWorks = true, answers = listOf(offline), expected = offline, refreshes = 0, calls = 1)
    }
}
