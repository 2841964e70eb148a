@file:JvmName("VideoShareDelegateKt")

package com.valnezo.pnp.ui.player

import android.content.Context
import com.valnezo.pnp.R
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.data.perso.PersoDto

/**
 * A present childName is passed as the format argument. Without one, the string resource is loaded
 * without arguments.
 */
internal fun ShareCopy.resolve(context: Context): String =
    childName?.let { context.getString(res, it) } ?: context.getString(res)

/**
 * Audiences that this perso can be shared to. ADULT is always available; CHILD needs a
 * recipient share URL and SANTA_EMAIL needs email sharing to be enabled for the perso.
 */
internal fun PersoDto.shareAudiences(): List<AnalyticsFacade.ShareAudience> {
    // The order is fixed: ADULT first, then CHILD, then SANTA_EMAIL, each only when its condition
    // holds.
    return buildList {
        add(AnalyticsFacade.ShareAudience.ADULT)
        if (recipientShareUrl != null) {
            add(AnalyticsFacade.ShareAudience.CHILD)
        }
        if (canShareViaEmail) {
            add(AnalyticsFacade.ShareAudience.SANTA_EMAIL)
        }
    }
}

/** The URL each audience key routes to. SANTA_EMAIL has no URL (navigates to the send-email flow). */
internal fun PersoDto.shareUrlFor(audience: AnalyticsFacade.ShareAudience): VideoUrl? = when (audience) {
    AnalyticsFacade.ShareAudience.ADULT -> shareUrl
    AnalyticsFacade.ShareAudience.CHILD -> recipientShareUrl
    AnalyticsFacade.ShareAudience.SANTA_EMAIL -> null
}

/**
 * Button label for an audience. The child name is trimmed; an empty name selects the
 * no-name variant of the CHILD label.
 */
internal fun shareAudienceLabel(audience: AnalyticsFacade.ShareAudience, childName: String): ShareCopy {
    // A whitespace-only name counts as empty, so "  " picks the no-name label. A name like " Emma
    // " is passed as "Emma".
    val hasName = childName.trim().isNotEmpty()

    return when (audience) {
        AnalyticsFacade.ShareAudience.ADULT -> ShareCopy(R.string.share_audience_grownUp_btn)
        AnalyticsFacade.ShareAudience.CHILD -> {
            if (hasName) {
                ShareCopy(R.string.share_audience_child_btn, childName.trim())
            } else {
                ShareCopy(R.string.share_audience_childNoName_btn)
            }
        }
        AnalyticsFacade.ShareAudience.SANTA_EMAIL -> ShareCopy(R.string.share_audience_santa_btn)
    }
}

/**
 * Native share-sheet body: the child text for CHILD and the grown-up text otherwise, each
 * with a no-name variant used when the trimmed child name is empty.
 */
internal fun shareText(audience: AnalyticsFacade.ShareAudience, childName: String): ShareCopy {
    val hasName = childName.trim().isNotEmpty()

    // The CHILD no-name branch must stay before the plain CHILD branch. Otherwise an empty name
    // would be formatted into the child text.
    return when {
        audience == AnalyticsFacade.ShareAudience.CHILD && !hasName -> ShareCopy(R.string.share_native_childNoName_txt)
        audience == AnalyticsFacade.ShareAudience.CHILD -> ShareCopy(R.string.share_native_child_txt, childName.trim())
        !hasName -> ShareCopy(R.string.share_native_grownUpNoName_txt)
        else -> ShareCopy(R.string.share_native_grownUp_txt, childName.trim())
    }
}
