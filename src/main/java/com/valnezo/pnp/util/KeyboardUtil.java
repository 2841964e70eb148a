/*
 * Hides an activity's soft keyboard through the input method service, using the window of the
 * currently focused view.
 */
package com.valnezo.pnp.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtil {

    public static void hideKeyboard(Activity activity) {

        View viewWithFocus = activity.getCurrentFocus();
        if (viewWithFocus != null) {
            InputMethodManager inputManager = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves a keyboard the user opened explicitly; with no focused view
            // nothing is hidden.
            inputManager.hideSoftInputFromWindow(viewWithFocus
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
