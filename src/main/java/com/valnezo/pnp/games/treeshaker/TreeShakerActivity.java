/*
 * Runs a timed shake game. Once the tree image has been laid out, two matching sets of gift image
 * views are placed over it. Each accelerometer reading above a g-force threshold, at most one
 * every 300 ms, drops a random gift, adds a point, and asks a background sound thread to play that
 * gift's sound. onCreate binds views, builds the handler, shake listener and sound player,
 * measures the tree, and then posts the instruction dialog. Closing that dialog calls resetGame,
 * which starts a GameTimer whose onTick ends the round at 30 seconds and shows the result dialog.
 * onResume and onPause register and release the sensor listener and wake lock, and restart or stop
 * the timer; the best score lives in shared preferences.
 */
package com.valnezo.pnp.games.treeshaker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Matrix;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valnezo.pnp.BaseActivity2;
import com.valnezo.pnp.R;
import com.valnezo.pnp.games.GameTime;
import com.valnezo.pnp.games.GameTimer;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import timber.log.Timber;

public class TreeShakerActivity extends BaseActivity2 implements GameTimer.GameTimerListener {

    /**
     * Indexed by playInstructionSound: 0 for English, 1 for French, 2 for Spanish.
     */
    private static final int[] instructionSounds = {
            R.raw.en_tree_instruction,
            R.raw.fr_tree_instruction,
            R.raw.es_tree_instruction
    };

    /**
     * The index of an entry matches the index of its views in both mGiftItems and mGiftContainer,
     * because both are filled in this order. dropRandomGift relies on that to pick the right
     * gift's sound.
     */
    private static final List<GiftItem> gifts = new ArrayList<>();

    static {
        // Positions are in the tree's unscaled coordinate space and are divided by scale when the
        // views are placed.
        gifts.add(new GiftItem(R.drawable.ic_game_ring_4, 451, 256, R.raw.cloche));
        gifts.add(new GiftItem(R.drawable.ic_game_present_red, 526, 365, R.raw.cadeau));
        gifts.add(new GiftItem(R.drawable.ic_game_star_4, 402, 442, R.raw.etoile));
        gifts.add(new GiftItem(R.drawable.ic_game_coolie_2, 593, 492, R.raw.biscuit));
        gifts.add(new GiftItem(R.drawable.ic_game_star_4, 490, 555, R.raw.etoile));
        gifts.add(new GiftItem(R.drawable.ic_game_present_yellow_small, 364, 547, R.raw.cadeau));
        gifts.add(new GiftItem(R.drawable.ic_game_ring_3, 546, 678, R.raw.cloche));
        gifts.add(new GiftItem(R.drawable.ic_game_ring_1, 249, 803, R.raw.cloche));
        gifts.add(new GiftItem(R.drawable.ic_game_star_4, 451, 824, R.raw.etoile));
        gifts.add(new GiftItem(R.drawable.ic_game_sweet, 543, 789, R.raw.canne));
        gifts.add(new GiftItem(R.drawable.ic_game_present_yellow, 717, 926, R.raw.cadeau));
        gifts.add(new GiftItem(R.drawable.ic_game_present_blue, 412, 984, R.raw.cadeau));
        gifts.add(new GiftItem(R.drawable.ic_game_coolie_2, 605, 1018, R.raw.biscuit));
        gifts.add(new GiftItem(R.drawable.ic_game_star_3, 768, 1074, R.raw.etoile));
        gifts.add(new GiftItem(R.drawable.ic_game_sweet_2, 295, 1084, R.raw.canne));
        gifts.add(new GiftItem(R.drawable.ic_game_star_2, 441, 1173, R.raw.etoile));
        gifts.add(new GiftItem(R.drawable.ic_game_present_red_2, 190, 1193, R.raw.cadeau));
        gifts.add(new GiftItem(R.drawable.ic_game_ring_2, 650, 1210, R.raw.cloche));
    }

