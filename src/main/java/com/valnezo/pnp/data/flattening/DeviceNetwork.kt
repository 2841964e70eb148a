package com.valnezo.pnp.data.flattening

/** Network the device is on, as a device-render signal. */
enum class DeviceNetwork { WIFI, CELLULAR }
