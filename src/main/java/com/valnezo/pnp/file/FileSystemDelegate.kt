/*
 * Copies media from content URIs into per-type folders under the app's internal files directory
 * and finds those copies again by a numeric name. Both copyToInternalStorage and getAssetFile
 * resolve the folder through getDirFromType, which for the two video types first creates the
 * shared videos parent folder.
 */
package com.valnezo.pnp.file

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream

const val BACKGROUND_DIR = "/backgrounds/"
const val FILTER_DIR = "/filters/"
const val VIDEO_DIR = "/videos/"
const val ORIGINAL_VIDEO_DIR = "/original_videos/"
const val RESIZED_VIDEOS_DIR = "/resized_videos/"

class FileSystemDelegate(private val context: Context) {

    /**
     * Returns the absolute path of the copy, or an empty string when the source URI cannot be
     * opened; an existing file with the same name is truncated and overwritten.
     */
    fun copyToInternalStorage(input: Uri, inputType: InputType, name: Int): String {
        var inputDir = getDirFromType(inputType)
        // mkdir makes only one level, which is enough because getDirFromType has already created
        // any video parent folder.
        if (!inputDir.exists())
            inputDir.mkdir()
        val newFile = File(inputDir.absolutePath + name)
        newFile.createNewFile()
        try {
            // A null descriptor from the resolver throws here, and that error is not caught by the
            // FileNotFoundException handler below.
            val ofd = context.contentResolver.openFileDescriptor(input, "r")!!
            ofd.use {
            val fd = ofd.fileDescriptor
            FileInputStream(fd).use { fis ->
                FileOutputStream(newFile).use { fos ->
                    val src = fis.channel
                    val dst = fos.channel
                    // Requests the whole source, from offset zero up to its size, in one channel
                    // transfer.
                    src.transferTo(0, src.size(), dst)
                }
            }
            }
            return newFile.absolutePath
        } catch (e: FileNotFoundException) {
            return ""
        }
    }

    private fun getDirFromType(type: InputType): File {
        return when (type) {
            InputType.RESIZED_VIDEO -> {
                // Video folders sit below VIDEO_DIR, so that parent is created here; the later
                // single-level mkdir could not create it.
                if (!File(context.filesDir.absolutePath + VIDEO_DIR).exists())
                    File(context.filesDir.absolutePath + VIDEO_DIR).mkdir()
                File(context.filesDir.absolutePath + VIDEO_DIR + RESIZED_VIDEOS_DIR)
            }
            InputType.ORIGINAL_VIDEO -> {
                if (!File(context.filesDir.absolutePath + VIDEO_DIR).exists())
                    File(context.filesDir.absolutePath + VIDEO_DIR).mkdir()
                File(context.filesDir.absolutePath + VIDEO_DIR + ORIGINAL_VIDEO_DIR)
            }
            InputType.FILTER_ASSET -> {
                File(context.filesDir.absolutePath + FILTER_DIR)
            }
            InputType.BACKGROUND_ASSET -> {
                File(context.filesDir.absolutePath + BACKGROUND_DIR)
            }
        }
    }

    /**
     * Returns null unless both the type's folder and the named file exist; for video types it also
     * creates the videos parent folder.
     */
    fun getAssetFile(name: Int, inputType: InputType): File? {
        val inputDir = getDirFromType(inputType)
        val file = File(inputDir.absolutePath + name)
        if(!inputDir.exists() || !file.exists())
            return null
        return file
    }

    enum class InputType {
        BACKGROUND_ASSET,
        FILTER_ASSET,
        ORIGINAL_VIDEO,
        RESIZED_VIDEO
    }
}
