package com.valnezo.pnp.data.gammification

import com.natpryce.valueOrNull
import com.valnezo.pnp.data.profile.IsAnonymousUser
import com.valnezo.pnp.ui.helpers.getTagNameWithDate
import com.valnezo.pnp.ui.helpers.timberError
import java.time.Clock
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

private const val SHARE_TAG_NAME = "share"

/**
 * Tags the user with a dated `share` tag when an item is shared.
 *
 * Anonymous users are not tagged, and the tag is not set again when the user already has it.
 */
class ApplyShareTag(
    private val getUserTags: GetUserTags,
    private val setUserTags: SetUserTags,
    private val isAnonymousUser: IsAnonymousUser,
    private val clock: () -> Clock = Clock::systemDefaultZone,
) {

    /**
     * SupervisorJob keeps the scope usable for later shares after one launch fails.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun onItemShared() {
        scope.launch { applyTag() }
    }

    internal suspend fun applyTag() {
        try {
            // Only a definite true skips tagging; a null result counts as not anonymous.
            if (isAnonymousUser() == true) return

            val tagWithDate = SHARE_TAG_NAME.getTagNameWithDate(clock())
            // If the tag lookup fails, no tag is set.
            val tags = getUserTags().valueOrNull() ?: return
            if (tags.contains(tagWithDate)) return

            setUserTags(tagWithDate)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            timberError(e) { "Could not apply the share tag." }
        }
    }
}
