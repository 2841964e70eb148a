/*
 * Holds typed references to the views of the fragment_game_memory layout, so callers can reach
 * them without lookups or casts. Both inflate overloads end in bind. bind resolves each required
 * child id in a fixed order and either builds the binding or throws, naming the first id it could
 * not find. The constructor is private, so bind is the only way to get an instance, and every
 * field is set once there.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;
import com.valnezo.pnp.ui.views.PnpToolbar;

public final class FragmentGameMemoryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final GridLayout gridContainer;

    @NonNull
    public final TextView memoryBestScore;

    @NonNull
    public final TextView memoryCurrentScore;

    @NonNull
    public final RelativeLayout memoryGameStatsContainer;

    @NonNull
    public final TextView memoryTimeLeft;

    @NonNull
    public final PnpToolbar toolbar;

    private FragmentGameMemoryBinding(@NonNull RelativeLayout rootView,
                                      @NonNull GridLayout gridContainer, @NonNull TextView memoryBestScore,
                                      @NonNull TextView memoryCurrentScore,
                                      @NonNull RelativeLayout memoryGameStatsContainer,
                                      @NonNull TextView memoryTimeLeft, @NonNull PnpToolbar toolbar) {
        this.rootView = rootView;
        this.gridContainer = gridContainer;
        this.memoryBestScore = memoryBestScore;
        this.memoryCurrentScore = memoryCurrentScore;
        this.memoryGameStatsContainer = memoryGameStatsContainer;
        this.memoryTimeLeft = memoryTimeLeft;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGameMemoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): with no parent, the root's XML layout params
        // have no container to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGameMemoryBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false keeps the return value as the layout root rather than the
        // parent, while the parent still supplies LayoutParams; attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_game_memory, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGameMemoryBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // Any failed lookup breaks out of this labeled block past the constructor call, leaving id
        // set to the failing id.
        missingId: {
            id = R.id.grid_container;
            GridLayout gridContainer = ViewBindings.findChildViewById(rootView, id);
            if (gridContainer == null) {
                break missingId;
            }

            id = R.id.memory_best_score;
            TextView memoryBestScore = ViewBindings.findChildViewById(rootView, id);
            if (memoryBestScore == null) {
                break missingId;
            }

            id = R.id.memory_current_score;
            TextView memoryCurrentScore = ViewBindings.findChildViewById(rootView, id);
            if (memoryCurrentScore == null) {
                break missingId;
            }

            id = R.id.memory_game_stats_container;
            RelativeLayout memoryGameStatsContainer = ViewBindings.findChildViewById(rootView, id);
            if (memoryGameStatsContainer == null) {
                break missingId;
            }

            id = R.id.memory_time_left;
            TextView memoryTimeLeft = ViewBindings.findChildViewById(rootView, id);
            if (memoryTimeLeft == null) {
                break missingId;
            }

            id = R.id.toolbar;
            PnpToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast assumes the layout root is a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new FragmentGameMemoryBinding((RelativeLayout) rootView, gridContainer,
                    memoryBestScore, memoryCurrentScore, memoryGameStatsContainer, memoryTimeLeft,
                    toolbar);
        }
        // The label and this local share a name but live in separate namespaces; getResourceName
        // turns the int id into a readable name such as package:id/grid_container.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
