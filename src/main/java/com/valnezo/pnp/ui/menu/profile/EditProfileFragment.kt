/*
 * Shows the signed-in user's profile (first name, email, parental code, contact language and
 * marketing consents) and sends edits to the shared EditProfileViewModel. On view creation it asks
 * the model for login status. A negative answer pops back, and a positive one installs the toolbar
 * and the menu. Each state from observeState is rendered into the binding while the view is
 * started, and every render with a profile attaches the listeners that forward edits. Spinner
 * positions are mapped through contactLanguageList, so the adapter and the lookups depend on that
 * list keeping one order.
 */
package com.valnezo.pnp.ui.menu.profile

import android.app.AlertDialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.R
import com.valnezo.pnp.data.profile.ContactLanguage
import com.valnezo.pnp.databinding.DialogDeleteAccountBinding
import com.valnezo.pnp.databinding.FragmentEditProfileBinding
import com.valnezo.pnp.ui.base.BaseTrackableFragment
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.helpers.FastClickLock
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.helpers.pwScreenViewEvent
import com.valnezo.pnp.ui.helpers.showError
import com.valnezo.pnp.ui.main.MainActivityViewModel
import com.valnezo.pnp.ui.profile.ChangeEmailDialog
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class EditProfileFragment : BaseTrackableFragment(R.layout.fragment_edit_profile) {
// region prop
private val binding: FragmentEditProfileBinding by binding(FragmentEditProfileBinding::bind)
private val model: EditProfileViewModel by sharedViewModel()
private val mainModel: MainActivityViewModel by sharedViewModel()
private val fastClickLock = FastClickLock(this)
private var viewReady = false

/**
 * Pairs each language with its label. A pair's index is its spinner position in prepareSpinner,
 * render and onItemSelected. It is lazy because getString needs the fragment to be attached.
 */
private val contactLanguageList by lazy {
    listOf(
        ContactLanguage.EN to getString(R.string.language_en_translated),
        ContactLanguage.FR to getString(R.string.language_fr_translated),
        ContactLanguage.ES to getString(R.string.language_es_translated),
        ContactLanguage.IT to getString(R.string.language_it_translated),
    )
}
// endregion

// region lifecycle
override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    model.initModel()
    model.isUserLoggedIn()

    // Either branch clears isLoggedIn after acting on its value.
    model.isLoggedIn.onEachEvent(this) {
        if (!it) {
            findNavController().navigateUp()
        } else {
            setupView()
        }
        model.isLoggedIn.clear()
    }

    // Before any render: setting the adapter resets the selection to the first entry, which the
    // listener would send as a new choice.
    prepareSpinner()
    // launchWhenStarted pauses collection while the view is below STARTED, so render touches the
    // binding only while the view exists.
    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
        model.observeState().collect {
            binding.render(it)
        }
    }
}

override val analyticScreenName: String get() = getString(R.string.my_account_screen)

override fun onResume() {
    super.onResume()

    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
        pwScreenViewEvent("myaccount")
    }

    // Errors emitted by the model are shown with showError.
    model.errorEvent.onEachEvent(this) { errorText ->
        showError(errorText)
    }
}
// endregion

// region private

private val menuProvider = object : MenuProvider {
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_profile, menu)
    }

    // Only log_out is consumed and returns true. Other items return false so other menu handlers
    // can take them.
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            // User tags are cleared on the main model and the model is told about the logout
            // before the screen is left.
            R.id.log_out -> {
                mainModel.clearUserTags()
                model.onLogoutClick()
                findNavController().navigateUp()
                return true
            }
            else -> Unit
        }
        return false
    }
}

private fun setupView() {
    binding.toolbar.setup(this)

    // Tied to viewLifecycleOwner with RESUMED, so the menu items are present only while the view
    // is resumed and go away when the view is destroyed.
    requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)

    viewReady = true
}

/**
 * With no profile this returns at once, and the listeners stay unattached as well.
 */
