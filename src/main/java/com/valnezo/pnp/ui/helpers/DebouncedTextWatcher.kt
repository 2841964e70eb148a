/*
 * Debounces typing: each change cancels any pending job and starts a new one that waits 300 ms, so
 * action only receives the text of the last change in a burst.
 */
package com.valnezo.pnp.ui.helpers

import android.text.Editable
import android.text.TextWatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DebouncedTextWatcher(
    private val scope: CoroutineScope,
    private val action: suspend (String) -> Unit,
) : TextWatcher {

    private var job: Job? = null

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable?) {}

    override fun onTextChanged(characters: CharSequence, start: Int, before: Int, count: Int) {
        // Cancelling interrupts the earlier job's delay, so its action never runs.
        job?.cancel()
        job =
            scope.launch {
                delay(300)
                action(characters.toString())
            }
    }
}
