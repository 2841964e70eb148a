/*
 * Builds the free video hero widget directly, with a themed context and a null attribute set as
 * layout inflation would pass, and checks that its constructor inflated the background image and
 * the top tag.
 */
package com.valnezo.pnp.ui.views

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.views.widgets.FreeVideoHeroWidget
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * The store's widget views, built as a layout file would build them.
 */
@RunWith(RobolectricTestRunner::class)
class WidgetsTest {

    /**
     * Wrapping the application in Theme_NorthPole gives the widget the theme attributes its layout
     * resolves.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.Theme_NorthPole)

    /**
     * Koin is stopped after each test, so the next test's application can start it again.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun `the free video hero widget shows the video hero card`() {
        val widget = FreeVideoHeroWidget(context, null)

        assertNotNull(widget.findViewById<View>(R.id.backgroundImg))
        assertNotNull(widget.findViewById<View>(R.id.topTag))
    }
}
