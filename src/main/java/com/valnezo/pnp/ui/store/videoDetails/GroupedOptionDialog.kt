/*
 * Shows a two-option dialog whose texts, icons and click actions all depend on a GroupDialogType
 * read from the fragment arguments. Every input comes from the arguments bundle through the
 * companion's extension properties, so each read calls requireArguments and the dialog must be
 * created with arguments set. For PRANK_CALL, each option either opens the creation form for its
 * scenario id or, when creation is not allowed, an upsell sheet chosen by hasMagic. For
 * GROUPED_VIDEO and GROUPED_CALL, option 1 runs the serialized StoreItem.OnClick stored under the
 * single key and option 2 the one under the group key.
 */
package com.valnezo.pnp.ui.store.videoDetails

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.DialogFragment
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.databinding.GroupedVideoOptionDialogBinding
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.forms.CreatePersoFragment
import com.valnezo.pnp.ui.forms.CreatePersoViewModel
import com.valnezo.pnp.ui.main.MainActivity
import com.valnezo.pnp.ui.main.MainActivityViewModel
import com.valnezo.pnp.ui.premium.passModal.UpsellBottomSheetDialogNavigation
import com.valnezo.pnp.ui.store.itemList.StoreItem
import org.koin.androidx.viewmodel.ext.android.activityViewModel

@StabilityInferred(parameters = 0)
class GroupedOptionDialog : DialogFragment() {

    /**
     * Built from GroupedVideoOptionDialogBinding::bind, which binds an existing view, so it needs
     * the view returned by onCreateView and is first used in onViewCreated.
     */
    private val binding by binding(GroupedVideoOptionDialogBinding::bind)
    /**
     * Shared with the hosting activity through Koin's activityViewModel, so the scenario-click
     * logging below goes to the activity's model instance.
     */
    private val mainModel: MainActivityViewModel by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passes false for attachToRoot so the inflated view is returned unattached for the
        // fragment to place.
        return inflater.inflate(R.layout.grouped_video_option_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dialogType is read from the arguments again for each when, so a missing type gives the
        // GROUPED_VIDEO texts throughout; PRANK_CALL and GROUPED_CALL share the same description
        // string.
        binding.title.text = when (dialogType) {
            GroupDialogType.PRANK_CALL -> getString(R.string.specialCallWidget_modal_tle)
            GroupDialogType.GROUPED_VIDEO -> getString(R.string.groupedScenario_tle)
            GroupDialogType.GROUPED_CALL -> getString(R.string.groupedScenario_call_tle)
        }
        binding.description.text = when (dialogType) {
            GroupDialogType.PRANK_CALL -> getString(R.string.groupedScenario_call_lbl)
            GroupDialogType.GROUPED_VIDEO -> getString(R.string.groupedScenario_lbl)
            GroupDialogType.GROUPED_CALL -> getString(R.string.groupedScenario_call_lbl)
        }
        // PRANK_CALL offers a child choice and a grown-up choice, while both grouped types share
        // the same pair of option labels.
        binding.option1Text.text = when (dialogType) {
            GroupDialogType.PRANK_CALL -> getString(R.string.specialCallWidget_modal_AChild_lbl)
            GroupDialogType.GROUPED_VIDEO, GroupDialogType.GROUPED_CALL -> getString(R.string.groupedScenario_option1_lbl)
        }
        binding.option2Text.text = when (dialogType) {
            GroupDialogType.PRANK_CALL -> getString(R.string.specialCallWidget_modal_AGrownUp_lbl)
            GroupDialogType.GROUPED_VIDEO, GroupDialogType.GROUPED_CALL -> getString(R.string.groupedScenario_option2_lbl)
        }
        // For PRANK_CALL, option 1 is the child choice and passes childScenarioId with
        // canCreateChild; for the grouped types it runs the single-scenario click.
        binding.option1Layout.setOnClickListener {
            when (dialogType) {
                GroupDialogType.PRANK_CALL -> checkPrankCallAvailable(childScenarioId, canCreateChild)
                GroupDialogType.GROUPED_VIDEO, GroupDialogType.GROUPED_CALL -> onSingleClicked()
            }
        }
        // For PRANK_CALL, option 2 is the adult choice and passes adultScenarioId with
        // canCreateAdult; for the grouped types it runs the group-scenario click.
        binding.option2Layout.setOnClickListener {
            when (dialogType) {
                GroupDialogType.PRANK_CALL -> checkPrankCallAvailable(adultScenarioId, canCreateAdult)
                GroupDialogType.GROUPED_VIDEO, GroupDialogType.GROUPED_CALL -> onGroupClicked()
            }
        }
        // Icons follow the same split as the labels: child and user for PRANK_CALL, user and group
        // for the grouped types.
        binding.option1Img.setImageResource(
            when (dialogType) {
                GroupDialogType.PRANK_CALL -> R.drawable.ic_personalization_child
                GroupDialogType.GROUPED_VIDEO, GroupDialogType.GROUPED_CALL -> R.drawable.ic_personalization_user
            },
        )
        binding.option2Img.setImageResource(
            when (dialogType) {
                GroupDialogType.PRANK_CALL -> R.drawable.ic_personalization_user
                GroupDialogType.GROUPED_VIDEO, GroupDialogType.GROUPED_CALL -> R.drawable.ic_group_store
            },
        )
        binding.close.setOnClickListener {
            dismiss()
        }
    }

