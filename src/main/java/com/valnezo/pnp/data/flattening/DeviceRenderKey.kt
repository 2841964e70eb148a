package com.valnezo.pnp.data.flattening

import com.valnezo.pnp.PersoId

/**
 * Identity of one on-device render: the [persoId] it renders, and whether it is a download
 * render rather than a preview render.
 */
data class DeviceRenderKey(val persoId: PersoId, val isDownload: Boolean)
