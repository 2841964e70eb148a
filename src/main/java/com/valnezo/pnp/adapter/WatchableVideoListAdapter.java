/*
 * Shows locally stored videos as WatchableVideoView rows, reusing a recycled row when one is given
 * and binding it to the item at that position.
 */
package com.valnezo.pnp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.valnezo.pnp.R;
import com.valnezo.pnp.business.layer.model.LocalVideo;
import com.valnezo.pnp.view.WatchableVideoView;

import java.util.List;

public class WatchableVideoListAdapter extends ArrayAdapter<LocalVideo> {

    public static final String TAG = WatchableVideoListAdapter.class.getName();

    private Context mContext;

    public WatchableVideoListAdapter(Context context, List<LocalVideo> videos) {
        // The passed list backs the adapter. The layout id is not inflated here, since getView
        // builds its own rows.
        super(context, R.layout.list_item_watchable_video, videos);

        mContext = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
           convertView = new WatchableVideoView(mContext);
        }

        ((WatchableVideoView) convertView).setup(getItem(position));

        return convertView;
    }
}
