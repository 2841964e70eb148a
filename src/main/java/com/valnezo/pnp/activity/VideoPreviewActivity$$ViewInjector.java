/*
 * Binds VideoPreviewActivity's layout to its fields and click handlers. inject looks up each id in
 * source through the finder, casts the view to the field's widget type and stores it, then wires
 * the play and share buttons to the activity's click methods. The activity calls
 * ButterKnife.inject(this) right after setContentView, so every id here must exist in
 * activity_video_preview. reset only clears the eight view fields.
 */
package com.valnezo.pnp.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valnezo.pnp.R;

public class VideoPreviewActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final VideoPreviewActivity target, Object source) {
    View view;
    // The third argument names the field or method the id serves, so a lookup that finds no view
    // can report which binding failed.
    view = finder.findRequiredView(source, R.id.video_preview_layout, "field 'mVideoPreviewLayout'");
    target.mVideoPreviewLayout = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.show_video_switch, "field 'mDisplayInKidsSection'");
    target.mDisplayInKidsSection = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.video_duration, "field 'mVideoDuration'");
    target.mVideoDuration = (TextView) view;
    view = finder.findRequiredView(source, R.id.video_type, "field 'mVideoType'");
    target.mVideoType = (TextView) view;
    view = finder.findRequiredView(source, R.id.recipient_name, "field 'mRecipientName'");
    target.mRecipientName = (TextView) view;
    view = finder.findRequiredView(source, R.id.keep_magic_label, "field 'mKeepMagicLabel'");
    target.mKeepMagicLabel = (TextView) view;
    view = finder.findRequiredView(source, R.id.video_update_date, "field 'mVideoUpdateDate'");
    target.mVideoUpdateDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.video_upsale, "field 'mUpsaleList'");
    target.mUpsaleList = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.play_video_button, "method 'onClickPlayVideo'");
    // DebouncingOnClickListener ignores clicks that follow too closely after a handled one, so a
    // double tap starts the player once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickPlayVideo();
        }
      });
    // The share button gets no field; only its click is bound to onClickShare.
    view = finder.findRequiredView(source, R.id.share_video, "method 'onClickShare'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickShare();
        }
      });
  }

  /**
   * Clears only the field references; the click listeners stay attached to their buttons.
   */
  public static void reset(VideoPreviewActivity target) {
    target.mVideoPreviewLayout = null;
    target.mDisplayInKidsSection = null;
    target.mVideoDuration = null;
    target.mVideoType = null;
    target.mRecipientName = null;
    target.mKeepMagicLabel = null;
    target.mVideoUpdateDate = null;
    target.mUpsaleList = null;
  }
}
