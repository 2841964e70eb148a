/*
 * Turns redeem redirection data into arguments for creating a perso, or returns null when the
 * scenario cannot be created from a redeem. redirectionCreatePersoArgs checks canCreateFromRedeem
 * first, classifies the deep link with redirectionStoreType, and then picks the argument type by
 * whether the form id is zero.
 */
package com.valnezo.pnp.ui.menu.redeem

import com.valnezo.pnp.FormId
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.ui.forms.CreatePersoViewModel
import com.valnezo.pnp.ui.main.callsCatalogDeeplinks
import com.valnezo.pnp.ui.main.videosCatalogDeeplinks

fun redirectionCreatePersoArgs(
    formId: FormId,
    scenarioId: ScenarioId,
    deepLink: String?,
    productName: String,
    creatingPersoWillConsumeToken: Boolean
): CreatePersoViewModel.Args? {
    return if (scenarioId.canCreateFromRedeem()) {
        val storeType = redirectionStoreType(deepLink)
        // A blank product name becomes a null title, so only a non-blank name is passed on as the
        // perso title.
        val productNameFromDeepLink = productName.ifBlank { null }
        // A form id of 0 means there is no form. For example, form 0 with scenario 5 gives
        // NewPersoFromScenario, while form 3 with scenario 5 gives NewPerso.
        if (formId.value == 0) {
            CreatePersoViewModel.Args.NewPersoFromScenario(
                scenario = scenarioId,
                productType = storeType,
                creatingPersoWillConsumeToken = creatingPersoWillConsumeToken,
                persoTitle = productNameFromDeepLink
            )
        } else {
            CreatePersoViewModel.Args.NewPerso(
                form = formId,
                scenario = scenarioId,
                productType = storeType,
                creatingPersoWillConsumeToken = creatingPersoWillConsumeToken,
                persoTitle = productNameFromDeepLink
            )
        }
    } else {
        null
    }
}

fun redirectionStoreType(deepLink: String?): StoreProductType {
    return if (deepLink != null) {
        val redirectionMatch = Regex(""".*portablenorthpole.com/(.*)""").find(deepLink)
        val redirectionSuffix = redirectionMatch?.groups?.get(1)?.value
        // Video deep links are checked before call deep links, so a suffix that matches both lists
        // is VIDEO. A missing domain also gives VIDEO, and a suffix that matches neither list
        // gives VIDEO_CALL.
        when {
            redirectionSuffix == null -> StoreProductType.VIDEO
            videosCatalogDeeplinks.any { redirectionSuffix.contains(it) } -> StoreProductType.VIDEO
            callsCatalogDeeplinks.any { redirectionSuffix.contains(it) } -> StoreProductType.CALL
            else -> StoreProductType.VIDEO_CALL
        }
    } else {
        StoreProductType.VIDEO
    }
}

/**
 * Only a scenario id of 0 is rejected.
 */
fun ScenarioId.canCreateFromRedeem(): Boolean = value != 0
