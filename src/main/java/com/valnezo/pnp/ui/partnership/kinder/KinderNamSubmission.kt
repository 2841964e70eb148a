/*
 * Holds the updated profile, accepted consent documents and tags, sent together.
 */
package com.valnezo.pnp.ui.partnership.kinder

import com.valnezo.pnp.data.profile.ProfileDto

internal data class KinderNamSubmission(
    val profile: ProfileDto,
    val acceptedConsents: Map<String, String>,
    val tags: List<String>,
)
