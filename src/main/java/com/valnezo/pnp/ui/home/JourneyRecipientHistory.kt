package com.valnezo.pnp.ui.home

import com.valnezo.pnp.UserId

/** Record of whether a user has ever had a recipient. */
interface JourneyRecipientHistory {
    /**
     * Has [userId] ever registered a recipient?
     */
    fun hasHadRecipient(userId: UserId?): Boolean

    /**
     * Marks [userId] as having had a recipient.
     */
    fun markHadRecipient(userId: UserId?)
}
