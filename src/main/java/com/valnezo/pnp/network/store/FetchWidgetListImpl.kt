/*
 * Lists the widgets for a context string over gRPC. The executor supplies a channel to `request`,
 * and the widgets in the reply are then mapped to `WidgetDto` values. Nothing is kept between
 * calls.
 */
package com.valnezo.pnp.network.store

import com.google.common.util.concurrent.ListenableFuture
import com.natpryce.Result
import com.valnezo.pnp.ImageWidget
import com.valnezo.pnp.TokenAttributeWidget
import com.valnezo.pnp.WidgetDto
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.store.FetchWidgetList
import com.valnezo.pnp.network.AuthenticatedExecutor
import io.grpc.Channel
import ugm.sdk.pnp.content.v1.WidgetProto
import ugm.sdk.pnp.content.v1.WidgetServiceGrpc

class FetchWidgetListImpl(
    val executor: AuthenticatedExecutor
) : FetchWidgetList {
    override suspend fun invoke(widgetContext: String): Result<List<WidgetDto>, UserError> {
        return executor.execute(
            { request(it, widgetContext) },
            {
                // An empty widgets list in the reply yields an empty list, not an error.
                it.widgetsList.toWidgetDtoList()
            }, name = "FetchWidgetList"
        )
    }

    private fun request(
        it: Channel, context: String
    ): ListenableFuture<WidgetProto.ListWidgetResponse> {
        // The context string is passed through unchanged as the request's context field.
        return WidgetServiceGrpc.newFutureStub(it).listWidgets(
            WidgetProto.ListWidgetRequest.newBuilder().setContext(context).build()
        )
    }

    /**
     * Keeps order and count, with each proto widget giving exactly one `WidgetDto`. Tokens and
     * attributes both become `TokenAttributeWidget` name/value pairs, so they differ only in which
     * field they land in. Images keep their `useFor` tag and url.
     */
    private fun List<WidgetProto.Widget>.toWidgetDtoList(): List<WidgetDto> {
        return map {
            WidgetDto(
                name = it.name,
                tokens = it.tokensList.map { TokenAttributeWidget(it.name, it.value) },
                attributes = it.attributesList.map { TokenAttributeWidget(it.name, it.value) },
                images = it.imagesList.map { ImageWidget(it.useFor, it.url) },
            )
        }
    }

}
