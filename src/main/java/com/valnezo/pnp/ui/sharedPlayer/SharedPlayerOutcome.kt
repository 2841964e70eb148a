package com.valnezo.pnp.ui.sharedPlayer

import android.net.Uri
import com.valnezo.pnp.PersoDetails

/**
 * What the shared player hands back to its caller.
 */
sealed interface SharedPlayerOutcome {
    /** Open the owner's player for [persoDetails]. */
    data class OpenOwnerPlayer(val persoDetails: PersoDetails) : SharedPlayerOutcome

    /**
     * Open the site's root at [uri].
     */
    data class OpenSiteRoot(val uri: Uri) : SharedPlayerOutcome
}
