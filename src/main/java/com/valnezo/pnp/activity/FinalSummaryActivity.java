/*
 * Tracks a video through three steps after submission. Step 1 is marked done at once, and steps 2
 * and 3 change as broadcasts carrying this video's id arrive. onCreate reads the Video from saved
 * state or the intent and registers two receivers, which onDestroy unregisters. An error broadcast
 * marks both remaining steps failed, while download broadcasts move spinners and badges forward
 * and enable the watch button. That button opens VideoPreviewActivity with the same Video.
 */
package com.valnezo.pnp.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.valnezo.pnp.PNPActivity;
import com.valnezo.pnp.R;
import com.valnezo.pnp.network.entity.Video;
import com.valnezo.pnp.util.BadgeUtil;

public class FinalSummaryActivity extends PNPActivity {

    private static final String TAG = FinalSummaryActivity.class.getName();
    @InjectView(R.id.badge_layout_step1) public FrameLayout mBadgeLayoutStep1;
    @InjectView(R.id.badge_layout_step2) public FrameLayout mBadgeLayoutStep2;
    @InjectView(R.id.badge_layout_step3) public FrameLayout mBadgeLayoutStep3;
	private Video mVideo;
	private VideoPollingReceiver mVideoPollingReceiver;
	private VideoDownloadReceiver mVideoDownloadReceiver;
	private ProgressBar mCompilationProgressBar;
	private ProgressBar mDownloadProgressBar;
	private Button mWatchVideoButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
        setContentView(R.layout.form_final_summary);
        ButterKnife.inject(this);
        // Saved state wins over the intent, so a recreated activity keeps the same Video; both
        // paths read the key that onSaveInstanceState writes.
        if (savedInstanceState != null) {
            mVideo = savedInstanceState.getParcelable("com.valnezo.pnp14.VIDEO");
            if (mVideo == null) {
                Log.e(TAG, "No video in savedInstanceState");
                // finish only schedules the close; onCreate keeps going and registers the
                // receivers, which onDestroy then unregisters.
                finish();
            }
        } else {
            mVideo = getIntent().getParcelableExtra("com.valnezo.pnp14.VIDEO");
            if (mVideo == null) {
                Log.e(TAG, "No video in intent");
                finish();
            }
        }

		mCompilationProgressBar = (ProgressBar) findViewById(R.id.progress_bar_compilation);
		mDownloadProgressBar = (ProgressBar) findViewById(R.id.progress_bar_download);
		mWatchVideoButton = (Button) findViewById(R.id.watch_video_button);
		
		// Step 1 always shows success; steps 2 and 3 change only when a broadcast for this video
		// arrives.
		BadgeUtil.setSuccessBadge(mBadgeLayoutStep1);
		
        // First set, the receiver that waits to get the pictures flattened on server side
        mVideoPollingReceiver = new VideoPollingReceiver();
        IntentFilter pollingIntentFilter = new IntentFilter();
        pollingIntentFilter.addAction("com.samsaodev.pnp14.VIDEO_STARTING_FLATTENING");
        pollingIntentFilter.addAction("com.samsaodev.pnp14.VIDEO_ERROR");
        // Registered in onCreate and unregistered in onDestroy, so updates keep arriving while the
        // activity is paused or in the background.
        registerReceiver(mVideoPollingReceiver, pollingIntentFilter);
		
