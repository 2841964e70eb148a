/*
 * Plays one video full screen, taken from the intent extras. A file name, resolved inside the
 * app's private files directory, is used before a URL; with no extras, or neither value set, an
 * error toast is shown and the activity finishes. Playback starts once the player is prepared, and
 * the activity closes when the video ends.
 */
package com.valnezo.pnp.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import com.valnezo.pnp.PNPActivity;
import com.valnezo.pnp.R;

public class VideoPlayerActivity extends PNPActivity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {
    private VideoView mVideoView;
    private String mFileName;
    private String mVideoUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_player);

        mVideoView = (VideoView) findViewById(R.id.video_view);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mFileName = bundle.getString("com.valnezo.pnp14.VIDEO_FILENAME");
            mVideoUrl = bundle.getString("com.valnezo.pnp14.VIDEO_URL");
        } else {
            Toast.makeText(this, R.string.generic_error, Toast.LENGTH_SHORT).show();
            // finish does not end onCreate, so the rest of the method still runs after this.
            finish();
        }

        if (mFileName != null && !mFileName.isEmpty()) {
            // A name such as "7.mp4" becomes the path of that file inside getFilesDir().
            mFileName = getFilesDir().getPath() + "/" + mFileName;
            mVideoView.setVideoPath(mFileName);
        } else if (mVideoUrl != null && !mVideoUrl.isEmpty()) {
            // The URL is trimmed before parsing, so surrounding spaces do not end up in the Uri.
            mVideoUrl = mVideoUrl.trim();
            Uri video = Uri.parse(mVideoUrl);
            mVideoView.setVideoURI(video);
        } else {
            Toast.makeText(this, R.string.generic_error, Toast.LENGTH_SHORT).show();
            finish();
        }

        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(mVideoView);
        mVideoView.setMediaController(mediaController);
        mVideoView.setOnCompletionListener(this);
        mVideoView.setOnPreparedListener(this);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        finish();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Looping is turned off so playback ends and onCompletion closes the activity.
        mp.setLooping(false);
        mVideoView.start();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public String getScreenName() {
        // This activity reports no screen name.
        return null;
    }
}
