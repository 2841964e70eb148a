/*
 * Shows queued info messages in a single banner, one at a time: messages for the current location
 * (catalogs or my creations) come first, then the global ones. The entry method splits the queue
 * into two lists, shows the first message and installs a dismiss listener. That listener removes
 * the shown message from the queue and, after a short pause, shows the next one, using indices
 * captured in the closure to track progress.
 */
package com.valnezo.pnp.ui.main

import androidx.lifecycle.lifecycleScope
import com.valnezo.pnp.data.messages.InfoMessageDto
import com.valnezo.pnp.data.messages.InfoMessageLocation
import com.valnezo.pnp.ui.store.FontAwesomeIcon
import com.valnezo.pnp.ui.views.MessageBanner
import java.util.Queue
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InfoMessagesDelegate(
    private val fragment: MainParentFragment,
    private val messageBanner: MessageBanner,
) {
    private var lastMessage: InfoMessageDto? = null
    fun showMessagesOneAfterAnother(
        infoMessages: Queue<InfoMessageDto>,
        destination: InfoMessageLocation,
        shouldShow: Boolean
    ) {
        if (shouldShow.not()) return
        // A null lastMessage also hides the banner, because null is not equal to EVERYWHERE.
        if (lastMessage?.location != InfoMessageLocation.EVERYWHERE) messageBanner.hide()
        // Both lists are new filtered lists, so later removals from the queue do not shrink them.
        var (everyWhereMessages, catalogsOrMyCreationsMessages) = getLists(infoMessages, destination)
        var catalogsOrMyCreationsMessagesIndex = 0
        var everyWhereMessageIndex = 0
        // Only one message is shown now. For example, with two catalog messages and one global
        // message at CATALOGS, the catalog index becomes 1 and the global index stays 0.
        catalogsOrMyCreationsMessagesIndex = if (catalogsOrMyCreationsMessages.isNotEmpty()) {
            showMessage(catalogsOrMyCreationsMessages, catalogsOrMyCreationsMessagesIndex)
        } else if (everyWhereMessages.isNotEmpty()) {
            everyWhereMessageIndex = showMessage(everyWhereMessages, everyWhereMessageIndex)
            catalogsOrMyCreationsMessagesIndex
        } else 0
        // On dismiss, show the next location-specific message first, then the remaining global ones
        messageBanner.onDismissListener = dismiss@{
            messageBanner.hide()
            infoMessages.remove(lastMessage)
            // Reading viewLifecycleOwner without a view throws, so nothing further happens after
            // the view is gone.
            if (fragment.view == null) return@dismiss
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                delay(300)
                // Continuing the example: the first dismiss shows catalog message 1. On the second
                // dismiss, index 2 exceeds 1, so global message 0 is shown.
                if (catalogsOrMyCreationsMessages.isNotEmpty() && catalogsOrMyCreationsMessagesIndex <= catalogsOrMyCreationsMessages.size - 1) {
                    catalogsOrMyCreationsMessagesIndex = showMessage(
                        catalogsOrMyCreationsMessages,
                        catalogsOrMyCreationsMessagesIndex
                    )
                } else if (everyWhereMessages.isNotEmpty() && everyWhereMessageIndex <= everyWhereMessages.size - 1) {
                    everyWhereMessageIndex = showMessage(everyWhereMessages, everyWhereMessageIndex)
                }
            }
        }
    }

    private fun getLists(
        queue: Queue<InfoMessageDto>,
        location: InfoMessageLocation
    ): Pair<List<InfoMessageDto>, List<InfoMessageDto>> {
        val everyWhereMessages = queue.filter {
            it.location == InfoMessageLocation.EVERYWHERE
        }
        // Any other location, EVERYWHERE included, leaves only the global messages.
        val catalogsOrMyCreationsMessages = when (location) {
            InfoMessageLocation.CATALOGS -> {
                queue.filter { it.location == InfoMessageLocation.CATALOGS }
            }
            InfoMessageLocation.MY_CREATIONS -> {
                queue.filter { it.location == InfoMessageLocation.MY_CREATIONS }
            }
            else -> {
                listOf()
            }
        }
        return Pair(everyWhereMessages, catalogsOrMyCreationsMessages)
    }

    /**
     * Requires index < messages.size. The banner appears 100 ms later, but lastMessage is updated
     * at once.
     */
    private fun showMessage(messages: List<InfoMessageDto>, index: Int): Int {
        val currentMessage = messages[index]
        messageBanner.shouldAutoDisappear(currentMessage.type)

        messageBanner.setTitle(currentMessage.title)
        messageBanner.setDescription(currentMessage.message)
        messageBanner.setBackgroundColor(currentMessage.backgroundColor)
        currentMessage.icon?.let {
            messageBanner.setIcon(FontAwesomeIcon(it))
        }
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            delay(100)
            messageBanner.show()
        }
        lastMessage = currentMessage
        return index + 1
    }
}
