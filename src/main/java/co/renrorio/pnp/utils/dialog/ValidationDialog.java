/*
 * Shows a title-less message dialog that the user cannot dismiss, and reports its cancellation to
 * the host activity along with a request code. onAttach rejects any activity that does not
 * implement ValidationDialogListener, so the later cast in onCancel can rely on it. onCreateDialog
 * reads the message resource and request code from the fragment arguments, stores the code in a
 * field, and builds the dialog from a custom layout. That stored field is the only state shared
 * between creation and the cancel callback.
 */
package co.renrorio.pnp.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.app.DialogFragment;
import android.view.Window;
import android.widget.TextView;

import co.renrorio.pnp.R;

public class ValidationDialog extends DialogFragment {
    /**
     * Written in onCreateDialog and read in onCancel, so the listener gets back the code the
     * caller supplied.
     */
    private int validationDialogRequestCode;

    public interface ValidationDialogListener {

        void onValidationDialogDismissed(int requestCode);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        //Make sure the activity implements ValidationDialogListener.
        if (!(getActivity() instanceof ValidationDialogListener)) {
            throw new IllegalStateException("You must implement ValidationDialogListener in order to use ValidationDialog.");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Bundle.getInt returns 0 for an absent key, so a missing message or request code reads as
        // 0 and throws below; 0 therefore cannot be used as a real request code.
        Bundle args = getArguments();

        //A message must be specified.
        if (args.getInt("validation_dialog_message") == 0) {
            throw new IllegalStateException("You must specify a message in order to use the ValidationDialog.");
        }

        //A request code must be specified.
        if (args.getInt("ok_dialog_request_code") == 0) {
            throw new IllegalStateException("You must specify a request code in order to use the ValidationDialog.");
        }

        //Get the message resource to show.
        @StringRes int messageRes = args.getInt("validation_dialog_message");
        // The request code comes from the ok_dialog_request_code key, the same key checked above.
        validationDialogRequestCode = args.getInt("ok_dialog_request_code");

        //Create and build the dialog.
        Dialog dialog = new Dialog(getActivity());
        // Must run before setContentView, because window features cannot be requested once content
        // is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_validation_dialog);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        //Set the message text
        ((TextView) dialog.findViewById(R.id.custom_dialog_message)).setText(messageRes);

        //This dialog shouldn't be cancelled manually.
        setCancelable(false);

        return dialog;
    }

    /**
     * The cast relies on the onAttach check; since the fragment is not cancelable, back presses
     * and outside touches do not trigger this.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        //Pass the event back to the listener.
        ((ValidationDialogListener) getActivity()).onValidationDialogDismissed(validationDialogRequestCode);
    }
}
