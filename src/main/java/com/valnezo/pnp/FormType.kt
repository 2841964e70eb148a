package com.valnezo.pnp

/**
 * Types of form available.
 */
enum class FormType {
    /**
     * Adding a constant breaks when expressions over FormType that have no else branch.
     */
    RECIPIENT,
    PERSO,
}
