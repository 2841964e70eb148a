/*
 * Hosts a multi-page form. The pages are built from a JSON string in the launching intent, with a
 * navigation page put first, and each page is shown as a fragment in a ViewPager through
 * TabsAdapter. A photo field starts a chain of steps: a chooser dialog, then the camera or
 * gallery, then EXIF rotation, a 4:3 crop and a resize to 640×480, then a base64 upload whose
 * result comes back as a bus UploadImageEvent. The button being filled, its form id and its tag
 * (first the file path, later the uploaded URL) are state shared across these asynchronous steps.
 * They are saved through Icepick and one extra bundle key so the chain survives recreation while
 * another app is open. FormActivityHandler lets other code switch pages by posting a message whose
 * what is the page index.
 */
package com.valnezo.pnp.activity;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v13.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.Toast;

import com.soundcloud.android.crop.Crop;
import com.squareup.otto.Subscribe;
import com.valnezo.pnp.R;
import com.valnezo.pnp.business.layer.AppController;
import com.valnezo.pnp.business.layer.event.UploadImageEvent;
import com.valnezo.pnp.ui.UIField;
import com.valnezo.pnp.ui.UIForm;
import com.valnezo.pnp.util.FileUtils;
import com.valnezo.pnp.util.UIUtils;

import icepick.Icepick;
import icepick.Icicle;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class FormActivity extends BusActivity {
    private static final String TAG = FormActivity.class.getName();

    public static final String COUNTRY_USA_EN_ID = "00143";
    public static final String COUNTRY_USA_FR_ID = "10082";
    public static final String COUNTRY_CANADA_EN_ID = "00144";
    public static final String COUNTRY_CANADA_FR_ID = "10144";

    public static final String EXTRA_TITLE = "com.valnezo.pnp.activity.FormActivity.EXTRA_TITLE";

    /**
     * setFormId stores one of these in mType, and they also name analytics screens and, with
     * "_picture" appended, analytics events.
     */
    public static final String FORM_TYPE_CALL = "CALL_form";
    public static final String FORM_TYPE_VIDEO_BASIC = "VIDEO_form_basic";
    public static final String FORM_TYPE_VIDEO_BIRTHDAY = "VIDEO_form_birthday";
    public static final String FORM_TYPE_VIDEO_PREMIUM = "VIDEO_form_premium";
    public static final String FORM_TYPE_VIDEO_EVE = "VIDEO_form_eve";

    @Icicle
    public String mItemId;

    @Icicle
    public String mFormId;

    @Icicle
    public String mType;

    /**
     * Boxed so the generated helper can cast and unbox it; it starts false and a restore puts back
     * the saved value.
     */
    @Icicle
    public Boolean mIsBirthdayOptIn = false;

    @Icicle
    public String mTitle;

    /**
     * Key of the photo field being filled. It is set when the pick dialog opens, sent with the
     * upload, and used in onCreate to find the field's view again after recreation.
     */
    @Icicle
    public String mCurrentPhotoFormId;

    /**
     * URL returned by the upload; any failing step of the photo chain sets it back to null.
     */
    @Icicle
    public String mCurrentPhotoUrl;

    private ArrayList<UIForm> mForms;
    private ViewPager mViewPager;
    private TabsAdapter mTabsAdapter;
    private FormActivityHandler mHandler;
    /**
     * Index of the visible page, updated both by setCurrentFragment and by the pager's
     * onPageSelected callback.
     */
    private int mCurrentFragment = -1; // -1 for no fragment
    /**
     * The navigation page sits at index 0 because initializeForms inserts its UIForm there, so
     * pager and form indices line up.
     */
    private static final int NAVIGATION_FRAGMENT_IDX = 0;

    private int mYear = 2011;
    private int mMonth = 0;
    private int mDay = 1;

    // Activity request codes
    private static final int CAMERA_WITH_DATA = 0;
    /**
     * Request codes for onActivityResult; Crop.REQUEST_CROP is handled in the same switch, so
     * these values must stay distinct from it.
     */
    private static final int PHOTO_PICKED_WITH_DATA = 1;

    /**
     * Bundle key for the photo button's tag, saved apart from Icepick because the button is a
     * view, not a field value.
     */
    private static final String KEY_CURRENT_PHOTO_TAG = "current_photo_tag";

    /**
     * Button of the photo field being filled; onActivityResult and onEvent update it, so it must
     * be set by createPickPhotoDialog before any photo request starts.
     */
    private ImageView mCurrentPhotoButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores before anything below reads the fields; with a null bundle it does nothing.
        Icepick.restoreInstanceState(this, savedInstanceState);
        setContentView(R.layout.activity_form);
        ActionBar bar = getActionBar();
        bar.setDisplayHomeAsUpEnabled(true);
        mViewPager = (ViewPager) findViewById(R.id.pager);
        mTabsAdapter = new TabsAdapter(this, mViewPager);
        if (savedInstanceState == null) { // first creation
            Intent intent = getIntent();
            if (intent.hasExtra("com.valnezo.pnp14.ITEM_ID"))
                mItemId = getIntent().getStringExtra("com.valnezo.pnp14.ITEM_ID");

            // Needs the FORM_ID extra, since setFormId calls equals on it; on recreation mType
            // comes back from the bundle instead, so the analytics screen is not sent again.
            setFormId(intent.getStringExtra("com.valnezo.pnp14.FORM_ID"));

            mTitle = intent.getStringExtra(EXTRA_TITLE);
            if (mTitle == null)
                mTitle = "";
        }

        // The forms are not saved; they are rebuilt from the intent JSON on each creation, which
        // is why the photo button below has to be found again.
        mForms = initializeForms();

        // The photo button is a view of the rebuilt forms, so on recreation (for example while the
        // camera is open) it is found again by its form id and gets back its tag, the camera file
        // path or the uploaded URL.
        if (savedInstanceState != null && mCurrentPhotoFormId != null) {
            // Every field whose data has the saved form id as a key is matched; if several match,
            // the last one keeps the reference.
            for (UIForm form : mForms) {
                for (UIField field : form.getFields()) {
                    JSONObject data = field.getData();
                    if (data != null && data.has(mCurrentPhotoFormId)) {
                        mCurrentPhotoButton = (ImageView) field.getView(this).findViewById(R.id.photo);
                        mCurrentPhotoButton.setTag(savedInstanceState.getString(KEY_CURRENT_PHOTO_TAG));
                    }
                }
            }
        }

        // setup the forms and the navigation page

        for (int i = 0; i < mForms.size(); i++) {
            // Each fragment gets its page index under "index", which matches its position in
            // mForms.
            Bundle args = new Bundle();
            args.putInt("index", i);
            if (i == NAVIGATION_FRAGMENT_IDX) {
                mTabsAdapter.addTab(NavigationFragment.class, args);
            } else {
                mTabsAdapter.addTab(FormFragment.class, args);
            }
        }

        if (savedInstanceState != null) { // orientation change or onRestore
            // Falls back to page 0 when the bundle has no "tab" entry.
            int tab = savedInstanceState.getInt("tab", 0);
            try {
                // ActionBar throws IllegalStateException here when it is not in a navigation mode;
                // the exception is only logged.
                bar.setSelectedNavigationItem(tab);
            } catch (IllegalStateException e) {
                Log.e(TAG, "Deprecated shit, won't fix");
            }

            bar.setTitle(mForms.get(tab).getTitle());
            setCurrentFragment(tab);
        } else {
            bar.setTitle(mForms.get(0).getTitle());
            setCurrentFragment(0);
        }

        setCurrentFragment(0);

        // Created last, so getHandler returns null until onCreate has finished.
        mHandler = new FormActivityHandler(this);

    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Icepick writes after the framework state, into the same bundle under its own prefixed
        // keys.
        super.onSaveInstanceState(savedInstanceState);

        Icepick.saveInstanceState(this, savedInstanceState);
        // The button's tag holds the camera file path while the camera app is open.
        if (mCurrentPhotoButton != null) {
            // The tag is a String: the camera or temp file path set in doTakePhoto or
            // getPhotoPickIntent, or the URL set in onEvent.
            savedInstanceState.putString(KEY_CURRENT_PHOTO_TAG, (String) mCurrentPhotoButton.getTag());
        }
    }

    /**
     * Parses the FORM extra; on a JSONException only a log is written and null is passed on to
     * getFormsFromJSON.
     */
    protected ArrayList<UIForm> initializeForms() {
        JSONObject jsonForm = null;
        try {
            Intent intent = getIntent();
            AppController.getInstance();
            String jsonFormString = intent.getStringExtra("com.valnezo.pnp14.FORM");
            jsonForm = new JSONObject(jsonFormString);
        } catch (JSONException j) {
            Log.e(TAG, "JSON encoding for form failed", j);

        }
        ArrayList<UIForm> forms = AppController.getInstance().getFormsFromJSON(this, jsonForm);

        // build the field views up front
        for (UIForm form : forms) {
            // Builds every field's view before any page is shown, so onCreate can look up the
            // photo view inside a field that is not yet on screen.
            for (UIField field : form.getFields()) {
                field.getView(this);
            }
        }
        // Prepends the navigation form titled mTitle, which moves JSON form k to index k+1, the
        // same index as its pager tab.
        forms.add(0, new UIForm(mTitle));

        return forms;
    }

    @Override
    public void onBackPressed() {
        // Back always goes through the confirmation dialog instead of finishing at once.
        showExitDialog();
    }

    @Override
    protected void onDestroy() {
        // Tears down in this order: adapter references, each form's own state, the list, then the
        // handler's weak reference.
        mTabsAdapter.onDestroy();

        for (int i = 0; i < mForms.size(); i++) {
            UIForm form = mForms.get(i);
            form.clear();
        }

        mForms.clear();
        mForms = null;

        // Clears the weak reference, so a message still queued after this finds no activity and
        // does nothing.
        mHandler.onDestroy();
        mHandler = null;

        super.onDestroy();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult resultCode" + resultCode + " requestCode " + requestCode);

        switch (requestCode) {
            // The camera wrote its image to the file path kept in the button's tag; a result other
            // than RESULT_OK leaves the button and its tag as they were.
            case CAMERA_WITH_DATA:
                if (resultCode == RESULT_OK) {
                    try {
                        String cameraCurrentImagePath = (String) mCurrentPhotoButton.getTag();
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inPreferredConfig = Bitmap.Config.ARGB_8888;

                        Bitmap yourSelectedImage = BitmapFactory.decodeFile(cameraCurrentImagePath, options);

                        // Rotates by the file's EXIF data and stores the bitmap to get a URI the
                        // crop screen can read; a null bitmap makes the rotation return null.
                        Uri photoUri = UIUtils.getImageUri(this, ApplyBitmapOrientationCorrection(cameraCurrentImagePath, yourSelectedImage));

                        // Every crop writes to the same "cropped" file in the cache dir,
                        // overwriting the previous one.
                        File dst = new File(getCacheDir(), "cropped");
                        Uri output = Uri.fromFile(dst);

                        // 640:480 is a 4:3 aspect; the result comes back under Crop.REQUEST_CROP.
                        new Crop(photoUri).output(output).withAspect(640, 480).start(this);
                    } catch (Exception e) {
                        Log.e(TAG, "Error cropping the image");
                        mCurrentPhotoUrl = null;
                        onPhotoError();
                    }

                }
                break;

            case PHOTO_PICKED_WITH_DATA:
                if (resultCode == RESULT_OK) {
                    try {
                        // The file path is used only to read EXIF orientation; the pixels come
                        // from the content URI stream below.
                        String galleryCurrentImagePath = UIUtils.getRealPathFromURI(this, data.getData());

                        InputStream imageStream = getContentResolver().openInputStream(data.getData());
                        Bitmap yourSelectedImage;
                        try {
                            yourSelectedImage = BitmapFactory.decodeStream(imageStream);
                        } finally {
                            // Closed in finally so the stream is released even when decoding
                            // throws.
                            imageStream.close();
                        }

                        Uri photoUri = UIUtils.getImageUri(this, ApplyBitmapOrientationCorrection(galleryCurrentImagePath, yourSelectedImage));

                        File dst = new File(getCacheDir(), "cropped");
                        Uri output = Uri.fromFile(dst);

                        new Crop(photoUri).output(output).withAspect(640, 480).start(this);

                    } catch (Exception e) {
                        Log.e(TAG, "Error cropping the image");
                        mCurrentPhotoUrl = null;
                        onPhotoError();
                    }
                }
                break;

            case Crop.REQUEST_CROP:
                if (resultCode == RESULT_OK) {
                    try {
                        // Resizes the cropped image to 640×480; with the 4:3 crop the proportions
                        // stay the same.
                        Bitmap photo = UIUtils.resizeImage(this, Crop.getOutput(data), 640, 480);

                        Uri photoUri = UIUtils.getImageUri(this, photo);
                        // The resized bitmap is stored again only to get a file path that
                        // encodeImageToBase64 can read.
                        String path = UIUtils.getRealPathFromURI(this, photoUri);

                        mCurrentPhotoButton.setImageBitmap(photo);
                        mCurrentPhotoButton.setBackgroundDrawable(null); // Cropped
                                                                         // version
                                                                         // of
                                                                         // the
                                                                         // selected
                                                                         // picture
                                                                         // is
                                                                         // ready
                                                                         // for
                                                                         // display

                        // upload the photo
                        showProgressDialog(R.string.form_image_upload);
                        // Sends the base64 data with the current photo field key; the reply
                        // arrives in onEvent, which closes this progress dialog.
                        AppController.getInstance().requestUploadImage(this, encodeImageToBase64(path), mCurrentPhotoFormId);

                    } catch (Exception e) {
                        mCurrentPhotoUrl = null;
                        onPhotoError();
                    }
                } else if (resultCode == Crop.RESULT_ERROR) {
                    // getError may itself throw; the finally block makes sure the error state is
                    // shown either way.
                    try {
                        Log.e(TAG, "Error cropping the image: " + Crop.getError(data).getMessage());
                    } catch (Exception e) {
                        // just catch it, this is not really important.
                    } finally {
                        mCurrentPhotoUrl = null;
                        onPhotoError();
                    }
                }
                break;

            default:
                // Codes not handled here go to the parent activity.
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        // Up goes back to the navigation page from any form page and asks to exit only from the
        // navigation page itself; the event counts as handled in both cases.
        switch (item.getItemId()) {
            case android.R.id.home: {
                if (getCurrentFragment() == NAVIGATION_FRAGMENT_IDX)
                    showExitDialog();
                else
                    mViewPager.setCurrentItem(NAVIGATION_FRAGMENT_IDX);
                handled = true;
                break;
            }
            default: {
                handled = super.onOptionsItemSelected(item);
            }
        }
        return handled;
    }

    private void showExitDialog() {

        // OK finishes the activity; Cancel, or a cancel by touch or back, only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.parents_video_warning));
        builder.setMessage(getResources().getString(R.string.parents_video_quit_creation)).setCancelable(true)
                .setNegativeButton(getResources().getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                }).setPositiveButton(getResources().getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        FormActivity.this.finish();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();

    }

    public Handler getHandler() {
        return mHandler;
    }

    public ArrayList<UIForm> getForms() {
        return mForms;
    }

    /**
     * Returns null for an out-of-range index instead of throwing, which onPageSelected relies on.
     */
    public UIForm getForms(int i) {
        UIForm form = null;
        try {
            form = mForms.get(i);
        } catch (IndexOutOfBoundsException e) {
            // Do nothing
        }
        return form;
    }

    public int getFormsSize() {
        return mForms.size();
    }

    public int getCurrentFragment() {
        return mCurrentFragment;
    }

    /**
     * Only records the index; onPageSelected uses this so it does not move the pager again from
     * inside the pager's own callback.
     */
    public void setCurrentFragmentPosition(int position) {
        mCurrentFragment = position;
    }

    /**
     * Moves the pager and records the index; used for changes that start outside the pager.
     */
    public void setCurrentFragment(int position) {
        mViewPager.setCurrentItem(position);
        setCurrentFragmentPosition(position);
    }

    /**
     * A message's what is the page to show, so what 0 switches to the navigation page. The weak
     * reference keeps a queued message from holding the activity.
     */
    public static class FormActivityHandler extends Handler {
        private final WeakReference<FormActivity> activity;

        public FormActivityHandler(FormActivity activity) {
            this.activity = new WeakReference<FormActivity>(activity);
        }

        public void onDestroy() {
            activity.clear();
        }

        @Override
        public void handleMessage(Message msg) {
            FormActivity formActivity = activity.get();
            if (formActivity != null) {
                formActivity.setCurrentFragment(msg.what);
            }
        }
    }

    /**
     * Registers itself in its constructor as both the pager's adapter and its page listener, and
     * keeps the activity to reach the forms and the action bar.
     */
    public static class TabsAdapter extends FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener {
        private FormActivity context;
        private ViewPager viewPager;
        private ArrayList<TabInfo> tabs = new ArrayList<TabInfo>();
        /**
         * Last navigation fragment created by getItem, kept so it can be refreshed when page 0 is
         * selected.
         */
        private NavigationFragment navigationFragment;

        static final class TabInfo {
            private final Class<?> clss;
            private final Bundle args;

            TabInfo(Class<?> _class, Bundle _args) {
                clss = _class;
                args = _args;
            }
        }

        public TabsAdapter(FormActivity activity, ViewPager pager) {
            // Uses the framework FragmentManager, in line with the v13 pager adapter and
            // android.app.Fragment.
            super(activity.getFragmentManager());
            this.context = activity;
            this.viewPager = pager;
            this.viewPager.setAdapter(this);
            this.viewPager.setOnPageChangeListener(this);
        }

        /**
         * Drops the activity and the tab list; called from the activity's onDestroy.
         */
        public void onDestroy() {
            context = null;
            tabs.clear();
            tabs = null;
        }

        public void addTab(Class<?> clazz, Bundle args) {
            TabInfo info = new TabInfo(clazz, args);
            tabs.add(info);
            // Tells the pager the count changed so it picks up the new tab.
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @Override
        public Fragment getItem(int position) {
            TabInfo info = tabs.get(position);
            if (position == NAVIGATION_FRAGMENT_IDX) {
                // A new instance is made each time the pager asks for position 0, so the field
                // always points to the newest one.
                navigationFragment = (NavigationFragment) Fragment.instantiate(context, info.clss.getName(), info.args);
                return navigationFragment;
            } else {
                return Fragment.instantiate(context, info.clss.getName(), info.args);
            }

        }

        @Override
        public void onPageScrollStateChanged(int position) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        /**
         * Records the index, marks the form viewed and shows its title; a null form, from an index
         * past the list, skips these two steps.
         */
        @Override
        public void onPageSelected(int position) {
            Log.d(TAG, "onPageSelected - position: " + position);
            context.setCurrentFragmentPosition(position);
            UIForm form = context.getForms(position);
            if (form != null) {
                form.setViewed(true);
                context.getActionBar().setTitle(form.getTitle());
            }
            // Refreshes the navigation page each time it becomes visible, using the instance kept
            // by getItem.
            if (position == NAVIGATION_FRAGMENT_IDX && navigationFragment != null) {
                navigationFragment.refresh();

            }
        }

    }

    public boolean isBirthdayOptIn() {
        // Unboxes the Icicle field, which starts false and is only set through setBirthdayOptIn or
        // a restore.
        return mIsBirthdayOptIn;
    }

    public void setBirthdayOptIn(boolean isBirthdayOptIn) {
        this.mIsBirthdayOptIn = isBirthdayOptIn;

    }

    public int getYear() {
        return mYear;
    }

    public int getMonth() {
        return mMonth;
    }

    public int getDay() {
        return mDay;
    }

    /**
     * Stores the values as given; nothing here checks them against a calendar.
     */
    public void setBirthdate(int year, int month, int day) {
        mYear = year;
        mMonth = month;
        mDay = day;
    }

    @Override
    public String getScreenName() {
        return null;
    }

    public String getItemId() {
        return mItemId;
    }

    public String getFormId() {
        return mFormId;
    }

    /**
     * Four known ids map to video types and any other id to FORM_TYPE_CALL; for example
     * "VIDCH14004" gives FORM_TYPE_VIDEO_BASIC and "X" gives FORM_TYPE_CALL. A null id throws on
     * equals.
     */
    public void setFormId(String formId) {
        mFormId = formId;

        if (formId.equals("VIDCH14001")) {
            mType = FormActivity.FORM_TYPE_VIDEO_PREMIUM;
        } else if (formId.equals("VIDCH14004")) {
            mType = FormActivity.FORM_TYPE_VIDEO_BASIC;
        } else if (formId.equals("VIDCH14005")) {
            mType = FormActivity.FORM_TYPE_VIDEO_EVE;
        } else if (formId.equals("VIDBD14001")) {
            mType = FormActivity.FORM_TYPE_VIDEO_BIRTHDAY;
        } else {
            mType = FormActivity.FORM_TYPE_CALL;
        }
        // Send analytics screen for the form type
        sendAnalyticsCustomScreen(mType);
    }

    public String getType() {
        return mType;
    }

    /**
     * Records the button and field key before returning the dialog, so the results that follow
     * update this field; the caller shows the dialog.
     */
    public Dialog createPickPhotoDialog(ImageView button, String formId) {
        Log.d(TAG, "************************* createPickPhotoDialog");

        sendAnalyticsEvent(mType + "_picture");

        mCurrentPhotoButton = button;
        mCurrentPhotoFormId = formId;

        Context wrapper = new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light);
        AlertDialog.Builder builder = new AlertDialog.Builder(wrapper);

        String[] choices = null;

        // The camera choice is offered only on API 17 (JELLY_BEAN_MR1) and above; below that the
        // list has only the gallery, so item 0 means gallery there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            choices = new String[] { getString(R.string.popup_take_photo), getString(R.string.popup_photo_from_gallery) };

            ListAdapter adapter = new ArrayAdapter<String>(wrapper, android.R.layout.simple_list_item_1, choices);

            builder.setTitle(R.string.popup_photos);

            // -1 leaves no item checked at first; picking an item closes the dialog, then starts
            // the action.
            builder.setSingleChoiceItems(adapter, -1, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    dialog.dismiss();
                    switch (item) {
                        case 0:
                            doTakePhoto();
                            break;
                        case 1:
                            doPickPhotoFromGallery();
                            break;
                        default:
                            break;
                    }
                }
            });
        } else {
            choices = new String[] { getString(R.string.popup_photo_from_gallery) };

            ListAdapter adapter = new ArrayAdapter<String>(wrapper, android.R.layout.simple_list_item_1, choices);

            builder.setTitle(R.string.popup_photos);

            builder.setSingleChoiceItems(adapter, -1, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    dialog.dismiss();
                    switch (item) {
                        case 0:
                            doPickPhotoFromGallery();
                            break;
                        default:
                            break;
                    }
                }
            });
        }

        return builder.create();
    }

    private void doTakePhoto() {
        try {
            // The file name is the current time in milliseconds plus ".jpg"; an empty path from
            // FileUtils leads to the error state.
            String path = FileUtils.getPath(this, Long.toString(Calendar.getInstance().getTimeInMillis()) + ".jpg");
            if (!TextUtils.isEmpty(path)) {
                File file;
                try {
                    // The tag is set before the file exists, so onActivityResult can later read
                    // the same path back from the button.
                    mCurrentPhotoButton.setTag(path);
                    file = new File(path);
                    if (!file.exists()) {
                        file.getParentFile().mkdirs();
                        file.createNewFile();
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Could not create file.", e);
                    onPhotoError();
                    return;
                }

                final Uri mImageCaptureUri = Uri.fromFile(file);

                final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
                startActivityForResult(intent, CAMERA_WITH_DATA);
            } else {
                onPhotoError();
            }
        } catch (ActivityNotFoundException e) {
            onPhotoError();
        }
    }

    public Intent getPhotoPickIntent() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);

        String path = FileUtils.getPath(this, FileUtils.getTempFilename(this, "png"));

        if (!TextUtils.isEmpty(path)) {
            File file;

            try {
                mCurrentPhotoButton.setTag(path);
                file = new File(path);
                if (!file.exists()) {
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }
            } catch (Exception e) {
                Log.e(TAG, "Could not create file.", e);
                return null;
            }

            intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.name());
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        } else {
            intent = null;
        }

        return intent;
    }

    private void doPickPhotoFromGallery() {
        Intent intent = getPhotoPickIntent();
        if (intent != null) {
            startActivityForResult(intent, PHOTO_PICKED_WITH_DATA);
        } else {
            onPhotoError();
        }
    }

    /**
     * Shows the red camera icon on the current button, if there is one, and always shows a toast.
     */
    private void onPhotoError() {
        if (mCurrentPhotoButton != null) {
            mCurrentPhotoButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_camerared));
        }
        Toast.makeText(this, getString(R.string.generic_error), Toast.LENGTH_LONG).show();
    }

    /**
     * Decodes the file, recompresses it as JPEG at quality 100, and prefixes the base64 text with
     * a data URI header; Base64.DEFAULT breaks the text into lines.
     */
    private String encodeImageToBase64(String path) {
        // Read image file
        Bitmap bm = BitmapFactory.decodeFile(path);

        // Convert it to byte
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        byte[] byteArrayImage = baos.toByteArray();

        // Encode image to base64 string
        String encodedImage = Base64.encodeToString(byteArrayImage, Base64.DEFAULT);

        return "data:image/jpeg;base64," + encodedImage;
    }

    @Subscribe
    public void onEvent(UploadImageEvent event) {
        // Closes the progress dialog opened before the upload, whether or not it succeeded.
        dismissProgressDialog();
        if (event.isSuccessful()) {
            // get the url of the uploaded photo
            event.getResponse();

            try {
                // A missing "url_file" key throws; the URL is then cleared and a toast shown, but
                // the button keeps the cropped image and its file-path tag.
                mCurrentPhotoUrl = event.getResponse().getString("url_file");
                mCurrentPhotoButton.setTag(mCurrentPhotoUrl);
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), R.string.generic_error, Toast.LENGTH_SHORT).show();
                mCurrentPhotoUrl = null;
            }

        } else {
            mCurrentPhotoUrl = null;
            onPhotoError();
        }
    }

    /**
     * Returns null when the path or bitmap is null or reading EXIF throws IOException; otherwise
     * it returns the bitmap turned by 0, 90, 180 or 270 degrees, with unknown orientations treated
     * as 0. For example, a 4000×3000 image tagged ORIENTATION_ROTATE_90 comes back 3000×4000.
     */
    private Bitmap ApplyBitmapOrientationCorrection(String CameraCurrentImagePath, Bitmap yourSelectedImage) {
        // rotate the bitmap according to its EXIF orientation
        Bitmap rotated = null;
        if (CameraCurrentImagePath == null || yourSelectedImage == null) {
            return rotated;
        }

        try {
            ExifInterface exif = new ExifInterface(CameraCurrentImagePath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotated = RotateBitmap(yourSelectedImage, 90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotated = RotateBitmap(yourSelectedImage, 180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotated = RotateBitmap(yourSelectedImage, 270);
                    break;
                case ExifInterface.ORIENTATION_NORMAL:
                default:
                    rotated = RotateBitmap(yourSelectedImage, 0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotated;
    }

    private Bitmap RotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // Applies the rotation to the whole source, with filtering on for smoother pixels when the
        // image is transformed.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
}