    /**
     * True from resetGame until endRound. ShakeListener ignores readings while it is false, and
     * onResume restarts the timer only when it is true.
     */
    private boolean isPlaying;
    private int score;
    /**
     * Last seconds value reported by the timer. startTimer hands it to the new GameTimer only when
     * the old timer field was not cleared.
     */
    private int elapsedSeconds = 0;

    /**
     * These view fields are assigned by TreeShakerActivity_ViewBinding during ButterKnife.bind in
     * onCreate and cleared by its unbind.
     */
    public Toolbar mToolbar;

    public TextView mTimeLeft;
    public TextView mTotalScores;
    public TextView mBestScores;

    public ImageView mTreeView;
    /**
     * mGiftContainer holds the invisible copies that fall; mGiftItems holds the copies resting on
     * the tree.
     */
    public ViewGroup mGiftContainer;
    public ViewGroup mGiftItems;

    private SoundPlayer soundPlayer;

    private GameTimer gameTimer;
    /**
     * Set in onDestroy; onQuitClicked checks it before calling finish.
     */
    private boolean destroyed;

    private int treeWidth;
    private int treeHeight;

    /**
     * Screen position of the tree captured after layout; treeScreenX is added to every gift's left
     * margin.
     */
    private int treeScreenX;
    private int treeScreenY;
    /**
     * Computed in initLayout as 1422 divided by the tree's pixel height. Gift positions are
     * divided by it, and gift images are drawn through a matrix scaled by it.
     */
    private float scale;

    /* Components */
    private PowerManager.WakeLock wakeLock;
    private Handler handler;
    /**
     * Plays the localized instruction sound. Only playInstructionSound creates it, and it stays
     * null when the locale matches none of the three languages.
     */
    private MediaPlayer mediaPlayer;

    private ShakeListener shakeListener;
    private SensorManager sensorManager;
    private Sensor accelerometer;

    private void setupToolbar () {
        mToolbar.setTitle(R.string.kids_tree_shaker_title);
        mToolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        // The back arrow goes through onNavigationClicked, which behaves like the system back
        // button.
        mToolbar.setNavigationOnClickListener(this::onNavigationClicked);
    }

