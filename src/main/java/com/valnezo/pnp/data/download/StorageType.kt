/*
 * Distinguishes permanent from temporary storage.
 */
package com.valnezo.pnp.data.download

enum class StorageType {
    PERMANENT, TEMPORARY
}
