package com.valnezo.pnp.ui.permissionFlow

/**
 * Keys marking whether each permission has already been asked for.
 */
private const val CAMERA_ASKED_KEY = "camera_asked"
private const val MEMORY_ASKED_KEY = "memory_asked"
private const val MICRO_ASKED_KEY = "micro_asked"
