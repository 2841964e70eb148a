/*
 * Launches the shared player through the activity-result API and decodes what it returns.
 * parseResult reads the extras written by the companion's two builders, which share its private
 * keys, and an owner profile takes precedence over a site root.
 */
package com.valnezo.pnp.ui.sharedPlayer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract
import com.valnezo.pnp.PersoDetails

/**
 * Opens the shared player and brings its result back.
 */
class SharedPlayerContract : ActivityResultContract<SharedPlayerContract.Input, SharedPlayerOutcome?>() {

    /** The link being opened, plus its web URL. */
    data class Input(
        val link: SharedPlayerLink,
        val webUrl: Uri,
    )

    override fun createIntent(context: Context, input: Input): Intent {
        return SharedPlayerActivity.intent(context, input.link, input.webUrl)
    }

    @Suppress("DEPRECATION")
    override fun parseResult(resultCode: Int, intent: Intent?): SharedPlayerOutcome? {
        // A non-OK result code or a missing intent gives null.
        if (resultCode != Activity.RESULT_OK || intent == null) return null

        // API 33 added the typed getSerializableExtra; earlier versions use the deprecated call
        // with a safe cast, hence the suppression above.
        val ownerPerso: PersoDetails? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(EXTRA_OWNER_PERSO, PersoDetails::class.java)
        } else {
            intent.getSerializableExtra(EXTRA_OWNER_PERSO) as? PersoDetails
        }

        // Without an owner profile, the site-root string is parsed instead; if that is absent too,
        // the result is null.
        return when {
            ownerPerso != null -> SharedPlayerOutcome.OpenOwnerPlayer(ownerPerso)
            else -> intent.getStringExtra(EXTRA_SITE_ROOT)
                ?.let { Uri.parse(it) }
                ?.let(SharedPlayerOutcome::OpenSiteRoot)
        }
    }

    companion object {
        private const val EXTRA_OWNER_PERSO = "SHARED_PLAYER_OWNER_PERSO"
        private const val EXTRA_SITE_ROOT = "SHARED_PLAYER_SITE_ROOT"

        fun ownerPlayerResult(persoDetails: PersoDetails): Intent =
            Intent().putExtra(EXTRA_OWNER_PERSO, persoDetails)

        fun siteRootResult(siteRoot: Uri): Intent =
            Intent().putExtra(EXTRA_SITE_ROOT, siteRoot.toString())
    }
}
