/*
 * Checks that waiting for a render on the device ends with false, and asks the server to flatten,
 * when the melt work for that creation has already failed. setUp starts the test WorkManager and
 * loads a Koin module whose FlattenPersoItem records each PersoId in serverAsked and returns
 * Success; tearDown stops Koin after each test. The test enqueues FailingMelt tagged with the
 * output path StartULCFMeltWorker gives for creation 42, confirms it FAILED, and only then calls
 * awaitEnd.
 */
package com.valnezo.pnp.ui.player

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.testing.WorkManagerTestInitHelper
import com.natpryce.Success
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.network.flattening.FlattenPersoItem
import com.valnezo.pnp.ui.player.worker.StartAwaitedDeviceRender
import com.valnezo.pnp.ui.player.worker.StartULCFMeltWorker
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

/**
 * The wait for a melt rendered on the device, with the Koin graph the Application starts, the test WorkManager
 * running the melt work, and the server's flattening recorded.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceRenderTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Filled by the FlattenPersoItem override; empty means the server was never asked.
     */
    private val serverAsked = mutableListOf<PersoId>()

    /** A melt that fails without asking the server to render. */
    class FailingMelt(context: Context, params: WorkerParameters) : Worker(context, params) {
        override fun doWork() = Result.failure()
    }

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        loadKoinModules(module {
            factory<FlattenPersoItem> {
                object : FlattenPersoItem {
                    /**
                     * The id is added after Success(Unit) is built, so each call, repeats
                     * included, adds one entry.
                     */
                    override suspend fun invoke(persoId: PersoId, isDownloading: Boolean) = Success(Unit).also { serverAsked += persoId }
                }
            }
        })
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun `a melt that failed before the wait began ends it and falls back to the server`() {
        val koin = GlobalContext.get()
        // The work is tagged with the absolute path of the output file for id 42 with every flag
        // false, the same non-download VIDEO case awaited below.
        val output = koin.get<StartULCFMeltWorker>().outputFileFor(42, isDownload = false, audioOnly = false, mp3 = false)
        val melt = OneTimeWorkRequest.Builder(FailingMelt::class.java).addTag(output.absolutePath).build()
        val workManager = WorkManager.getInstance(app)
        // result.get() blocks until the work is enqueued; the next line asserts that it has
        // already ended FAILED, before the wait begins.
        workManager.enqueueUniqueWork("MELT_COMMAND", ExistingWorkPolicy.APPEND_OR_REPLACE, melt).result.get()
        assertEquals(WorkInfo.State.FAILED, workManager.getWorkInfoById(melt.id).get()?.state)

        val uploaded = runBlocking {
            // withTimeoutOrNull gives null after 5 seconds if the wait never ends, which fails the
            // comparison with false below instead of hanging the test.
            withTimeoutOrNull(5_000) { koin.get<StartAwaitedDeviceRender>().awaitEnd(PersoId(42), PersoProductType.VIDEO) }
        }

        assertEquals(false, uploaded)
        // Exactly one flatten request, for id 42, is the fallback to the server.
        assertEquals(listOf(PersoId(42)), serverAsked)
    }
}
