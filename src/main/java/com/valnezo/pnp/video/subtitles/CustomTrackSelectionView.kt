package com.valnezo.pnp.video.subtitles

import android.content.Context
import android.util.AttributeSet
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.google.android.exoplayer2.ui.TrackSelectionView

/**
 * A view for making track selections.
 */
class CustomTrackSelectionView
/** @param context        The [Context].
 * @param attrs          The attributes in the XML file.
 */
(context: Context, attrs: AttributeSet?) : TrackSelectionView(context, attrs),
    TrackSelectionView.TrackSelectionListener {
    /**
     * The override map as last filtered or reported by the selection listener.
     */
    var filteredOverrides: Map<TrackGroup, TrackSelectionOverride>? = null
    var isDisabled = false
    private var trackGroups: List<Tracks.Group> = emptyList()

    /**
     * Initialize the view with the given track groups and overrides
     */
    fun init(
        trackGroups: List<Tracks.Group>,
        isDisabled: Boolean,
        overrides: Map<TrackGroup, TrackSelectionOverride>
    ) {
        this.trackGroups = trackGroups
        this.isDisabled = isDisabled
        // filterOverrides keeps only overrides whose group is in trackGroups; false matches
        // setAllowMultipleOverrides(false) in setData, so at most one override survives.
        filteredOverrides = HashMap(
            TrackSelectionView.filterOverrides(
                overrides,
                trackGroups,
                false
            )
        )
        // setData reads trackGroups and isDisabled, so both are assigned before this call.
        setData()
    }

    // Reached because setData registers this view as its own listener; keeps isDisabled and
    // filteredOverrides in step with what the user picks.
    override fun onTrackSelectionChanged(
        isDisabled: Boolean,
        overrides: Map<TrackGroup, TrackSelectionOverride>
    ) {
        this.isDisabled = isDisabled
        filteredOverrides = overrides
    }

    private fun setData() {
        setShowDisableOption(true)
        setAllowMultipleOverrides(false)
        setAllowAdaptiveSelections(true)
        // A null comparator keeps the tracks in their given order.
        init(trackGroups, isDisabled, filteredOverrides.orEmpty(), null, this)
    }
}
