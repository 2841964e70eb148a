/*
 * Shows one locally stored video as a list row with a thumbnail and a recipient name. The
 * constructor inflates the row layout into this LinearLayout, pads it and binds the child views.
 * setup stores the LocalVideo, then loads its thumbnail with Picasso and fills in the name.
 * Detaching cancels any pending thumbnail load and clears the bound fields, which setup binds
 * again when needed.
 */
package com.valnezo.pnp.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.picasso.Picasso;
import com.valnezo.pnp.PNPApplication;
import com.valnezo.pnp.R;
import com.valnezo.pnp.business.layer.AppController;
import com.valnezo.pnp.business.layer.model.LocalVideo;

public class WatchableVideoView extends LinearLayout {

    @SuppressWarnings("UnusedDeclaration")
    private final String LOG_TAG = getClass().getName();

    private Context mContext;

    @InjectView(R.id.video_thumbnail)
    public ImageView       mThumbnail;

    @InjectView(R.id.recipient_name)
    public TextView        mRecipientName;

    private LocalVideo mVideo;

    public WatchableVideoView(Context context) {
        super(context);

        mContext = context;

        LayoutInflater.from(context).inflate(R.layout.list_item_watchable_video, this, true);

        setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                                                     AbsListView.LayoutParams.WRAP_CONTENT));

        // Horizontal padding uses the activity margin and vertical padding the vertical margin,
        // applied in left, top, right, bottom order.
        setPadding(
                getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin),
                getResources().getDimensionPixelSize(R.dimen.vertical_margin),
                getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin),
                getResources().getDimensionPixelSize(R.dimen.vertical_margin));

        ButterKnife.inject(this, this);
    }

    public void setup(LocalVideo video) {

        // Binds again after a detach cleared the fields.
        if (null == mThumbnail) {
            ButterKnife.inject(this, this);
        }

        mVideo = video;

        setThumbnail();
        setRecipientName();
    }

    private void setThumbnail() {

        // The thumbnail address is built from the app's current language and the video's item
        // code, so it changes with the language setting. No callback is passed, so a failed load
        // leaves the view visible.
        Picasso.with(mContext)
               .load(String.format("https://assets.vendor.example/web/2014/%s/%s/mobile_perso.png",
                                   AppController.getInstance().getLanguage(),
                                   mVideo.getItemCode()))
               .into(mThumbnail);
    }

    private void setRecipientName() {

        mRecipientName.setText(mVideo.getRecipientName());
        mRecipientName.setTypeface(PNPApplication.getInstance().getTypeface());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Cancel before reset, which clears mThumbnail
        if(null != mThumbnail) {
            Picasso.with(mContext).cancelRequest(mThumbnail);
        }
        ButterKnife.reset(this);
    }
}
