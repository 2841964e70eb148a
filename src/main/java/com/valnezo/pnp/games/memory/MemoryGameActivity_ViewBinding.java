/*
 * Connects the activity's five view fields to the views with matching ids under a given root view,
 * and clears them again on unbind.
 */
package com.valnezo.pnp.games.memory;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnezo.pnp.R;

public class MemoryGameActivity_ViewBinding implements Unbinder {
  private MemoryGameActivity target;

  public MemoryGameActivity_ViewBinding(MemoryGameActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if a view is missing or has another type, naming the field in
    // its message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTimeLeft = Utils.findRequiredViewAsType(source, R.id.memory_time_left, "field 'mTimeLeft'", TextView.class);
    target.mBestScores = Utils.findRequiredViewAsType(source, R.id.memory_best_score, "field 'mBestScores'", TextView.class);
    target.mCurrentScore = Utils.findRequiredViewAsType(source, R.id.memory_current_score, "field 'mCurrentScore'", TextView.class);
    target.mGridContainer = Utils.findRequiredViewAsType(source, R.id.grid_container, "field 'mGridContainer'", GridLayout.class);
  }

  @Override
  public void unbind() {
    MemoryGameActivity target = this.target;
    // A second unbind throws. target is nulled before the fields are cleared, so the binding keeps
    // no reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTimeLeft = null;
    target.mBestScores = null;
    target.mCurrentScore = null;
    target.mGridContainer = null;
  }
}
