/*
 * Empty sealed base; its direct subclasses must be in this same package and module.
 */
package com.valnezo.pnp.data.perso

sealed class VideoSequence
