/*
 * Builds the last page of a multi-section form. It shows one tappable row per section after the
 * first in the activity's form list, each with a viewed/completed badge and an optional remote
 * icon, followed by a footer with an optional birthday opt-in, a terms checkbox with two in-text
 * links and a generate button. Generate validates every section, merges all field data into one
 * JSON request and asks AppController to create or update the item. The reply arrives as an Otto
 * bus event: a video item then triggers a flattening request whose event starts
 * VideoPollingService and shows a success dialog, while other items open CallActivity. Bus
 * registration moves between this fragment and a keeper object across the lifecycle, so a reply
 * that arrives while paused is still handled.
 */
package com.valnezo.pnp.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;
import com.valnezo.pnp.PNPActivity;
import com.valnezo.pnp.PNPApplication;
import com.valnezo.pnp.R;
import com.valnezo.pnp.business.layer.AppController;
import com.valnezo.pnp.business.layer.event.RequestCreateItemEvent;
import com.valnezo.pnp.business.layer.event.RequestUpdateItemEvent;
import com.valnezo.pnp.business.layer.event.RequestVideoFlatteningEvent;
import com.valnezo.pnp.gcm.VideoPollingService;
import com.valnezo.pnp.network.entity.Video;
import com.valnezo.pnp.service.layer.APIManager;
import com.valnezo.pnp.ui.UIField;
import com.valnezo.pnp.ui.UIForm;
import com.valnezo.pnp.util.BadgeUtil;
import com.valnezo.pnp.util.DateUtil;
import com.valnezo.pnp.util.LocaleUtil;
import com.valnezo.pnp.util.UIUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The host activity is cast to FormActivity in buildForm and the listeners, and to PNPActivity in
 * the event handlers for the progress dialog, so it must be both.
 */
public class NavigationFragment extends FormFragment {

    private static final String TAG = NavigationFragment.class.getName();

    /**
     * Holds one navigation row per section, in form order, then the footer as the last child;
     * refresh finds the row for form i at child i - 1, so rows must be added before the footer.
     */
    LinearLayout mLayout;
    /**
     * Taken from the host activity; every loop here skips index 0, so sections are indices 1 to
     * size - 1. findFragment reloads it from the activity before searching.
     */
    ArrayList<UIForm> forms;

