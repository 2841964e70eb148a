/*
 * Binds the child views of an inflated VideoView layout to the view's public fields, routes image
 * clicks to the preview handler, and clears the fields on reset. VideoView reaches this through
 * ButterKnife.inject and ButterKnife.reset. VideoView checks mImage for null to decide whether to
 * bind again.
 */
package com.valnezo.pnp.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valnezo.pnp.R;

public class VideoView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final VideoView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
    target.mLayout = (android.widget.LinearLayout) view;
    // The image is both a bound field and the click target for onPreviewVideo.
    // DebouncingOnClickListener is ButterKnife's listener that ignores further clicks until the
    // current one has been handled on the main thread.
    view = finder.findRequiredView(source, R.id.image, "field 'mImage' and method 'onPreviewVideo'");
    target.mImage = (android.widget.ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // The listener captures target, so a click still reaches it after reset. onPreviewVideo
          // reads only mVideoProduct and mContext, never the cleared view fields.
          target.onPreviewVideo();
        }
      }
    );
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.description_1, "field 'mDescription1'");
    target.mDescription1 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.description_2, "field 'mDescription2'");
    target.mDescription2 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.description_3, "field 'mDescription3'");
    target.mDescription3 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.promo_text, "field 'mPromoText'");
    target.mPromoText = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.buy_btn, "field 'mButton'");
    target.mButton = (android.widget.Button) view;
  }

  /**
   * Only the fields are cleared; the click listener on the image view stays attached.
   */
  public static void reset(VideoView target) {
    target.mLayout = null;
    target.mImage = null;
    target.mTitle = null;
    target.mDescription1 = null;
    target.mDescription2 = null;
    target.mDescription3 = null;
    target.mPromoText = null;
    target.mButton = null;
  }
}
