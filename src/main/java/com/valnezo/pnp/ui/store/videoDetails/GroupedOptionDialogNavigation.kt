/*
 * Opens the grouped option dialog destination by its route name and packs arguments into a Bundle
 * under the key constants declared here. One navigate overload is for grouped scenarios and
 * carries the click handlers, store type, button name and folder id. The other is for prank calls
 * and carries flags and scenario ids. Each puts only its own keys in the bundle, so the other
 * group's keys are absent. Both overloads call findNavController on the source fragment, which
 * throws if that fragment is not hosted in a NavHost.
 */
package com.valnezo.pnp.ui.store.videoDetails

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.store.itemList.StoreItem

object GroupedOptionDialogNavigation {

    /**
     * These strings are the bundle contract: a reader using a different string finds no value.
     */
    const val KEY_SINGLE_SCENARIO_ARGS = "SINGLE_SCENARIO_ARGS"
    const val KEY_GROUP_SCENARIO_ARGS = "GROUP_SCENARIO_ARGS"
    const val KEY_STORE_TYPE = "STORE_TYPE"
    const val KEY_BUTTON_NAME = "BUTTON_NAME"
    const val KEY_FOLDER_ID = "FOLDER_ID"
    const val KEY_GROUP_DIALOG_TYPE = "GROUP_DIALOG_TYPE"
    const val KEY_HAS_MAGIC = "HAS_MAGIC"
    const val KEY_CAN_CREATE_CHILD = "CAN_CREATE_CHILD"
    const val KEY_CAN_CREATE_ADULT = "CAN_CREATE_ADULT"
    const val KEY_CHILD_SCENARIO_ID = "CHILD_SCENARIO_ID"
    const val KEY_ADULT_SCENARIO_ID = "ADULT_SCENARIO_ID"

    fun navigate(
        source: Fragment,
        singleScenarioArgs: StoreItem.OnClick,
        groupScenarioArgs: StoreItem.OnClick,
        storeProductType: StoreProductType,
        buttonName: String,
        folderId: String
    ) {
        val navController = source.findNavController()
        // This is the same choice forGroupedScenario makes: VIDEO maps to GROUPED_VIDEO and every
        // other store type maps to GROUPED_CALL.
        val dialogType = if (storeProductType == StoreProductType.VIDEO) {
            GroupedOptionDialog.GroupDialogType.GROUPED_VIDEO
        } else {
            GroupedOptionDialog.GroupDialogType.GROUPED_CALL
        }
        // bundleOf throws IllegalArgumentException for values it cannot store, so the click
        // handlers and store type must be Parcelable, Serializable or another supported type.
        navController.navigateSafe(
            "groupedVideoOptionDialog", bundleOf(
                KEY_SINGLE_SCENARIO_ARGS to singleScenarioArgs,
                KEY_GROUP_SCENARIO_ARGS to groupScenarioArgs,
                KEY_STORE_TYPE to storeProductType,
                KEY_BUTTON_NAME to buttonName,
                KEY_FOLDER_ID to folderId,
                KEY_GROUP_DIALOG_TYPE to dialogType
            )
        )
    }

    fun navigate(
        source: Fragment,
        dialogType: GroupedOptionDialog.GroupDialogType,
        hasMagic: Boolean,
        canCreateChild: Boolean,
        canCreateAdult: Boolean,
        childScenarioId: Int,
        adultScenarioId: Int
    ) {
        source.findNavController().navigateSafe(
            "groupedVideoOptionDialog", bundleOf(
                KEY_GROUP_DIALOG_TYPE to dialogType,
                KEY_HAS_MAGIC to hasMagic,
                KEY_CAN_CREATE_CHILD to canCreateChild,
                KEY_CAN_CREATE_ADULT to canCreateAdult,
                KEY_ADULT_SCENARIO_ID to adultScenarioId,
                KEY_CHILD_SCENARIO_ID to childScenarioId
            )
        )
    }

}
