/*
 * Holds two options-menu visibility flags for a VideoPlayerFragment as plain JVM fields.
 */
package com.valnezo.pnp.ui.parent.perso

class OptionsMenuDelegate(@JvmField val fragment: VideoPlayerFragment) {
  @JvmField
  var reactionRecorderVisible: Boolean = false
  @JvmField
  var editVisible: Boolean = false
}
