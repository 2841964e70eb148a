/*
 * Keeps a queue of InfoMessageDto items that is filled once, at construction, by a coroutine on
 * the base class scope that appends whatever cachingGetInfoMessages returns.
 */
package com.valnezo.pnp.ui.parent

import com.valnezo.pnp.data.messages.CachingGetInfoMessages
import com.valnezo.pnp.data.messages.InfoMessageDto
import com.valnezo.pnp.ui.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.LinkedList
import java.util.Queue

class MainParentViewModel(
    private val cachingGetInfoMessages: CachingGetInfoMessages,
    scope: CoroutineScope? = null,
) : BaseViewModel(scope) {

    /**
     * Starts empty, so readers who get here before the launched load finishes may see no messages.
     */
    val infoMessages: Queue<InfoMessageDto> = LinkedList(
        emptyList()
    )

    init {
        this.scope.launch {
            infoMessages.addAll(cachingGetInfoMessages())
        }
    }

}
