// Stands in for Koin 2.2's KoinContextHandler: the started Koin is Koin 4's GlobalContext.
package org.koin.core.context

import org.koin.core.Koin

object KoinContextHandler {
    fun get(): Koin = GlobalContext.get()
}
