/*
 * One call-history entry with status and phone number; callDate may be null.
 */
package com.valnezo.pnp.data.perso.call

import com.valnezo.pnp.CallHistoryId
import java.time.Instant

data class CallHistoryDto(val id: CallHistoryId, val status: CallHistoryStatus, val callDate: Instant?, val phoneNumber: String)
