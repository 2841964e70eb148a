/*
 * A row of four non-null integers, one for each language-suffixed live chat field, and toString
 * prints each one on its own line.
 */
package com.valnezo.pnp.persistence

data class SelectChatIds(
    val liveChatEN: Int,
    val liveChatES: Int,
    val liveChatFR: Int,
    val liveChatIT: Int
) {
    override fun toString(): String = """
  |SelectChatIds [
  |  liveChatEN: $liveChatEN
  |  liveChatES: $liveChatES
  |  liveChatFR: $liveChatFR
  |  liveChatIT: $liveChatIT
  |]
  """.trimMargin()
}
