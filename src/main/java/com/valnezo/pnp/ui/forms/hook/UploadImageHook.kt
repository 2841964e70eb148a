/*
 * Uploads each image queued in the form state as a JPEG before the form is sent. After a
 * successful upload, the matching form input is rewritten to the remote path from the server's
 * JSON reply. onBeforeSend waits for every upload result. It then posts only the first failure as
 * an error event, and any other failures are dropped.
 */
package com.valnezo.pnp.ui.forms.hook

import com.natpryce.Failure
import com.natpryce.Result
import com.natpryce.Success
import com.valnezo.pnp.ImageLocation
import com.valnezo.pnp.MediaFileType
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.perso.form.InputName
import com.valnezo.pnp.data.perso.form.InputValue
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.ui.forms.CreatePersoFormStateOwner
import com.valnezo.pnp.ui.forms.CreatePersoViewState
import com.valnezo.pnp.ui.helpers.getUri
import com.valnezo.pnp.upload.UploadFileHttp
import java.io.File
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import org.json.JSONObject

class UploadImageHook(
    val uploadImage: UploadFileHttp,
) : BeforeSendHook {

    override val eventBus = EventBus<BeforeSendHook.Event>()
    override val isPartOfSubmitProcess = true
    override suspend fun onBeforeSend(
        owner: CreatePersoFormStateOwner,
        state: CreatePersoViewState
    ) {
        val uploads =
            state.formState.imagesToUpload.map { uploadAsync(owner, it.key, File(it.value.getUri().path!!)) }

        // Every upload finishes before failures are checked, so inputs of successful uploads are
        // already updated even when another upload fails.
        val failure = uploads.map { it.await() }
            .filterIsInstance<Failure<*>>()
            .firstOrNull()

        if (failure != null) {
            // The cast holds because each result is typed Result<Unit, UserError>.
            eventBus.postEvent(BeforeSendHook.Event.ShowError(failure.reason as UserError))
        }
    }

    private suspend fun uploadAsync(
        owner: CreatePersoFormStateOwner,
        name: InputName,
        file: File
    ): Deferred<Result<Unit, UserError>> = coroutineScope {
        async {
            val response = uploadImage(file, MediaFileType.JPEG)
            // A null response leaves that input's value unchanged and is returned as a failure.
            response?.let {
                val path = JSONObject(it).optString("path")
                owner.onInputValueChanged(name, InputValue(ImageLocation.Remote(path)))
                Success(Unit)
            } ?: Failure(UserError.RequestError("Image upload failed"))
        }
    }

    override fun onUserAction(action: BeforeSendHook.UserAction) {}
}
