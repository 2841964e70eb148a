/*
 * Access states for the kids corner, observed as a flow.
 */
package com.valnezo.pnp.data.perso

import kotlinx.coroutines.flow.Flow

interface ObserveKidsCornerAccess {
    operator fun invoke(): Flow<Access>
    enum class Access {
        NEED_LOGIN,
        NEED_SET_CODE,
        CAN_SHOW_CONTENT
    }
}