    /**
     * For example, with canCreate false and hasMagic true, the click opens the upsell sheet with
     * the two product ids of the hasMagic branch instead of the form.
     */
    private fun checkPrankCallAvailable(scenarioId: Int, canCreate: Boolean) {
        if (canCreate) {
            openForm(scenarioId)
        } else {
            openUpsell(hasMagic)
        }
    }

    /**
     * Starts a new perso from the given scenario as a CALL product, with the third argument set to
     * false; scenarioId comes from getInt, which yields 0 when its key is absent.
     */
    private fun openForm(scenarioId: Int) {
        CreatePersoFragment.navigate(
            this,
            CreatePersoViewModel.Args.NewPersoFromScenario(
                ScenarioId(scenarioId), StoreProductType.CALL, false,
            ),
        )
    }

    /**
     * Chooses two product ids when hasMagic is true and one otherwise, wraps each in PnpProductId
     * and opens the upsell sheet with them.
     */
    private fun openUpsell(hasMagic: Boolean) {
        val pnpProductIds = if (hasMagic) {
            listOf("AICRDT01", "AICRDT02")
        } else {
            listOf("SUB03")
        }.map { PnpProductId(it) }
        UpsellBottomSheetDialogNavigation.navigate(
            this,
            pnpProductIds,
            StoreProductType.STORIES,
            "",
        )
    }

    /**
     * Only OpenBuyOptions and OpenForm act; every other variant, and a null or missing argument,
     * falls into a Unit branch, so the tap leaves the dialog open and does nothing.
     */
    private fun onSingleClicked() {
        when (val click = onSingleClick) {
            is StoreItem.OnClick.BuyNow -> Unit
            is StoreItem.OnClick.Url -> Unit
            StoreItem.OnClick.DoNothing -> Unit
            is StoreItem.OnClick.OpenBuyOptions -> {
                // Writes the screen name on a static analytics holder before navigating, so it is
                // already set when the sheet opens; a null folderId is embedded as the text null
                // by string interpolation.
                MainActivity.onPurchaseFinishedAnalytics.screenName =
                    "AbstractStoreFolderFragment.$folderId.OpenBuyOptions"
                // Passes the second resource id from getBuyLabels and an empty button name when
                // none was given in the arguments.
                UpsellBottomSheetDialogNavigation.navigate(
                    this,
                    click.pnpProductIds,
                    getBuyLabels().second,
                    click.scenarioId,
                    storeType,
                    buttonName.orEmpty(),
                )
            }
            is StoreItem.OnClick.OpenBuyOptionsWithoutId -> Unit
            is StoreItem.OnClick.OpenDetails -> Unit
            StoreItem.OnClick.OpenEmailAddressDialog -> Unit
            is StoreItem.OnClick.OpenForm -> {
                // Logs the click as VIDEO for both grouped types, GROUPED_CALL included, before
                // navigating to the form.
                mainModel.logScenarioClicked(
                    StoreProductType.VIDEO,
                    click.args.scenario,
                )
                CreatePersoFragment.navigate(this, click.args ?: return)
            }
            is StoreItem.OnClick.OpenTrialOverDialog -> Unit
            is StoreItem.OnClick.Referral -> Unit
            is StoreItem.OnClick.ShowOptionModal -> Unit
            is StoreItem.OnClick.ShowPreview -> Unit
            null -> Unit
        }
    }

    /**
     * Mirrors onSingleClicked for option 2.
     */
    private fun onGroupClicked() {
        // Reads the group key instead of the single key; every branch otherwise matches
        // onSingleClicked, so a change to one usually belongs in both.
        when (val click = onGroupClick) {
            is StoreItem.OnClick.BuyNow -> Unit
            is StoreItem.OnClick.Url -> Unit
            StoreItem.OnClick.DoNothing -> Unit
            is StoreItem.OnClick.OpenBuyOptions -> {
                MainActivity.onPurchaseFinishedAnalytics.screenName =
                    "AbstractStoreFolderFragment.$folderId.OpenBuyOptions"
                UpsellBottomSheetDialogNavigation.navigate(
                    this,
                    click.pnpProductIds,
                    getBuyLabels().second,
                    click.scenarioId,
                    storeType,
                    buttonName.orEmpty(),
                )
            }
            is StoreItem.OnClick.OpenBuyOptionsWithoutId -> Unit
            is StoreItem.OnClick.OpenDetails -> Unit
            StoreItem.OnClick.OpenEmailAddressDialog -> Unit
            is StoreItem.OnClick.OpenForm -> {
                mainModel.logScenarioClicked(
                    StoreProductType.VIDEO,
                    click.args.scenario,
                )
                CreatePersoFragment.navigate(this, click.args ?: return)
            }
            is StoreItem.OnClick.OpenTrialOverDialog -> Unit
            is StoreItem.OnClick.Referral -> Unit
            is StoreItem.OnClick.ShowOptionModal -> Unit
            is StoreItem.OnClick.ShowPreview -> Unit
            null -> Unit
        }
    }

