/*
 * Shows a dialog where the user picks an app language from two radio groups, one for full and one
 * for limited-offer languages, then stores the choice and restarts the app. When the view is
 * created, the dialog asks the activity-shared MainActivityViewModel for the locale list. When the
 * list event arrives, it fills both groups and wires their listeners. Save reads the checked
 * button's tag as a language code and hands a Locale to ChangeAppLanguageViewModel. It then clears
 * the bar message and relaunches the package's launch activity.
 */
package com.valnezo.pnp.ui.menu.language

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.DialogChangeAppLanguageBinding
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.helpers.addToRadioGroupList
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.main.MainActivityViewModel
import java.util.Locale
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangeAppLanguageDialog : DialogFragment() {

    private val binding: DialogChangeAppLanguageBinding by binding(DialogChangeAppLanguageBinding::bind)

    private val viewModel: ChangeAppLanguageViewModel by viewModel()

    private val mainModel: MainActivityViewModel by sharedViewModel()

    override fun onStart() {
        super.onStart()
        // The width comes from a dimension resource and the height fills the screen; the
        // transparent decor leaves only the inflated layout's own background visible.
        val width = requireContext().resources.getDimension(R.dimen.width_dialog).toInt()
        dialog?.window?.apply {
            setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT)
            decorView.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_change_app_language, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This only requests the list; the result arrives through onLocaleListReady below, which
        // builds the radio buttons.
        mainModel.getLocaleList()
        binding.cancel.setOnClickListener {
            dismiss()
        }
        binding.close.setOnClickListener {
            dismiss()
        }
        binding.save.setOnClickListener {
            saveNewLanguage()
        }

        // Each choice goes into the limited group when isLimitedOffer is true, otherwise into the
        // full group. The click listeners further down must be attached after this loop, because
        // children only sees buttons that already exist.
        mainModel.onLocaleListReady.onEachEvent(this) { locales ->
            locales.forEach { localeChoice ->
                val radioGroup =
                    if (localeChoice.isLimitedOffer) binding.limitedPnpLanguages else binding.fullPnpLanguages
                addToRadioGroupList(localeChoice, radioGroup, context = requireContext())
            }

            // Save becomes enabled on the first check in either group and is never disabled again
            // here.
            binding.fullPnpLanguages.setOnCheckedChangeListener { _, checkedId ->
                binding.save.isEnabled = true
            }
            // Only one of the two groups may hold a selection at a time
            binding.fullPnpLanguages.children.forEach { view ->
                view.setOnClickListener {
                    binding.limitedPnpLanguages.clearCheck()
                }
            }
            binding.limitedPnpLanguages.setOnCheckedChangeListener { _, checkedId ->
                binding.save.isEnabled = true
            }

            binding.limitedPnpLanguages.children.forEach { view ->
                view.setOnClickListener {
                    binding.fullPnpLanguages.clearCheck()
                }
            }
        }
    }

    private fun saveNewLanguage() {
        // A checkedRadioButtonId of -1 means nothing is checked in this group. Otherwise the
        // checked button's tag holds the language code, so a tag of "fr" becomes Locale("fr").
        val idSelectedFullLanguage =
            if (binding.fullPnpLanguages.checkedRadioButtonId != -1) binding.fullPnpLanguages.findViewById<RadioButton>(
                binding.fullPnpLanguages.checkedRadioButtonId
            ).tag as String else null
        val idSelectedLimitedOfferLanguage =
            if (binding.limitedPnpLanguages.checkedRadioButtonId != -1) binding.limitedPnpLanguages.findViewById<RadioButton>(
                binding.limitedPnpLanguages.checkedRadioButtonId
            ).tag as String else null
        // If both groups somehow held a check, the full group's choice would win.
        val languageSelected: String? = idSelectedFullLanguage ?: idSelectedLimitedOfferLanguage

        // With nothing selected, Save just closes the dialog without saving.
        languageSelected ?: dismiss()
        languageSelected?.let {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.saveLocale(Locale(it))
                relaunchApp()
            }
        }
    }


    private fun relaunchApp() {
        // The stored bar message is cleared before the restart.
        viewModel.invalidateBarMessage()
        requireActivity().let {
            val intent =
                it.baseContext.packageManager.getLaunchIntentForPackage(it.baseContext.packageName)
            // The clear-task flag removes the current activities, so the app restarts fresh under
            // the new locale; if no launch intent exists, the flag step is skipped.
            intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            it.startActivity(intent)
        }
    }
}
