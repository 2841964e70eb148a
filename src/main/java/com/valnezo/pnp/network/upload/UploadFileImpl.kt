/*
 * Uploads a sequence of file chunks over one client-streaming gRPC call and reports the outcome as
 * a state flow. invoke opens a channel and registers a response observer that writes the final
 * Done result into a MutableStateFlow shared with the sending loop. It then streams each chunk as
 * a request built by request and closes the request stream. Sending runs inside coroutineScope, so
 * invoke returns only after every chunk is sent. The returned flow may still be Pending until the
 * server's response or error reaches the observer, which also shuts the channel down.
 */
package com.valnezo.pnp.network.upload

import com.google.protobuf.ByteString
import com.natpryce.Failure
import com.natpryce.Success
import com.valnezo.pnp.FileChunk
import com.valnezo.pnp.FileId
import com.valnezo.pnp.MediaFileType
import com.valnezo.pnp.Progress
import com.valnezo.pnp.UploadedFile
import com.valnezo.pnp.data.ProgressCallResult
import com.valnezo.pnp.network.ChannelFactory
import com.valnezo.pnp.network.mapFailure
import com.valnezo.pnp.upload.UploadFile
import io.grpc.StatusRuntimeException
import io.grpc.stub.StreamObserver
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import ugm.sdk.pnp.file.v1.FileProto
import ugm.sdk.pnp.file.v1.FileServiceGrpc

class UploadFileImpl(
    private val channelFactory: ChannelFactory,
) : UploadFile {

    override suspend operator fun invoke(
        chunks: Sequence<FileChunk>,
        type: MediaFileType,
        chunkCount: Int?
    ): Flow<ProgressCallResult<UploadedFile>> {
        // withIndex pairs each chunk with its zero-based position, which becomes the progress
        // count below.
        val iterator = chunks.iterator().withIndex()
        Timber.d { "DEBUG - chunk sequence size : ${chunks.count()}" }
        Timber.d { "DEBUG - chunk count is : $chunkCount" }

        val chann = channelFactory.create(true)
        val resource = MutableStateFlow<ProgressCallResult<UploadedFile>>(
            ProgressCallResult.Pending(Progress())
        )

        val responseObserver = object : StreamObserver<FileProto.UploadFileResponse> {
            override fun onNext(response: FileProto.UploadFileResponse) {
                val uploadedFile = response.file.run {
                    UploadedFile(
                        id = FileId(id),
                        path = path
                    )
                }

                resource.value = ProgressCallResult.Done(Success(uploadedFile))

                Timber.d { "DEBUG - the file ${response.file.path} have been uploaded" }
            }

            override fun onError(t: Throwable) {
                chann.shutdown()

                // Only gRPC status errors become a Failure result; any other throwable is rethrown
                // from the callback and the flow keeps its last value.
                when (t) {
                    is StatusRuntimeException -> {
                        resource.value = ProgressCallResult.Done(Failure(mapFailure(t, serviceName = "call")))
                    }

                    else -> throw t
                }
            }

            override fun onCompleted() {
                chann.shutdown()
            }
        }

        val requestObserver = FileServiceGrpc.newStub(chann).uploadFile(responseObserver)

        coroutineScope {
            launch {
                try {
                    iterator.forEach { (index, chunk) ->
                        requestObserver.onNext(request(type, chunk))

                        if (chunkCount != null) {
                            // The index is zero-based, so with chunkCount 3 the first chunk
                            // reports Progress(0, 3) and the last Progress(2, 3); with a null
                            // count the flow stays at its initial Pending.
                            resource.value = ProgressCallResult.Pending(Progress(index, chunkCount))
                            Timber.d { "DEBUG - processing : $index uploaded out of $chunkCount" }
                        }
                    }
                } catch (e: Throwable) {
                    // Cancels the call toward the server and frees the channel before the error
                    // leaves coroutineScope.
                    requestObserver.onError(e)
                    chann.shutdown()
                    throw e
                }

                requestObserver.onCompleted() // Mark the end of requests
            }
        }

        return resource
    }

    private fun request(type: MediaFileType, chunk: FileChunk): FileProto.UploadFileRequest =
        FileProto.UploadFileRequest.newBuilder()
            .setType(
                when (type) {
                    // MP4 maps to MP4; JPEG and every other media type are sent as JPEG.
                    MediaFileType.MP4 -> FileProto.UploadFileRequest.Type.MP4
                    MediaFileType.JPEG -> FileProto.UploadFileRequest.Type.JPEG
                    else -> FileProto.UploadFileRequest.Type.JPEG
                }
            )
            .setData(ByteString.copyFrom(chunk.data))
            .build()
}
