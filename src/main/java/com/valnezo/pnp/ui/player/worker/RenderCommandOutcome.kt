/*
 * Models how a run of render commands can end; the failure variants carry the failing command's
 * position in the list along with a reason, a return code or an asset key.
 */
package com.valnezo.pnp.ui.player.worker

/**
 * Result of running a list of render commands.
 */
sealed interface RenderCommandOutcome {
    object NoCommands : RenderCommandOutcome

    object UnsupportedTool : RenderCommandOutcome

    data class PreparationFailed(val index: Int, val reason: String) : RenderCommandOutcome

    data class CommandFailed(val index: Int, val returnCode: Int) : RenderCommandOutcome

    data class MissingOutput(val index: Int, val assetKey: String) : RenderCommandOutcome

    object TimedOut : RenderCommandOutcome

    object Success : RenderCommandOutcome
}
