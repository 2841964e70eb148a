/*
 * Exposes a nullable player slot that can be read, replaced or cleared.
 */
package com.valnezo.pnp.video

import com.google.android.exoplayer2.Player

interface PlayerOwner{
    var player: Player?
}
