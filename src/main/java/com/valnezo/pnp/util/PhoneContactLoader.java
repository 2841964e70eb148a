package com.valnezo.pnp.util;

import android.content.AsyncTaskLoader;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

/**
 * Loader that returns the list of PhoneContact matching a search query.
 */
public class PhoneContactLoader extends
        AsyncTaskLoader<ArrayList<PhoneContact>> {
    protected Context mContext;
    protected String mSearchQuery;
    protected ArrayList<PhoneContact> mData;
    protected Cursor mCursor;

    /**
     * Constructor
     *
     * @param context     Context
     * @param searchQuery search query
     */
    public PhoneContactLoader(Context context, String searchQuery) {
        super(context);
        mContext = context;
        mData = null;
        mSearchQuery = searchQuery;
    }

    /**
     * Returns null, not an empty list, when the cursor has no rows.
     */
    @Override
    public ArrayList<PhoneContact> loadInBackground() {

        // makes the contact query and returns a cursor
        Cursor mCursor = ContactHelper.getInstance().getContactCursor(mContext,
                mSearchQuery);
        ArrayList<PhoneContact> data = null;

        // The column indexes 0 to 6 must follow the column order of ContactHelper's cursor.
        if (mCursor.getCount() > 0) {
            mCursor.moveToFirst();
            data = new ArrayList<PhoneContact>();

            // Loops trough the cursor and retrieve all the needed data to
            // build the PhoneContact list.
            while (!mCursor.isAfterLast()) {
                PhoneContact phoneContact = new PhoneContact();
                phoneContact.setContactPhoneNumber(mCursor.getString(3));
                phoneContact.setContactId(mCursor.getLong(0));
                phoneContact.setContactName(mCursor.getString(2));
                phoneContact.setContactPhoneType(mCursor.getInt(4));
                phoneContact.setContactPhoneCustomType(mCursor.getString(5));
                phoneContact.setContactPhotoThumbnailUri(mCursor.getString(6));
                // Add phone number to list only if it's unique
                if (!data.contains(phoneContact)) {
                    data.add(phoneContact);
                }
                // Advance to next row
                mCursor.moveToNext();
            }
        }
        mCursor.close();
        return data;
    }

    @Override
    public void deliverResult(ArrayList<PhoneContact> data) {
        // A reset loader drops the result instead of delivering it.
        if (isReset()) {
            releaseResources(data);
            return;
        }

        ArrayList<PhoneContact> oldData = mData;
        mData = data;

        // A stopped loader keeps the data as its cache but does not deliver it.
        if (isStarted()) {
            super.deliverResult(data);
        }

        // At this point we can release the resources associated with 'oldData'
        // if needed; now that the new result is delivered we know that it is
        // no longer in use.
        if (oldData != null && oldData != data) {
            releaseResources(oldData);
        }
    }

    @Override
    protected void onStartLoading() {
        // Cached results are shown at once and may be refreshed afterwards.
        if (mData != null) {
            // Deliver any previously loaded data immediately.
            deliverResult(mData);
        }

        if (takeContentChanged() || mData == null) {
            // If the content changed (or if the current data is null),
            // we force a new load.
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        // Attempt to cancel the current load task if possible.
        cancelLoad();
    }

    /**
     * Called when the loader is reset.
     */
    @Override
    protected void onReset() {
        // Ensure the loader is stopped
        onStopLoading();

        if (mData != null) {
            releaseResources(mData);
            mData = null;
        }
    }

    @Override
    public void onCanceled(ArrayList<PhoneContact> data) {
        super.onCanceled(data);
        releaseResources(data);
    }

    /**
     * The data argument is not used. This only closes the cursor and forgets it.
     */
    private void releaseResources(ArrayList<PhoneContact> data) {
        if (mCursor != null && !mCursor.isClosed()) {
            mCursor.close();
        }
        mCursor = null;
    }
}
