/*
 * Binds the thumbnail and recipient-name views of a WatchableVideoView to its public fields and
 * nulls them on reset. WatchableVideoView treats a null mThumbnail as the sign to bind again.
 */
package com.valnezo.pnp.view;

import android.view.View;

import butterknife.ButterKnife;

import com.valnezo.pnp.R;

public class WatchableVideoView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WatchableVideoView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_thumbnail, "field 'mThumbnail'");
    target.mThumbnail = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.recipient_name, "field 'mRecipientName'");
    target.mRecipientName = (android.widget.TextView) view;
  }

  public static void reset(WatchableVideoView target) {
    target.mThumbnail = null;
    target.mRecipientName = null;
  }
}
