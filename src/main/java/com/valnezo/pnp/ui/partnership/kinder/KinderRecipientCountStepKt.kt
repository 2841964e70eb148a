package com.valnezo.pnp.ui.partnership.kinder

import com.valnezo.pnp.ScenarioId

/**
 * The Kinder landing opens the bundle when the bundle is shown or the user is known
 * not to be anonymous.
 */
internal fun kinderLandingOpensBundle(
    showBundle: Boolean,
    isAnonymousUser: Boolean?,
): Boolean =
    showBundle || isAnonymousUser == false

/**
 * The recipient-count step shows only when plural is available, no choice has been made yet,
 * and the flow is the bundle form or the user is known not to be anonymous.
 */
internal fun showsKinderRecipientCountStep(
    isPluralAvailable: Boolean,
    isBundleForm: Boolean,
    isAnonymousUser: Boolean?,
    multipleChildrenChosen: Boolean?,
): Boolean =
    isPluralAvailable &&
        multipleChildrenChosen == null &&
        (isBundleForm || isAnonymousUser == false)

/**
 * A true recipient-count choice gives the plural bundle scenario, and false gives the single one.
 */
internal fun kinderBundleScenarioIdFor(
    multipleChildren: Boolean,
    singleBundleScenarioId: ScenarioId,
    pluralBundleScenarioId: ScenarioId,
): ScenarioId =
    if (multipleChildren) pluralBundleScenarioId else singleBundleScenarioId
