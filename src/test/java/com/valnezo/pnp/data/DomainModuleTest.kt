/*
 * Resolves every definition that domainModule declares from the Koin graph that Robolectric's
 * start of the Application builds. Each definition that fails to resolve is reported by its type
 * name and the message of the innermost cause in its exception chain.
 */
package com.valnezo.pnp.data

import com.valnezo.pnp.domainModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The use cases and repositories of domainModule can all be built from the graph the Application starts. */
@RunWith(RobolectricTestRunner::class)
class DomainModuleTest {

    /**
     * WorkManager is set up for tests before anything in the graph asks for it.
     */
    @org.junit.Before
    fun initWorkManager() = androidx.work.testing.WorkManagerTestInitHelper.initializeTestWorkManager(androidx.test.core.app.ApplicationProvider.getApplicationContext())

    /**
     * Koin is global, so the graph is stopped after each test; the next test's Application can
     * then start its own.
     */
    @After
    fun tearDown() = stopKoin()

    @OptIn(KoinInternalApi::class)
    @Test
    fun `every definition of domainModule resolves from the app's graph`() {
        val koin = GlobalContext.get()
        // Several mappings can point to one bean definition, so duplicates are dropped first.
        // runCatching turns a failed lookup into an entry, and generateSequence follows the cause
        // chain to its last exception, whose message is reported.
        val unresolved = domainModule.mappings.values.map { it.beanDefinition }.distinct().mapNotNull { definition ->
            runCatching { koin.get<Any>(definition.primaryType, definition.qualifier) }
                .exceptionOrNull()?.let { e -> "${definition.primaryType.simpleName}: ${generateSequence(e) { it.cause }.last().message}" }
        }
        // Comparing against an empty list makes a failure print every unresolved definition at
        // once, not only the first.
        assertEquals(emptyList<String>(), unresolved)
    }
}
