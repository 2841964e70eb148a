package com.valnezo.pnp.ui.player.worker

import android.util.Log
import com.valnezo.pnp.data.flattening.resolveWorkingDirRefs
import com.valnezo.pnp.data.flattening.unresolvedWorkingDirRefs
import java.io.File

@Suppress("LongParameterList", "CyclomaticComplexMethod", "LongMethod")
internal suspend fun prepareMeltDocumentFile(
    document: File,
    workingDir: File,
    prepareMeltDocument: suspend (contents: String) -> String,
): String {
    val rawContent = document.readText()
    val baseDirPath = workingDir.absolutePath
    val resolved = rawContent.resolveWorkingDirRefs(baseDirPath)
    val leftover = resolved.unresolvedWorkingDirRefs()
    // Leftover references are only logged; the document is still prepared and written with them in
    // place.
    if (leftover.isNotEmpty()) {
        Log.w("DEBUG_MELT",
            "MLT '${document.name}' still contains unresolved working_dir references after flattening: ${leftover}. MELT may silently fall back to the player asset directory. This indicates a flattening bug — please file an issue."
        )
    }
    return prepareMeltDocument(resolved).also {
        // Compared with the raw text, so the file is rewritten when either path resolution or
        // preparation changed it. Unchanged files are not rewritten.
        if (it != rawContent) {
            document.writeText(it)
            Log.d("DEBUG_MELT", "Rewrote MLT '${document.name}' for BlackBart.")
        }
    }
}
