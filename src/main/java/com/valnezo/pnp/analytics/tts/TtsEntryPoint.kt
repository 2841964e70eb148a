package com.valnezo.pnp.analytics.tts

/** Where a TTS launch was started from, with its string token. */
public enum class TtsEntryPoint(public val token: String) {
    /**
     * Names and tokens are separate; renaming a constant keeps its token.
     */
    PERSO_ITEM_DETAIL("perso_item_detail"),

    DEEP_LINK("deep_link"),
}
