/*
 * Renders one phone contact as a list row. The constructor inflates the layout, applies padding
 * and binds the child views. setup copies a PhoneContact's photo, name, number and number type
 * into those views and tints the row by its list position. Each text setter shows its view only
 * when the value is non-empty and hides it otherwise, so reused rows do not keep the previous
 * contact's values. onDetachedFromWindow cancels the photo load and clears the bound fields.
 */
package com.valnezo.pnp.view;

import android.content.Context;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.picasso.Picasso;
import com.valnezo.pnp.R;
import com.valnezo.pnp.util.CircleTransform;
import com.valnezo.pnp.util.PhoneContact;

public class ContactView extends LinearLayout {

    private final String LOG_TAG = getClass().getName();

    @InjectView(R.id.contact_image) public ImageView mThumbnail;
    @InjectView(R.id.name) public TextView mName;
    @InjectView(R.id.phone_number) public TextView mPhoneNumber;
    @InjectView(R.id.phone_number_type) public TextView mPhoneType;

    private Context mContext;

    private PhoneContact mContact;

    public ContactView(Context context) {
        super(context);
        mContext = context;

        LayoutInflater.from(context).inflate(R.layout.list_item_contact, this, true);
        setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setPadding(getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), 
                getResources().getDimensionPixelSize(R.dimen.vertical_margin), 
                getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), 
                getResources().getDimensionPixelSize(R.dimen.vertical_margin));

        ButterKnife.inject(this, this);
    }

    /**
     * Stores the contact for the private setters, which read it; position only drives the
     * alternating background.
     */
    public void setup(PhoneContact contact, int position) {
        mContact = contact;

        setThumbnail();
        setName();
        setPhoneNumber();
        setPhoneNumberType();
        setBackgroundColorAccordingToPosition(position);
    }

    private void setThumbnail() {
        // Loads the thumbnail URI cropped by CircleTransform; if the load fails, Picasso shows the
        // default contact icon instead.
        if (!TextUtils.isEmpty(mContact.getContactPhotoThumbnailUri())) {
            mThumbnail.setVisibility(VISIBLE);
            Picasso.with(mContext)
                    .load(mContact.getContactPhotoThumbnailUri())
                    .error(R.drawable.ic_contact)
                    .transform(new CircleTransform())
                    .into(mThumbnail);
        } else {
            // With no URI, any pending load is cancelled so an earlier contact's photo cannot
            // arrive later, and the default icon is shown.
            Picasso.with(mContext).cancelRequest(mThumbnail);
            mThumbnail.setImageDrawable(getResources().getDrawable(R.drawable.ic_contact));
        }
    }

    private void setName() {
        if (!TextUtils.isEmpty(mContact.getContactName())) {
            mName.setVisibility(VISIBLE);
            mName.setText(mContact.getContactName());
        } else {
            mName.setVisibility(GONE);
        }
    }

    private void setPhoneNumber() {
        if (!TextUtils.isEmpty(mContact.getContactPhoneNumber())) {
            mPhoneNumber.setVisibility(VISIBLE);
            mPhoneNumber.setText(mContact.getContactPhoneNumber());
        } else {
            mPhoneNumber.setVisibility(GONE);
        }
    }

    private void setPhoneNumberType() {
        // A custom label takes precedence over the numeric type. Otherwise the home, work, other
        // and mobile types map to upper-cased string resources, and any other type hides the view.
        if (!TextUtils.isEmpty(mContact.getContactPhoneCustomType())) {
            mPhoneType.setVisibility(VISIBLE);
            mPhoneType.setText(mContact.getContactPhoneCustomType());
        } else {
            mPhoneType.setVisibility(VISIBLE);
            switch (mContact.getContactPhoneType()) {
                case ContactsContract.CommonDataKinds.Phone.TYPE_HOME:
                    mPhoneType.setText(mContext.getString(R.string.contact_view_email_home).toUpperCase());
                    break;
                case ContactsContract.CommonDataKinds.Phone.TYPE_WORK:
                    mPhoneType.setText(mContext.getString(R.string.contact_view_email_work).toUpperCase());
                    break;
                case ContactsContract.CommonDataKinds.Phone.TYPE_OTHER:
                    mPhoneType.setText(mContext.getString(R.string.contact_view_email_other).toUpperCase());
                    break;
                case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
                    mPhoneType.setText(mContext.getString(R.string.contact_view_email_mobile).toUpperCase());
                    break;
                default:
                    mPhoneType.setVisibility(GONE);
                    break;
            }
        }

    }

    private void setBackgroundColorAccordingToPosition(int position) {
        // Even positions get the white tint and odd ones the gray, so rows 0, 2 and 4 are white
        // and rows 1 and 3 are gray; a negative odd position gives −1 and also takes the gray
        // branch.
        if ((position % 2) == 0) {
            setBackgroundColor(getResources().getColor(R.color.transparent_white));
        } else {
            setBackgroundColor(getResources().getColor(R.color.transparent_gray));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling before reset keeps Picasso from writing into the thumbnail after the row has
        // left the window.
        Picasso.with(mContext).cancelRequest(mThumbnail);
        ButterKnife.reset(this);
    }
}
