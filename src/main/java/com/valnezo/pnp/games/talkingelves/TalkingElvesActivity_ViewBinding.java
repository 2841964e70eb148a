/*
 * Connects TalkingElvesActivity's public view fields to views in its layout, and clears them
 * again. The constructor looks each view up by id, and Butter Knife's required lookups fail if a
 * view is absent or of the wrong type. unbind nulls the fields and the stored target.
 */
package com.valnezo.pnp.games.talkingelves;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnezo.pnp.R;

public class TalkingElvesActivity_ViewBinding implements Unbinder {
  private TalkingElvesActivity target;

  public TalkingElvesActivity_ViewBinding(TalkingElvesActivity target, View source) {
    this.target = target;

    target.mPager = Utils.findRequiredViewAsType(source, R.id.talking_elv_pages, "field 'mPager'", ViewPager.class);
    target.mBackground = Utils.findRequiredView(source, R.id.talking_elv_background, "field 'mBackground'");
    target.mLeftArrow = Utils.findRequiredViewAsType(source, R.id.talking_elv_arrow_left, "field 'mLeftArrow'", ImageView.class);
    target.mRightArrow = Utils.findRequiredViewAsType(source, R.id.talking_elv_arrow_right, "field 'mRightArrow'", ImageView.class);
    target.mIndicatorContainer = Utils.findRequiredViewAsType(source, R.id.talking_elv_pages_indicator, "field 'mIndicatorContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    TalkingElvesActivity target = this.target;
    // target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.mBackground = null;
    target.mLeftArrow = null;
    target.mRightArrow = null;
    target.mIndicatorContainer = null;
  }
}
