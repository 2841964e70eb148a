/*
 * Binds the dialog fragment's layout views into its public fields and wires three clickable views
 * to its handlers. inject looks up each required view in the source by resource id, casts it to
 * the field's widget type and stores it on the target. reset sets the same seven fields back to
 * null.
 */
package com.valnezo.pnp.util;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valnezo.pnp.R;

public class VideoUpsaleDialogFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final VideoUpsaleDialogFragment target, Object source) {
    View view;
    // findRequiredView gets a description naming the field, and the handler where there is one, so
    // a missing id can be reported by name. The cast that follows assumes the layout declares a
    // matching widget type.
    view = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
    target.mLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.image, "field 'mImage' and method 'onImageClick'");
    target.mImage = (ImageView) view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which ignores
    // the clicked view and forwards to the target's handler.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onImageClick();
        }
      });
    view = finder.findRequiredView(source, R.id.argue_4, "field 'mArgue4'");
    target.mArgue4 = (TextView) view;
    view = finder.findRequiredView(source, R.id.btn_premium, "field 'mPremiumButton' and method 'onPremiumButtonClick'");
    target.mPremiumButton = (Button) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onPremiumButtonClick();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_pass, "field 'mPassButton' and method 'onPassUpsaleButtonClick'");
    target.mPassButton = (Button) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onPassUpsaleButtonClick();
        }
      });
    view = finder.findRequiredView(source, R.id.pass_layout, "field 'mPassLayout'");
    target.mPassLayout = (LinearLayout) view;
  }

  /**
   * Only the fields are cleared; the click listeners set by inject stay on the views.
   */
  public static void reset(VideoUpsaleDialogFragment target) {
    target.mLayout = null;
    target.mTitle = null;
    target.mImage = null;
    target.mArgue4 = null;
    target.mPremiumButton = null;
    target.mPassButton = null;
    target.mPassLayout = null;
  }
}
