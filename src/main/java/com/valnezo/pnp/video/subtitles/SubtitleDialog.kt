/*
 * Shows a dialog listing the player's text track groups whose first format has an id, and on OK
 * writes the chosen subtitle settings back to the player. onCreateView inflates the layout, wires
 * the buttons and reads the player's current tracks and parameters. It then calls
 * createForTracksAndParameters, which builds the OK callback and passes it to init; init fills the
 * CustomTrackSelectionView. The callback runs only when OK is pressed. It rebuilds the parameters
 * captured when the view was created, using the view's disabled flag and overrides.
 */
package com.valnezo.pnp.video.subtitles

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.common.collect.ImmutableMap
import com.valnezo.pnp.video.R

class SubtitleDialog() : DialogFragment() {

    /**
     * Set by init before the empty-group check, so OK runs it even when no subtitle group was
     * found.
     */
    private var onClickListener: DialogInterface.OnClickListener? = null
    /**
     * Assigned in onCreateView before init or the OK callback read it.
     */
    private lateinit var trackSelectionView: CustomTrackSelectionView
    var player: Player? = null

    private fun init(
        tracks: Tracks,
        parameters: TrackSelectionParameters,
        onClickListener: DialogInterface.OnClickListener?
    ) {
        this.onClickListener = onClickListener
        val subtitleTrackGroups: MutableList<Tracks.Group> = ArrayList()
        // Only keep text track groups whose first format has an id.
        for (trackGroup in tracks.groups) {
            if (trackGroup.type == C.TRACK_TYPE_TEXT && trackGroup.mediaTrackGroup.getFormat(0).id != null) {
                subtitleTrackGroups.add(trackGroup)
            }
        }
        // With no matching groups the view is left uninitialised.
        if (subtitleTrackGroups.isNotEmpty()) {
            // Subtitles count as turned off when the text type is in disabledTrackTypes.
            val isDisabled = parameters.disabledTrackTypes.contains(C.TRACK_TYPE_TEXT)
            val overrides: ImmutableMap<TrackGroup, TrackSelectionOverride> = parameters.overrides
            // The overrides cover every track type; the view keeps only those for the groups it is
            // given.
            trackSelectionView.init(subtitleTrackGroups, isDisabled, overrides)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.track_selection_dialog, container, false)

        trackSelectionView = view.findViewById(R.id.track_view)

        val cancelButton: Button = view.findViewById(R.id.track_selection_dialog_cancel_button)
        val okButton: Button = view.findViewById(R.id.track_selection_dialog_ok_button)

        cancelButton.setOnClickListener { dismiss() }
        okButton.setOnClickListener {
            onClickListener?.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
            dismiss()
        }

        // player must be set before the dialog creates its view. A dialog that the system builds
        // again after a rotation or a process restore has none, so it closes itself.
        val player = player ?: run { dismiss(); return view }
        val tracks = player.currentTracks
        val trackSelectionParameters = player.trackSelectionParameters

        createForTracksAndParameters(tracks, trackSelectionParameters, object : TrackSelectionListener {
            /**
             * Called when track selection has been made to override the TrackSelectionParameters.
             */
            override fun onTracksSelected(parameters: TrackSelectionParameters?) {
                // The only caller passes the result of builder.build(), so this is never null
                // here.
                player.trackSelectionParameters = parameters!!
            }
        })

        return view
    }

    private fun createForTracksAndParameters(
        tracks: Tracks,
        parameters: TrackSelectionParameters,
        listener: TrackSelectionListener
    ) {
        init(tracks, parameters, DialogInterface.OnClickListener { dialogInterface, which ->
            val builder = parameters.buildUpon()
            // The view's disabled flag starts from init and then follows its selection listener.
            builder.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, trackSelectionView.isDisabled)
            // Clearing text overrides first means a deselected subtitle does not linger, while
            // overrides for other types survive. For example, an old override on group A plus a
            // new pick of B leaves only B.
            builder.clearOverridesOfType(C.TRACK_TYPE_TEXT)
            for (override in trackSelectionView.getOverrides().values) {
                builder.addOverride(override)
            }
            listener.onTracksSelected(builder.build())
        })
    }

    /** Receives the track selection parameters chosen in the dialog.  */
    interface TrackSelectionListener {
        /**
         * Called when the dialog selects tracks override.
         *
         * @param parameters The track selection parameters.
         */
        fun onTracksSelected(parameters: TrackSelectionParameters?)
    }
}
