/*
 * Finds and deletes the dance video files kept in a fixed subfolder of the app's external Movies
 * directory. Both public methods resolve that folder through outputDir, and they return an empty
 * list or false when the folder is absent.
 */
package com.valnezo.pnp.ui.kidsCorner.dancingGame.myVideos

import android.content.Context
import android.os.Environment
import androidx.compose.runtime.internal.StabilityInferred
import com.valnezo.pnp.ui.kidsCorner.dancingGame.ffmpeg.OUTPUT_DIR
import java.io.File

@StabilityInferred(parameters = 0)
class MyDanceVideoFileRepository(
    private val context: Context,
) {

    /**
     * Each name only has to contain the three substrings somewhere, not in a set place. A null
     * listFiles result or a missing folder gives an empty list.
     */
    fun listDanceVideoFiles(): List<File> {
        return outputDir()
            ?.listFiles()
            ?.filter { file ->
                file.name.contains("dance_") &&
                    file.name.contains("_id") &&
                    file.name.contains(".mp4")
            }
            ?: emptyList()
    }

    /**
     * Only a file directly inside the output folder whose absolute path matches path exactly can
     * be deleted. Any other path, or a missing folder, returns false without touching disk.
     */
    fun deleteDanceVideoAtPath(path: String): Boolean {
        val target = outputDir()
            ?.listFiles()
            ?.firstOrNull { file -> file.absolutePath == path }
            ?: return false
        return target.delete()
    }

    private fun outputDir(): File? {
        // OUTPUT_DIR is joined by plain string concatenation, with no separator added here.
        val directory = File("${context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.path}$OUTPUT_DIR")
        return if (directory.exists() && directory.isDirectory) directory else null
    }
}
