/*
 * Wraps a video sequence as a request to play it.
 */
package com.valnezo.pnp.ui.kidsCorner.santaMessages

import com.valnezo.pnp.data.perso.VideoSequence

class VideoPlayRequest(val sequence: VideoSequence)
