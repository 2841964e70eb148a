/*
 * Provides the recipients view model to Koin. It combines recipient observation with pagination
 * and load-more, removal, certificate download, birthday video toggling, a feature check, form id
 * reading and login state. All nine dependencies come from the scope, and the definition
 * parameters are ignored.
 */
package com.valnezo.pnp.koinmodules

import com.valnezo.pnp.data.auth.IsUserLoggedIn
import com.valnezo.pnp.data.ecommerce.features.IsFeatureEnabled
import com.valnezo.pnp.data.recipient.LoadMoreData
import com.valnezo.pnp.data.recipient.ObservePagination
import com.valnezo.pnp.data.recipient.ObserveRecipientsWithDetails
import com.valnezo.pnp.data.recipient.ReadCreateRecipientFormId
import com.valnezo.pnp.data.recipient.RemoveRecipientAndUpdate
import com.valnezo.pnp.data.recipient.ToggleBirthdayVideoAllowed
import com.valnezo.pnp.download.DownloadRecipientCertificate
import com.valnezo.pnp.ui.menu.recipients.RecipientsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Named arguments keep each dependency matched to its parameter whatever the order. The comma
 * after the last argument is a trailing comma and adds no argument.
 */
internal val RecipientsViewModelDefinition: Scope.(DefinitionParameters) -> RecipientsViewModel = {
    RecipientsViewModel(
        downloadRecipientCertificate = get<DownloadRecipientCertificate>(),
        removeRecipient = get<RemoveRecipientAndUpdate>(),
        observeRecipients = get<ObserveRecipientsWithDetails>(),
        observePagination = get<ObservePagination>(),
        loadMoreData = get<LoadMoreData>(),
        toggleBirthdayVideoAllowed = get<ToggleBirthdayVideoAllowed>(),
        isFeatureEnabled =get<IsFeatureEnabled>(),
        readCreateRecipientFormId =get<ReadCreateRecipientFormId>(),
        isUserLoggedIn = get<IsUserLoggedIn>(),

    )
}
