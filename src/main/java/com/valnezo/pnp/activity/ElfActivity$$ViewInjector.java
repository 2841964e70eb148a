/*
 * Binds ElfActivity's ImageView into its video field and sends debounced clicks on the listen view
 * to onClickListen with the clicked view. reset clears only video.
 */
package com.valnezo.pnp.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.valnezo.pnp.R;

public class ElfActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ElfActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.elf_video, "field 'video'");
    target.video = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.listen, "method 'onClickListen'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickListen(p0);
        }
      });
  }

  public static void reset(ElfActivity target) {
    target.video = null;
  }
}