    /**
     * Disabled once a request is sent and enabled again by the failure paths in the event
     * handlers, so repeat taps can't send a second request while one is pending.
     */
    private Button mGenerateButton;
    private TextView mTermsTextView;
    /**
     * Read only by isAllFormsValidated; generate is refused while it is unchecked.
     */
    private CheckBox mTerms;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_navigation, container, false);
        return view;
    }

    // Keeps a result event that is posted while paused, so that onResume can handle it.
    private Object mPausedReply;
    /**
     * Registered on the bus whenever this fragment is not, from onCreate to onResume and from
     * onPause to onDestroy. Each event overwrites mPausedReply, so only the latest of the three
     * result events posted while paused is replayed.
     */
    private final Object mPausedReplyKeeper = new Object() {
        @Subscribe public void onEvent(RequestCreateItemEvent event) { mPausedReply = event; }
        @Subscribe public void onEvent(RequestUpdateItemEvent event) { mPausedReply = event; }
        @Subscribe public void onEvent(RequestVideoFlatteningEvent event) { mPausedReply = event; }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here covers the span before the first onResume, so a result posted before
        // the fragment first resumes is kept as well.
        PNPApplication.getInstance().getBus().register(mPausedReplyKeeper);
    }

    @Override
    public void onResume() {
        // Result events reach the handlers below between onResume and onPause. A reply posted
        // while paused is kept by mPausedReplyKeeper and handled here on resume.
        PNPApplication.getInstance().getBus().unregister(mPausedReplyKeeper);
        // The keeper is unregistered before this fragment registers, so the bus never holds both
        // receivers at once and no event is both stored and handled live.
        PNPApplication.getInstance().getBus().register(this);
        super.onResume();
        // Cleared before dispatch so the same reply is handled once, not again on a later resume.
        Object reply = mPausedReply;
        mPausedReply = null;
        // Dispatch goes to the same @Subscribe handlers the bus would call, so replayed and live
        // replies take identical paths; when nothing was posted, reply is null and no branch
        // matches.
        if (reply instanceof RequestCreateItemEvent) onEvent((RequestCreateItemEvent) reply);
        else if (reply instanceof RequestUpdateItemEvent) onEvent((RequestUpdateItemEvent) reply);
        else if (reply instanceof RequestVideoFlatteningEvent) onEvent((RequestVideoFlatteningEvent) reply);
    }

    @Override
    public void onPause() {
        // Mirror of onResume: the fragment stops receiving and the keeper takes over, so result
        // events during the pause are kept rather than lost.
        PNPApplication.getInstance().getBus().unregister(this);
        PNPApplication.getInstance().getBus().register(mPausedReplyKeeper);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The keeper was registered in onPause, which runs before onDestroy, so it is registered
        // at this point.
        PNPApplication.getInstance().getBus().unregister(mPausedReplyKeeper);
        super.onDestroy();
    }


    /**
     * Needs getView(), so it can only run once onCreateView has returned the layout. Any exception
     * thrown while building is printed and swallowed, leaving the page partly built.
     */
    @Override
    protected void buildForm() {
        final FormActivity activity = (FormActivity) getActivity();
        final String itemId = activity.getItemId();
        final String itemCode = activity.getFormId();
        final String formType = activity.getType();


        // Only five known form types set a title; any other type keeps the title text from the
        // layout.
        final TextView formTitle = (TextView) getView().findViewById(R.id.title);
        if (formType.equals("VIDEO_form_premium")) {
            formTitle.setText(R.string.videocreate_label_premium);
        } else if(formType.equals("VIDEO_form_basic")){
            formTitle.setText(R.string.videocreate_label_basic);
        } else if(formType.equals("VIDEO_form_eve")){
            formTitle.setText(R.string.videocreate_label_eve);
        }else if(formType.equals("VIDEO_form_birthday")){
            formTitle.setText(R.string.videocreate_label_birthday);
        }else if(formType.equals("CALL_form")){
            formTitle.setText(R.string.callform_label_discovery);
        }

        try {

            mLayout = (LinearLayout) getView().findViewById(R.id.container);
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            forms = ((FormActivity) getActivity()).getForms();

            // Adding section related items
            for (int i = 1; i < forms.size(); i++) {
                // Rows are added in form order starting at index 1, so row k in mLayout belongs to
                // form k + 1.
                final UIForm form = forms.get(i);
                LinearLayout child = (LinearLayout) inflater.inflate(R.layout.form_navigation_item, null);
                final TextView title = (TextView) child.findViewById(R.id.title);
                title.setText(form.getTitle().trim());
                // The listener looks the section up again by the row's trimmed title rather than
                // using i. findFragment returns the first case-insensitive title match, so
                // sections sharing a title open the first one.
                child.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((FormActivity) getActivity()).setCurrentFragment(findFragment(title.getText().toString().trim()));
                    }
                });
                // Rows alternate colours by form index: i = 1 gets transparent gray, i = 2
                // transparent white, i = 3 gray again.
                if (i % 2 == 0) child.setBackgroundColor(getResources().getColor(R.color.transparent_white));
                else child.setBackgroundColor(getResources().getColor(R.color.transparent_gray));
                mLayout.addView(child);
            }


            // The footer holding the birthday opt-in, terms and generate button is inflated once
            // and added to mLayout after every row, making it the last child.
            final LinearLayout child = (LinearLayout) inflater.inflate(R.layout.form_navigation_birthday_item, null);
            final LinearLayout birthdayOptInLayout = (LinearLayout) child.findViewById(R.id.birthday_opt_in);
            mGenerateButton = (Button) child.findViewById(R.id.generate);
            // The birthday opt-in is shown only for the basic and premium video types; for every
            // other type the layout is hidden and no checkbox listener is set.
            if (formType.equals("VIDEO_form_basic") || formType.equals("VIDEO_form_premium")) {
                birthdayOptInLayout.setVisibility(View.VISIBLE);
                CheckBox birthdayAnswer = (CheckBox) child.findViewById(R.id.birthdayAnswer);
                birthdayAnswer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The date picker opens only when the box is newly checked and the
                        // activity has no opt-in yet; it starts at the activity's stored year,
                        // month and day.
                        if (isChecked && !((FormActivity) getActivity()).isBirthdayOptIn()) {

                            DatePickerDialog dateDlg = new DatePickerDialog(getActivity(),

                                    new DatePickerDialog.OnDateSetListener() {

                                        @Override
                                        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {

                                            if (activity != null && child != null) {
                                                // The chosen date is stored on the activity, where
                                                // createItemRequest later reads it for the birthday
                                                // object.
                                                activity.setBirthdate(selectedYear, selectedMonth, selectedDay);
                                                TextView dateHolder = (TextView) child.findViewById(R.id.date);
                                                dateHolder.setText(DateUtil.createDateString(selectedYear, selectedMonth, selectedDay));
                                                dateHolder.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    },

                                    ((FormActivity) getActivity()).getYear(), ((FormActivity) getActivity()).getMonth(), ((FormActivity) getActivity()).getDay());


                            dateDlg.setButton(DialogInterface.BUTTON_NEGATIVE, "", dateDlg);
                            dateDlg.setMessage(getActivity().getResources().getString(R.string.productsvideo_label_birthday));
                            // Dates later than the current moment can't be picked.
                            dateDlg.getDatePicker().setMaxDate(new Date().getTime());
                            dateDlg.show();

                        }

                        // Runs right after show(), before any date is chosen, so the label first
                        // shows the activity's stored date and onDateSet replaces the text once
                        // the user picks one. Unchecking clears the opt-in flag and hides the
                        // label but keeps the stored date.
                        TextView dateView = (TextView) child.findViewById(R.id.date);
                        if (isChecked) {
                            ((FormActivity) getActivity()).setBirthdayOptIn(true);
                            dateView.setText(DateUtil.createDateString(((FormActivity) getActivity()).getYear(), ((FormActivity) getActivity()).getMonth(), ((FormActivity) getActivity()).getDay()));
                            dateView.setVisibility(View.VISIBLE);

                        } else {
                            ((FormActivity) getActivity()).setBirthdayOptIn(false);
                            dateView.setVisibility(View.GONE);
                        }
                    }
                });
            } else {
                birthdayOptInLayout.setVisibility(View.GONE);
            }

            // Only the call form changes the button label; video forms keep the layout's text.
            if( formType.equals("CALL_form")){
                mGenerateButton.setText(getString(R.string.callform_button_generate));
            }

            mTerms = (CheckBox) child.findViewById(R.id.terms);
            mTermsTextView = (TextView) child.findViewById(R.id.terms_text);

            String termsString = getResources().getString(R.string.form_checkbox_terms) ;

            // Strip the bracket markers and remember where the two links go
            int idxTermsStart = termsString.indexOf("[");
            // Each marker is removed right after its index is read, so every later index is taken
            // in the already shortened string and each end index lands just past its link text,
            // matching setSpan's exclusive end. For example "Accept [Terms] and [Privacy]" gives
            // start 7, end 12, then start 17, end 24, marking "Terms" and "Privacy" in "Accept
            // Terms and Privacy".
            termsString = UIUtils.deleteCharAt(termsString, idxTermsStart);
            int idxTermsEnd = termsString.indexOf("]");
            termsString = UIUtils.deleteCharAt(termsString, idxTermsEnd);
            int idxPrivStart = termsString.indexOf("[");
            termsString = UIUtils.deleteCharAt(termsString, idxPrivStart);
            int idxPrivEnd = termsString.indexOf("]");
            termsString = UIUtils.deleteCharAt(termsString, idxPrivEnd);

            SpannableString mTermsSpannableString = new SpannableString(termsString);

            ClickableSpan spanTerms = new ClickableSpan() {
                @Override
                public void onClick(View textView) {
                    // The fragment may be detached when the link is tapped, and getResources and
                    // startActivity need it attached, so the tap is ignored then; an
                    // IllegalStateException from starting the activity is swallowed.
                    if (activity!=null && NavigationFragment.this.isAdded()) {
                        try {
                            Intent webIntent = new Intent(activity, WebViewActivity.class);
                            webIntent.putExtra("com.valnezo.pnp14.WEB_URL", getResources().getString(R.string.signup_terms_url)); // URL of web page
                            startActivity(webIntent);
                        } catch (IllegalStateException e) {
                        }
                    }
                }
            };

            // Works like spanTerms but opens the privacy URL.
            ClickableSpan spanPriv = new ClickableSpan() {
                @Override
                public void onClick(View textView) {
                    if (activity!=null && NavigationFragment.this.isAdded()) {
                        try {
                            Intent webIntent = new Intent(activity, WebViewActivity.class);
                            webIntent.putExtra("com.valnezo.pnp14.WEB_URL", getResources().getString(R.string.signup_priv_url)); // URL of web page
                            startActivity(webIntent);
                        } catch (IllegalStateException e) {
                        }
                    }
                }
            };

            mTermsSpannableString.setSpan(spanTerms, idxTermsStart, idxTermsEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTermsSpannableString.setSpan(spanPriv, idxPrivStart, idxPrivEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            mTermsTextView.setText(mTermsSpannableString);
            // LinkMovementMethod is what lets the ClickableSpans receive taps; without it the text
            // shows but the links do nothing.
            mTermsTextView.setMovementMethod(LinkMovementMethod.getInstance());


            mGenerateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The analytics event is sent on every tap, before validation, so refused taps
                    // are counted too.
                    activity.sendAnalyticsEvent(activity.getType() + "_generate");
                    if (isAllFormsValidated()) {
                        activity.showProgressDialog(R.string.form_sending_request);
                        // A non-null item id from the activity means an existing item is edited;
                        // otherwise the form id is sent to create one. The result comes back later
                        // as a bus event handled by onEvent.
                        if (itemId != null) {
                            AppController.getInstance().requestUpdateItem(itemId, createItemRequest());
                        } else {
                            // Create a new item
                            AppController.getInstance().requestCreateItem(itemCode, createItemRequest());
                        }
                        // Disabled only when a request went out; a failed validation leaves the
                        // button enabled.
                        mGenerateButton.setEnabled(false);
                    }
                }
            });

            mLayout.addView(child);
            // Draws badges and icons for the rows just added.
            refresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the index of the first section, from 1 up, whose trimmed title equals name ignoring
     * case, or -1 when none does; the loop stops as soon as position is set.
     */
    private int findFragment(final String name) {
        int position = -1;
        forms = ((FormActivity) getActivity()).getForms();
        for (int i = 1; i < forms.size() && position == -1; i++) {
            final UIForm form = forms.get(i);
            if (form.getTitle().trim().equalsIgnoreCase(name)) {
                position = i;
            }
        }
        return position;
    }

    /**
     * Updates each section row's badge and icon from its form's current state. A form not yet
     * viewed hides the badge with INVISIBLE, which keeps its space; a viewed one shows success if
     * completed and error otherwise. Any exception is printed and swallowed.
     */
    public void refresh() {
        try {
            for (int i = 1; i < forms.size(); i++) {
                final UIForm form = forms.get(i);
                LinearLayout child = (LinearLayout) mLayout.getChildAt(i - 1);
                FrameLayout badgeLayout = (FrameLayout) child.findViewById(R.id.badge_layout);
                if (form.isViewed()) {
                    badgeLayout.setVisibility(View.VISIBLE);
                    if(form.isCompleted()) BadgeUtil.setSuccessBadge(badgeLayout);
                    else BadgeUtil.setErrorBadge(badgeLayout);
                } else badgeLayout.setVisibility(View.INVISIBLE);
                ImageView icon = (ImageView) child.findViewById(R.id.icon);
                String iconUrl = form.getIconUrl();
                if (iconUrl != null && !iconUrl.isEmpty()) {
                    // Icon URLs are relative, so APIManager's server address is prepended; a null
                    // or empty URL skips loading and the image keeps what it had.
                    Picasso.with(getActivity()).load(APIManager.getHttpServerAddress() + iconUrl).into(icon);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Method to check
     * - all forms have been viewed
     * - all form have been completed
     * - the terms have been accepted
     */
    private Boolean isAllFormsValidated() {
        // Sections are checked in order, and the first failing one ends the check with a toast
        // naming it. Viewed is tested before completed, and the terms box only once every section
        // passed, so at most one toast appears per tap.
        Boolean isValidated = true;
        for (int i = 1; i < forms.size(); i++) {
            final UIForm form = forms.get(i);
            if (!form.isViewed()) {
                Toast.makeText(getActivity(), form.getTitle()+ " " + getResources().getString(R.string.form_not_viewed), Toast.LENGTH_SHORT).show();
                return false;
            }
            if (!form.isCompleted()) {
                Toast.makeText(getActivity(), form.getTitle()+ " " + getResources().getString(R.string.form_not_completed), Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        if(!mTerms.isChecked()) {
            isValidated = false;
            Toast.makeText(getActivity(), getString(R.string.terms_not_accepted), Toast.LENGTH_SHORT).show();
        }
        return isValidated;
    }

    /**
     * Method to create JSON object to send data contain in different forms
     */
    private String createItemRequest() {
        // Builds the request body as a JSON string, or returns null if a JSONException is thrown.
        final String itemCode =  ((FormActivity)getActivity()).getFormId();
        JSONObject videoRequest = new JSONObject();
        JSONArray emptyJSONArray = new JSONArray();
        JSONObject locationJSONObject;
        String country = "";
        String location = "";
        try {
            videoRequest.put("userRecipient", -1);
            // Retrieve data from all forms
            for (int i = 1; i < forms.size(); i++) {
                // Every key of every field's data is copied to the top level in section and field
                // order; put replaces an existing value, so a later field with the same key wins.
                final UIForm form = forms.get(i);
                ArrayList<UIField> fields = form.getFields();
                for ( UIField field:fields){
                    JSONObject fieldData = field.getData();
                    if (fieldData != null) {
                        Iterator<String> it = fieldData.keys();
                        while (it.hasNext()) {
                            String key = it.next();

                            // country is remembered and also copied through; location is only
                            // remembered and skipped, since the top-level "location" key is set
                            // afterwards to the nested object built from both values. If several
                            // fields carry them, the last one counts.
                            if(key.equals("country")){
                                country = fieldData.getString(key);
                            }
                            if(key.equals("location")){
                                location = fieldData.getString(key);
                            continue;
                            }
                            videoRequest.put(key, fieldData.get(key));
                        }
                    }
                }
            }
            locationJSONObject = createLocationJsonObject(country, location);
            videoRequest.put("location", locationJSONObject);
            // The birthdayOptIn flag is sent only for form ids starting with VIDCH, while the
            // birthday object below depends only on the opt-in flag.
            if(itemCode.startsWith("VIDCH")) videoRequest.put("birthdayOptIn", ((FormActivity) getActivity()).isBirthdayOptIn());
            if(((FormActivity) getActivity()).isBirthdayOptIn()) {
                JSONObject birthday = new JSONObject();
                // DatePicker months are zero-based, hence the + 1; parts are not zero-padded, so
                // year 1990, month 4, day 7 yields "1990-5-7 00:00:00".
                birthday.put("date", String.valueOf(((FormActivity) getActivity()).getYear()) + "-" + String.valueOf((((FormActivity) getActivity()).getMonth() + 1))+ "-" +  String.valueOf(((FormActivity) getActivity()).getDay()) + " " + "00:00:00");
                birthday.put("timezone_type", 3);
                birthday.put("timezone", "UTC");
                videoRequest.put("birthday", birthday);
            }
            videoRequest.put("summary", emptyJSONArray);
            videoRequest.put("termsOfUse", true);
            videoRequest.put("fromLocation", "");
            videoRequest.put("fromCountry", LocaleUtil.getLocale().getISO3Country());
            // org.json's put with a null value removes the key, so fromCity does not appear in the
            // output string.
            videoRequest.put("fromCity", null);
            videoRequest.put("fromIp", AppController.getInstance().getDeviceIPAddress(getActivity()));
            // Without a current account the email is sent as an empty string.
            if (AppController.getInstance().getCurrentAccount() != null)
                videoRequest.put("fromEmail", AppController.getInstance().getCurrentAccount().getEmail());
            else
                videoRequest.put("fromEmail", "");
            return videoRequest.toString().trim();

        } catch (JSONException je) {
            je.printStackTrace();
        }
        return null;
    }

    /**
     * Method to create the location JSON object from the selected country and sub-region
     *
     * @param country
     * @param province
     */
    private JSONObject createLocationJsonObject(String country, String province) {
        // The result always holds the four c-keys, location and location_selected; only the key
        // named after a matching country code gets the province, and the rest stay empty. For
        // country "10144" and province "X" that gives c10144 = "X" and location_selected =
        // "10144_X"; an unmatched country leaves every c-key empty and location_selected as "_".
        // equals is called on country, so it must not be null.
        JSONObject location = new JSONObject();
        String selectedCountrySubRegion = "";
        String location_selected = "_";
        String c00144 = "";
        String c10144 = "";
        String c00143 = "";
        String c10082 = "";
        if (country.equals("00144")) {
            c00144 = province;
            selectedCountrySubRegion = c00144;
            location_selected = country +"_" + selectedCountrySubRegion;
        } else if (country.equals("10144")) {
            c10144 = province;
            selectedCountrySubRegion = c10144;
            location_selected = country +"_" + selectedCountrySubRegion;
        } else if (country.equals("00143")) {
            c00143 = province;
            selectedCountrySubRegion = c00143;
            location_selected = country +"_" + selectedCountrySubRegion;
        } else if (country.equals("10082")) {
            c10082 = province;
            selectedCountrySubRegion = c10082;
            location_selected = country +"_" + selectedCountrySubRegion;
        }

        try {
            location.put("c00144", c00144);
            location.put("c10144", c10144);
            location.put("c00143", c00143);
            location.put("c10082", c10082);
            location.put("location", province);
            location.put("location_selected", location_selected);

        } catch (JSONException je) {
            je.printStackTrace();
        }
        return location;
    }

    /**
     * Helper method to handle success request of create/update item
     * @param response
     */
    private void onItemStatusSuccess(JSONObject response) {
        // Reads result.id and result.itemCode from the create or update response. A code starting
        // with VID leads to a flattening request and leaves the progress dialog open for that
        // handler to close; any other code opens CallActivity with result.firstName and the id,
        // then finishes this activity. A missing or mistyped field ends in a generic error toast.
        try {
            int itemId = response.getJSONObject("result").getInt("id");
            if (response.getJSONObject("result").getString("itemCode").startsWith("VID")) {
                AppController.getInstance().requestVideoFlattening(String.valueOf(itemId));
            }else{
                String firstName = response.getJSONObject("result").getString("firstName");
                Intent i = new Intent(getActivity(), CallActivity.class);
                i.putExtra("com.valnezo.pnp.activity.CallActivity.EXTRA_NAME", firstName);
                // The id goes in as an int here, while the polling service below receives it as a
                // string.
                i.putExtra("com.valnezo.pnp14.ITEM_ID", itemId);
                startActivity(i);
                ((PNPActivity) getActivity()).dismissProgressDialog();
                getActivity().finish();
            }
        } catch (JSONException je) {
            je.printStackTrace();
            Toast.makeText(getActivity(), R.string.generic_error, Toast.LENGTH_SHORT).show();
            ((PNPActivity) getActivity()).dismissProgressDialog();
        }
    }

    /*
     * BUS callback definition
     */
    @Subscribe
    public void onEvent(RequestCreateItemEvent event) {
        // Success continues in onItemStatusSuccess; failure shows an error toast, re-enables
        // generate and closes the progress dialog.
        if (event.isSuccessful()) {
            onItemStatusSuccess(event.getResponse());
        } else {
            Toast.makeText(getActivity(), R.string.generic_error, Toast.LENGTH_SHORT).show();
            mGenerateButton.setEnabled(true);
            ((PNPActivity) getActivity()).dismissProgressDialog();
        }
    }

    /**
     * Handled exactly like a create result.
     */
    @Subscribe
    public void onEvent(RequestUpdateItemEvent event) {
        if (event.isSuccessful()) {
            onItemStatusSuccess(event.getResponse());
        } else {
            Toast.makeText(getActivity(), R.string.generic_error, Toast.LENGTH_SHORT).show();
            mGenerateButton.setEnabled(true);
            ((PNPActivity) getActivity()).dismissProgressDialog();
        }
    }

    /**
     * Ends the generate flow for video items and closes the progress dialog on every branch.
     * Success with a video starts VideoPollingService with the video's id, code, recipient first
     * name and update time, then shows the success dialog; a missing video or a failure re-enables
     * generate with an error toast.
     */
    @Subscribe
    public void onEvent(RequestVideoFlatteningEvent event) {
        if (event.isSuccessful()) {
            Video video = event.getVideo();
            if (video != null) {
                Intent videoPollingIntent = new Intent(getActivity(), VideoPollingService.class);
                // The id is passed as its decimal string, so 42 becomes "42".
                videoPollingIntent.putExtra("com.valnezo.pnp14.ITEM_ID", Integer.toString(video.getId().intValue()));
                videoPollingIntent.putExtra("com.valnezo.pnp14.ITEM_CODE", video.getItemCode());
                videoPollingIntent.putExtra("com.valnezo.pnp14.ITEM_RECIPIENT_NAME", video.getData().getToFirstName());
                videoPollingIntent.putExtra("com.valnezo.pnp14.ITEM_UPDATED_AT", video.getUpdatedAt());
                getActivity().startService(videoPollingIntent);
                VideoSuccessDialogFragment dialog = new VideoSuccessDialogFragment();
                dialog.show(getFragmentManager(), "VideoSuccessDialogFragment");
            } else {
                Toast.makeText(getActivity(), R.string.generic_error, Toast.LENGTH_SHORT).show();
                mGenerateButton.setEnabled(true);
            }
        } else {
            Toast.makeText(getActivity(), R.string.generic_error, Toast.LENGTH_SHORT).show();
            mGenerateButton.setEnabled(true);
        }
        ((PNPActivity) getActivity()).dismissProgressDialog();
    }

    /**
     * Static with a public no-argument constructor so the framework can recreate it, for example
     * after a configuration change.
     */
    public static class VideoSuccessDialogFragment extends DialogFragment {

        public VideoSuccessDialogFragment() {
            super();
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Non-cancelable on both the fragment and the dialog, so back presses and outside taps
            // leave it open; only the positive button closes it.
            setCancelable(false);
            final Activity activity = getActivity();
            // Use the Builder class for convenient dialog construction
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.video_create_success_dialog_title)
                    .setMessage(R.string.video_create_success_dialog_text)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            // The tap is ignored once the fragment is detached. Otherwise the
                            // activity is passed to
                            // ParentSectionActivity.resetActivityStackToThisActivity before the
                            // dialog is cancelled, and an IllegalStateException from either step
                            // is swallowed.
                            if (activity!=null && VideoSuccessDialogFragment.this.isAdded()) {
                                try {
                                    ParentSectionActivity.resetActivityStackToThisActivity(activity);
                                    VideoSuccessDialogFragment.this.getDialog().cancel();
                                } catch (IllegalStateException e) {
                                }
                            }
                        }
                    });

            // Create the AlertDialog object and return it
            Dialog dialog = builder.create();
            dialog.setCancelable(false);
            return dialog;
        }
    }

}
