/*
 * Sealed root for audio sequences; SingleAudioSequence is one such subtype.
 */
package com.valnezo.pnp.data.perso

sealed class AudioSequence
