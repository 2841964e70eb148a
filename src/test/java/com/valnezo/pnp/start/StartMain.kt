package com.valnezo.pnp.start

import android.net.Uri
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command's runner (not a test: surefire runs it only when named with -Dtest=StartMain).
 * Starts the replacement backend, launches the program from the manifest's launcher intent (with
 * the deep link of -Dpnp.start.deeplink, if given), lets it settle for -Dpnp.start.seconds (8), then
 * prints the texts the screen shows and saves a screenshot to -Dpnp.start.screenshot
 * (target/start.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartMain {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun start() {
        AppStart.startBackend().use {
            val deepLink = System.getProperty("pnp.start.deeplink")?.takeIf { it.isNotBlank() }?.let(Uri::parse)
            val seconds = Duration.ofSeconds(System.getProperty("pnp.start.seconds")?.toLong() ?: 8)
            var activity = AppStart.launch(deepLink).get()
            AppStart.settle(seconds)
            repeat(3) {
                val next = AppStart.successor(activity) ?: return@repeat
                println("---- ${activity.javaClass.simpleName} finished, started ${next.javaClass.simpleName} ----")
                activity = next
                AppStart.settle(seconds)
            }
            println("---- screen texts ----")
            AppStart.shownTexts(activity).forEach(::println)
            val file = File(System.getProperty("pnp.start.screenshot") ?: "target/start.png")
            AppStart.screenshot(activity, file)
            println("---- screenshot: ${file.absolutePath} ----")
        }
    }
}
