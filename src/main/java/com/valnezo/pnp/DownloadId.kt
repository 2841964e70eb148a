package com.valnezo.pnp

import java.io.Serializable

/**
 * The id DownloadManager gives a download; Serializable so it can travel in a Bundle.
 */
data class DownloadId(val value: Long) : Serializable
