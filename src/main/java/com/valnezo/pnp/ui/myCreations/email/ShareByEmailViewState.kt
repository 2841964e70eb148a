/*
 * Holds the email-sharing screen's state: the selected audience tab, the email fields keyed by id,
 * and an optional preview. The send progress is private and is read only through isSending and
 * showSuccess.
 */
package com.valnezo.pnp.ui.myCreations.email

import com.valnezo.pnp.Email
import com.valnezo.pnp.data.perso.email.EmailContentDto
import com.valnezo.pnp.data.perso.email.ShareEmailType

data class ShareByEmailViewState(
    val tab: ShareEmailType =  ShareEmailType.GROWN_UP,
    val emails: Map<Int, Email> =  mapOf(0 to Email("")),
    val emailPreview: EmailContentDto? = null,
    val emailPreviewVisibility: Boolean =  false,
    private val state: State = State.IDLE
    ): Persistable {

    val isSending: Boolean
        get() = state == State.SENDING

    val showSuccess: Boolean
        get() = state == State.SUCCESS

    /**
     * The persisted copy drops the preview and resets the send state to IDLE, so it never comes
     * back as sending or successful.
     */
    override val toPersist: ShareByEmailViewState
        get() {
            return copy(
                emailPreview = null, state = State.IDLE
            )
        }

    enum class State {
        IDLE,
        SENDING,
        SUCCESS,
        ERROR
    }
}
