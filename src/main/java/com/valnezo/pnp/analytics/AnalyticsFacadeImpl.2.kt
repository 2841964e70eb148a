package com.valnezo.pnp.analytics

import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * Null-valued params are dropped, and `firebase!!` throws if this event has no Firebase data.
 */
@Suppress("SameParameterValue")
private fun AnalyticsEvent.getBundle(): Bundle {
    return bundleOf(*firebase!!.params.filterValues { it != null }.map { it.key to it.value }
        .toTypedArray())
}

@Suppress("SameParameterValue")
private fun AnalyticsEvent.getFacebookBundle(): Bundle {
    // Same as getBundle, but `facebook!!` throws if there is no Facebook data.
    return bundleOf(*facebook!!.params.filterValues { it != null }.map { it.key to it.value }
        .toTypedArray())
}
