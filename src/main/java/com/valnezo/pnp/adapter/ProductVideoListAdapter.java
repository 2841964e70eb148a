/*
 * Lists a product's videos and turns a tap into an action chosen by the video's server status and
 * its local download record. A video still to personalize requests its form through AppController.
 * A video with no local record is synchronized, either straight through the Listener or after a
 * confirmation dialog that starts a download or polling service. A downloaded local video opens
 * VideoPreviewActivity. The context must be a ProductActivity, since it is cast to one for
 * analytics and the progress dialog.
 */
package com.valnezo.pnp.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.valnezo.pnp.R;
import com.valnezo.pnp.activity.ProductActivity;
import com.valnezo.pnp.activity.VideoPreviewActivity;
import com.valnezo.pnp.business.layer.AppController;
import com.valnezo.pnp.business.layer.model.LocalVideo;
import com.valnezo.pnp.gcm.VideoDownloadService;
import com.valnezo.pnp.gcm.VideoPollingService;
import com.valnezo.pnp.network.entity.Video;
import com.valnezo.pnp.view.ProductVideoView;

import java.util.List;

public class ProductVideoListAdapter extends ArrayAdapter<Video> {

    private Context mContext;
    private Listener mListener;

    public interface Listener {

        void onSynchronize(Video video);
    }

    public ProductVideoListAdapter(Context context, List<Video> videos, Listener listener) {
        super(context, R.layout.list_item_product_video, videos);

        mContext = context;
        mListener = listener;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = new ProductVideoView(mContext);
        }

        ((ProductVideoView) convertView).setup(getItem(position));

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

               // Delegates to the public onClick, so the same status routing can also be run by
               // position from outside getView.
               ProductVideoListAdapter.this.onClick(position);
            }
        });

        return convertView;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    public void onClick(int position) {
        Video video = getItem(position);
        String videoStatus = video.getStatus();
        String itemId = video.getId().toString();

        if (videoStatus.equals(Video.VIDEO_STATE_TO_PERSONALIZE)) {
            ((ProductActivity) mContext).sendAnalyticsEvent("PRODUCTS_video_personalize");
            ((ProductActivity) mContext).showProgressDialog(R.string.form_fetching);
            AppController.getInstance().requestForm(video.getItemCode(), itemId);

        } else if (!videoStatus.equals(Video.VIDEO_STATE_ERROR)) {

            // Only non-error statuses reach here, so an error status does nothing. With no local
            // record the video is synchronized. A record whose local status is the downloaded
            // value opens the preview, and any other local status does nothing.
            LocalVideo localVideo = AppController.getInstance().getLocalVideo(itemId);

            if (localVideo == null) {
                ((ProductActivity) mContext).sendAnalyticsEvent("PRODUCTS_video_synchronize");
                onClickSynchronize(video);
            } else if (localVideo.getLocalStatus().equals("com.samsaodev.pnp.LOCAL_VIDEO_DOWNLOADED")) {
                onClickPreview(getItem(position));
            }
        }
    }

    private void onClickPreview(Video video) {

        Intent i = new Intent(mContext, VideoPreviewActivity.class);
        // The whole Video is passed as an extra for VideoPreviewActivity to read under this key.
        i.putExtra("com.valnezo.pnp14.VIDEO", video);
        mContext.startActivity(i);
    }

    private void onClickSynchronize(final Video video) {

        // Read once before the dialog is shown, so the branch taken on confirm uses the status at
        // the time of the tap.
        final String itemStatus = video.getStatus();

        // A validated video without mobile sync enabled skips the dialog and goes to the Listener.
        // Every other case asks for confirmation first.
        if (!video.getIsMobileSyncEnabled() && itemStatus.equals(Video.VIDEO_STATE_VALIDATED)) {
            mListener.onSynchronize(video);
        } else {
            DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            String itemId = video.getId().toString();

                            // For ready-to-download, viewed and saved statuses, the download
                            // service is started directly, with the video URL among its extras.
                            if (itemStatus.equals(Video.VIDEO_STATE_READY_TO_DOWNLOAD) || itemStatus.equals(Video.VIDEO_STATE_VIEWED) || itemStatus.equals(Video.VIDEO_STATE_SAVED)) {

                                Intent videoDownloadingIntent = new Intent(mContext, VideoDownloadService.class);
                                videoDownloadingIntent.putExtra("com.valnezo.pnp14.ITEM_ID", itemId);
                                videoDownloadingIntent.putExtra("com.valnezo.pnp14.ITEM_CODE", video.getItemCode());
                                videoDownloadingIntent.putExtra("com.valnezo.pnp14.ITEM_RECIPIENT_NAME", video.getData().getToFirstName());
                                videoDownloadingIntent.putExtra("com.valnezo.pnp14.ITEM_UPDATED_AT", video.getUpdatedAt());
                                videoDownloadingIntent.putExtra("com.valnezo.pnp14.ITEM_URL", video.getUrl());
                                mContext.startService(videoDownloadingIntent);

                            } else {
                                // Other statuses first ask AppController to flatten the video,
                                // then start the polling service with the same extras except the
                                // URL.
                                AppController.getInstance().requestVideoFlattening(itemId);

                                Intent videoPollingIntent = new Intent(mContext, VideoPollingService.class);
                                videoPollingIntent.putExtra("com.valnezo.pnp14.ITEM_ID", itemId);
                                videoPollingIntent.putExtra("com.valnezo.pnp14.ITEM_CODE", video.getItemCode());
                                videoPollingIntent.putExtra("com.valnezo.pnp14.ITEM_RECIPIENT_NAME", video.getData().getToFirstName());
                                videoPollingIntent.putExtra("com.valnezo.pnp14.ITEM_UPDATED_AT", video.getUpdatedAt());
                                mContext.startService(videoPollingIntent);
                            }

                            break;

                        // Declining does nothing beyond closing the dialog.
                        case DialogInterface.BUTTON_NEGATIVE:
                            break;
                    }
                }
            };

            // getContext returns the same context that was given to the constructor.
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setMessage(mContext.getResources().getString(R.string.productsvideo_dialog_synchronize))
                    .setPositiveButton(mContext.getResources().getString(R.string.productsvideo_button_synchronize), dialogClickListener)
                    .setNegativeButton(mContext.getResources().getString(R.string.generic_button_no), dialogClickListener).show();
        }
    }
}
