package com.valnezo.pnp.notifications

/**
 * Declaration order fixes each ordinal, so reordering changes ordinal values.
 */
enum class NotificationChannels {
    FILE_UPLOAD,
    FCM_CHANNEL,
    FILE_DANCE,
    CHRISTMAS_WIDGET_COUNTER
}
