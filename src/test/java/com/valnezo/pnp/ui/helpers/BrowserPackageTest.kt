/*
 * Checks the package pickBrowserPackage chooses from the candidates, the default browser and the
 * app's own package.
 */
package com.valnezo.pnp.ui.helpers

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class BrowserPackageTest {

    @Test
    fun `links never open in the app itself, the default browser wins when it is a candidate`() {
        val candidates = listOf("own.app", "b.browser", "b.browser", "c.browser")
        assertEquals("c.browser", pickBrowserPackage(candidates, "c.browser", "own.app"))
        // A default that is the app itself falls back to the first other candidate, the same as no
        // default.
        assertEquals("b.browser", pickBrowserPackage(candidates, "own.app", "own.app"))
        assertEquals("b.browser", pickBrowserPackage(candidates, null, "own.app"))
        assertNull(pickBrowserPackage(listOf("own.app"), "own.app", "own.app"))
    }
}
