/*
 * Binds video products to VideoView rows and sets each row's button to one of four Listener
 * callbacks chosen by the product. Branches are tried in order: a status of "blocked", then a
 * non-null first-to-personalize item id, then a price of exactly zero, and otherwise the paid
 * path. In every branch, a tap with no current account opens LoginHomeActivity instead of calling
 * the listener.
 */
package com.valnezo.pnp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.valnezo.pnp.activity.LoginHomeActivity;
import com.valnezo.pnp.business.layer.AppController;
import com.valnezo.pnp.business.layer.model.Account;
import com.valnezo.pnp.network.entity.VideoProduct;
import com.valnezo.pnp.view.VideoView;

public class VideoListAdapter extends ArrayAdapter<VideoProduct> {

    private Context mContext;
    private Listener mListener;

    /**
     * Each callback runs only for a tap made with an account present. onClickLockedVideo carries
     * no product, so the listener is not told which blocked video was tapped.
     */
    public interface Listener {

        void onClickFreeVideo(String itemCode);
        void onClickPaidVideo(VideoProduct videoProduct);
        void onClickLockedVideo();
        void onClickWithFirstToPersonalizeItemId(String itemCode, String firstToPersonalizeItemId);
    }

    public VideoListAdapter(Context context, Listener listener) {
        // Resource id 0 is passed because rows are VideoView instances built in getView, not
        // inflated.
        super(context, 0);

        mContext = context;
        mListener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = new VideoView(mContext);
        }

        final VideoProduct videoProduct = getItem(position);
        ((VideoView) convertView).setup(videoProduct);

        // Read when the row is bound and captured by the click handlers below, so the sign-in
        // check uses the account as it was at bind time.
        final Account currentAccount = AppController.getInstance().getCurrentAccount();
        // A blocked product goes to the locked callback even if it also has a first-to-personalize
        // id or a zero price.
        if(videoProduct.getStatus().equals("blocked")){
            ((VideoView) convertView).setButtonOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(null == currentAccount) {
                        Intent i = new Intent(mContext, LoginHomeActivity.class);
                        mContext.startActivity(i);
                    } else {
                        mListener.onClickLockedVideo();
                    }

                }
            });
        }

        else if (videoProduct.getFirstToPersonalizeItemId() != null) {
            ((VideoView) convertView).setButtonOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(null == currentAccount) {
                        Intent i = new Intent(mContext, LoginHomeActivity.class);
                        mContext.startActivity(i);
                    } else {
                        mListener.onClickWithFirstToPersonalizeItemId(videoProduct.getItemCode(), videoProduct.getFirstToPersonalizeItemId());
                    }

                }
            });
        } else if (videoProduct.getPrice().doubleValue() == 0.0) {
            ((VideoView) convertView).setButtonOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(null == currentAccount) {
                        Intent i = new Intent(mContext, LoginHomeActivity.class);
                        mContext.startActivity(i);
                    } else {
                        // A price of exactly 0.0 after doubleValue, for example 0.00, counts as
                        // free; 0.01 goes to the paid branch.
                        mListener.onClickFreeVideo(videoProduct.getItemCode());
                    }

                }
            });
        } else {
            ((VideoView) convertView).setButtonOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(null == currentAccount) {
                        Intent i = new Intent(mContext, LoginHomeActivity.class);
                        mContext.startActivity(i);
                    } else {
                        mListener.onClickPaidVideo(videoProduct);
                    }

                }
            });
        }

        return convertView;
    }
}
