/*
 * Runs ErrorHandlingExecutor as plain JUnit, with a backend check that always reports the backend
 * as up. Each failing call is started with async inside runBlocking. yield lets it run on the
 * single thread until it suspends waiting for retryAll, and the test then reads the executor's
 * state. retryAll resumes the waiting call, which runs its action again.
 */
package com.valnezo.pnp.network

import com.natpryce.Failure
import com.natpryce.Result
import com.natpryce.Success
import com.valnezo.pnp.data.CallError
import com.valnezo.pnp.data.UserError
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The executor every call runs in: network and server failures wait for the error screen's retry. */
class ErrorHandlingExecutorTest {

    /**
     * The backend always counts as up, so failures are treated as the call's own and not as the
     * backend being down.
     */
    private val executor = ErrorHandlingExecutor(object : CheckIsBackendUp {
        override suspend fun invoke() = true
    })

    @Test
    fun `a network failure waits for retryAll and runs the call again`() = runBlocking {
        var calls = 0
        // Started with async because execute does not return until retryAll is called.
        val result = async {
            executor.execute(action = {
                calls++
                if (calls == 1) Failure(CallError.NetworkError(true, "offline")) else Success("ok")
            })
        }
        // runBlocking has one thread, so yield lets the call make its first attempt and suspend
        // before the checks below.
        yield()
        assertEquals(1, calls)
        // The failure's message reaches the state that the error screen observes.
        assertEquals("offline", executor.observeState().first().errorMessage)
        executor.retryAll()
        // After retryAll, the second attempt succeeds and its result is returned.
        assertEquals(Success("ok"), result.await())
        assertEquals(2, calls)
    }

    @Test
    fun `a retryable call keeps its retry button when the retry fails again`() = runBlocking {
        // The action fails on calls 1 and 2 and succeeds from call 3 on, so it takes two retries.
        var calls = 0
        val result = async {
            executor.execute(action = {
                calls++
                if (calls <= 2) Failure(CallError.ServerError(false, "down")) else Success("ok")
            }, shouldRetry = true)
        }
        yield()
        assertTrue(executor.observeState().first().showRetryError)
        executor.retryAll()
        // Lets the second attempt run and fail again before the state is checked.
        yield()
        assertEquals(2, calls)
        assertTrue("the retry button is gone after the second failure", executor.observeState().first().showRetryError)
        executor.retryAll()
        assertEquals(Success("ok"), result.await())
    }

    @Test
    fun `a user error is returned at once`() = runBlocking {
        val result: Result<String, UserError> =
            executor.execute(action = { Failure(CallError.UserCallError(UserError.RequestError("bad"))) })
        // The CallError wrapper is removed, leaving the plain UserError.
        assertEquals(Failure(UserError.RequestError("bad")), result)
    }
}
