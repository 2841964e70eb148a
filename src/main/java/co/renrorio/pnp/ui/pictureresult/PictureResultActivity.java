/*
 * Shows a picture decoded from a file path in the launching intent and saves it to the media store
 * when the save button is tapped. Saving needs the storage write permission. If it is missing, an
 * explanation dialog leads to the system request. The result of that request either saves the
 * picture or queues a denied dialog offering to leave or open the app settings. Outcomes of the
 * permission callback are kept in two flags and turned into dialogs in onResume.
 */
package co.renrorio.pnp.ui.pictureresult;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.ImageView;

import co.renrorio.pnp.R$layout;
import co.renrorio.pnp.R$string;
import co.renrorio.pnp.ui.BaseActivity;
import co.renrorio.pnp.utils.dialog.OkDialog;
import co.renrorio.pnp.utils.dialog.ValidationDialog;
import co.renrorio.pnp.utils.dialog.YesNoDialog;

public class PictureResultActivity extends BaseActivity
        implements OkDialog.OkDialogListener, YesNoDialog.YesNoDialogListener,
        ValidationDialog.ValidationDialogListener {
    private static final String TAG = "PictureResultActivity";

    /**
     * The decoded picture that saveFile hands to the media store; it stays null when the intent
     * carries an empty path.
     */
    private Bitmap backgroundImage;
    ImageView image;

    /**
     * Pending dialogs set by onRequestPermissionsResult; onResume shows each one and clears its
     * flag, so each appears once.
     */
    private boolean showImageSavedDialog;
    private boolean showStoragePermissionDeniedDialog;

    /** Whether the last call to saveFile stored the image. */
    private boolean lastSaveSucceeded;

    /**
     * Kept so that a later onResume can close it once the permission has been granted elsewhere.
     */
    private DialogFragment storagePermissionDeniedDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            String imageFilePath = getIntent().getStringExtra("file_absolute_path");

            if (!imageFilePath.isEmpty()) {
                backgroundImage = BitmapFactory.decodeFile(imageFilePath);
                image.setImageBitmap(backgroundImage);
            }
        }

        showImageSavedDialog = false;
        showStoragePermissionDeniedDialog = false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This runs before the pending dialogs are shown, so a denied dialog still open from
        // earlier is closed if the user returns with the permission granted.
        dismissPermissionDeniedDialogIfNeeded();

        if (showStoragePermissionDeniedDialog) {
            showStoragePermissionDeniedDialog = false;
            showStoragePermissionDeniedDialog();
        }

        if (showImageSavedDialog) {
            showImageSavedDialog = false;
            showImageSavedDialog();
        }
    }

    private void dismissPermissionDeniedDialogIfNeeded() {
        if (storagePermissionDeniedDialog != null && storagePermissionDeniedDialog.getDialog() != null
                && storagePermissionDeniedDialog.getDialog().isShowing()) {

            // Checked only while the dialog is visible. For example, the user tapped No, enabled
            // storage in the app settings and came back, so the stale dialog is dismissed.
            int storagePermissionStatus = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            if (storagePermissionStatus == PackageManager.PERMISSION_GRANTED) {
                storagePermissionDeniedDialog.getDialog().dismiss();
            }
        }
    }

    protected void onSaveImageClicked() {
        savePictureToCameraRoll();
    }

    @Override
    protected int getContentView() {
        return R$layout.activity_picture_result;
    }

    /**
     * With the permission, the picture is saved at once and the confirmation appears only if the
     * media store accepted it. Without it, the explanation dialog is shown rather than requesting
     * straight away.
     */
    private void savePictureToCameraRoll() {
        int status = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (status == PackageManager.PERMISSION_GRANTED) {
            saveFile();
            if (lastSaveSucceeded) {
                showImageSavedDialog();
            }
        } else {
            showAskStoragePermissionDialog();
        }
    }

    private void showAskStoragePermissionDialog() {
        DialogFragment dialog = new OkDialog();

        Bundle args = new Bundle();
        args.putInt("ok_dialog_message", R$string.storage_permission_message);
        // Code 10 makes onOkDialogClicked start the system permission request when the user
        // confirms.
        args.putInt("ok_dialog_request_code", 10);
        dialog.setArguments(args);

        dialog.show(getSupportFragmentManager(), "gallery_permission_dialog");
    }

    private void requestStoragePermission() {
        Log.w(TAG, "Storage permission is not granted. Requesting permission");

        String[] permissions = new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Code 2 is the value onRequestPermissionsResult checks; a result with any other code goes
        // to the superclass.
        ActivityCompat.requestPermissions(this, permissions, 2);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != 2) {
            Log.d(TAG, "Got unexpected permission result: " + requestCode);
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }

        // An empty result array counts as a denial, just like an explicit refusal.
        if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.d(TAG, "Storage permission granted - initialize the camera source");
            saveFile();
            // The outcome is recorded here instead of showing a dialog; onResume shows the
            // confirmation only if the save worked.
            showImageSavedDialog = lastSaveSucceeded;
        } else {
            Log.e(TAG, "Permission not granted: results len = " + grantResults.length + " Result code = " + (grantResults.length > 0 ? grantResults[0] : "(empty)"));
            showStoragePermissionDeniedDialog = true;
        }
    }

    /**
     * Yes (code 20) closes the screen and No opens this app's settings page. Clearing
     * showImageSavedDialog keeps a pending confirmation from also being shown in the same
     * onResume.
     */
    private void showStoragePermissionDeniedDialog() {
        storagePermissionDeniedDialog = new YesNoDialog();

        Bundle args = new Bundle();
        args.putInt("yes_no_dialog_message", R$string.storage_permission_denied_message);
        args.putInt("yes_no_dialog_yes_button", R$string.storage_permission_denied_yes_button);
        args.putInt("yes_no_dialog_no_button", R$string.storage_permission_denied_no_button);
        args.putInt("yes_no_dialog_request_code", 20);
        storagePermissionDeniedDialog.setArguments(args);

        storagePermissionDeniedDialog.show(getSupportFragmentManager(), "gallery_permission_denied_dialog");
        showImageSavedDialog = false;
    }

    private void saveFile() {
        // insertImage returns the new entry's URI as a string, or null when the insert fails; the
        // title and description are both "pnp".
        String url = MediaStore.Images.Media.insertImage(getContentResolver(), backgroundImage, "pnp", "pnp");
        lastSaveSucceeded = url != null;
        if (!lastSaveSucceeded) {
            Log.e(TAG, "Could not save the image to the media store");
        }
    }

    /**
     * Shows the confirmation, then after 1500 ms closes it and finishes the activity, but only if
     * the dialog is still on screen. If the user has already dismissed it, the activity stays
     * open.
     */
    private void showImageSavedDialog() {
        DialogFragment dialog = new ValidationDialog();

        Bundle args = new Bundle();
        args.putInt("validation_dialog_message", R$string.image_saved_message);
        args.putInt("ok_dialog_request_code", 30);
        dialog.setArguments(args);

        dialog.show(getSupportFragmentManager(), "image_saved_dialog");

        // Close the confirmation and the screen automatically after a short delay
        new Handler().postDelayed(() -> {
            if (dialog.getDialog() != null && dialog.getDialog().isShowing()) {
                dialog.getDialog().dismiss();
                finish();
            }
        }, 1500L);
    }

    @Override
    public void onOkDialogClicked(int requestCode) {
        // Only the storage explanation dialog (code 10) triggers the permission request.
        if (requestCode == 10) {
            requestStoragePermission();
        }
    }

    /**
     * Dismissing the explanation without OK does nothing, so no permission request is made.
     */
    @Override
    public void onOkDialogDismissed(int requestCode) {}

    @Override
    public void onYesNoDialogYesClicked(int requestCode) {
        if (requestCode == 20) {
            finish();
        }
    }

    @Override
    public void onYesNoDialogNoClicked(int requestCode) {
        if (requestCode == 20) {
            // A package URI naming this app, so the settings screen opens on its details page;
            // NEW_TASK starts that screen in its own task.
            Uri uri = Uri.fromParts("package", getPackageName(), null);

            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void onYesNoDialogDismissed(int requestCode) {}

    @Override
    public void onValidationDialogDismissed(int requestCode) {}
}
