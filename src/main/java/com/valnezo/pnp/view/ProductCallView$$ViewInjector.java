/*
 * Binds the fourteen views of a ProductCallView to its public fields and clears them again. inject
 * looks up each id under source and casts the result to that field's widget class; reset sets the
 * same fields to null, after which the view has to be injected again before any of them is used.
 */
package com.valnezo.pnp.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valnezo.pnp.R;

/**
 * Field and method binding for Butter Knife's compiler plugin. Automatically generated file. Do
 * not modify!
 */
public class ProductCallView$$ViewInjector {
  /**
   * Each lookup goes through the finder, which fails with the quoted field description when an id
   * is missing from source, so a layout lacking any of these ids stops the binding there; a view
   * of another class fails at its cast.
   */
  public static void inject(ButterKnife.Finder finder, final com.valnezo.pnp.view.ProductCallView target, Object source) {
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
    // These last two bindings, the overlay progress bar and the overlay badge layout, are what
    // this binder adds over ProductVideoView's, which reads the same layout ids otherwise.
    view = finder.findRequiredView(source, R.id.video_processing_overlay_progress, "field 'mOverlayProgressBar'");
    target.mOverlayProgressBar = (ProgressBar) view;
    view = finder.findRequiredView(source, R.id.video_processing_overlay_badge_layout, "field 'mOverlayBadgeLayout'");
    target.mOverlayBadgeLayout = (FrameLayout) view;
  }

  /**
   * Clears exactly the fields inject assigns, so afterwards none of them still points at a view.
   */
  public static void reset(com.valnezo.pnp.view.ProductCallView target) {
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
    target.mOverlayProgressBar = null;
    target.mOverlayBadgeLayout = null;
  }
}
