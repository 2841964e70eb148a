/*
 * Access roles; UpdateProfileInStoreImpl checks for ANONYMOUS to set the stored anonymous flag.
 */
package com.valnezo.pnp.data.profile

enum class UserRole() {
    USER, ANONYMOUS, ACTIVITIES, ZENDESK_TICKET_CREATION, ACCESS_FREE_USER, ACCESS_MAGIC_PASS
}
