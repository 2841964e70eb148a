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
import android.widget.Button;
import android.widget.TextView;

import co.renrorio.pnp.R;

/**
 * Single-button dialog configured through arguments; the hosting activity gets the click or
 * cancel, tagged with the request code.
 */
public class OkDialog extends DialogFragment {
    private int okDialogRequestCode;

    /**
     * Listener to listen to OkDialog callbacks.
     */
    public interface OkDialogListener {

        void onOkDialogClicked(int requestCode);

        void onOkDialogDismissed(int requestCode);
    }

    /**
     * getActivity() is set by super.onAttach, so this check must follow it. Failing here reports a
     * missing listener before any click.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        //Make sure the activity implements OkDialogListener.
        if (!(getActivity() instanceof OkDialogListener)) {
            throw new IllegalStateException("You must implement OKDialogListener in order to use OkDialog.");
        }
    }

    /**
     * Bundle.getInt returns 0 for absent keys and 0 is never a valid resource ID, so 0 means "not
     * given". A request code of 0 is therefore rejected.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();

        //A message must be specified.
        if (args.getInt("ok_dialog_message") == 0) {
            throw new IllegalStateException("You must specify a message in order to use the OkDialog.");
        }

        //A request code must be specified.
        if (args.getInt("ok_dialog_request_code") == 0) {
            throw new IllegalStateException("You must specify a request code in order to use the OkDialog.");
        }

        //Get the message resource to show.
        @StringRes int messageRes = args.getInt("ok_dialog_message");
        okDialogRequestCode = args.getInt("ok_dialog_request_code");

        //Set the OK button text, default android R.string.ok.
        @StringRes int okButtonText = args.getInt("ok_dialog_ok_button") == 0 ?
                android.R.string.ok : args.getInt("ok_dialog_ok_button");

        //Create and build the dialog without a title and with a transparent window background.
        Dialog dialog = new Dialog(getActivity());
        // requestWindowFeature must run before setContentView, or the window throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_ok_dialog);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        //Set the message text
        ((TextView) dialog.findViewById(R.id.custom_dialog_message)).setText(messageRes);

        //Set up the ok button.
        Button okButton = (Button) dialog.findViewById(R.id.custom_dialog_button);
        okButton.setText(okButtonText);
        okButton.setOnClickListener(view -> {
            // dismiss() does not trigger onCancel, so a click reports only onOkDialogClicked.
            dismiss();

            //Pass the okClicked event to the listener.
            ((OkDialogListener) getActivity()).onOkDialogClicked(okDialogRequestCode);
        });

        return dialog;
    }

    /**
     * Runs on back press or outside touch and reports the code read in onCreateDialog.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

        //Pass the event back to the listener.
        ((OkDialogListener) getActivity()).onOkDialogDismissed(okDialogRequestCode);
    }
}
