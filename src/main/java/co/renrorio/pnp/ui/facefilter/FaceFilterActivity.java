/*
 * Runs a camera screen that tracks faces with the front camera, draws the chosen mask over each
 * face, and saves a photo merged with those masks. onCreate checks for a front camera and the
 * camera permission through OK dialogs and the system prompt. Only once permission is held does
 * createCameraSource build the detector and camera, which onResume starts and onPause stops. Each
 * detected face gets a GraphicFaceTracker whose FaceGraphic reads mSelectedMaskPosition when it is
 * built, so updateFaceMask rebuilds the whole camera source to switch masks. The dialogs report
 * back through listener callbacks, told apart by the request codes 4, 6 and 7.
 */
package co.renrorio.pnp.ui.facefilter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.util.DisplayMetrics;
import android.util.Log;

import co.renrorio.pnp.R;
import co.renrorio.pnp.ui.BaseActivity;
import co.renrorio.pnp.ui.facefilter.camera.CameraSourcePreview;
import co.renrorio.pnp.ui.facefilter.camera.GraphicOverlay;
import co.renrorio.pnp.ui.facefilter.masks.adapter.MaskAdapter;
import co.renrorio.pnp.ui.pictureresult.PictureResultActivity;
import co.renrorio.pnp.utils.Cameras;
import co.renrorio.pnp.utils.Exif;
import co.renrorio.pnp.utils.Images;
import co.renrorio.pnp.utils.dialog.OkDialog;
import co.renrorio.pnp.utils.dialog.YesNoDialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.FaceDetector;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Activity that detects faces with the front facing camera and draws the selected mask over
 * each detected face.
 */
public class FaceFilterActivity extends BaseActivity implements OkDialog.OkDialogListener, YesNoDialog.YesNoDialogListener {

    private static final String TAG = "FaceFilterActivity";

    // Intent request code to handle updating play services if needed.
    private static final int RC_HANDLE_GMS = 9001;

    // Permission request codes need to be < 256
    private static final int RC_HANDLE_CAMERA_PERM = 2;

    /**
     * Bundle key under which onSaveInstanceState stores the selected mask index for onCreate to
     * read back.
     */
    private static final String mask_position_saved_state = "mask_position_saved_state";

    /**
     * Stays null until the camera permission is held and createCameraSource runs, and is set back
     * to null when the preview fails to start; each reader checks for null first.
     */
    private CameraSource mCameraSource = null;

    // Views are bound by FaceFilterActivity_ViewBinding
    CameraSourcePreview mPreview;

    GraphicOverlay mGraphicOverlay;

    RecyclerView mRecyclerView;

    /**
     * Index into the FaceMask values, starting at 0; trackers read it when they are created, so it
     * decides the mask only for trackers made after it changes.
     */
    private int mSelectedMaskPosition;
    /**
     * Set when the permission request is refused and cleared by the next onResume, which then
     * shows the denied dialog once.
     */
    private boolean showDismissPermissionDeniedDialog;
    /**
     * Kept so onResume can dismiss the denied dialog after the permission has been granted from
     * the settings screen.
     */
    private DialogFragment permissionDeniedDialog;

    /**
     * Initializes the UI and initiates the creation of a face detector.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate sets the layout and binds the views, so mRecyclerView and the other bound
        // fields are usable from here on.
        super.onCreate(savedInstanceState);

        // Starts the dialog chain; the camera source is created here only when the permission was
        // already granted.
        checkCamera();

        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);

        if (savedInstanceState != null) {
            // Restores the mask chosen before the activity was recreated, so the picker and new
            // trackers keep it.
            mSelectedMaskPosition = savedInstanceState.getInt(mask_position_saved_state);
        } else {
            mSelectedMaskPosition = 0;
        }
        setupAdapter(mSelectedMaskPosition);
        showDismissPermissionDeniedDialog = false;
    }

    private void checkCamera() {
        boolean cameraIsAvailable = Cameras.isCameraFrontAvailable(this);
        if (cameraIsAvailable) {
            checkPermission();
        } else {
            showFrontCameraNotAvailableDialog();
        }
    }

    /**
     * Request code 7 makes onOkDialogClicked finish the activity, since the screen cannot work
     * without a front camera.
     */
    private void showFrontCameraNotAvailableDialog() {
        DialogFragment okDialog = new OkDialog();
        Bundle args = new Bundle();
        args.putInt("ok_dialog_message", R.string.front_camera_unavailable);
        args.putInt("ok_dialog_request_code", 7);
        okDialog.setArguments(args);
        okDialog.show(getSupportFragmentManager(), "front_camera_unavailable");
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putInt(mask_position_saved_state, mSelectedMaskPosition);
        super.onSaveInstanceState(savedInstanceState);
    }

