/*
 * Tag kinds: either a tier tag or a feature tag.
 */
package com.valnezo.pnp

enum class ScenarioTagTypes {
    TIER,
    FEATURE,
}
