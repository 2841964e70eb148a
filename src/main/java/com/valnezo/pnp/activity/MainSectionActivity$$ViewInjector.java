/*
 * Binds MainSectionActivity's widgets and click handlers from a view source. inject looks up each
 * id through the ButterKnife finder, casts it into the matching public field and attaches
 * debounced click listeners that call the activity's handlers; reset clears those fields again.
 * findRequiredView fails with an error naming the field or method when an id is missing, so the
 * layout must contain all nine ids.
 */
package com.valnezo.pnp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valnezo.pnp.R;

public class MainSectionActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final MainSectionActivity target, Object source) {
    View view;
    // The parent view is both stored in mButton and given the locker click handler.
    view = finder.findRequiredView(source, R.id.parent, "field 'mButton' and method 'onClickLocker'");
    target.mButton = (Button) view;
    // DebouncingOnClickListener drops further clicks that arrive in quick succession, so a double
    // tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickLocker();
      }
    });
    view = finder.findRequiredView(source, R.id.myproduct_title, "field 'mProductTitle'");
    target.mProductTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.pnpgame_title, "field 'mGameTitle'");
    target.mGameTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.village_title, "field 'mVillageTitle'");
    target.mVillageTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.calendrier_title, "field 'mCalendarTitle'");
    target.mCalendarTitle = (TextView) view;
    // These four section views only receive click handlers; their title views are bound separately
    // above.
    view = finder.findRequiredView(source, R.id.myproduct, "method 'onClickMyProduct'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickMyProduct();
      }
    });
    view = finder.findRequiredView(source, R.id.village, "method 'onClickVillage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickVillage();
      }
    });
    view = finder.findRequiredView(source, R.id.pnpgame, "method 'onClickPNPGame'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickPNPGame();
      }
    });
    view = finder.findRequiredView(source, R.id.calendar, "method 'onClickCalendrier'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickCalendrier();
      }
    });
  }

  /**
   * Only the five fields are nulled; the click listeners set by inject stay on their views.
   */
  public static void reset(MainSectionActivity target) {
    target.mButton = null;
    target.mProductTitle = null;
    target.mGameTitle = null;
    target.mVillageTitle = null;
    target.mCalendarTitle = null;
  }
}
