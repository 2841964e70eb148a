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
 * Two-button dialog configured through arguments; the activity gets yes, no or cancel, tagged with
 * the request code.
 */
public class YesNoDialog extends DialogFragment {
    private int yesNoDialogRequestCode;

    /**
     * Listener to listen to YesNoDialog callbacks.
     */
    public interface YesNoDialogListener {

        void onYesNoDialogYesClicked(int requestCode);

        void onYesNoDialogNoClicked(int requestCode);

        void onYesNoDialogDismissed(int requestCode);
    }

    /**
     * getActivity() is only set after super.onAttach, so the listener check must come after it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        //Make sure the activity implements YesNoDialogListener.
        if (!(getActivity() instanceof YesNoDialogListener)) {
            throw new IllegalStateException("You must implement YesNoDialogListener in order to use YesNoDialog.");
        }
    }

    /**
     * A 0 read from the Bundle means the key is absent, so a request code of 0 is rejected. A
     * button text of 0 falls back to the platform yes or no string.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();

        //A message must be specified.
        if (args.getInt("yes_no_dialog_message") == 0) {
            throw new IllegalStateException("You must specify a message in order to use the YesNoDialog.");
        }

        //A request code must be specified.
        if (args.getInt("yes_no_dialog_request_code") == 0) {
            throw new IllegalStateException("You must specify a request code in order to use the YesNoDialog.");
        }

        //Get the message resource to show.
        @StringRes int messageRes = args.getInt("yes_no_dialog_message");
        yesNoDialogRequestCode = args.getInt("yes_no_dialog_request_code");

        //Set the Yes/No buttons texts, defaults android R.string.yes, R.string.no.
        @StringRes int yesButtonText = args.getInt("yes_no_dialog_yes_button") != 0 ?
                args.getInt("yes_no_dialog_yes_button") : android.R.string.yes;
        @StringRes int noButtonText = args.getInt("yes_no_dialog_no_button") != 0 ?
                args.getInt("yes_no_dialog_no_button") : android.R.string.no;

        //Create and build the dialog without a title and with a transparent window background.
        Dialog dialog = new Dialog(getActivity());
        // Must precede setContentView, or the window throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_yes_no_dialog);

        if (dialog.getWindow() != null) {
            // Lets the layout's own background show instead of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        //Set the message text
        ((TextView) dialog.findViewById(R.id.custom_dialog_message)).setText(messageRes);

        //Set up the yes button.
        Button yesButton = (Button) dialog.findViewById(R.id.custom_yes_dialog_button);
        yesButton.setText(yesButtonText);
        // Neither button dismisses the dialog. It stays open after a yes or no click unless it is
        // closed elsewhere.
        yesButton.setOnClickListener(v ->
                ((YesNoDialogListener) getActivity()).onYesNoDialogYesClicked(yesNoDialogRequestCode)
        );

        //Set up the no button.
        Button noButton = (Button) dialog.findViewById(R.id.custom_no_dialog_button);
        noButton.setText(noButtonText);
        noButton.setOnClickListener(view ->
                ((YesNoDialogListener) getActivity()).onYesNoDialogNoClicked(yesNoDialogRequestCode)
        );

        return dialog;
    }

    /**
     * Runs on back press or outside touch, not on yes or no clicks.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

        //Pass the event back to the listener.
        ((YesNoDialogListener) getActivity()).onYesNoDialogDismissed(yesNoDialogRequestCode);
    }
}
