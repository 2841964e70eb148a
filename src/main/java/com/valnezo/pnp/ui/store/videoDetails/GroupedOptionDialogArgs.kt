/*
 * Holds the grouped option dialog's arguments as one immutable value, with two factory methods
 * that each fill their own set of fields and leave the rest at their defaults. Both factories set
 * dialogType; the grouped-scenario one fills the handlers and store fields, the prank-call one
 * fills the flags and scenario ids.
 */
package com.valnezo.pnp.ui.store.videoDetails

import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.ui.store.itemList.StoreItem
import com.valnezo.pnp.ui.store.videoDetails.GroupedOptionDialog.GroupDialogType

/**
 * Every field has a default, so unused scenario fields stay null and unused prank-call fields stay
 * false or 0.
 */
data class GroupedOptionDialogArgs(
    val onSingleClick: StoreItem.OnClick? = null,
    val onGroupClick: StoreItem.OnClick? = null,
    val storeType: StoreProductType? = null,
    val buttonName: String? = null,
    val folderId: String? = null,
    val dialogType: GroupDialogType = GroupDialogType.GROUPED_VIDEO,
    val hasMagic: Boolean = false,
    val canCreateChild: Boolean = false,
    val canCreateAdult: Boolean = false,
    val childScenarioId: Int = 0,
    val adultScenarioId: Int = 0
) {
    companion object {

        fun forGroupedScenario(
            singleScenarioArgs: StoreItem.OnClick,
            groupScenarioArgs: StoreItem.OnClick,
            storeProductType: StoreProductType,
            buttonName: String, folderId: String
        ): GroupedOptionDialogArgs {
            // Arguments are positional and fill the first six parameters in order; any store type
            // other than VIDEO gets GROUPED_CALL.
            return GroupedOptionDialogArgs(
                singleScenarioArgs, groupScenarioArgs,
                storeProductType, buttonName, folderId, if (storeProductType == StoreProductType.VIDEO) {
                    GroupDialogType.GROUPED_VIDEO
                } else {
                    GroupDialogType.GROUPED_CALL
                }
            )
        }


        fun forPrankCall(
            dialogType: GroupDialogType, hasMagic: Boolean,
            canCreateChild: Boolean, canCreateAdult: Boolean,
            childScenarioId: Int, adultScenarioId: Int
        ): GroupedOptionDialogArgs {
            // Named arguments leave both click handlers, storeType, buttonName and folderId null.
            return GroupedOptionDialogArgs(dialogType = dialogType,
            hasMagic = hasMagic,
            canCreateChild = canCreateChild,
            canCreateAdult = canCreateAdult,
            childScenarioId = childScenarioId,
            adultScenarioId = adultScenarioId)
        }
    }

}
