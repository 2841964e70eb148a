/*
 * Runs a paged talking-elf game screen: once microphone and storage permission is settled, it
 * fills a ViewPager with one image page per ElfPage value and keeps the arrows, dot indicators and
 * a blended background colour in step with the current page. A narrator is created for the page
 * the user has come to rest on. It is stopped whenever the pager scrolls, the page state is
 * refreshed or the activity pauses. On each start a dialog is shown while an instructions clip
 * plays, and closing that dialog releases the clip and starts narration. onResume takes a full
 * wake lock and onPause releases it together with the audio.
 */
package com.valnezo.pnp.games.talkingelves;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.valnezo.pnp.BaseActivity2;
import com.valnezo.pnp.R;

import timber.log.Timber;

public class TalkingElvesActivity extends BaseActivity2
{
    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult to recognise this
     * screen's request.
     */
    private static final int REQUEST_CODE_AUDIO_PERMISSIONS = 106;
    /**
     * These view fields are public because the Butter Knife binding class assigns them directly
     * during ButterKnife.bind in onCreate.
     */
    public ViewPager mPager;
    public View mBackground;
    public ImageView mLeftArrow;
    public ImageView mRightArrow;
    public ViewGroup mIndicatorContainer;
    /**
     * Player for the instructions clip; released and cleared when the start dialog closes or in
     * onPause.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Narration for the current page, set by startNarrator and nulled by stopNarrator.
     */
    private ElfNarrator narrator;
    /**
     * A new lock is acquired in every onResume and released in onPause.
     */
    private WakeLock wakeLock;

    /**
     * Stops narration, then hides and disables the left arrow on page 0 and the right arrow on the
     * last page, so arrow clicks can never step past either end. If ElfPage had three values,
     * position 2 would hide only the right arrow.
     */
    private void updatePageState(final int position)
    {
        stopNarrator();

        mLeftArrow.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        mLeftArrow.setEnabled(position != 0);
        mRightArrow.setVisibility(position == ElfPage.values().length - 1 ? View.INVISIBLE : View.VISIBLE);
        mRightArrow.setEnabled(position != ElfPage.values().length - 1);

        // Indicators are fetched by ordinal, so the container needs a child for each ElfPage in
        // enum order; exactly one ends up selected.
        for (int i = 0; i < ElfPage.values().length; ++i) {
            final ElfPage p = ElfPage.values()[i];
            final View indicator = mIndicatorContainer.getChildAt(p.ordinal());

            if (p.ordinal() == position) {
                indicator.setSelected(true);
            } else {
                indicator.setSelected(false);
            }
        }
    }

    /**
     * Back or an outside tap on the start dialog takes the same path as its button: stop the
     * instructions audio, then begin narration.
     */
    private void onStartDialogCancelled(final DialogInterface dialog)
    {
        dialog.dismiss();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        startNarrator();
    }

    private void onStartDialogDismissed(final DialogInterface dialog, final int which)
    {
        dialog.dismiss();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        startNarrator();
    }

    /**
     * Used as a completion listener; it works only on the player passed in, so it can be static.
     */
    private static void releasePlayer(final MediaPlayer completed)
    {
        if (completed != null) {
            completed.release();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_talking_elv);

        ButterKnife.bind(this);

        // Volume keys adjust the media stream while this screen is shown.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        if (toolbar != null) {
            toolbar.setTitle(R.string.game_talking_elf_title);
            toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
            toolbar.setNavigationOnClickListener(this::onNavigationClick);
        }