        // Second set, the receiver that waits for the download to complete
        mVideoDownloadReceiver = new VideoDownloadReceiver();
        IntentFilter downloadIntentFilter = new IntentFilter();
        downloadIntentFilter.addAction("com.samsaodev.pnp.VIDEO_STARTING_DOWNLOAD");
        downloadIntentFilter.addAction("com.samsaodev.pnp.VIDEO_DOWNLOAD_FINISHED");
        registerReceiver(mVideoDownloadReceiver, downloadIntentFilter);
		
	}

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the key onCreate reads, so recreation restores the video instead of
        // finishing.
        outState.putParcelable("com.valnezo.pnp14.VIDEO", mVideo);
    }

    @Override
    protected void onDestroy() {
        // Unregister since the activity is about to be closed.
        unregisterReceiver(mVideoPollingReceiver);
        unregisterReceiver(mVideoDownloadReceiver);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
		    case android.R.id.home:
		        finish();
		        break;
	    }
	    return super.onOptionsItemSelected(item);
	}

    @OnClick(R.id.watch_video_button)
    public void onClickSeeVideo(View view) {
        Intent intent = new Intent(this, VideoPreviewActivity.class);
        intent.putExtra("com.valnezo.pnp14.VIDEO", mVideo);
        startActivity(intent);
        // Finishing means going back from the preview does not return to this progress screen.
        finish();
    }

    @OnClick(R.id.watch_video_later_button)
    public void onClickSeeVideoLater(View view) {
        ParentSectionActivity.resetActivityStackToThisActivity(this);
	}
    
	/**
	 * Can run twice for one video, once per download broadcast; each call sets the same state, so
	 * a repeat changes nothing.
	 */
	private void triggerCompilationCompleted() {
		mCompilationProgressBar.setVisibility(View.INVISIBLE);
		mDownloadProgressBar.setVisibility(View.VISIBLE);
		BadgeUtil.setSuccessBadge(mBadgeLayoutStep2);
		mBadgeLayoutStep2.setVisibility(View.VISIBLE);
	}
	
	private void triggerDownloadCompleted() {
		mDownloadProgressBar.setVisibility(View.INVISIBLE);
		BadgeUtil.setSuccessBadge(mBadgeLayoutStep3);
		mBadgeLayoutStep3.setVisibility(View.VISIBLE);
		mWatchVideoButton.setEnabled(true);
	}

	/**
	 * Shared failure state: both spinners hidden and steps 2 and 3 badged as errors; the watch
	 * button is left as it was.
	 */
	private void triggerError() {
	    mCompilationProgressBar.setVisibility(View.INVISIBLE);
        BadgeUtil.setErrorBadge(mBadgeLayoutStep2);
        mBadgeLayoutStep2.setVisibility(View.VISIBLE);
        mDownloadProgressBar.setVisibility(View.INVISIBLE);
        BadgeUtil.setErrorBadge(mBadgeLayoutStep3);
        mBadgeLayoutStep3.setVisibility(View.VISIBLE);
	}

	private class VideoPollingReceiver extends BroadcastReceiver {

        /**
         * Method is called by onReceive in the Android Broadcast that this class is registered with
         *
         * the broadcast contains:
         * the name of the action
         * <p/>
         * the id of the video as extra('com.samsaodev.pnp14.BROADCAST_ITEM_ID')
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            // We ignore everything but the ERROR event
            String videoFlattenedId = intent.getStringExtra("com.samsaodev.pnp14.BROADCAST_ITEM_ID");
            // Compares the id extra as a string with the Video's id; a missing extra gives null,
            // which never matches, so that broadcast is ignored.
            if (mVideo.getId().toString().equals(videoFlattenedId) && intent.getAction().equals("com.samsaodev.pnp14.VIDEO_ERROR")) {
                triggerError();
            }
        }

    }

	private class VideoDownloadReceiver extends BroadcastReceiver {

	    /**
	     * Method is called by onReceive in the Android Broadcast that this class is registered with
	     * 
	     * the broadcast contains:
	     * the name of the action
	     * <p/>
	     * the id of the video as extra('com.samsaodev.pnp.BROADCAST_ITEM_ID')
	     */
	    @Override
	    public void onReceive(Context context, Intent intent) {
            String videoDownloadedId = intent.getStringExtra("com.samsaodev.pnp.BROADCAST_ITEM_ID");
            // STARTING_DOWNLOAD for this video moves to step 3. DOWNLOAD_FINISHED for this video
            // marks both steps complete. Broadcasts for another video's id are ignored.
            if (mVideo.getId().toString().equals(videoDownloadedId) && intent.getAction().equals("com.samsaodev.pnp.VIDEO_STARTING_DOWNLOAD")) {
                triggerCompilationCompleted();
            } else if (mVideo.getId().toString().equals(videoDownloadedId) && intent.getAction().equals("com.samsaodev.pnp.VIDEO_DOWNLOAD_FINISHED")) {
                // Running the step 2 transition first keeps the screen consistent when the finish
                // broadcast is the only one received.
                triggerCompilationCompleted();
                triggerDownloadCompleted();
            }
	    }

	}

    @Override
    public String getScreenName() {
        return "VIDEO_success";
    }

}
