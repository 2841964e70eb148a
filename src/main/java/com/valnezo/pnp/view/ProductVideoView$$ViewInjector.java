/*
 * Binds the twelve views a ProductVideoView uses to its public fields and nulls them again; these
 * are ProductCallView's ids minus the overlay progress bar and overlay badge layout.
 */
package com.valnezo.pnp.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valnezo.pnp.R;

/**
 * Field and method binding for Butter Knife's compiler plugin. Automatically generated file. Do
 * not modify!
 */
public class ProductVideoView$$ViewInjector {
  /**
   * Each lookup searches source through the finder, which fails with the quoted field description
   * when an id is absent; each result is cast to its field's widget class, so a view of another
   * type throws at that cast.
   */
  public static void inject(ButterKnife.Finder finder, final com.valnezo.pnp.view.ProductVideoView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_processing_overlay, "field 'mProcessingOverlayLayout'");
    target.mProcessingOverlayLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.video_processing_state, "field 'mProcessingState'");
    target.mProcessingState = (TextView) view;
    view = finder.findRequiredView(source, R.id.video_processing_state_description, "field 'mProcessingDescription'");
    target.mProcessingDescription = (TextView) view;
    view = finder.findRequiredView(source, R.id.video_thumbnail, "field 'mThumbnail'");
    target.mThumbnail = (ImageView) view;
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = (TextView) view;
    view = finder.findRequiredView(source, R.id.last_update, "field 'mLastUpdate'");
    target.mLastUpdate = (TextView) view;
    view = finder.findRequiredView(source, R.id.visibility_icon, "field 'mVisibilityIcon'");
    target.mVisibilityIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.visibility_text, "field 'mVisibilityText'");
    target.mVisibilityText = (TextView) view;
    view = finder.findRequiredView(source, R.id.icon, "field 'mIcon'");
    target.mIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.badge_layout, "field 'mBadgeLayout'");
    target.mBadgeLayout = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.badge_drawable, "field 'mBadge'");
    target.mBadge = (ImageView) view;
    view = finder.findRequiredView(source, R.id.badge_text, "field 'mBadgeText'");
    target.mBadgeText = (TextView) view;
  }

  /**
   * Clears the same twelve fields inject sets, leaving the target without views until inject runs
   * again; ProductVideoView.setup checks mThumbnail to detect this.
   */
  public static void reset(com.valnezo.pnp.view.ProductVideoView target) {
    target.mProcessingOverlayLayout = null;
    target.mProcessingState = null;
    target.mProcessingDescription = null;
    target.mThumbnail = null;
    target.mName = null;
    target.mLastUpdate = null;
    target.mVisibilityIcon = null;
    target.mVisibilityText = null;
    target.mIcon = null;
    target.mBadgeLayout = null;
    target.mBadge = null;
    target.mBadgeText = null;
  }
}
