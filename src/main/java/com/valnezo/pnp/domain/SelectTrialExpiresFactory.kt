/*
 * Wraps a nullable trial expiry instant into a SelectTrialExpires row, keeping null as null.
 */
package com.valnezo.pnp.domain

import com.valnezo.pnp.persistence.SelectTrialExpires
import java.time.Instant

private object SelectTrialExpiresFactory : (Instant?) -> SelectTrialExpires {
  override fun invoke(trial_expires: Instant?): SelectTrialExpires {
    return SelectTrialExpires(trial_expires)
  }
}
