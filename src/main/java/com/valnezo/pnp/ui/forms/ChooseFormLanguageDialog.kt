/*
 * A full-height bottom sheet that lists form languages as radio buttons and turns a tap into
 * navigation carrying the chosen language code. The companion's navigate packs the language list,
 * the current language, the form arguments and a flag into the bundle. The dialog reads these back
 * through getters on each use. Choosing a language sends control to the store landing page when
 * the flag is set, or otherwise back to the form screen with a copy of the arguments that holds
 * the new code, and then closes the sheet.
 */
package com.valnezo.pnp.ui.forms

import android.app.Activity
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioButton
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valnezo.pnp.LocaleInfoDto
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.DialogChooseFormLanguageBinding
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.helpers.addToRadioGroupList
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.partnership.kinder.KinderLandingPageFragment

class ChooseFormLanguageDialog : BottomSheetDialogFragment(R.layout.dialog_choose_form_language) {

    private val binding by binding(DialogChooseFormLanguageBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cancelCta.setOnClickListener {
            dismiss()
        }
        // Each language adds one radio button to the group, pre-checked when its code equals the
        // selected language's code; a missing list leaves the group empty.
        availableLanguages?.forEach {
            it.addToRadioGroupList(
                binding.languagesList,
                requireContext(),
                it.languageCode == selectedLanguage?.languageCode
            )
        }
        // The listener is attached after the buttons are built, so any check made while building
        // them does not trigger navigation.
        binding.languagesList.setOnCheckedChangeListener { radioGroup, i ->
            val rb: RadioButton? = radioGroup.findViewById<RadioButton>(i)

            // The checked button's tag is compared against each language code; no match gives
            // null, and that null code is passed on.
            val newLanguageInfo = availableLanguages?.firstOrNull {
                it.languageCode == rb?.tag
            }

            when {
                // The flag wins over the arguments; if neither branch applies, nothing navigates
                // but the sheet still closes.
                fromKinder -> {
                    KinderLandingPageFragment.navigatePopToStore(
                        this,
                        true,
                        newLanguageInfo?.languageCode
                    )
                }
                args is CreatePersoViewModel.Args.NewPerso -> {
                    // The copy keeps every other field of the arguments and replaces only
                    // formLanguage.
                    CreatePersoFragment.navigatePopUp(this, (args as CreatePersoViewModel.Args.NewPerso).copy(formLanguage = newLanguageInfo?.languageCode))
                }
                args is CreatePersoViewModel.Args.NewPersoFromScenario -> {
                    CreatePersoFragment.navigatePopUp(this, (args as CreatePersoViewModel.Args.NewPersoFromScenario).copy(formLanguage = newLanguageInfo?.languageCode))
                }
            }

            dismiss()
        }
    }

    /**
     * The style is set before super.onCreateDialog so the dialog is built with it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setStyle(STYLE_NO_FRAME, R.style.BottomSheetDialog)
        val dialog = super.onCreateDialog(savedInstanceState)
        // Sizing waits for show, when the sheet frame exists; the sheet is then pinned open and
        // cannot be dragged or hidden.
        dialog.setOnShowListener {
            val bottomSheetDialog = dialog as BottomSheetDialog
            bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetDialog.behavior.isHideable = false
            bottomSheetDialog.behavior.isDraggable = false
            setupFullHeight(bottomSheetDialog)
        }
        // Back presses and outside taps are ignored, so the sheet closes through the cancel button
        // or a selection.
        isCancelable = false
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet =
            bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        val behavior = BottomSheetBehavior.from(bottomSheet)
        val layoutParams = bottomSheet.layoutParams
        val windowHeight = getWindowHeight()
        if (layoutParams != null) {
            // The sheet's height becomes the full window height in pixels, e.g. 2400 on a
            // 2400-pixel-tall display.
            layoutParams.height = (windowHeight)
        }
        bottomSheet.layoutParams = layoutParams
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun getWindowHeight(): Int {
        // Calculate window height for fullscreen use
        val displayMetrics = DisplayMetrics()
        (context as Activity?)!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }


    /**
     * Before API 33 the untyped getSerializable is used with a safe cast; the element type of the
     * list is never checked.
     */
    private val availableLanguages: List<LocaleInfoDto>? get() = requireArguments()
        .let { if (Build.VERSION.SDK_INT >= 33) it.getSerializable(KEY_AVAILABLE_LANGUAGES, java.util.ArrayList::class.java) else it.getSerializable(KEY_AVAILABLE_LANGUAGES) as? java.util.ArrayList<*> }
        ?.let { @Suppress("UNCHECKED_CAST") it as java.util.ArrayList<LocaleInfoDto> }
    private val selectedLanguage: LocaleInfoDto? get() = requireArguments()
        .let { if (Build.VERSION.SDK_INT >= 33) it.getSerializable(KEY_SELECTED_LANGUAGE, LocaleInfoDto::class.java) else it.getSerializable(KEY_SELECTED_LANGUAGE) as? LocaleInfoDto }
    private val args: CreatePersoViewModel.Args? get() = requireArguments()
        .let { if (Build.VERSION.SDK_INT >= 33) it.getSerializable(ARGS, CreatePersoViewModel.Args::class.java) else it.getSerializable(ARGS) as? CreatePersoViewModel.Args }

    /**
     * Absent flag means the form-screen path is used.
     */
    private val fromKinder: Boolean get() = requireArguments().getBoolean(FROM_KINDER, false)

    companion object {
        private const val FROM_KINDER = "FROM_KINDER"
        private const val KEY_AVAILABLE_LANGUAGES = "AVAILABLE_LANGUAGES"
        private const val KEY_SELECTED_LANGUAGE = "SELECTED_LANGUAGE"
        private const val ARGS = "ARGS"

        // All four values travel in one bundle under the companion's keys, which the getters above
        // read back.
        fun navigate(
            source: Fragment,
            availableLanguages: List<LocaleInfoDto>,
            selectedLanguage: LocaleInfoDto,
            args: CreatePersoViewModel.Args,
            fromKinder: Boolean = false
        ) {
            source.findNavController().navigateSafe(
                R.id.chooseFormLanguageDialog,
                bundleOf(
                    KEY_AVAILABLE_LANGUAGES to availableLanguages,
                    KEY_SELECTED_LANGUAGE to selectedLanguage,
                    ARGS to args,
                    FROM_KINDER to fromKinder
                )
            )
        }
    }
}