        //Request audio permissions
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Before Android 6.0 permissions are granted at install time, so the pager is built
            // straight away.
            setupPager();
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
                // After an earlier denial the rationale dialog comes first; its OK button requests
                // the permissions again.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {
                    showPermissionDialog(false);
                } else {
                    requestAudioPermissions();
                }
            } else {
                setupPager();
            }
        }
    }

    /**
     * The isFinishing check avoids a second back press on an activity already closing; an
     * IllegalStateException from onBackPressed is logged instead of crashing.
     */
    private void onNavigationClick(final View view)
    {
        try {
            if (!isFinishing()) {
                onBackPressed();
            }
        } catch (final IllegalStateException e) {
            Timber.e(e);
        }
    }

    private void showPermissionDialog(final boolean redirectToSettings)
    {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.talking_elf_dialog_permissions);
        // In rationale mode (false) the positive button is OK and re-requests; in settings mode
        // (true), used after a denial, it opens the app's details screen. Cancel and back both
        // finish the activity.
        final int okStringResId = !redirectToSettings ? android.R.string.ok : R.string.settings;
        final DialogInterface.OnClickListener onOkClickListener =
            redirectToSettings ? this::openAppSettings : this::onPermissionDialogConfirmed;
        builder.setPositiveButton(okStringResId, onOkClickListener);
        builder.setNegativeButton(R.string.button_text_cancel, this::onExitDialogDismissed);
        builder.setOnCancelListener(this::onExitDialogCancelled);
        builder.show();
    }

    private void requestAudioPermissions()
    {
        // RECORD_AUDIO must stay first, because onRequestPermissionsResult checks only
        // grantResults[0].
        ActivityCompat.requestPermissions(this,
            new String[] {
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            }, REQUEST_CODE_AUDIO_PERMISSIONS);
    }

    private void onExitDialogCancelled(final DialogInterface dialog)
    {
        dialog.dismiss();
        finish();
    }

    private void onExitDialogDismissed(final DialogInterface dialog, final int which)
    {
        dialog.dismiss();
        finish();
    }

    /**
     * Called once permission is granted or not needed. The pager opens on currentPage, initially 1
     * so the second page, and its colour is set directly because no scroll callback has run yet.
     */
    private void setupPager()
    {
        final ArrowClickListener onArrowClickListener = new ArrowClickListener();
        mLeftArrow.setOnClickListener(onArrowClickListener);
        mRightArrow.setOnClickListener(onArrowClickListener);

        mPager.setAdapter(new ElfPagerAdapter());
        mPager.addOnPageChangeListener(new PageChangeListener());
        mPager.setCurrentItem(currentPage);

        mBackground.setBackgroundColor(ElfPage.values()[currentPage].backgroundColor);

        updatePageState(currentPage);
    }

    private void openAppSettings(final DialogInterface dialog, final int which)
    {
        dialog.dismiss();
        // The package: URI points the details screen at this app.
        final Uri packageUri = Uri.fromParts("package", getPackageName(), null);
        final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * The only button and a cancel both go through the same release-then-narrate path.
     */
    private void showStartDialog()
    {
        final android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setTitle(R.string.talking_elf_dialog_title);
        builder.setMessage(R.string.talking_elf_dialog_description);
        builder.setPositiveButton(R.string.elf_game_start_talking, this::onStartDialogDismissed);
        builder.setOnCancelListener(this::onStartDialogCancelled);
        builder.show();
    }

    private void onPermissionDialogConfirmed(final DialogInterface dialog, final int which)
    {
        dialog.dismiss();
        requestAudioPermissions();
    }

    /**
     * The narrator takes currentPage, so that field must already hold the settled page;
     * onPageSelected updates it before the pager goes idle.
     */
    private void startNarrator()
    {
        narrator = new ElfNarrator(this, currentPage);
        narrator.start();
    }

    private void stopNarrator()
    {
        if (narrator != null) {
            narrator.stop();
            narrator = null;
        }
    }

    private void playInstructions()
    {
        // create returns null if the clip cannot be prepared, and then nothing is played or
        // registered.
        mediaPlayer = MediaPlayer.create(this, R.raw.talking_elves_instructions);

        if (mediaPlayer != null) {
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(TalkingElvesActivity::releasePlayer);
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // onResume always runs before onPause, so wakeLock is set; the isHeld check matters
        // because releasing a lock that is not held throws.
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }

        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        stopNarrator();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions,
        final int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_CODE_AUDIO_PERMISSIONS) {

            // 0 equals PackageManager.PERMISSION_GRANTED. Only the RECORD_AUDIO result decides,
            // and an empty result array counts as a denial and leads to the settings dialog.
            final boolean everyThingIsGood = grantResults.length > 0 && grantResults[0] == 0;

            if (everyThingIsGood) {
                setupPager();
            } else {
                showPermissionDialog(true);
            }
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        final PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // FULL_WAKE_LOCK keeps the screen on and bright while the game is in front.
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "PNP:TalkingElvesActivityLock");
        wakeLock.acquire();
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // Runs on every start, so returning to the screen shows the dialog and plays the
        // instructions again.
        showStartDialog();
        playInstructions();
    }

    /**
     * Index of the shown page, starting at the second page; written by onPageSelected and read by
     * setupPager and startNarrator.
     */
    private int currentPage = 1;

    private class PageChangeListener implements ViewPager.OnPageChangeListener
    {
        /**
         * One evaluator is reused for every scroll frame.
         */
        final ArgbEvaluator evaluator = new ArgbEvaluator();

        @Override
        public void onPageScrollStateChanged(final int state)
        {
            // Narration runs only while the pager is at rest: dragging or settling stops it, and
            // coming to rest starts it for currentPage.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                startNarrator();
            } else {
                stopNarrator();
            }
        }

        @Override
        public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels)
        {
            // Blends this page's colour toward the next as positionOffset goes from 0 to 1, so an
            // offset of 0.25 gives a colour a quarter of the way there. On the last page the next
            // index is clamped to itself, so the colour stays fixed and the array index stays in
            // range.
            mBackground.setBackgroundColor((Integer) evaluator.evaluate(positionOffset,
                ElfPage.values()[position].backgroundColor, ElfPage.values()[position < ElfPage.values().length - 1 ?
                    position + 1 : ElfPage.values().length - 1].backgroundColor));
        }

        @Override
        public void onPageSelected(final int position)
        {
            mBackground.setBackgroundColor(ElfPage.values()[position].backgroundColor);

            // updatePageState stops narration before currentPage changes, and the following idle
            // state then narrates the new page.
            updatePageState(position);
            currentPage = position;
        }
    }

    private class ArrowClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(final View view)
        {
            try {
                switch (view.getId()) {
                    case R.id.talking_elv_arrow_left:
                        // The arrows are disabled at the ends, so plus or minus one stays in
                        // range; an IllegalStateException is only logged.
                        mPager.setCurrentItem(mPager.getCurrentItem() - 1);
                        break;
                    case R.id.talking_elv_arrow_right:
                        mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                        break;
                }
            } catch (final IllegalStateException e) {
                Timber.e(e);
            }
        }
    }

    private class ElfPagerAdapter extends PagerAdapter
    {
        final LayoutInflater inflater = LayoutInflater.from(TalkingElvesActivity.this);

        @Override
        public void destroyItem(final ViewGroup container, final int position, final Object object)
        {
            // This cast requires the item layout's root view to be a RelativeLayout.
            container.removeView((RelativeLayout) object);
        }

        @Override
        public int getCount()
        {
            return ElfPage.values().length;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position)
        {
            // The view is inflated unattached and then added explicitly, so the page view itself
            // is returned as the key that isViewFromObject compares by identity.
            final View view = inflater.inflate(R.layout.item_game_talking_elv, container, false);
            ((ImageView) view.findViewById(R.id.talking_elf_image)).setImageResource(
                ElfPage.values()[position].imageResId);
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(final View view, final Object o)
        {
            return view == o;
        }
    }
}
