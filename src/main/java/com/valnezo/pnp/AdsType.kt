/*
 * Enumerates two ad kinds: plain interstitial and interstitial with rewards.
 */
package com.valnezo.pnp

enum class AdsType {
    INTERSTITIAL,
    INTERSTITIAL_REWARDS,
}
