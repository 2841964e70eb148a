/*
 * Deletes the user and logs out only if deletion succeeds, with both steps run through
 * NonCancellableTask. A failed deletion is returned unchanged and logout is skipped.
 */
package com.valnezo.pnp.data.auth

import com.natpryce.Failure
import com.natpryce.Result
import com.natpryce.Success
import com.valnezo.pnp.NonCancellableTask
import com.valnezo.pnp.data.UserError

class DeleteUserAndLogout(
    private val deleteUser: DeleteUser,
    private val logout: Logout,
    private val nonCancellableTask: NonCancellableTask,
) {
    suspend operator fun invoke(): Result<Unit, UserError> = nonCancellableTask.run {
        val deleteUserResult = deleteUser()
        when (deleteUserResult) {
            is Success -> {
                // The outcome of logout is not inspected; success is reported once deletion has
                // succeeded.
                logout()
                Success(Unit)
            }

            is Failure -> deleteUserResult
        }
    }
}