    /**
     * Waits until the tree view has a size, then builds the gift views. Before the first layout
     * pass the height is zero and the scale would come out infinite.
     */
    private void measureTree() {

        ViewTreeObserver viewTreeObserver = mTreeView.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Removed first, so the measurement and gift views are made once rather than on
                // every later layout pass.
                mTreeView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                treeWidth = mTreeView.getWidth();
                treeHeight = mTreeView.getHeight();

                int coordinate[] = new int[2];
                mTreeView.getLocationOnScreen(coordinate);
                treeScreenX = coordinate[0];
                treeScreenY = coordinate[1];

                initLayout();
            }
        });
    }

    private void refreshScores() {
        // Shows the full 30-second round before any timer runs, plus the stored best score padded
        // to three digits, e.g. 7 shows as 007.
        mTimeLeft.setText(GameTime.formatTime(30));
        mBestScores.setText(String.format(Locale.getDefault(), "%03d", getBestScore()));
    }

    private void initLayout () {

        // Example: with a tree view 711 px tall the scale is 2.0, so a gift at posX 451 gets a
        // left margin of 225 px plus treeScreenX.
        scale = 1422f / (float)treeHeight;
        Timber.v("Scale factor for tree = %s", scale);

        // Both loops walk gifts in the same order, so child index i means the same gift in each
        // container.
        addGiftItemViews();
        addGiftContainerViews();
    }

    /**
     * Adds the visible gift images that rest on the tree, one per entry in gifts.
     */
    private void addGiftItemViews() {

        for (GiftItem gift : gifts) {

            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);

            ImageView imageView = new ImageView(TreeShakerActivity.this);
            imageView.setAdjustViewBounds(true);
            imageView.setImageResource(gift.imageRes);
            imageView.setImageMatrix(matrix);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );

            // Only the left margin gets the tree's screen offset; the top margin is the scaled
            // position alone.
            params.leftMargin = (int)((float)gift.posX / scale) + treeScreenX;
            params.topMargin = (int)((float)gift.posY / scale);
            imageView.setLayoutParams(params);
            mGiftItems.addView(imageView);
        }
    }

    /**
     * Adds an invisible twin of each gift at the same spot; dropRandomGift makes one visible and
     * animates it downward.
     */
    private void addGiftContainerViews() {

        for (GiftItem gift : TreeShakerActivity.gifts) {

            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);

            ImageView imageView = new ImageView(TreeShakerActivity.this);
            imageView.setVisibility(View.INVISIBLE);
            imageView.setAdjustViewBounds(true);
            imageView.setImageResource(gift.imageRes);
            imageView.setImageMatrix(matrix);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );

            params.leftMargin = (int)((float)gift.posX / scale) + treeScreenX;
            params.topMargin = (int)((float)gift.posY / scale);
            imageView.setLayoutParams(params);
            mGiftContainer.addView(imageView);
        }
    }

    private void dropRandomGift() {

        AnimatorSet set = new AnimatorSet();
        // nextInt throws on a zero bound, so the views from initLayout must exist before a shake
        // is handled. The index is valid for mGiftItems and gifts too, since all three hold one
        // entry per gift.
        int position = new Random().nextInt(mGiftContainer.getChildCount());

        final View item = mGiftItems.getChildAt(position);
        // The resting gift is hidden and shrunk to 10% while its twin falls. When the fall ends,
        // it grows back to full size in 200 ms.
        item.setVisibility(View.INVISIBLE);
        item.setScaleX(.1f);
        item.setScaleY(.1f);

        final View child = mGiftContainer.getChildAt(position);
        child.setVisibility(View.VISIBLE);
        // Saved so the falling twin can be put back at its start position after its y reaches
        // treeHeight.
        final float originalY = child.getY();

        ObjectAnimator down = ObjectAnimator.ofFloat(child, "y", treeHeight);
        down.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                child.setVisibility(View.INVISIBLE);
                child.setY(originalY);

                item.setVisibility(View.VISIBLE);
                item.animate().scaleX(1f).scaleY(1f).setDuration(200);

                // requestSound only stores the request, and the worker thread plays it later. A
                // second drop before the worker reads the request replaces the pending sound.
                if (soundPlayer != null) {
                    soundPlayer.requestSound(TreeShakerActivity.gifts.get(position));
                }
            }
        });
        down.setDuration(300);
        set.play(down);
        set.start();
    }

    private void onNavigationClicked(View v) {
        if (!isFinishing()) {
            onBackPressed();
        }
    }

    /**
     * Runs 300 ms after onCreate through the handler, so the dialog and the spoken instructions
     * start together.
     */
    private void showStartDialogs() {
        showInstructions();
        playInstructionSound();
    }

    private void showInstructions() {

        if (isFinishing()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(TreeShakerActivity.this);
        builder.setTitle(R.string.tree_shaker_dialog_title);
        builder.setMessage(R.string.kids_tree_shaker_text_instruction);
        builder.setPositiveButton(R.string.game_start, this::onStartClicked);
        // Both cancelling and pressing start begin a round, so the game starts however the
        // instruction dialog is closed.
        builder.setOnCancelListener(this::onInstructionCancelled);
        builder.show();
    }

    private void onInstructionCancelled(final DialogInterface dialog) {
        dialog.dismiss();
        resetGame();
    }

    private void onStartClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
        resetGame();
    }
    
    /**
     * Used as the instruction player's completion listener; null is accepted and ignored.
     */
    private static void releasePlayer(MediaPlayer mp) {
        if (mp != null) {
            mp.reset();
            mp.release();
        }
    }

    private void showResultDialog () {

        if (isFinishing()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(TreeShakerActivity.this);

        // A score of exactly 10 gets the lower outcome. Each message string receives the score as
        // its format argument.
        if (score > 10) {
            builder.setTitle(R.string.kids_game_title_great);
            builder.setMessage(String.format(getString(R.string.kids_tree_shaker_text_more_then_10_points), score));
        } else {
            builder.setTitle(R.string.kids_game_title_oh_dear);
            builder.setMessage(String.format(getString(R.string.kids_tree_shaker_text_less_then_10_points), score));
        }

        builder.setPositiveButton(R.string.kids_button_REPLAY, this::onReplayClicked);
        builder.setNegativeButton(R.string.kids_button_QUIT, this::onQuitClicked);
        builder.setOnCancelListener(this::onDialogCancelled);

        // BadTokenException is logged instead of thrown, so asking for the dialog after the window
        // is gone does not crash the activity.
        try {
            builder.show();
        } catch (WindowManager.BadTokenException ignored) {
            Timber.e(ignored);
        }
    }

    /**
     * Cancelling the result dialog starts a new round, the same as Replay.
     */
    private void onDialogCancelled (DialogInterface dialogInterface) {
        dialogInterface.dismiss();
        stopTimer();
        resetGame();
    }

    /**
     * Quit closes the activity unless it is already finishing or onDestroy has already run.
     */
    private void onQuitClicked (DialogInterface dialogInterface, int i) {
        if (!isFinishing() && !destroyed) {
            finish();
        }
    }

    private void onReplayClicked (DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // Stopping and clearing the timer makes startTimer build a fresh one that counts from zero
        // instead of from elapsedSeconds.
        stopTimer();
        resetGame();
    }

    /**
     * Releasing the instruction player ends its speech when a round begins. The score is then
     * shown as 000 and shakes start counting.
     */
    private void resetGame () {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }

        isPlaying = true;
        score = 0;
        mTotalScores.setText(String.format(Locale.getDefault(), "%03d", score));
        startTimer();
    }

    /**
     * A timer that exists here was stopped by onPause but not cleared, so counting resumes from
     * elapsedSeconds. Example: paused at 12 s, the display resumes at 18 s left. The listener is
     * attached to whichever new timer was created.
     */
    private void startTimer () {
        if (gameTimer != null) {
            gameTimer = new GameTimer(handler);
            gameTimer.setElapsed(elapsedSeconds);
            gameTimer.start();
        } else {
            gameTimer = new GameTimer(handler);
            gameTimer.start();
        }

        gameTimer.setListener(this);
    }

    private void stopTimer () {
        if (gameTimer != null) {
            gameTimer.stop();
        }
        gameTimer = null;
    }

    /**
     * Stops the timer but keeps the field. A best score is saved only when strictly beaten, so a
     * tie changes nothing.
     */
    private void endRound () {
        gameTimer.stop();

        if (getBestScore() < score) {
            saveBestScore(score);
            mBestScores.setText(String.format(Locale.getDefault(), "%03d", score));
        }

        isPlaying = false;
    }

    private void initComponents () {
        // Main-looper handler: the delayed start dialog runs on the UI thread through it, and
        // every GameTimer is given it.
        handler = new Handler(getMainLooper());
        shakeListener = new ShakeListener();
        // Starts the sound worker thread at once; it loops until onDestroy calls shutdown.
        soundPlayer = new SoundPlayer(this);
    }

    private void initSensor () {
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // getDefaultSensor returns null when the device has no accelerometer.
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    /**
     * Counts a shake when the acceleration magnitude, in units of standard gravity, exceeds 1.35
     * and at least 300 ms have passed since the last counted shake.
     */
    public class ShakeListener implements SensorEventListener {

        private long lastShakeTime;
        private static final float G_FORCE_THRESHOLD = 1.35f;

        @Override
        public void onSensorChanged(SensorEvent event) {

            if (!isPlaying) {
                return;
            }

            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];

            float gX = x / SensorManager.GRAVITY_EARTH;
            float gY = y / SensorManager.GRAVITY_EARTH;
            float gZ = z / SensorManager.GRAVITY_EARTH;

            // Example: a reading of (0, 9.81, 9.81) m/s² gives gForce of about 1.41, which counts.
            // A phone lying still reads about 1.0, which does not.
            float gForce = (float)Math.sqrt(gX * gX + gY * gY + gZ * gZ);

            if (gForce > G_FORCE_THRESHOLD) {

                final long now = System.currentTimeMillis();

                if (lastShakeTime + 300 > now) {
                    // ignore shake event; too close to the last event
                    return; // do nothing
                }

                Timber.v("Shake detect. Do animation");
                dropRandomGift();
                // Every counted shake adds exactly one point, whichever gift falls.
                incrementScore();
                // Recorded only for counted shakes, so a steady stream of strong readings produces
                // about one drop every 300 ms.
                lastShakeTime = now;
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
            // do nothing
        }
    }

    private void incrementScore () {
        score++;
        mTotalScores.setText(String.format(Locale.getDefault(), "%03d", score));
    }

    private void playInstructionSound () {

        // 0 means no language matched, and then no new player is created.
        int rId = 0;
        Locale locale = getResources().getConfiguration().locale;
        if (locale.getLanguage().startsWith("fr")) {
            rId = instructionSounds[1];
        } else if (locale.getLanguage().startsWith("es")) {
            rId = instructionSounds[2];
        } else if (locale.getLanguage().startsWith("en")) {
            rId = instructionSounds[0];
        }

        if (rId != 0) {
            // MediaPlayer.create returns null when the sound cannot be prepared, which the check
            // below handles.
            mediaPlayer = MediaPlayer.create(this, rId);
        }

        if (mediaPlayer != null) {
            mediaPlayer.start();
            // The player resets and releases itself once the instruction finishes.
            mediaPlayer.setOnCompletionListener(TreeShakerActivity::releasePlayer);
        }
    }

    /**
     * The display counts down from 30; for example, 12 seconds elapsed shows 18 left. When the
     * tick reports 30, the round ends and the result dialog appears.
     */
    @Override
    public void onTick(int seconds) {
        elapsedSeconds = seconds;
        mTimeLeft.setText(GameTime.formatTime(30 - seconds));
        if (seconds == 30) {
            endRound();
            if (!isFinishing()) {
                showResultDialog();
            }
        }
    }

    /* --- Save the best score into shared preferences --- */
    private SharedPreferences getPreferences () {
        // Uses the application context with the games_best_scores file; this game's value lives
        // under its own key.
        return getApplicationContext().getSharedPreferences("games_best_scores", Context.MODE_PRIVATE);
    }

    public int getBestScore () {
        // Returns 0 when no best score has been saved yet.
        return getPreferences().getInt("tree_shaker_scores", 0);
    }

    public void saveBestScore (int score) {
        // apply writes to disk in the background, but getBestScore sees the new value at once.
        getPreferences().edit().putInt("tree_shaker_scores", score).apply();
    }

    /* --- Life cycle --- */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_tree_shaker);
        // Fills the public view fields, which every later step here reads, so it must come first.
        ButterKnife.bind(this);
        setupToolbar();
        initComponents();
        initSensor();
        // Only registers a layout listener; the gift views appear after the first layout pass.
        measureTree();
        refreshScores();
        // The instruction dialog and sound start 300 ms later, on the main-thread handler.
        handler.postDelayed(this::showStartDialogs, 300);
    }

    /** Called when the activity is about to be destroyed. */
    @Override
    protected void onDestroy () {
        // Marks the activity destroyed for onQuitClicked, then stops the sound worker and its
        // players, the timer and the instruction player. A ConcurrentModificationException during
        // this is logged instead of propagated.
        super.onDestroy();

        try {
            destroyed = true;
            if (soundPlayer != null) {
                soundPlayer.shutdown();
            }
            if (gameTimer != null) {
                gameTimer.stop();
            }
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
        } catch (ConcurrentModificationException e) {
            Timber.e(e);
        }
    }

    @Override
    public void onPause() {
        // Releases the wake lock acquired in onResume. Each resume creates a new lock, so the two
        // calls must stay paired.
        wakeLock.release();
        sensorManager.unregisterListener(shakeListener);
        // Stops the timer but keeps it, so onResume can resume the count from elapsedSeconds.
        if (gameTimer != null) {
            gameTimer.stop();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        final PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // FULL_WAKE_LOCK keeps the screen on while the activity is in front, since players shake
        // the phone without touching it.
        wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "PNP:TreeShakerActivityLock");
        wakeLock.acquire();
        // Readings arrive at the SENSOR_DELAY_UI rate, only between onResume and onPause.
        sensorManager.registerListener(shakeListener, accelerometer, SensorManager.SENSOR_DELAY_UI);
        if (isPlaying) {
            startTimer();
        }
    }

    /**
     * Holds a gift's image, its position on the unscaled tree, and the sound played when it lands.
     */
    private static final class GiftItem {
        final int imageRes;
        final int posX;
        final int posY;
        final int soundRes;

        GiftItem(int imageRes, int posX, int posY, int soundRes) {
            this.imageRes = imageRes;
            this.posX = posX;
            this.posY = posY;
            this.soundRes = soundRes;
        }
    }

    /**
     * Plays gift sounds on its own thread. requestSound stores a resource id and sets state to
     * PLAY, and the worker loop sees the change, clears it and creates a MediaPlayer. Players stay
     * in activePlayers until they complete or shutdown releases them.
     */
    private static final class SoundPlayer {

        private final Context context;
        private final Thread worker;
        /**
         * Guarded by its own monitor, because playSound runs on the worker thread while completion
         * callbacks and shutdown may run on other threads.
         */
        private final Set<MediaPlayer> activePlayers = new HashSet<>();
        private final MediaPlayer.OnCompletionListener completionListener = this::onPlayerCompleted;
        private final AtomicBoolean running = new AtomicBoolean(true);
        /**
         * volatile, so the worker sees writes made by requestSound and shutdown on other threads.
         */
        private volatile PlayState state = PlayState.DO_NOTHING;
        private volatile int pendingSoundRes;

        SoundPlayer(Context context) {
            this.context = context;
            this.worker = new Thread(this::runLoop);

            try {
                this.worker.start();
            } catch (IllegalStateException e) {
                Timber.e(e);
            }
        }

        private void playSound (int soundRes) {
            try {
                // Any RuntimeException here, including one from a null player returned by create,
                // is logged and that sound is skipped.
                MediaPlayer player = MediaPlayer.create(context, soundRes);
                player.setOnCompletionListener(completionListener);
                player.start();

                synchronized (activePlayers) {
                    activePlayers.add(player);
                }
            } catch (RuntimeException e) {
                Timber.e(e);
            }
        }

        /**
         * Removes the finished player from the set, then resets and releases it.
         */
        private void onPlayerCompleted(MediaPlayer mp) {
            if (activePlayers != null) {
                synchronized (activePlayers) {
                    activePlayers.remove(mp);
                }
            }
            if (mp != null) {
                mp.reset();
                mp.release();
            }
        }

        // Polls the requested state until shut down; plays the pending sound when asked to
        private void runLoop () {
            while (running.get()) {
                switch (state) {
                    case PLAY:
                        // The state is cleared before playing, so a request that arrives during
                        // playSound is kept for the next pass rather than lost.
                        state = PlayState.DO_NOTHING;
                        playSound(pendingSoundRes);
                        break;

                    case DO_NOTHING:break;
                }
            }
        }

        /**
         * Clears any pending request and ends the loop, then stops and releases every tracked
         * player. A stop failure is logged, and the release still happens.
         */
        public void shutdown() {
            state = PlayState.DO_NOTHING;
            running.set(false);
            synchronized (activePlayers) {
                for (MediaPlayer player : activePlayers) {
                    if (player != null) {
                        try {
                            if (player.isPlaying()) {
                                player.stop();
                            }
                        } catch (Exception e) {
                            Timber.e(e);
                        }
                        player.release();
                    }
                }
            }
        }

        /**
         * Only the latest request survives. pendingSoundRes is written before state, so once the
         * worker sees PLAY it reads the new id.
         */
        public void requestSound(GiftItem item) {
            pendingSoundRes = item.soundRes;
            state = PlayState.PLAY;
        }

        public enum PlayState {
            DO_NOTHING,
            PLAY
        }
    }
}
