/*
 * A dialog that collects a first name, last name and birth date, then saves them through the
 * account and profile updates. Text watchers and the date picker store the current values in
 * fields and re-check whether the confirm button may be enabled. On confirm it fetches the profile
 * again and sends the account update with the typed names, the chosen date and the profile's
 * marketing flags. Only if that succeeds does it copy the same values into the profile, save it,
 * dismiss and post an event carrying the block flag. That flag is passed as an argument by
 * navigate, and it also decides whether back press or an outside touch can close the dialog.
 */
package com.valnezo.pnp.ui.partnership.kinder

import android.app.DatePickerDialog
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.natpryce.Success
import com.valnezo.pnp.R
import com.valnezo.pnp.UserName
import com.valnezo.pnp.data.auth.UpdateAccount
import com.valnezo.pnp.data.profile.GetProfile
import com.valnezo.pnp.data.profile.UpdateProfile
import com.valnezo.pnp.databinding.DialogKinderCompleteBinding
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.main.MainActivityViewModel
import java.text.SimpleDateFormat
import java.time.ZonedDateTime
import java.util.Locale
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class KinderCompleteDialog : DialogFragment(R.layout.dialog_kinder_complete) {

    companion object {
        /**
         * Argument key under which navigate stores the block flag and getShouldBlock reads it
         * back.
         */
        private const val KEY_SHOULD_BLOCK = "FROM_MY_CREATION"
        /**
         * Yields false when the dialog has no arguments or the key is absent.
         */
        fun getShouldBlock(dialog: KinderCompleteDialog) =
            dialog.arguments?.getBoolean(KEY_SHOULD_BLOCK, false) ?: false

        fun navigate(fragment: Fragment, shouldBlock: Boolean) {
            fragment.findNavController().navigateSafe(
                R.id.kinderCompleteModal,
                bundleOf(KEY_SHOULD_BLOCK to shouldBlock)
            )
        }
    }

    private val binding by binding(DialogKinderCompleteBinding::bind)
    private val mainModel: MainActivityViewModel by sharedViewModel()
    /**
     * Mirrors the first name field through its watcher and is read only by onAnyFieldsChanged.
     */
    private var firstName: String? = null
    private var lastName: String? = null
    private var newFirstName: String? = null
    /**
     * Captured when the dialog is constructed and used as the date the picker first shows.
     */
    private val initDate: ZonedDateTime = ZonedDateTime.now()
    /**
     * Stays null until a date is picked, and the confirm button stays disabled while it is null,
     * which is what the non-null assertions in the click handler and updateDateLabel depend on.
     */
    var selectedTime: ZonedDateTime? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpListeners()
        // setUpListeners runs first, so setting the prefilled text fires the first name watcher
        // and firstName gets the profile's value too.
        viewLifecycleOwner.lifecycleScope.launch {
            val result = getKoin().get<GetProfile>().invoke()
            if (result is Success) {
                binding.completeModalFirstName.setText(result.value.firstName?.value)
            }
        }
    }

    private fun setUpListeners() {
        binding.completeModalCta.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                val profileResult = getKoin().get<GetProfile>().invoke()
                // On a failed profile fetch nothing happens and the dialog stays open with its
                // input.
                if (profileResult !is Success) return@launch
                val profile = profileResult.value
                val updateResult = getKoin().get<UpdateAccount>().invoke(
                    binding.completeModalFirstName.text.toString(),
                    binding.completeModalLastName.text.toString(),
                    selectedTime!!,
                    profile.marketingEmailAccepted ?: false,
                    profile.marketingPushAccepted ?: false
                )
                // If the account update fails, the profile is left untouched and the dialog stays
                // open.
                if (updateResult !is Success) return@launch
                profile.birthday = selectedTime!!.toLocalDate()
                profile.firstName = UserName(binding.completeModalFirstName.text.toString())
                profile.lastName = UserName(binding.completeModalLastName.text.toString())
                getKoin().get<UpdateProfile>().invoke(profile)
                dismiss()
                // The event carries the same block flag the dialog was opened with.
                mainModel.onCompleteInfosFilled.postEvent(getShouldBlock(this@KinderCompleteDialog))
            }
        }
        binding.completeModalClose.setOnClickListener {
            dismiss()
        }

        binding.completeModalDateInput.setOnClickListener {
            showCalendar()
        }

        binding.completeModalLastName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                lastName = s.toString()
                onAnyFieldsChanged()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.completeModalFirstName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                firstName = s.toString()
                onAnyFieldsChanged()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    private fun showCalendar() {
        val datePickerDialog = DatePickerDialog(
            requireContext(),
            DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                if (view == null) return@OnDateSetListener
                // Year and month first so the chosen day is always valid for the target month
                selectedTime = ZonedDateTime.now()
                    .withYear(year)
                    .withMonth(month + 1)
                    .withDayOfMonth(dayOfMonth)
                // selectedTime keeps the current time of day and zone from now(), and the picker's
                // zero-based month is shifted by one, so month 0 becomes January.
                updateDateLabel(binding)
                onAnyFieldsChanged()
            },
            initDate.year,
            initDate.monthValue - 1,
            initDate.dayOfMonth
        )
        // Limits the picker to today or earlier, so no future date can be chosen.
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
        datePickerDialog.show()
    }

    private fun updateDateLabel(binding: DialogKinderCompleteBinding) {
        // Full month name followed by a literal period, the day without padding and a four-digit
        // year.
        val myFormat = "MMMM. d, yyyy"
        val sdf = SimpleDateFormat(myFormat, Locale.getDefault())
        binding.completeModalDateInput.setText(
            sdf.format(selectedTime!!.toInstant().toEpochMilli()))
    }

    private fun onAnyFieldsChanged() {
        // Names that are still null because nothing was typed count as empty, so the button is
        // enabled only when both names have text and a date is set.
        binding.completeModalCta.isEnabled =
            firstName?.isNotEmpty() ?: false && lastName?.isNotEmpty() ?: false && selectedTime != null

    }

    override fun onStart() {
        super.onStart()
        val resources = requireContext().resources
        // Fixed width from a dimension resource in pixels, with the height wrapping the content.
        val pixels = resources.getDimension(R.dimen.width_dialog).toInt()
        dialog?.apply {
            window?.apply {
                setLayout(pixels, WindowManager.LayoutParams.WRAP_CONTENT)
                decorView.setBackgroundColor(Color.TRANSPARENT)
            } ?: return@apply
        } ?: return
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // With the block flag set, the dialog can close only through the close button or a
            // successful confirm, since both call dismiss.
            setCancelable(!getShouldBlock(this@KinderCompleteDialog))
            setCanceledOnTouchOutside(!getShouldBlock(this@KinderCompleteDialog))

        }
    }
}
