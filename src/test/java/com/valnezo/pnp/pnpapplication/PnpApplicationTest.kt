/*
 * Checks that Robolectric's application instance is the manifest's PnpApplication and that its
 * start-up left a global Koin context.
 */
package com.valnezo.pnp.pnpapplication

import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PnpApplicationTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun `the manifest's application validates the build and starts Koin`() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        assertTrue(app is PnpApplication)
        // getOrNull is null when no Koin context was started, so a value here shows that start-up
        // ran.
        assertNotNull(GlobalContext.getOrNull())
    }
}
