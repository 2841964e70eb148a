package com.valnezo.pnp.pnpapplication

import com.valnezo.pnp.BuildConfig
import timber.log.Timber

/**
 * Fail-fast validator for startup configuration.
 *
 * Validates that critical BuildConfig values are properly initialized before the app starts.
 * If any invariant is violated, throws IllegalStateException immediately with a descriptive
 * error message pointing to the exact issue.
 */
internal object StartupConfigurationValidator {

    /**
     * Validates all critical startup configuration invariants.
     *
     * @throws IllegalStateException if any configuration is invalid
     */
    fun validate() {
        // Errors are collected rather than thrown one at a time, so a single failure reports every
        // bad value together.
        val validationErrors = mutableListOf<String>()

        validateClientPlatform(validationErrors)
        validatePusherKey(validationErrors)
        validateVersionName(validationErrors)

        if (validationErrors.isNotEmpty()) {
            // With two failures the message is the header line followed by "  - CLIENT_PLATFORM is
            // ..." and "  - PUSHER_KEY is blank ...", each on its own line.
            val errorMessage = "Invalid startup configuration:\n" +
                validationErrors.joinToString("\n") { error -> "  - $error" }
            // Logged before throwing so the full list also reaches the log output.
            Timber.e(errorMessage)
            throw IllegalStateException(errorMessage)
        }

        Timber.d("Startup configuration validated successfully")
    }

    /**
     * Validates CLIENT_PLATFORM is configured for a known build flavor.
     *
     * Acceptable values:
     * - android_google_test
     * - android_google_prod
     */
    private fun validateClientPlatform(errors: MutableList<String>) {
        // Only an exact match passes, so any other flavor's value or case variant fails.
        val acceptablePlatforms = setOf("android_google_test", "android_google_prod")
        val currentPlatform = BuildConfig.CLIENT_PLATFORM

        if (currentPlatform !in acceptablePlatforms) {
            errors.add(
                "CLIENT_PLATFORM is '$currentPlatform'. " +
                "Expected one of ${acceptablePlatforms.joinToString()}. " +
                "Ensure the correct product flavor (google) is applied."
            )
        }
    }

    /**
     * Validates PUSHER_KEY is configured (not blank).
     */
    private fun validatePusherKey(errors: MutableList<String>) {
        val pusherKey = BuildConfig.PUSHER_KEY

        // isBlank also rejects a whitespace-only key, not just an empty one.
        if (pusherKey.isBlank()) {
            errors.add(
                "PUSHER_KEY is blank. " +
                "Ensure the correct environment flavor (beta/prod) is applied."
            )
        }
    }

    /**
     * Validates VERSION_NAME is not blank.
     */
    private fun validateVersionName(errors: MutableList<String>) {
        val versionName = BuildConfig.VERSION_NAME

        if (versionName.isBlank()) {
            errors.add(
                "VERSION_NAME is blank. " +
                "Ensure versionName is set in build config."
            )
        }
    }
}
