/*
 * On each emitted country code, loads the profile and, for Italian users only, posts
 * showKinderCompleteModal with persoDetails when the last name is missing or blank or the birthday
 * is missing. Navigation to the product type follows in every outcome, whether the lookup succeeds
 * or fails.
 */
package com.valnezo.pnp.ui.partnership.kinder

import com.natpryce.Failure
import com.natpryce.Success
import com.valnezo.pnp.PersoDetails
import com.valnezo.pnp.data.profile.GetProfile
import com.valnezo.pnp.persistence.SelectCountryCode
import com.valnezo.pnp.ui.helpers.isEmptyOrBlank
import com.valnezo.pnp.ui.main.MainParentFragment
import kotlinx.coroutines.flow.FlowCollector
import org.koin.android.ext.android.getKoin

class ShowCompleteDialogCollector(
    val fragment: KinderLandingPageFragment,
    val persoDetails: PersoDetails,
) :
    FlowCollector<SelectCountryCode?> {
    override suspend fun emit(value: SelectCountryCode?) {
        val getProfile: GetProfile = fragment.getKoin().get()
        when (val profileResponse = getProfile()) {
            is Success -> {
                val profile = profileResponse.value

                if (value?.countryCode == "it" || value?.countryCode == "IT") {
                    // A null lastName posts the modal directly; a present one posts only if its
                    // value is blank or the birthday is null. For example, a blank last name posts
                    // the modal, while a filled last name with a birthday posts nothing.
                    if (profile.lastName != null) {
                        if (profile.lastName?.value?.isEmptyOrBlank() == true
                            || profile.birthday == null
                        ) {
                            fragment.mainModel.showKinderCompleteModal.postEvent(persoDetails)
                        }
                    } else {
                        fragment.mainModel.showKinderCompleteModal.postEvent(persoDetails)
                    }
                }
                // Runs for every country, after any modal event is posted. If the profile lookup
                // fails, the modal is skipped and navigation still happens.
                MainParentFragment.navigate(fragment, persoDetails.persoProductType)
            }
            is Failure -> {
                MainParentFragment.navigate(fragment, persoDetails.persoProductType)
            }
        }
    }
}
