package com.valnezo.pnp.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

/**
 * Stateless query helper shared through getInstance(). Every query uses the same projection,
 * selection and sort order.
 */
public class ContactHelper {

    private final String LOG_TAG = getClass().getSimpleName();

    private static ContactHelper mInstance;

    private ContactHelper() {
    }

    public interface ContactsQuery {

        // Phone data rows
        final static Uri CONTENT_URI = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;

        final static String[] PROJECTION = {

                ContactsContract.CommonDataKinds.Phone._ID,

                ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY,

                // The contact's display name
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME_PRIMARY,

                // the phone number is the data displayed
                ContactsContract.CommonDataKinds.Phone.NUMBER,

                // phone type, with custom label in case the type is TYPE_CUSTOM
                ContactsContract.CommonDataKinds.Phone.TYPE,
                ContactsContract.CommonDataKinds.Phone.LABEL,

                // the phone's thumbnail
                ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI,

                // the sort field we want to sort the list on
                ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY };

        // The query column numbers which map to each value in the projection
        final static int ID = 0;
        /**
         * These indexes must follow the order of PROJECTION. Reordering or inserting a column
         * there means updating them too. The sort key at position 7 has no index.
         */
        final static int LOOKUP_KEY = 1;
        final static int DISPLAY_NAME = 2;
        final static int NUMBER = 3;
        final static int NUMBER_TYPE = 4;
        final static int NUMBER_CUSTOM_TYPE = 5;
        final static int PHOTO_THUMBNAIL_DATA = 6;

        // Only rows with a number that belong to a visible group
        final static String SELECTION =
                ContactsContract.CommonDataKinds.Phone.NUMBER + "<>''"
                        + " AND "
                        + ContactsContract.CommonDataKinds.Phone.IN_VISIBLE_GROUP + "=1";

        // The column in which to sort outgoing query results by default
        final static String SORT_ORDER = ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY;

        // Used for filtered queries
        final static Uri FILTER_URI = ContactsContract.CommonDataKinds.Phone.CONTENT_FILTER_URI;

    }

    public static ContactHelper getInstance() {
        if (mInstance == null)
            mInstance = new ContactHelper();
        return mInstance;
    }

    public Cursor getContactCursor(Context context) {
        return getContactCursor(context, null);
    }

    /**
     * With a null argument, all phone rows are queried. Otherwise the text is URL-encoded and
     * appended to the filter URI as a search term. The caller owns the returned cursor and must
     * close it. The resolver may return null.
     */
    public Cursor getContactCursor(Context context, final String sWhere) {

        Uri uri;

        if (sWhere == null) {
            uri = ContactsQuery.CONTENT_URI;
        } else {
            uri = Uri.withAppendedPath(
                    ContactsQuery.FILTER_URI, Uri.encode(sWhere));
        }

        Cursor cursor = context.getContentResolver().query(
                uri,
                ContactsQuery.PROJECTION,
                ContactsQuery.SELECTION,
                null,
                ContactsQuery.SORT_ORDER
        );

        return cursor;
    }
}
