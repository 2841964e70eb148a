package com.valnezo.pnp.network.flattening

import com.natpryce.Result
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.flattening.RenderCommand
import com.valnezo.pnp.data.flattening.RenderTool
import com.valnezo.pnp.network.wire.WireGrpcExecutor
import ugm.sdk.pnp.perso_item.v1.GetFlatteningRenderCommandsRequest
import ugm.sdk.pnp.perso_item.v1.RenderCommand as WireRenderCommand

class GetFlatteningRenderCommandsImpl(
    private val executor: WireGrpcExecutor,
) : GetFlatteningRenderCommands {

    override suspend operator fun invoke(
        flatteningId: String,
    ): Result<List<RenderCommand>, UserError> = executor.execute(
        grpcCallFactory = { executor.serviceClients.persoItemService.GetFlatteningRenderCommands() },
        request = GetFlatteningRenderCommandsRequest(flatteningId.toIntOrNull() ?: 0),
        { response -> response.render_commands.map { toDomain(it) } },
        name = "GetFlatteningRenderCommands",
    )

    /**
     * The when has no else branch, so a new wire Tool constant fails compilation until it is
     * mapped here. TOOL_UNSPECIFIED still yields a command marked UNSUPPORTED rather than being
     * dropped.
     */
    private fun toDomain(command: WireRenderCommand) = RenderCommand(
        tool = when (command.tool) {
            WireRenderCommand.Tool.MELT -> RenderTool.MELT
            WireRenderCommand.Tool.FFMPEG -> RenderTool.FFMPEG
            WireRenderCommand.Tool.TOOL_UNSPECIFIED -> RenderTool.UNSUPPORTED
        },
        arguments = command.arguments,
        assetKey = command.asset_key,
    )
}
