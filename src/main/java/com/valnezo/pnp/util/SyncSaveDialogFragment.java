/*
 * Shows a dialog offering a sync-and-save action for a video product. newInstance copies the
 * product's price text, status and localized button text into fields, and onCreateDialog inflates
 * the layout, binds the views, then sets the colours and the button label from the status. A click
 * informs the optional Listener and closes the dialog, and the fragment is registered on the
 * application bus only while resumed.
 */
package com.valnezo.pnp.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.valnezo.pnp.PNPApplication;
import com.valnezo.pnp.R;
import com.valnezo.pnp.network.entity.VideoProduct;

public class SyncSaveDialogFragment extends DialogFragment {

	/**
	 * Callbacks from the host: one receives an analytics screen name when the dialog is built, the
	 * other is the button's action.
	 */
	public interface Listener {
		void sendAnalyticsCustomScreen(String screen);

		void onSyncAndSaveClick();

	}

	@InjectView(R.id.layout)
	public LinearLayout mLayout;

	@InjectView(R.id.title)
	public TextView mTitle;

	@InjectView(R.id.btn)
	public Button mButton;

	private Listener mListener;
	private String mPriceToDisplay, mVideoStatus, mMobileButtonText;
	private final String TAG = getClass().getSimpleName();
	private final int STATUS_FREE = 0;
	private final int STATUS_NOT_FREE = 1;

	public static SyncSaveDialogFragment newInstance(VideoProduct videoProduct,
			Listener listener) {

		SyncSaveDialogFragment dialog = new SyncSaveDialogFragment();
		dialog.setPriceToDisplay(videoProduct.getPriceToDisplay());
		dialog.setVideoStatus(videoProduct.getStatus());
		dialog.setMobileButtonText(videoProduct.getI18nEntries()
				.getMobileButton());
		dialog.setListener(listener);

		return dialog;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		if (mListener != null) {
			mListener.sendAnalyticsCustomScreen("PRODUCTS_video_syncandsave");

		}

		AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());
		View view = getActivity().getLayoutInflater().inflate(
				R.layout.dialog_sync_save, null);

		// Must run before the typeface and setButton calls, which use the injected views.
		ButterKnife.inject(this, view);

		mTitle.setTypeface(PNPApplication.getInstance().getTypeface());

		// Only the exact status "purchasable" gives the orange button labelled with the price;
		// null or any other status gives the green button with the mobile text.
		if (mVideoStatus != null && mVideoStatus.equals("purchasable")) {
			setButton(STATUS_NOT_FREE);
		} else {
			setButton(STATUS_FREE);
		}
		mBuilder.setView(view);
		Dialog dialog = mBuilder.create();
		dialog.setCancelable(true);
		return dialog;
	}

	@Override
	public void onResume() {
		super.onResume();
		PNPApplication.getInstance().getBus().register(this);
	}

	@Override
	public void onPause() {
		// Pairs with the registration in onResume, so the fragment receives bus events only
		// between resume and pause.
		PNPApplication.getInstance().getBus().unregister(this);
		super.onPause();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the bound view fields so they no longer point at the destroyed view.
		ButterKnife.reset(this);
	}

	@OnClick(R.id.btn)
	public void onButtonClick() {
		if (mListener != null) {
			mListener.onSyncAndSaveClick();
		}
		// cancel() dismisses the dialog and also fires any cancel listener attached to it.
		getDialog().cancel();
	}

	private void setButton(int status) {
		switch (status) {
		case STATUS_FREE:
			mLayout.setBackgroundResource(R.drawable.bg_list_item_video_green);
			mButton.setBackgroundResource(R.drawable.sel_btn_green);
			mButton.setText(mMobileButtonText);
			break;
		case STATUS_NOT_FREE:
			mLayout.setBackgroundResource(R.drawable.bg_list_item_video_orange);
			mButton.setBackgroundResource(R.drawable.sel_btn_orange);
			mButton.setText(mPriceToDisplay);
			break;

		default:
			break;
		}
	}

	public void setPriceToDisplay(String price) {
		mPriceToDisplay = price;
	}

	public void setVideoStatus(String status) {
		this.mVideoStatus = status;
	}

	public void setMobileButtonText(String text) {
		this.mMobileButtonText = text;
	}

	public void setListener(Listener listener) {
		mListener = listener;
	}

}
