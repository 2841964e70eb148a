/*
 * Binds the child views of an inflated UpsaleView layout to the view's public fields, and clears
 * them again. UpsaleView reaches this through ButterKnife.inject after inflating its layout and
 * through ButterKnife.reset when it is detached. UpsaleView treats a null mButton as the sign that
 * reset ran.
 */
package com.valnezo.pnp.view;

import android.view.View;

import butterknife.ButterKnife;

import com.valnezo.pnp.R;

public class UpsaleView$$ViewInjector {
  /**
   * Looks up each id under source and casts it to the field's widget type. findRequiredView fails,
   * naming the quoted field, when the layout lacks an id.
   */
  public static void inject(ButterKnife.Finder finder, final UpsaleView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
    target.mLayout = (android.widget.LinearLayout) view;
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
   * Nulls every bound field, so a detached view holds no child references until it is injected
   * again.
   */
  public static void reset(UpsaleView target) {
    target.mLayout = null;
    target.mTitle = null;
    target.mDescription1 = null;
    target.mDescription2 = null;
    target.mDescription3 = null;
    target.mPromoText = null;
    target.mButton = null;
  }
}