private fun FragmentEditProfileBinding.render(data: EditProfileViewState) {
    // Nothing is shown until the profile is available
    val profile = data.profile ?: return

    // For example, a profile language of FR matches the pair at index 1, so the spinner is set to
    // position 1. A language not in the list leaves the selection as it was.
    val lang = contactLanguageList
        .firstOrNull { it.first == profile.contactLanguage }

    lang?.also {
        val index = contactLanguageList.indexOf(it)
        contactLanguage.setSelection(index)
    }

    // A null consent leaves the switch at its current state.
    profile.marketingEmailAccepted?.also {
        marketingEmail.isChecked = it
    }

    profile.marketingPushAccepted?.also {
        marketingPush.isChecked = it
    }

    kinderMarketingEmail.isVisible = data.shouldShowKinderMarket
    kinderMarketingEmail.isChecked = data.hasAcceptedKinderMarket
    // Every render makes the switch clickable again, even if a toggle is still pending.
    kinderMarketingEmail.isClickable = true

    // A missing name or email shows empty text, and a missing parental code shows the "new" label.
    firstName.text = profile.firstName?.value ?: ""
    email.text = profile.email?.value ?: ""
    parentalCode.text = profile.parentalCode?.value ?: getString(R.string.parentalcode_new_lbl)

    binding.prepareListeners()
}

private fun prepareSpinner() {
    val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, contactLanguageList.map { it.second })
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    binding.contactLanguage.apply {
        this.adapter = adapter
    }
}

private fun FragmentEditProfileBinding.prepareListeners() {
    password.setOnClickListener { findNavController().navigateSafe(R.id.changePasswordDialog) }
    firstName.setOnClickListener { ChangeFirstNameDialog.navigate(this@EditProfileFragment, firstName.text) }
    email.setOnClickListener { ChangeEmailDialog.navigate(this@EditProfileFragment, email.text) }
    parentalCode.setOnClickListener { ParentalCodeDialog.navigate(this@EditProfileFragment, BasicParentalDialogType.PROFILE) }
    // The position indexes contactLanguageList, so position 2 sends ES.
    contactLanguage.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            val lang = contactLanguageList[position].first
            model.onLanguageSelected(lang)
        }
        override fun onNothingSelected(parent: AdapterView<*>?) { }
    }
    marketingPush.setOnCheckedChangeListener { buttonView, isChecked -> model.onMarketingPushChecked(isChecked) }
    marketingEmail.setOnCheckedChangeListener { _, isChecked -> model.onMarketingEmailChecked(isChecked) }
    // The switch is locked after each change until the model emits kinderMarketToggable. That
    // emission makes it clickable again and clears the event.
    kinderMarketingEmail.setOnCheckedChangeListener { buttonView, isChecked ->
        buttonView.isClickable = false
        model.onKinderMarketingEmailChecked()

        model.kinderMarketToggable.onEachEvent(this@EditProfileFragment) {
            buttonView.isClickable = true
            model.kinderMarketToggable.clear()
        }
    }

    deleteAccountButton.setOnClickListener {
        // A tap is ignored when the lock reports a click too soon after the last one.
        if (!fastClickLock.onClicked()) return@setOnClickListener
        // Confirming deletes the user and then leaves the screen.
        showDeleteAccountDialog {
            model.deleteUser()
            findNavController().navigateUp()
        }
    }
}

private fun showDeleteAccountDialog(onDeleteClick: () -> Unit) {
    val dialogBinding = DialogDeleteAccountBinding.inflate(layoutInflater)
    val dialog = AlertDialog.Builder(context).setView(dialogBinding.root).show()

    // Literal backslash-n sequences in the resource text become real line breaks.
    dialogBinding.info.text = getString(R.string.account_delete_message_txt2_spc).replace("\\n", "\n")
    dialogBinding.delete.setOnClickListener {
        dialog.dismiss()
        onDeleteClick()
    }

    dialogBinding.cancel.setOnClickListener {
        dialog.dismiss()
    }

    // Tapping outside closes the dialog without calling onDeleteClick.
    dialog.setCanceledOnTouchOutside(true)
}

// endregion
}
