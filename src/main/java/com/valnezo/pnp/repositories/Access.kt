/*
 * Lists three access outcomes: login needed, code setup needed, or content shown.
 */
package com.valnezo.pnp.repositories

enum class Access {
    NEED_LOGIN, NEED_SET_CODE, CAN_SHOW_CONTENT
}
