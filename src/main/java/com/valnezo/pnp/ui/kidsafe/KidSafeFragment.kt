/*
 * The fragment acts as an age gate: tapping the title opens a birth-date picker. Its age limit
 * comes from the KidsSafeViewModel state, and the picker is built only once that state arrives. A
 * birth date under the limit opens the kids area. Otherwise an adult-confirmed flag is saved to
 * shared preferences and navigation moves to the parent corner. The logo is loaded from the
 * state's asset map using a key chosen by the current language.
 */
package com.valnezo.pnp.ui.kidsafe

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.FragmentKidsSafeBinding
import com.valnezo.pnp.ui.base.BaseTrackableFragment
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.helpers.onEachState
import com.valnezo.pnp.ui.kidsCorner.mainView.MainKidsFragment
import com.valnezo.pnp.ui.setImageUrl
import com.valnezo.pnp.data.configuration.language.LocaleManager
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.time.Instant
import java.time.LocalDate
import java.time.Period
import java.time.ZoneOffset

class KidSafeFragment : BaseTrackableFragment(R.layout.fragment_kids_safe) {

    private var picker: MaterialDatePicker<Long>? = null
    private val binding by binding(FragmentKidsSafeBinding::bind)
    private val model by viewModel<KidsSafeViewModel>()
    /**
     * Languages other than fr, de, it and es fall back to the English logo key.
     */
    private val pnpLogoAssetName: String
        get() = when (get<LocaleManager>().language) {
            "fr" -> "pnp_logo_fr"
            "de" -> "pnp_logo_de"
            "it" -> "pnp_logo_it"
            "es" -> "pnp_logo_es"
            else -> "pnp_logo_en"
        }

    override val analyticScreenName: String get() = "kids_safe_fragment"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.kidSafeTitle.setOnClickListener {
            // The tag check keeps repeated taps from stacking a second dialog. Before any state
            // has built the picker, a tap does nothing.
            if (requireActivity().supportFragmentManager.findFragmentByTag("DATE_PICKER") == null) {
                picker?.show(requireActivity().supportFragmentManager, "DATE_PICKER")
            }
        }
        // An ageLimit of 0 is treated as unset and replaced with 13. A null limit leaves the
        // picker unbuilt.
        model.onEachState(this) { state ->
            val limit = if (state.ageLimit == 0L) {
                13L
            } else {
                state.ageLimit
            }
            if (limit != null) {
                // The picker is built on the first usable state only, so later changes to ageLimit
                // do not reach it.
                if (picker == null) picker = setupDatePicker(limit)
            }
            state.assets?.let {
                // A missing key gives null, which setImageUrl ignores, leaving the logo empty.
                binding.logo.setImageUrl(it[pnpLogoAssetName])
            }
        }

    }

    /**
     * Counts whole years from the birth date (read in UTC, as the picker gives it) to today. A birth date one day
     * short of a 13th birthday gives 12.
     */
    private fun calculateAge(birthDate: Instant): Int {
        return Period.between(birthDate.atZone(ZoneOffset.UTC).toLocalDate(), LocalDate.now()).years
    }

    private fun setupDatePicker(loginAgeLimit: Long): MaterialDatePicker<Long> {
        return with(MaterialDatePicker.Builder.datePicker()) {
            // Ending the calendar at today keeps future birth dates from being picked.
            setCalendarConstraints(
                CalendarConstraints.Builder()
                    .apply { setEnd(MaterialDatePicker.todayInUtcMilliseconds()) }
                    .build()
            )
            setTitleText(getString(R.string.ageGate_selectYourAge_lbl))
            build().apply {
                addOnPositiveButtonClickListener { timestamp ->
                    val instant = Instant.ofEpochMilli(timestamp)
                    // An age equal to the limit counts as adult. For example, with a limit of 13,
                    // an age of 13 takes the parent path.
                    if (calculateAge(instant) < loginAgeLimit) {
                        MainKidsFragment.navigate(this@KidSafeFragment)
                    } else {
                        // Mode 0 opens a private preferences file. The flag is written before
                        // navigating, and apply() saves it in the background.
                        this@KidSafeFragment.requireContext().getSharedPreferences("com.valnezo.pnp.utilPREFERENCE_FILE_KEY", 0)
                            .edit()
                            .putBoolean("confirmedAdult_11.3.2", true)
                            .apply()
                        this@KidSafeFragment.findNavController().navigateSafe(R.id.go_to_parentCorner)
                    }
                }
            }
        }
    }
}
