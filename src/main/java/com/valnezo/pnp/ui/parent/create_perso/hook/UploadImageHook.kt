/*
 * Uploads every image the form has queued before the form is sent, and swaps each uploaded image's
 * form value for its remote location. onBeforeSend starts one upload per queued image and awaits
 * each result in list order. Each success writes back to the form owner on its own, so if some
 * uploads fail, the images that did upload keep their remote values. Only the first failure's
 * reason is posted on the event bus, as a ShowError event.
 */
package com.valnezo.pnp.ui.parent.create_perso.hook

import com.natpryce.Failure
import com.natpryce.Result
import com.natpryce.Success
import com.valnezo.pnp.ImageLocation
import com.valnezo.pnp.UploadedFile
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.perso.form.InputName
import com.valnezo.pnp.data.perso.form.InputValue
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.ui.common.getUri
import com.valnezo.pnp.ui.parent.create_perso.CreatePersoFormStateOwner
import com.valnezo.pnp.ui.parent.create_perso.CreatePersoViewState
import com.valnezo.pnp.upload.UploadImage
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import java.io.File

class UploadImageHook(
    private val uploadImage: UploadImage,
) : BeforeSendHook {
    /**
     * Channel that carries ShowError events out of this hook; nothing is posted when all uploads
     * succeed.
     */
    override val eventBus = EventBus<BeforeSendHook.Event>()
    override val isPartOfSubmitProcess = true

    override suspend fun onBeforeSend(owner: CreatePersoFormStateOwner, state: CreatePersoViewState) {
        val results = state.formState.imagesToUpload
            .map { (inputName, imageLocation) ->
                uploadAsync(
                    formStateOwner = owner,
                    inputName = inputName,
                    image = File(getUri(imageLocation).path!!),
                )
            }.map { it.await() }

        // Any failures after the first are not reported.
        val error = results.filterIsInstance<Failure<UserError>>()
            .firstOrNull()

        if (error != null) {
            eventBus.postEvent(BeforeSendHook.Event.ShowError(error.reason))
        }
    }

    suspend fun uploadAsync(
        formStateOwner: CreatePersoFormStateOwner,
        inputName: InputName,
        image: File,
    ): Deferred<Result<UploadedFile, UserError>> =
        coroutineScope {
            async {
                val result = uploadImage(image)
                // A failed result leaves the form input untouched and is only passed back to the
                // caller.
                if (result is Success) {
                    // Replace the local image with its uploaded location
                    formStateOwner.onInputValueChanged(
                        inputName,
                        InputValue(
                            imageLocation = ImageLocation.Remote(result.value.path),
                        ),
                    )
                }
                return@async result
            }
        }

    override fun onUserAction(action: BeforeSendHook.UserAction) {
        // No user actions are handled by this hook
    }
}
