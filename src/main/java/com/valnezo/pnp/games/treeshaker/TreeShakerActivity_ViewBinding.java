/*
 * Connects the activity's public view fields to the views in its inflated layout and clears them
 * again. The constructor looks up each view by id and casts it to the field's type. unbind nulls
 * every field and may run only once.
 */
package com.valnezo.pnp.games.treeshaker;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnezo.pnp.R;

public class TreeShakerActivity_ViewBinding implements Unbinder {
  private TreeShakerActivity target;

  public TreeShakerActivity_ViewBinding(TreeShakerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is absent or the view
    // has another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTimeLeft = Utils.findRequiredViewAsType(source, R.id.gift_sorter_time_left, "field 'mTimeLeft'", TextView.class);
    target.mTotalScores = Utils.findRequiredViewAsType(source, R.id.gift_sorter_current_score, "field 'mTotalScores'", TextView.class);
    target.mBestScores = Utils.findRequiredViewAsType(source, R.id.gift_sorter_best_score, "field 'mBestScores'", TextView.class);
    target.mTreeView = Utils.findRequiredViewAsType(source, R.id.tree_shaker_tree, "field 'mTreeView'", ImageView.class);
    target.mGiftContainer = Utils.findRequiredViewAsType(source, R.id.tree_shaker_gift_container, "field 'mGiftContainer'", ViewGroup.class);
    target.mGiftItems = Utils.findRequiredViewAsType(source, R.id.tree_shaker_gift_item_container, "field 'mGiftItems'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    TreeShakerActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTimeLeft = null;
    target.mTotalScores = null;
    target.mBestScores = null;
    target.mTreeView = null;
    target.mGiftContainer = null;
    target.mGiftItems = null;
  }
}
