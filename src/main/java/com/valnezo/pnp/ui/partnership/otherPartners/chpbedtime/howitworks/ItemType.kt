/*
 * Step kinds that choose each row's image in the adapter.
 */
package com.valnezo.pnp.ui.partnership.otherPartners.chpbedtime.howitworks

enum class ItemType {
    PERSONALIZE, SCHEDULE, MEET;
}
