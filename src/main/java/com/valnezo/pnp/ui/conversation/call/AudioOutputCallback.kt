/*
 * Plays speech audio that the Speech SDK pushes through the view model's current speaker player;
 * close does nothing.
 */
package com.valnezo.pnp.ui.conversation.call

import com.microsoft.cognitiveservices.speech.audio.PushAudioOutputStreamCallback

internal class AudioOutputCallback(private val model: ConversationViewModel) : PushAudioOutputStreamCallback() {
    override fun write(dataBuffer: ByteArray): Int {
        val player = model.speakerPlayer
        if (player == null) {
            // With no player, the whole buffer is reported as written, so the chunk is silently
            // dropped.
            return dataBuffer.size
        }
        return player.write(dataBuffer)
    }

    override fun close() {
    }
}
