/*
 * Runs UploadWorker through TestListenableWorkerBuilder, using the Koin graph the test application
 * starts. UploadVideoHttp and CreateReaction are replaced by Koin factories that record each call
 * and answer with a preset HTTP response and reaction result. The worker tests write a small video
 * into the cache and run the worker on an IO coroutine while idling the main looper. They then
 * compare the returned Result with the recorded uploads and reactions. Two tests instead build
 * UploadVideoHttpImpl from the graph, once against a refused port and once against a local
 * HttpServer.
 */
package com.valnezo.pnp.upload

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import com.natpryce.Failure
import com.natpryce.Result
import com.natpryce.Success
import com.sun.net.httpserver.HttpServer
import com.valnezo.pnp.FileId
import com.valnezo.pnp.LocalVideoLocation
import com.valnezo.pnp.MediaFileType
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.data.CallError
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.network.NetworkConfiguration
import com.valnezo.pnp.network.upload.UploadVideoHttpImpl
import java.io.File
import java.io.FilterInputStream
import java.io.InputStream
import java.net.InetSocketAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The reaction upload worker, run as WorkManager runs it, with the Koin graph the Application
 * starts; the upload endpoint's answer and the reaction call are set by each test.
 */
@RunWith(RobolectricTestRunner::class)
class UploadWorkerTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Holds each media type that the replaced UploadVideoHttp receives, in call order.
     */
    private val uploads = mutableListOf<MediaFileType>()
    /**
     * Holds each perso and file id that the replaced CreateReaction receives.
     */
    private val reactions = mutableListOf<Pair<PersoId, FileId>>()

    @After
    fun tearDown() = stopKoin()

    /**
     * loadKoinModules adds these factories on top of the application's graph, so the worker
     * resolves the recording versions. reaction defaults to Success.
     */
    private fun serve(code: Int, body: String, reaction: Result<Unit, CallError> = Success(Unit)) = loadKoinModules(module {
        factory<UploadVideoHttp> {
            object : UploadVideoHttp {
                override suspend fun invoke(inputStream: InputStream, type: MediaFileType): Response {
                    uploads += type
                    // The request URL is fixed and never contacted; only the code and the body
                    // reach the worker.
                    return Response.Builder()
                        .request(Request.Builder().url("http://127.0.0.1/api/5.0/user-files").build())
                        .protocol(Protocol.HTTP_1_1).code(code).message("").body(body.toResponseBody())
                        .build()
                }
            }
        }
        factory<CreateReaction> {
            object : CreateReaction {
                /**
                 * The call is recorded, and then the preset result is returned.
                 */
                override suspend fun invoke(persoId: PersoId, uploadedFile: FileId) = reaction.also {
                    reactions += persoId to uploadedFile
                }
            }
        }
    })

    private fun runWorker(attempt: Int = 0): ListenableWorker.Result {
        // Sixteen zero bytes are written to reaction.mp4, which the worker reads through its file
        // URI.
        val video = File(app.cacheDir, "reaction.mp4").apply { writeBytes(ByteArray(16)) }
        val worker = TestListenableWorkerBuilder<UploadWorker>(app)
            .setInputData(UploadWorker.data(PersoId(5), LocalVideoLocation(Uri.fromFile(video).toString())))
            .setRunAttemptCount(attempt)
            .build()
        // The worker shows its toast on the main thread, so the main looper runs while it works.
        val result = GlobalScope.async(Dispatchers.IO) { worker.doWork() }
        // Idles the main looper every 10 ms until the worker's coroutine completes.
        while (!result.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The result is already complete, so await returns at once, and it rethrows if doWork
        // threw.
        return runBlocking { result.await() }
    }

    @Test
    fun `an uploaded reaction is attached to its perso with the file id the server returns`() {
        // A 200 whose JSON id is 77 must lead to FileId(77) being attached to PersoId(5).
        serve(200, """{"id":77}""")

        assertEquals(ListenableWorker.Result.success(), runWorker())
        assertEquals(listOf(MediaFileType.MP4), uploads)
        assertEquals(listOf(PersoId(5) to FileId(77)), reactions)
    }

    @Test
    fun `a failed reaction call is retried`() {
        serve(200, """{"id":77}""", reaction = Failure(CallError.UserCallError(UserError.RequestError("down"))))

        // The upload succeeds but CreateReaction fails, and this must give retry.
        assertEquals(ListenableWorker.Result.retry(), runWorker())
    }

    @Test
    fun `a refused upload fails without a reaction`() {
        // A 500 from the upload must give failure, with CreateReaction never called.
        serve(500, "")

        assertEquals(ListenableWorker.Result.failure(), runWorker())
        assertTrue(reactions.isEmpty())
    }

    @Test
    fun `an upload that cannot reach the server answers with an error response`() {
        val koin = GlobalContext.get()
        // Nothing listens on port 1, so the connection is refused.
        val upload = UploadVideoHttpImpl(koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), NetworkConfiguration("", "", "http://127.0.0.1:1"))

        val response = runBlocking { upload(ByteArray(16).inputStream(), MediaFileType.MP4) }

        // The refused connection must come back as a response with code 500, not as an exception.
        assertEquals(500, response.code)
    }

    @Test
    fun `a video stream that reports less than it holds is uploaded whole`() {
        val koin = GlobalContext.get()
        var received = 0
        // Port 0 lets the system pick a free port. The handler records the size of the request
        // body and answers 200 with no body (length -1).
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { received = it.requestBody.readBytes().size; it.sendResponseHeaders(200, -1); it.close() }
            start()
        }
        val upload = UploadVideoHttpImpl(koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), NetworkConfiguration("", "", "http://127.0.0.1:${server.address.port}"))
        // A stream read from a pipe or a provider often tells less than it holds.
        val video = object : FilterInputStream(ByteArray(16).inputStream()) { override fun available() = 1 }

        // The server is stopped even if the upload throws.
        val response = try { runBlocking { upload(video, MediaFileType.MP4) } } finally { server.stop(0) }

        assertEquals(200, response.code)
        // All 16 bytes must arrive, so the upload has to read to the end of the stream instead of
        // relying on available().
        assertEquals(16, received)
    }

    @Test
    fun `the third retry gives up without uploading`() {
        serve(200, """{"id":77}""")

        // With a run attempt count of 3, the worker must fail before uploading anything, so
        // uploads stays empty.
        assertEquals(ListenableWorker.Result.failure(), runWorker(attempt = 3))
        assertTrue(uploads.isEmpty())
    }
}
