/*
 * Saves render commands to a file as a JSON array and reads them back. Each command becomes one
 * object holding its tool name, asset key and argument array. Reading never throws: bad input
 * falls back to defaults.
 */
package com.valnezo.pnp.ui.player.worker

import com.valnezo.pnp.data.flattening.RenderCommand
import com.valnezo.pnp.data.flattening.RenderTool
import java.io.File
import org.json.JSONArray
import org.json.JSONObject

private const val KEY_TOOL = "tool"

private const val KEY_ASSET_KEY = "assetKey"

private const val KEY_ARGUMENTS = "arguments"

/**
 * Writes the commands to [file] as a JSON array.
 */
internal fun writeRenderCommands(file: File, commands: List<RenderCommand>) {
    val array = JSONArray()
    commands.forEach { command ->
        array.put(
            JSONObject().apply {
                // Stores the enum constant name so that readRenderCommands can map it back with
                // valueOf.
                put(KEY_TOOL, command.tool.name)
                put(KEY_ASSET_KEY, command.assetKey)
                put(KEY_ARGUMENTS, JSONArray(command.arguments))
            },
        )
    }
    file.writeText(array.toString())
}

/**
 * Any failure, such as a missing file, bad JSON or an absent arguments array, returns an empty
 * list, not a partial one.
 */
internal fun readRenderCommands(file: File): List<RenderCommand> = runCatching {
    val array = JSONArray(file.readText())
    List(array.length()) {
        val json = array.getJSONObject(it)
        val arguments = json.getJSONArray(KEY_ARGUMENTS)
        // An unknown tool name becomes UNSUPPORTED and a missing asset key becomes an empty
        // string, so only these fields fall back per command.
        RenderCommand(
            tool = runCatching { RenderTool.valueOf(json.getString(KEY_TOOL)) }
                .getOrDefault(RenderTool.UNSUPPORTED),
            arguments = List(arguments.length()) { index -> arguments.getString(index) },
            assetKey = json.optString(KEY_ASSET_KEY, ""),
        )
    }
}.getOrDefault(emptyList())
