/*
 * Holds the share-by-email screen's chosen tab, its numbered email entries, the preview content
 * and a preview visibility flag. A private send state is exposed only through the success and
 * sending flags.
 */
package com.valnezo.pnp.ui.parent.perso.email

import com.valnezo.pnp.Email
import com.valnezo.pnp.data.perso.email.EmailContentDto
import com.valnezo.pnp.data.perso.email.ShareEmailType

data class ShareByEmailViewState(
    val tab: ShareEmailType = ShareEmailType.GROWN_UP,
    val emails: Map<Int, Email> = mapOf(0 to Email("")),
    val emailPreview: EmailContentDto? = null,
    val emailPreviewVisibility: Boolean = false,
    private val state: State = State.IDLE,
) : Persistable<ShareByEmailViewState> {
    enum class State {
        IDLE,
        SENDING,
        SUCCESS,
        ERROR
    }
    /**
     * The copy kept for persistence drops the preview and resets the send state to IDLE, so only
     * the tab, the emails and the visibility flag carry over.
     */
    override fun getToPersist(): ShareByEmailViewState = copy(
        emailPreview = null,
        state = State.IDLE,
    )

    val showSuccess: Boolean
        get() = state == State.SUCCESS
    val isSending: Boolean
        get() = state == State.SENDING

}
