/*
 * Finds each required child of a CallView by resource id in the given source, casts it to its
 * widget class and stores it in the target's public field, and reset clears the same eight fields.
 * inject can only run after the row layout has been inflated into the source, because every lookup
 * is required and fails when the id is absent. The text passed with each lookup names the field,
 * and for the image also the method, that the view serves.
 */
package com.valnezo.pnp.view;

import android.view.View;

import butterknife.ButterKnife;

import com.valnezo.pnp.R;

public class CallView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.valnezo.pnp.view.CallView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
    target.mLayout = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.image, "field 'mImage' and method 'onPreviewVideo'");
    target.mImage = (android.widget.ImageView) view;
    // Taps on the image go through a debouncing listener, which drops repeated clicks in quick
    // succession, and then call onPreviewVideo on the target.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onPreviewVideo();
        }
      });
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

  public static void reset(com.valnezo.pnp.view.CallView target) {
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
