/*
 * Identifies the four legal documents the terms menu can open.
 */
package com.valnezo.pnp.ui.menu.terms

enum class Terms {
    TERMS_OF_USE,
    TERMS_OF_SALE,
    PRIVACY_POLICY,
    NOTICE_AT_COLLECTION,
}
