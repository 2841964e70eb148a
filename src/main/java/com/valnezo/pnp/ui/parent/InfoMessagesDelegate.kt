/*
 * Shows queued info messages in one banner, one at a time, and each dismissal moves on to the
 * next. showMessagesOneAfterAnother splits the queue into destination-specific and EVERYWHERE
 * lists and shows the first message. It then sets a dismiss listener that removes the shown
 * message from the queue and shows the next one. showMessage fills the banner and records the
 * message in lastMessage.
 */
package com.valnezo.pnp.ui.parent

import androidx.lifecycle.lifecycleScope
import com.valnezo.pnp.data.messages.InfoMessageDto
import com.valnezo.pnp.data.messages.InfoMessageLocation
import com.valnezo.pnp.ui.MessageBanner
import com.valnezo.pnp.ui.parent.store.FontAwesomeIcon
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Queue

class InfoMessagesDelegate(private val fragment: MainParentFragment,
                           private val messageBanner: MessageBanner) {

    /**
     * Most recently shown message; it decides whether a new sequence hides the banner, and it is
     * removed from the queue on dismissal.
     */
    private var lastMessage: InfoMessageDto? = null
    /**
     * Returns snapshot lists, EVERYWHERE messages first. The second list is filled only for
     * MY_CREATIONS or CATALOGS, so any other destination gets an empty list.
     */
    private fun getLists(infoMessages: Queue<InfoMessageDto>, destination: InfoMessageLocation): Pair<List<InfoMessageDto>, List<InfoMessageDto>> {
        val everyWhereMessages = infoMessages.filter { it.location == InfoMessageLocation.EVERYWHERE }.toList()
        val specificMessages = when (destination) {
            InfoMessageLocation.MY_CREATIONS -> infoMessages.filter { it.location == InfoMessageLocation.MY_CREATIONS }.toList()
            InfoMessageLocation.CATALOGS -> infoMessages.filter { it.location == InfoMessageLocation.CATALOGS }.toList()
            else -> emptyList()
        }
        return everyWhereMessages to specificMessages
    }


    /**
     * Requires i to be within list; returns i + 1 so the caller can store the next index to show.
     */
    private fun showMessage(list: List<InfoMessageDto>, i: Int): Int {
        val currentMsg = list[i]
        messageBanner.shouldAutoDisappear(currentMsg.type)

        messageBanner.title = currentMsg.title
        messageBanner.description = currentMsg.message
        messageBanner.setBackgroundColor(currentMsg.backgroundColor)

        currentMsg.icon?.let {
            messageBanner.icon = FontAwesomeIcon(it)
        }


        val coroutineScope = fragment.viewLifecycleOwner.lifecycleScope
        // The 100 ms delayed show runs on the view lifecycle scope, so it is cancelled if the view
        // is destroyed first.
        coroutineScope.launch {
            delay(100)
            messageBanner.show()
        }
        lastMessage = currentMsg
        return i + 1
    }


    fun showMessagesOneAfterAnother(infoMessages: Queue<InfoMessageDto>, destination: InfoMessageLocation, shouldShow: Boolean) {
        if (!shouldShow) {
            return
        }

        // The banner stays up only when the last shown message was EVERYWHERE; before any message,
        // lastMessage is null, the comparison is true and it hides.
        if (lastMessage?.location != InfoMessageLocation.EVERYWHERE) {
            messageBanner.hide()
        }

        val (everyWhereMessages, specificMessages) = getLists(infoMessages, destination)

        // The dismiss listener below captures these indices, so they keep advancing across
        // dismissals.
        var currentIndex = 0
        var everyWhereIndex = 0
        if (specificMessages.isNotEmpty()) {
            currentIndex = showMessage(specificMessages, currentIndex)
        } else if (everyWhereMessages.isNotEmpty()) {
            everyWhereIndex = showMessage(everyWhereMessages, everyWhereIndex)
        }

        messageBanner.setOnDismissListener {
            messageBanner.hide()
            lastMessage?.let { infoMessages.remove(it) }


            // Reading viewLifecycleOwner without a view throws, so a dismissal after the view is
            // gone stops here.
            if (fragment.view == null) {
                return@setOnDismissListener
            }
            val coroutineScope = fragment.viewLifecycleOwner.lifecycleScope
            coroutineScope.launch {
                delay(300)
                // Specific messages run out before EVERYWHERE ones: with specific [A, B] and
                // everywhere [E], dismissals show B, then E, then nothing.
                if (specificMessages.isNotEmpty() && currentIndex <= specificMessages.size - 1) {

                    currentIndex = showMessage(specificMessages, currentIndex)
                } else if (everyWhereMessages.isNotEmpty() && everyWhereIndex <= everyWhereMessages.size - 1) {
                    everyWhereIndex = showMessage(everyWhereMessages, everyWhereIndex)
                }
            }
        }
    }


}
