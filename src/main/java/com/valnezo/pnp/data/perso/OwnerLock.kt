package com.valnezo.pnp.data.perso

/**
 * Reason why the owner's playback of a perso item is blocked (see [ownerLock]).
 *
 * The server's view-blocked reason decides the lock; only when it is unspecified is the lock
 * derived from local perso data.
 */
enum class OwnerLock { PASS_EXPIRED, ARCHIVED }
