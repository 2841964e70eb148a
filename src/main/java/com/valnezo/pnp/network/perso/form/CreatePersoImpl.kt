/*
 * Creates a perso item on the remote service for one scenario and turns the outcome into a
 * CreatePerso result. The Factory fixes the ScenarioId, and each instance it creates shares the
 * same executor, task runner and locale manager. A call runs inside nonCancellableTask and hands
 * three pieces to the authenticated executor: a request builder, a response mapper and a
 * status-code recovery. The request builder sends the scenario id, the locale and the form fields
 * together in one CreatePersoItemRequest.
 */
package com.valnezo.pnp.network.perso.form

import com.natpryce.Result
import com.valnezo.pnp.NonCancellableTask
import com.valnezo.pnp.PersoDetails
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.data.perso.form.CreatePerso
import com.valnezo.pnp.network.AuthenticatedExecutor
import io.grpc.Channel
import io.grpc.Status
import ugm.sdk.pnp.perso_item.v1.PersoItemProto
import ugm.sdk.pnp.perso_item.v1.PersoItemServiceGrpc

internal class CreatePersoImpl(
    private val product: ScenarioId,
    private val executor: AuthenticatedExecutor,
    private val nonCancellableTask: NonCancellableTask,
    private val localeManager: LocaleManager,
) : CreatePerso {

    /**
     * formState becomes the item's data entries as it is, and when locale is null the language
     * from localeManager is used instead.
     */
    override suspend operator fun invoke(
        formState: Map<String, String>,
        locale: String?
    ): Result<CreatePerso.Result, UserError> = nonCancellableTask.run {
        executor.execute(
            request = { channel -> request(channel, formState, locale ?: localeManager.getLanguage()) },
            mapper = { item ->
                val type = when (item.type) {
                    PersoItemProto.PersoItem.Type.VIDEO -> PersoProductType.VIDEO
                    PersoItemProto.PersoItem.Type.MULTI_DEVICE -> PersoProductType.MULTI_DEVICE
                    PersoItemProto.PersoItem.Type.AUDIO_CALL -> PersoProductType.CALL
                    PersoItemProto.PersoItem.Type.VIDEO_CALL -> PersoProductType.VIDEO_CALL
                    PersoItemProto.PersoItem.Type.MULTI_VIDEO -> PersoProductType.MULTI_VIDEO
                    PersoItemProto.PersoItem.Type.STORY -> PersoProductType.STORY
                    PersoItemProto.PersoItem.Type.CONVERSATION -> PersoProductType.CONVERSATION
                    // An unrecognized type makes the mapper throw IllegalStateException, so no
                    // result is produced for that response.
                    PersoItemProto.PersoItem.Type.UNRECOGNIZED -> error("Unrecognized ${item.type} type!")
                }
                CreatePerso.Result.Created(PersoDetails(PersoId(item.id), product, type))
            },
            recover = { code ->
                when (code) {
                    Status.Code.PERMISSION_DENIED -> CreatePerso.Result.NotPermitted
                    Status.Code.INVALID_ARGUMENT -> CreatePerso.Result.IncompleteForm
                    else -> null
                }
            },
            name = "CreatePersoItem",
        )
    }

    private fun request(channel: Channel, map: Map<String, String>, locale: String?) =
        PersoItemServiceGrpc.newFutureStub(channel)
            .createPersoItem(
                PersoItemProto.CreatePersoItemRequest.newBuilder()
                    .setScenarioId(product.value)
                    .setLocale(locale ?: "en") // defaults to English
                    .putAllData(map)
                    .build(),
            )

    /**
     * Each create call builds a new CreatePersoImpl bound to the given scenario, and all of them
     * share this factory's dependencies.
     */
    class Factory(
        private val executor: AuthenticatedExecutor,
        private val nonCancellableTask: NonCancellableTask,
        private val localeManager: LocaleManager,
    ) : CreatePerso.Factory {

        override fun create(product: ScenarioId): CreatePersoImpl =
            CreatePersoImpl(product, executor, nonCancellableTask, localeManager)
    }
}
