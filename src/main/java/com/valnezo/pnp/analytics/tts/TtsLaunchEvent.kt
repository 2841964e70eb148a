/*
 * Holds the string constants of the TTS launch funnel: the attempted, succeeded and failed event
 * names plus the property keys that go with them.
 */
package com.valnezo.pnp.analytics.tts

/**
 * Event names and property keys for the TTS launch funnel.
 */
public object TtsLaunchEvent {
    // Event names
    public const val ATTEMPTED: String = "tts.launch.attempted"
    public const val SUCCEEDED: String = "tts.launch.succeeded"
    public const val FAILED: String = "tts.launch.failed"

    // Property keys
    public const val KEY_ENTRY_POINT: String = "entry_point"
    /**
     * Keys are snake_case, unlike the dot-separated event names.
     */
    public const val KEY_LANGUAGE: String = "language"
    public const val KEY_COUNTRY: String = "country"
    public const val KEY_PLATFORM: String = "platform"
    public const val KEY_APP_VERSION: String = "app_version"
    public const val KEY_CONVERSATION_ID: String = "conversation_id"
    public const val KEY_PERSO_ITEM_ID: String = "perso_item_id"
    public const val KEY_REASON: String = "reason"
    public const val KEY_RAW_CODE: String = "raw_code"
    public const val KEY_TAXONOMY_VERSION: String = "taxonomy_version"

    /**
     * Value for KEY_TAXONOMY_VERSION, kept as a String like every other constant here.
     */
    public const val TAXONOMY_VERSION: String = "1"
}
