/*
 * Builds RecipientsViewModel from seven scope-resolved collaborators covering certificate
 * download, recipient removal and observation, pagination, loading more data, birthday-video
 * toggling and a feature-enabled check.
 */
package com.valnezo.pnp.ui

import com.valnezo.pnp.ui.parent.drawer.recipients.RecipientsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val recipientsViewModelDefinition: Scope.(DefinitionParameters) -> RecipientsViewModel = {
    RecipientsViewModel(
        downloadCertificate = get(),
        removeRecipientAndUpdate = get(),
        observeRecipientWithDetails = get(),
        observePagination = get(),
        loadMoreData = get(),
        toggleBirthdayVideoAllowed = get(),
        isFeatureEnabled = get()
    )
}
