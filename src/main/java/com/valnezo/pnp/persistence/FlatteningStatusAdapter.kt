/*
 * Stores a FlatteningStatus in one byte-array column. The first byte is a tag for the state, and
 * only Ready adds a payload, built by the ValueDecoder passed in. encode and decode mirror each
 * other, so changing a tag value or a payload layout breaks rows already written. Unknown bytes
 * are logged and mapped to a fallback state rather than throwing.
 */
package com.valnezo.pnp.persistence

import com.squareup.sqldelight.ColumnAdapter
import com.valnezo.pnp.AudioUrl
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.data.perso.PersoDto
import com.valnezo.pnp.data.perso.PersoDto.FlatteningStatus
import java.nio.charset.Charset
import org.apache.commons.lang3.SerializationUtils
import timber.log.Timber

class FlatteningStatusAdapter<T>(private val valueDecoder: ValueDecoder<T>) :
    ColumnAdapter<FlatteningStatus<T>, ByteArray> {

    /**
     * Handles only the Ready payload. decode receives the bytes after the tag and must accept
     * exactly what encode produced.
     */
    interface ValueDecoder<T> {
        fun encode(value: T): ByteArray
        fun decode(byteArray: ByteArray): T

    }

    companion object {
        private val charset = charset("UTF-8")

        /**
         * These tag values are persisted as the first byte. NOT_POSSIBLE and SHOULD_FLATTEN are
         * also reused as the false and true flag byte of ShouldFlatten.
         */
        private const val NOT_POSSIBLE: Byte = 0
        private const val SHOULD_FLATTEN: Byte = 1
        private const val FLATTEN_IN_PROGRESS: Byte = 2
        private const val READY: Byte = 3
    }

    override fun decode(databaseValue: ByteArray): FlatteningStatus<T> {
        // The array must hold at least one byte, because an empty value throws
        // ArrayIndexOutOfBoundsException here.
        return when (databaseValue[0]) {
            NOT_POSSIBLE -> {
                FlatteningStatus.NotPossible
            }

            SHOULD_FLATTEN -> {
                // ShouldFlatten rows are two bytes, for example [1, 1] for becauseOfError true and
                // [1, 0] for false. A one-byte row throws here.
                when (databaseValue[1]) {
                    NOT_POSSIBLE -> {
                        FlatteningStatus.ShouldFlatten(false)
                    }

                    SHOULD_FLATTEN -> {
                        FlatteningStatus.ShouldFlatten(true)
                    }

                    else -> {
                        Timber.e(
                            "Can not decode ${
                                databaseValue.contentToString()
                            }"
                        )
                        // An unrecognised flag byte is treated as becauseOfError true.
                        FlatteningStatus.ShouldFlatten(true)
                    }
                }
            }

            FLATTEN_IN_PROGRESS -> {
                FlatteningStatus.FlattenInProgress
            }

            READY -> {
                // Drops the tag before decoding, so [3, 0x61] passes [0x61] to the decoder.
                FlatteningStatus.Ready(valueDecoder.decode(databaseValue.drop(1).toByteArray()))
            }

            else -> {
                Timber.e(
                    "Can not decode ${
                        databaseValue.contentToString()
                    }"
                )
                // Any unknown tag falls back to NotPossible after logging.
                FlatteningStatus.NotPossible
            }
        }
    }

    override fun encode(value: FlatteningStatus<T>): ByteArray {
        return when (value) {
            FlatteningStatus.NotPossible -> {
                byteArrayOf(NOT_POSSIBLE)
            }

            is FlatteningStatus.ShouldFlatten -> {
                byteArrayOf(SHOULD_FLATTEN, if (value.becauseOfError) SHOULD_FLATTEN else NOT_POSSIBLE)
            }

            FlatteningStatus.FlattenInProgress -> {
                byteArrayOf(FLATTEN_IN_PROGRESS)
            }

            is FlatteningStatus.Ready<T> -> {
                // The payload follows the tag directly with no length field, so decode treats
                // everything after the first byte as payload.
                byteArrayOf(READY) + valueDecoder.encode(value.url)
            }
        }
    }

    /**
     * The payload is a Java-serialized ArrayList of two strings, intro then outro. decode reads
     * them by index, so the order must match encode.
     */
    object IntroOutroUrlDecoder :
        ValueDecoder<PersoDto.Type.MultiVideo.IntroOutro> {
        override fun encode(value: PersoDto.Type.MultiVideo.IntroOutro): ByteArray {
            return SerializationUtils.serialize(
                arrayListOf(value.intro.value, value.outro.value)
            )
        }

        override fun decode(byteArray: ByteArray): PersoDto.Type.MultiVideo.IntroOutro {
            val data: ArrayList<String> = SerializationUtils.deserialize(byteArray)
            return PersoDto.Type.MultiVideo.IntroOutro(
                VideoUrl(data[0]),
                VideoUrl(data[1]),
            )

        }

    }

    /**
     * Uses the same serialized-list scheme with four strings in the fixed order pathA, titleA,
     * pathB, titleB.
     */
    object MultiDownloadDecoder :
        ValueDecoder<PersoDto.Type.MultiVideo.MultiVideoDownloads> {
        override fun encode(value: PersoDto.Type.MultiVideo.MultiVideoDownloads): ByteArray {
            return SerializationUtils.serialize(
                arrayListOf(
                    value.pathA.value,
                    value.titleA,
                    value.pathB.value,
                    value.titleB,
                )
            )
        }

        override fun decode(byteArray: ByteArray): PersoDto.Type.MultiVideo.MultiVideoDownloads {
            val data: ArrayList<String> = SerializationUtils.deserialize(byteArray)
            return PersoDto.Type.MultiVideo.MultiVideoDownloads(
                VideoUrl(data[0]),
                data[1],
                VideoUrl(data[2]),
                data[3],
            )

        }

    }

    /**
     * The payload is just the URL's UTF-8 bytes, and VideoUrlDecoder below uses the identical
     * layout.
     */
    object AudioUrlDecoder : ValueDecoder<AudioUrl> {
        override fun encode(value: AudioUrl): ByteArray {
            return value.value.toByteArray(charset)
        }

        override fun decode(byteArray: ByteArray): AudioUrl {
            val string: String = String(byteArray, charset)
            return AudioUrl(string)
        }

    }

    object VideoUrlDecoder : ValueDecoder<VideoUrl> {
        override fun encode(value: VideoUrl): ByteArray {
            return value.value.toByteArray(charset)
        }

        override fun decode(byteArray: ByteArray): VideoUrl {
            val string: String = String(byteArray, charset)
            return VideoUrl(string)
        }

    }
}
