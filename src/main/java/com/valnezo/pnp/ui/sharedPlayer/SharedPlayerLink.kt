package com.valnezo.pnp.ui.sharedPlayer

import com.valnezo.pnp.data.perso.SharedPlayerToken
import java.io.Serializable

/**
 * The token a shareable player link carries, and the audience it was meant for.
 */
data class SharedPlayerLink private constructor(
    val token: SharedPlayerToken,
    val audience: Audience,
) : Serializable {

    /**
     * Which of the two web players the link came from.
     */
    enum class Audience { GROWN_UP, CHILD }

    companion object {
        /** Query parameter that carries the token. */
        const val TOKEN_QUERY_PARAMETER = "token"

        private const val GROWN_UP_SEGMENT = "player"
        private const val CHILD_SEGMENT = "player-recipient"

        /** A language prefix such as `/fr`. */
        private val LOCALE_SEGMENT = Regex("""^[a-z]{2}([-_][a-z]{2,4})?$""", RegexOption.IGNORE_CASE)

        private val TOKEN_SHAPE = Regex("""^[A-Za-z0-9_-]{1,128}$""")

        /**
         * Whether [path] is a shared-player path, with a token or not.
         */
        fun isSharedPlayerPath(path: String?): Boolean =
            playerSegmentIndex(segments(path)) != null

        /**
         * Parses [path] into a link.
         *
         * Only the accepted shapes come back non-null.
         */
        fun parse(path: String?, tokenQuery: String?): SharedPlayerLink? {
            val segments = segments(path)
            val index = playerSegmentIndex(segments) ?: return null
            val audience = if (segments[index].equals(CHILD_SEGMENT, ignoreCase = true)) {
                Audience.CHILD
            } else {
                Audience.GROWN_UP
            }

            // The token is either the single segment after the player segment, or the query parameter.
            val onThePath = segments.drop(index + 1)
            // A token on the path takes precedence over the query parameter. Two or more segments
            // after the player segment reject the link, for example /fr/player/abc/x.
            val candidate = when {
                onThePath.isEmpty() -> tokenQuery
                onThePath.size == 1 -> onThePath.single()
                else -> return null
            }?.trim()

            // After trimming, a token must be 1–128 letters, digits, '_' or '-'. Anything else,
            // including a blank query, gives null.
            if (candidate.isNullOrEmpty() || !TOKEN_SHAPE.matches(candidate)) return null
            return SharedPlayerLink(token = SharedPlayerToken(candidate), audience = audience)
        }

        /**
         * Empty pieces are dropped, so leading, trailing or doubled slashes don't shift the
         * indexes.
         */
        private fun segments(path: String?): List<String> =
            (path.orEmpty()).split('/').filter { it.isNotEmpty() }

        private fun isPlayerSegment(segment: String?): Boolean =
            segment != null &&
                (segment.equals(GROWN_UP_SEGMENT, ignoreCase = true) ||
                    segment.equals(CHILD_SEGMENT, ignoreCase = true))

        /** Index of the `player` / `player-recipient` segment, tolerating a locale prefix. */
        private fun playerSegmentIndex(segments: List<String>): Int? = when {
            isPlayerSegment(segments.getOrNull(0)) -> 0
            // At most one segment may come before the player segment, and only if it looks like a
            // locale. So /en-us/player-recipient matches and /shop/player does not.
            LOCALE_SEGMENT.matches(segments.getOrNull(0).orEmpty()) &&
                isPlayerSegment(segments.getOrNull(1)) -> 1
            else -> null
        }
    }
}
