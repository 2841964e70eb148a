/*
 * Lists the locally stored videos that AppController returns, in a ListView that shows an empty
 * view when there are none. Tapping an item opens VideoPlayerActivity with the file name
 * "<id>.mp4", which the player looks up in the app's files directory.
 */
package com.valnezo.pnp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valnezo.pnp.PNPActivity;
import com.valnezo.pnp.R;
import com.valnezo.pnp.adapter.WatchableVideoListAdapter;
import com.valnezo.pnp.business.layer.AppController;
import com.valnezo.pnp.business.layer.model.LocalVideo;

public class WatchableVideoActivity extends PNPActivity {
    private static final String TAG = WatchableVideoActivity.class.getName();

    @InjectView(android.R.id.list)
    public ListView mListView;

    @InjectView(android.R.id.empty)
    public View mEmptyView;

    private WatchableVideoListAdapter mWatchableVideoListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watchable_video);
        // The fields are only filled once this runs, after setContentView, and the next lines
        // depend on them.
        ButterKnife.inject(this);

        mWatchableVideoListAdapter = new WatchableVideoListAdapter(this, AppController.getInstance().getWatchableVideos());
        // The list hides itself and shows this view while the adapter has no items.
        mListView.setEmptyView(mEmptyView);
        mListView.setAdapter(mWatchableVideoListAdapter);
        mListView.setOnItemClickListener(getOnItemClickListener());
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                finish();
                break;
            }
        }
        // Home closes the screen and the item is still passed on to the superclass.
        return super.onOptionsItemSelected(item);
    }

    protected AdapterView.OnItemClickListener getOnItemClickListener() {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent videoPlaybackActivity = new Intent(WatchableVideoActivity.this, VideoPlayerActivity.class);
                // The item's id plus ".mp4" is the file name; an id of 42 becomes "42.mp4". The
                // player reads this extra before any URL.
                videoPlaybackActivity.putExtra("com.valnezo.pnp14.VIDEO_FILENAME", ((LocalVideo)mWatchableVideoListAdapter.getItem(position)).getId() + ".mp4");
                startActivity(videoPlaybackActivity);
            }
        };
    }

    @Override
    public String getScreenName() {
        // Screen name this activity reports for the video list.
        return "KIDS_console";
    }
}
