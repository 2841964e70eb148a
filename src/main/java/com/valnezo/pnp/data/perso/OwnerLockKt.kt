@file:JvmName("OwnerLockKt")

package com.valnezo.pnp.data.perso

import java.time.Instant

import ugm.sdk.pnp.perso_item.v1.PersoItem

/**
 * No else branch, so adding a ViewBlockedReason value breaks compilation here until handled. A
 * server reason always overrides local canUse and archivedAt. The archivedAt check is inclusive:
 * archivedAt equal to now already locks.
 */
fun PersoDto.ownerLock(now: Instant = Instant.now()): OwnerLock? = when (viewBlockedReason) {
    PersoItem.ViewBlockedReason.OWNER_PASS_EXPIRED -> OwnerLock.PASS_EXPIRED
    PersoItem.ViewBlockedReason.ARCHIVED -> OwnerLock.ARCHIVED
    // A perso that simply isn't watchable yet is not an owner lock.
    PersoItem.ViewBlockedReason.NOT_WATCHABLE_YET -> null
    // No reason given by the server: only archived can be derived from local data,
    // PASS_EXPIRED is never derived here.
    PersoItem.ViewBlockedReason.UNSPECIFIED -> if (!canUse && archivedAt <= now) OwnerLock.ARCHIVED else null
}

/**
 * Whether [ownerLock] can be lifted by purchasing a pass.
 *
 * Always true without a magic pass; with one, only when the server gave a view-blocked reason
 * or no owner lock applies.
 */
fun PersoDto.isOwnerLockUnlockableByPurchase(
    hasMagicPass: Boolean,
    now: Instant = Instant.now(),
): Boolean = !hasMagicPass
        || viewBlockedReason != PersoItem.ViewBlockedReason.UNSPECIFIED
        || ownerLock(now) == null