    private void setupAdapter(int currentPosition) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Replaces the grid manager set in onCreate with a horizontal row; the LinearSnapHelper
        // then settles each scroll with one item centered.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        MaskAdapter maskAdapter = new MaskAdapter(currentPosition, this);

        SnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(mRecyclerView);
        mRecyclerView.setAdapter(maskAdapter);
    }

    private void checkPermission() {
        // If already granted, the camera source is built now and onResume starts it; otherwise a
        // dialog explains the need first and its OK leads to the system prompt.
        int rc = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (rc == PackageManager.PERMISSION_GRANTED) {
            createCameraSource();
        } else {
            showAskCameraPermissionDialog();
        }
    }

    private void showAskCameraPermissionDialog() {
        DialogFragment okDialog = new OkDialog();
        Bundle args = new Bundle();
        args.putInt("ok_dialog_message", R.string.camera_permission_message);
        // Request code 4: OK calls requestCameraPermission, while dismissing the dialog finishes
        // the activity.
        args.putInt("ok_dialog_request_code", 4);
        okDialog.setArguments(args);
        okDialog.show(getSupportFragmentManager(), "camera_permission_dialog");
    }

    /**
     * Bound to the camera button by FaceFilterActivity_ViewBinding; the capture itself finishes
     * later in a callback.
     */
    protected void onTakePictureClicked() {
        Log.v("", "test" + mGraphicOverlay.getHeight());
        captureScreenShot();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_face_filter;
    }

    private void goToResultScreen(String photoFileAbsolutePath) {
        Log.v(TAG, photoFileAbsolutePath);
        // The saved file's absolute path reaches PictureResultActivity as the file_absolute_path
        // extra.
        Intent resultIntent = new Intent(getBaseContext(), PictureResultActivity.class);
        resultIntent.putExtra("file_absolute_path", photoFileAbsolutePath);
        startActivity(resultIntent);
    }

    /**
     * Writes the bitmap as a JPEG at quality 80 into a new file in the cache directory and returns
     * its absolute path. It returns null when the picture could not be saved.
     */
    private String saveBitmap(Bitmap bitmap, String prefix) {
        File temp = null;
        FileOutputStream fos = null;
        try {
            // createTempFile inserts a unique part between prefix and suffix, so repeated captures
            // get separate files; the prefix must be at least three characters long.
            temp = File.createTempFile(prefix, ".jpg", getCacheDir());

            fos = new FileOutputStream(temp);
            // Quality 80 on the 0 to 100 scale trades file size against detail.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            // Null tells captureScreenShot to log the failure and stay on this screen instead of
            // opening the result.
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }

        return temp != null ? temp.getAbsolutePath() : null;
    }

    private void captureScreenShot() {
        // With no camera source, for example when permission was never granted, the click does
        // nothing.
        if (mCameraSource != null) {
            try {
                // takePicture hands the JPEG bytes to this callback later; the shutter callback is
                // null, so nothing runs at the shutter moment.
                mCameraSource.takePicture(null, bytes -> {
                    // The orientation is read from the EXIF data first because decoding to a
                    // Bitmap does not apply it, so the image is rotated by hand below.
                    int orientation = Exif.getOrientation(bytes);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                    // Copies into a mutable RGB_565 bitmap, which has no alpha channel and uses
                    // two bytes per pixel.
                    Bitmap originalImage = bitmap.copy(Bitmap.Config.RGB_565, true);
                    originalImage = Images.rotateImageWithOrientation(originalImage, orientation);

                    // The overlay is drawn again into an offscreen bitmap the size of the overlay
                    // view, so the masks as shown on screen can be layered onto the photo;
                    // ARGB_4444 keeps the transparent areas around the masks.
                    Bitmap overlay = Bitmap.createBitmap(mGraphicOverlay.getWidth(), mGraphicOverlay.getHeight(), Bitmap.Config.ARGB_4444);
                    Canvas canvas = new Canvas(overlay);
                    mGraphicOverlay.draw(canvas);
                    canvas.save();
                    Bitmap mergedImages = Images.getMergedImage(originalImage, overlay, true);
                    String photoPath = saveBitmap(mergedImages, "temp");
                    if (photoPath != null) {
                        goToResultScreen(photoPath);
                    } else {
                        Log.e(TAG, "Unable to save the picture.");
                    }
                });
            } catch (Exception e) {
                // Any exception while starting the capture is only logged, and the screen stays as
                // it is.
                Log.e(TAG, "captureScreenShot", e);
            }
        }
    }

    /**
     * Sends the request for the camera permission.
     */
    private void requestCameraPermission() {
        Log.w(TAG, "Camera permission is not granted. Requesting permission");

        final String[] permissions = new String[]{Manifest.permission.CAMERA};

        // The answer arrives in onRequestPermissionsResult with RC_HANDLE_CAMERA_PERM as its
        // request code.
        ActivityCompat.requestPermissions(this, permissions, RC_HANDLE_CAMERA_PERM);
    }

    /**
     * Creates the face detector and the front facing camera source.
     */
    private void createCameraSource() {
        Context context = getApplicationContext();
        // Tracking gives each face a stable id across frames, which the MultiProcessor uses to
        // keep one tracker per face; fast mode with all landmarks and no classification.
        FaceDetector detector = new FaceDetector.Builder(context)
                .setLandmarkType(FaceDetector.ALL_LANDMARKS)
                .setClassificationType(FaceDetector.NO_CLASSIFICATIONS)
                .setTrackingEnabled(true)
                .setMode(FaceDetector.FAST_MODE)
                .build();

        // The MultiProcessor calls the factory once for each newly seen face and sends that face's
        // updates to the returned tracker.
        detector.setProcessor(
                new MultiProcessor.Builder<>(new GraphicFaceTrackerFactory())
                        .build());

        // The detector may still need to download its native parts and finds no faces until then,
        // but the camera source is built anyway so the preview runs.
        if (!detector.isOperational()) {
            Log.w(TAG, "Face detector dependencies are not yet available.");
        }

        // 320x240 is only requested; the camera uses a supported preview size close to it.
        CameraSource.Builder builder = new CameraSource.Builder(context, detector)
                .setAutoFocusEnabled(true)
                .setRequestedPreviewSize(320, 240)
                .setFacing(CameraSource.CAMERA_FACING_FRONT)
                .setRequestedFps(30.0f);

        mCameraSource = builder.build();
    }

    /**
     * Restarts the camera.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // When permission is still missing there is no camera source, so only the Play services
        // check runs.
        startCameraSource();
        // Covers returning from the settings screen after granting the permission there.
        dismissPermissionDeniedDialogIfNeeded();
        // Deferred here from onRequestPermissionsResult; the flag is cleared first so the dialog
        // is shown only once per refusal.
        if (showDismissPermissionDeniedDialog) {
            showDismissPermissionDeniedDialog = false;
            showCameraPermissionDeniedDialog();
        }
    }

    private void dismissPermissionDeniedDialogIfNeeded() {
        int rc = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        // Acts only when a denied dialog was created, still has a dialog, that dialog is visible
        // and the permission is now granted.
        if (permissionDeniedDialog != null && permissionDeniedDialog.getDialog() != null && permissionDeniedDialog.getDialog().isShowing() && rc == PackageManager.PERMISSION_GRANTED) {
            permissionDeniedDialog.getDialog().dismiss();
            // The null check keeps an existing camera source instead of building a second one.
            if (mCameraSource == null) {
                createCameraSource();
                startCameraSource();
            }
        }
    }

    /**
     * Stops the camera.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Stops the preview but keeps the camera source so onResume can restart it; release
        // happens only in onDestroy, updateFaceMask or after a failed start.
        mPreview.stop();
    }

    /**
     * Releases the resources associated with the camera source, the associated detectors, and the
     * rest of the processing pipeline.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCameraSource != null) {
            mCameraSource.release();
        }
    }

    /**
     * Callback for the result from requesting permissions. Creates the camera source when the
     * camera permission was granted, otherwise flags the permission denied dialog to be shown.
     *
     * @param requestCode  The request code passed in requestPermissions.
     * @param permissions  The requested permissions.
     * @param grantResults The grant results for the corresponding permissions.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != RC_HANDLE_CAMERA_PERM) {
            Log.d(TAG, "Got unexpected permission result: " + requestCode);
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }

        // An empty result array is treated the same as a denial.
        if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.d(TAG, "Camera permission granted - initialize the camera source");
            // we have permission, so create the camerasource
            createCameraSource();
            return;
        }

        Log.e(TAG, "Permission not granted: results len = " + grantResults.length + " Result code = " + (grantResults.length > 0 ? grantResults[0] : "(empty)"));
        // Only sets the flag; the next onResume shows the denied dialog.
        showDismissPermissionDeniedDialog = true;
    }

    private void showCameraPermissionDeniedDialog() {
        permissionDeniedDialog = new YesNoDialog();
        Bundle args = new Bundle();
        args.putInt("yes_no_dialog_message", R.string.camera_permission_denied_message);
        args.putInt("yes_no_dialog_yes_button", R.string.camera_permission_denied_yes_button);
        args.putInt("yes_no_dialog_no_button", R.string.camera_permission_denied_no_button);
        // Request code 6: the yes button and dismissal finish the activity, and the no button
        // opens this app's system settings page.
        args.putInt("yes_no_dialog_request_code", 6);
        permissionDeniedDialog.setArguments(args);
        permissionDeniedDialog.show(getSupportFragmentManager(), "camera_permission_denied_dialog");
    }

    /**
     * Starts or restarts the camera source, if it exists.
     */
    private void startCameraSource() {

        // check that the device has play services available.
        int code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                getApplicationContext());
        // When Play services is missing or not usable its error dialog is shown, and the code
        // still goes on to start the preview.
        if (code != ConnectionResult.SUCCESS) {
            GoogleApiAvailability.getInstance().getErrorDialog(this, code, RC_HANDLE_GMS).show();
        }

        if (mCameraSource != null) {
            try {
                mPreview.start(mCameraSource, mGraphicOverlay);
            } catch (IOException e) {
                Log.e(TAG, "Unable to start camera source.", e);
                // Releasing and clearing the source makes later calls treat the camera as absent
                // rather than reuse it.
                mCameraSource.release();
                mCameraSource = null;
            }
        }
    }

    public void updateFaceMask(int position) {
        // Selecting the same mask again does nothing; otherwise detector and camera are rebuilt,
        // because each FaceGraphic fixes its mask when its tracker is created and only new
        // trackers pick up the new index.
        if (position != mSelectedMaskPosition) {
            mSelectedMaskPosition = position;
            mPreview.stop();
            if (mCameraSource != null) {
                mCameraSource.release();
            }
            createCameraSource();
            startCameraSource();
        }
    }

    @Override
    public void onOkDialogClicked(int requestCode) {
        if (requestCode == 4) {
            requestCameraPermission();
        } else if (requestCode == 7) {
            finish();
        }
    }

    @Override
    public void onOkDialogDismissed(int requestCode) {
        if (requestCode == 4) {
            finish();
        }
    }

    @Override
    public void onYesNoDialogYesClicked(int requestCode) {
        if (requestCode == 6) {
            finish();
        }
    }

    @Override
    public void onYesNoDialogNoClicked(int requestCode) {
        if (requestCode == 6) {
            // Opens this package's app details page so the user can grant the permission there;
            // onResume then dismisses the dialog and starts the camera.
            startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                    Uri.fromParts("package", getPackageName(), null)));
        }
    }

    @Override
    public void onYesNoDialogDismissed(int requestCode) {
        if (requestCode == 6) {
            finish();
        }
    }

    /**
     * Factory for creating a face tracker to be associated with a new face.  The multiprocessor
     * uses this factory to create face trackers as needed -- one for each individual.
     */
    private class GraphicFaceTrackerFactory implements MultiProcessor.Factory<Face> {
        @Override
        public Tracker<Face> create(Face face) {
            // Every tracker shares the activity's overlay, and the mask comes from
            // mSelectedMaskPosition at the moment the face is first seen.
            return new GraphicFaceTracker(mGraphicOverlay);
        }
    }

    /**
     * Face tracker for each detected individual. This maintains a face graphic within the app's
     * associated face overlay.
     */
    private class GraphicFaceTracker extends Tracker<Face> {
        private final GraphicOverlay mOverlay;
        private final FaceGraphic mFaceGraphic;

        GraphicFaceTracker(GraphicOverlay overlay) {
            mOverlay = overlay;
            // Each tracker owns one FaceGraphic for its face for its whole life.
            mFaceGraphic = new FaceGraphic(overlay, mSelectedMaskPosition);
        }

        @Override
        public void onNewItem(int faceId, Face item) {
            super.onNewItem(faceId, item);
        }

        /**
         * Update the position/characteristics of the face within the overlay.
         */
        @Override
        public void onUpdate(Detector.Detections<Face> detectionResults, Face face) {
            // Adding on every update puts the graphic back after onMissing removed it.
            mOverlay.add(mFaceGraphic);
            mFaceGraphic.updateFace(face);
        }

        /**
         * Hide the graphic when the corresponding face was not detected.
         */
        @Override
        public void onMissing(Detector.Detections<Face> detectionResults) {
            mOverlay.remove(mFaceGraphic);
        }

        /**
         * Called when the face is assumed to be gone for good. Remove the graphic annotation from
         * the overlay.
         */
        @Override
        public void onDone() {
            mOverlay.remove(mFaceGraphic);
        }
    }
}
