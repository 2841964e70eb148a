/*
 * Turns off the reaction-recorder suggestion for one perso without suspending the caller, by
 * passing the database write to nonCancellableTask.runNotObserving.
 */
package com.valnezo.pnp.data.perso

import com.valnezo.pnp.Database
import com.valnezo.pnp.NonCancellableTask
import com.valnezo.pnp.PersoId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DisableReactionRecorderSuggestion(
  private val database: Database,
  private val nonCancellableTask: NonCancellableTask,
) {
  operator fun invoke(id: PersoId) {
    nonCancellableTask.runNotObserving {
      // Inside that block, withContext moves the blocking query onto the IO dispatcher.
      withContext(Dispatchers.IO) {
        database.persoQueries.disableSuggestingReactionRecorder(id)
      }
    }
  }
}