    /**
     * Returns the resource ids of the get-one and get-all button labels as a pair; only the second
     * is used in this class.
     */
    private fun getBuyLabels(): Pair<Int, Int> {
        return R.string.mobilevideostore_getone_btn to R.string.mobilevideostore_getall_btn
    }

    /**
     * Sizes the window in onStart, when the dialog's window exists: width comes from
     * R.dimen.width_dialog truncated to whole pixels by toInt, and height wraps the content.
     */
    override fun onStart() {
        super.onStart()
        val dimension = requireContext().resources.getDimension(R.dimen.width_dialog).toInt()
        dialog?.window?.apply {
            setLayout(dimension, WindowManager.LayoutParams.WRAP_CONTENT)
            // Clears the window's default background so only the layout's own drawing is visible
            // around the content.
            decorView.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * Holds the argument keys and read-only extension properties over the arguments bundle; none
     * of them caches, so each access reads the bundle again and requireArguments throws
     * IllegalStateException if no arguments were set.
     */
    companion object {

        private const val GROUP_SCENARIO_ARGS = "GROUP_SCENARIO_ARGS"
        private const val SINGLE_SCENARIO_ARGS = "SINGLE_SCENARIO_ARGS"
        private const val STORE_TYPE = "STORE_TYPE"
        private const val BUTTON_NAME = "BUTTON_NAME"
        private const val FOLDER_ID = "FOLDER_ID"
        private const val HAS_MAGIC = "HAS_MAGIC"
        private const val GROUP_DIALOG_TYPE = "GROUP_DIALOG_TYPE"
        private const val CAN_CREATE_CHILD = "CAN_CREATE_CHILD"
        private const val CAN_CREATE_ADULT = "CAN_CREATE_ADULT"
        private const val CHILD_SCENARIO_ID = "CHILD_SCENARIO_ID"
        private const val ADULT_SCENARIO_ID = "ADULT_SCENARIO_ID"

        /**
         * On API 33 and above uses the typed getSerializable; below that, the deprecated untyped
         * call plus a safe cast, so a stored value of another type yields null there.
         */
        val GroupedOptionDialog.onGroupClick: StoreItem.OnClick?
            get() {
                val bundle = requireArguments()
                return if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getSerializable(GROUP_SCENARIO_ARGS, StoreItem.OnClick::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getSerializable(GROUP_SCENARIO_ARGS) as? StoreItem.OnClick
                }
            }

        val GroupedOptionDialog.onSingleClick: StoreItem.OnClick?
            get() {
                val bundle = requireArguments()
                return if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getSerializable(SINGLE_SCENARIO_ARGS, StoreItem.OnClick::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getSerializable(SINGLE_SCENARIO_ARGS) as? StoreItem.OnClick
                }
            }

        val GroupedOptionDialog.storeType: StoreProductType?
            get() {
                val bundle = requireArguments()
                return if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getSerializable(STORE_TYPE, StoreProductType::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getSerializable(STORE_TYPE) as? StoreProductType
                }
            }

        /**
         * Plain getters follow Bundle defaults: getString gives null, getBoolean false and getInt
         * 0 when a key is absent, so a missing CAN_CREATE flag sends a PRANK_CALL option to the
         * upsell.
         */
        val GroupedOptionDialog.buttonName: String? get() = requireArguments().getString(BUTTON_NAME)
        val GroupedOptionDialog.folderId: String? get() = requireArguments().getString(FOLDER_ID)
        val GroupedOptionDialog.hasMagic: Boolean get() = requireArguments().getBoolean(HAS_MAGIC)

        // Falls back to GROUPED_VIDEO when no type was passed
        val GroupedOptionDialog.dialogType: GroupDialogType
            get() {
                val bundle = requireArguments()
                val type = if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getSerializable(GROUP_DIALOG_TYPE, GroupDialogType::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getSerializable(GROUP_DIALOG_TYPE) as? GroupDialogType
                }
                return type ?: GroupDialogType.GROUPED_VIDEO
            }

        val GroupedOptionDialog.canCreateChild: Boolean get() = requireArguments().getBoolean(CAN_CREATE_CHILD)
        val GroupedOptionDialog.canCreateAdult: Boolean get() = requireArguments().getBoolean(CAN_CREATE_ADULT)
        val GroupedOptionDialog.childScenarioId: Int get() = requireArguments().getInt(CHILD_SCENARIO_ID)
        val GroupedOptionDialog.adultScenarioId: Int get() = requireArguments().getInt(ADULT_SCENARIO_ID)
    }

    /**
     * Chooses the dialog's texts, icons and click routing; stored under GROUP_DIALOG_TYPE as a
     * Serializable, which every Kotlin enum is.
     */
    enum class GroupDialogType {
        PRANK_CALL,
        GROUPED_VIDEO,
        GROUPED_CALL,
    }
}
