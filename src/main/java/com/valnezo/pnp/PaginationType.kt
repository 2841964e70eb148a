/*
 * Lists the three values a Pagination's type may take when it is not null.
 */
package com.valnezo.pnp

enum class PaginationType {
    PERSO,
    RECIPIENT,
    ORDER
}
