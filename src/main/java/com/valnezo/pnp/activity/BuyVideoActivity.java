/*
 * Shows the video store and drives buying videos. Each step is started by a call to the app
 * controller or the billing helper and finishes in an Otto event handler. Loading runs from
 * onStart through owned videos (only when logged in), billing setup, the store request, and an
 * inventory query. The query's prices and owned item ids are written into the store JSON before
 * Gson parses it into the adapter. A paid click starts a purchase, which is recorded with the
 * server and then either reloads the store for pass items or opens the form screen. A progress
 * dialog covers each chain until it ends or fails.
 */
package com.valnezo.pnp.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.squareup.otto.Subscribe;
import com.valnezo.pnp.PNPActivity;
import com.valnezo.pnp.PNPApplication;
import com.valnezo.pnp.R;
import com.valnezo.pnp.adapter.VideoListAdapter;
import com.valnezo.pnp.billing.google.util.IabHelper;
import com.valnezo.pnp.billing.google.util.IabResult;
import com.valnezo.pnp.billing.google.util.Inventory;
import com.valnezo.pnp.business.layer.AppController;
import com.valnezo.pnp.business.layer.InAppPurchaseHelper;
import com.valnezo.pnp.business.layer.event.IabCreateEvent;
import com.valnezo.pnp.business.layer.event.IabPurchaseEvent;
import com.valnezo.pnp.business.layer.event.RequestBuyItemEvent;
import com.valnezo.pnp.business.layer.event.RequestFormEvent;
import com.valnezo.pnp.business.layer.event.RequestUserVideosEvent;
import com.valnezo.pnp.business.layer.event.RequestVideoStoreEvent;
import com.valnezo.pnp.business.layer.model.Account;
import com.valnezo.pnp.network.entity.Video;
import com.valnezo.pnp.network.entity.VideoList;
import com.valnezo.pnp.network.entity.VideoListResponse;
import com.valnezo.pnp.network.entity.VideoProduct;

import icepick.Icepick;
import icepick.Icicle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BuyVideoActivity extends PNPActivity implements
		VideoListAdapter.Listener {

	private static final String TAG = BuyVideoActivity.class.getName();
	private final String VIDEO_PRODUCT_TYPE_PREMIUM = "premium";
	private final String VIDEO_PRODUCT_TYPE_PASS = "pass";

	@InjectView(android.R.id.list)
	public ListView mListView;

	private VideoListAdapter mAdapter;
	private InAppPurchaseHelper mInAppPurchaseHelper;
	/**
	 * Maps an item code to the id of an owned video still in the to-personalize state. It is
	 * filled by the owned-videos event and read when the store is built.
	 */
	HashMap<String, String> mOwnItems;
	@Icicle
	public VideoProduct mVideoProductToBuy;
	/**
	 * Item code sent to the server after billing succeeds. It is set only on the logged-in path,
	 * while mVideoProductToBuy is also set before the login redirect.
	 */
	private String mPurchasedItemCode = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Icepick.restoreInstanceState(this, savedInstanceState);

		setContentView(R.layout.activity_buy);
		ButterKnife.inject(this);

		mAdapter = new VideoListAdapter(this, this);
		mListView.setAdapter(mAdapter);
		mInAppPurchaseHelper = new InAppPurchaseHelper();
		mOwnItems = new HashMap<String, String>();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Icepick.saveInstanceState(this, outState);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 10001 is offered to the purchase helper; every other code goes
		// straight to the superclass.
		switch (requestCode) {
		case 10001: {
			// Analytics go out before the helper takes the result. RESULT_OK with response code 0
			// counts as complete; anything else, including a cancelled flow, counts as fail.
			if (mVideoProductToBuy != null) {
				int responseCode = mInAppPurchaseHelper.getResponseCodeFromIntent(data);
				if (resultCode == RESULT_OK && responseCode == 0) {
					sendAnalyticsIapEvent("VIDEO_store_iap_" + getVideoProductItemType(mVideoProductToBuy.getItemCode()) + "_complete", mVideoProductToBuy.getItemCode(), mVideoProductToBuy.getPrice());
				} else {
					sendAnalyticsIapEvent("VIDEO_store_iap_" + getVideoProductItemType(mVideoProductToBuy.getItemCode()) + "_fail", mVideoProductToBuy.getItemCode(), mVideoProductToBuy.getPrice());
				}
			}
			// When the helper claims the result, the superclass is not called and the purchase
			// progress dialog is closed here.
			if (!mInAppPurchaseHelper.handleActivityResult(requestCode, resultCode, data)) {
				super.onActivityResult(requestCode, resultCode, data);
			} else {
				Log.d(TAG, "onActivityResult handled by IABUtil.");
				dismissProgressDialog();

			}

			break;
		}
		default:
			super.onActivityResult(requestCode, resultCode, data);
			break;
		}

	}

	@Override
	protected void onStart() {
		super.onStart();
		// Registering in onStart and unregistering in onStop means the handlers below run only
		// while the activity is started, and the whole store load restarts each time it comes
		// back.
		PNPApplication.getInstance().getBus().register(this);
		showProgressDialog(R.string.productsvideo_fetching);
		// Without an account the owned-videos step is skipped, so mOwnItems stays empty and no
		// store entry gets a first_to_personalize_item_id.
		if (AppController.getInstance().getCurrentAccount() == null) {
			mInAppPurchaseHelper.create(this);
		} else {
			AppController.getInstance().requestUserVideos();
		}
	}

	@Override
	protected void onStop() {
		PNPApplication.getInstance().getBus().unregister(this);
		super.onStop();
	}

	@Override
	public String getScreenName() {
		return "VIDEO_store";
	}

	@Override
	protected void onDestroy() {
		mInAppPurchaseHelper.destroy();
		mInAppPurchaseHelper = null;
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		}
		// The home case still reaches the superclass after calling finish.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onClickWithFirstToPersonalizeItemId(String itemCode, String firstToPersonalizeItemId) {
		showProgressDialog(R.string.productsvideo_fetching);
		AppController.getInstance().requestForm(itemCode, firstToPersonalizeItemId);
	}

	@Override
	public void onClickFreeVideo(String itemCode) {
		showProgressDialog(R.string.productsvideo_fetching);
		AppController.getInstance().requestForm(itemCode, null);
	}

	@Override
	public void onClickPaidVideo(VideoProduct videoProduct) {
		// The product is stored and the intention event sent before the login check, so a
		// logged-out click is counted as an intention even though it only opens the login screen.
		mVideoProductToBuy  = videoProduct;
		String itemCode = videoProduct.getItemCode();
		sendAnalyticsIapEvent("VIDEO_store_iap_" + getVideoProductItemType(itemCode) + "_intention", itemCode, videoProduct.getPrice());
		Account currentAccount = AppController.getInstance().getCurrentAccount();
		if (currentAccount == null) {
			Intent intent = new Intent(this, LoginHomeActivity.class);
			startActivity(intent);
		} else {
			mPurchasedItemCode  = itemCode;
			showProgressDialog(R.string.product_processing_purchase);
			// The progress dialog stays open until onActivityResult hands the result to the helper
			// or a later event ends the chain.
			mInAppPurchaseHelper.startPurchase(videoProduct.getGgplayId());
		}

	}

	@Override
	public void onClickLockedVideo() {
		VideoLockedDialogFragment dialog = new VideoLockedDialogFragment();
		dialog.show(getFragmentManager(), "VideoLockedDialogFragment");
	}

	/**
	 * Parses the annotated store JSON and replaces the adapter contents. An empty string or
	 * malformed JSON ends the activity with RESULT_CANCELED.
	 */
	protected void initializeVideoStore(String jsonVideoStore) {

		// We need to get something into the store at least, otherwise
		// we'll just exit. This is mostly just a sanity check
		if (TextUtils.isEmpty(jsonVideoStore)) {
			Log.e(TAG, "Empty JSON string for video store");
			// Indicates to launch activity that this request failed
			setResult(RESULT_CANCELED);
			finish();
			return;
		}

		GsonBuilder builder = new GsonBuilder();
		// The custom deserializer is registered so that Gson uses it whenever a VideoList is met
		// inside the response.
		builder.registerTypeAdapter(VideoList.class, new VideoList.Deserializer());
		Gson gson = builder.create();

		VideoListResponse response = null;
		try {
			response = gson.fromJson(jsonVideoStore, VideoListResponse.class);
		} catch (JsonSyntaxException e) {
			Log.e(TAG, "Error parsing video store JSON: " + e.getMessage());
			setResult(RESULT_CANCELED);
			finish();
			return;
		}

		// Clearing first makes a reload replace the shown list instead of appending to it; sorting
		// uses VideoProduct's own ordering.
		mAdapter.clear();
		List<VideoProduct> videos = response.getResult().getVideos();
		Collections.sort(videos);
		mAdapter.addAll(videos);
		mAdapter.notifyDataSetChanged();

	}

	@Subscribe
	public void onEvent(RequestUserVideosEvent event) {
		// Cleared on every result, so a refresh after a pass purchase rebuilds the map rather than
		// keeping old ids; after a failure the map stays empty.
		mOwnItems.clear();
		if (event.isSuccessful()) {
			ArrayList<Video> userVideos = AppController.getInstance().getUserVideos();
			for (Video video : userVideos) {
                String itemStatus = video.getStatus();
                // Only videos in the to-personalize state are recorded. When several share an item
                // code, the first one listed keeps its id.
                if (itemStatus != null && itemStatus.equals(Video.VIDEO_STATE_TO_PERSONALIZE)) {
                    String itemCode = video.getItemCode();
                    String itemId = video.getId().toString();
                    if (!mOwnItems.containsKey(itemCode)) {
                        mOwnItems.put(itemCode, itemId);
                    }
                }
			}
			// Billing setup starts only after the map is filled, so the store built later can look
			// up owned items.
			mInAppPurchaseHelper.create(this);
		} else {
			dismissProgressDialog();
			Toast.makeText(this, R.string.generic_error, Toast.LENGTH_SHORT).show();
		}
	}

	@Subscribe
	public void onEvent(IabCreateEvent event) {
		if (event.isSuccessful()) {
			// Successful billing setup leads on to the store request, with the progress dialog
			// still open.
			AppController.getInstance().requestVideoStore();
		} else {
			dismissProgressDialog();
			Toast.makeText(this, R.string.generic_error, Toast.LENGTH_SHORT).show();
		}
	}

	@Subscribe
	public void onEvent(RequestVideoStoreEvent event) {
		// The result object is walked twice. This handler collects the non-empty ggplay_id values
		// for the inventory query. The listener, run when the query ends, writes a display price
		// and any owned item id into each entry, then parses the result.
		if (event.isSuccessful()) {

			// Register query inventory action listener
			IabHelper.QueryInventoryFinishedListener queryInventoryFinishedListener =
					new IabHelper.QueryInventoryFinishedListener() {
						@Override
						public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
							dismissProgressDialog();
							if(result.isFailure()) {
								Toast.makeText(BuyVideoActivity.this, R.string.generic_error, Toast.LENGTH_SHORT).show();
							} else {
								JSONObject responseJsonObject;
								try {
									responseJsonObject = event.getResponse().getJSONObject("result");
								} catch (JSONException jsonException) {
									Log.e(TAG, "JSON encoding for video results failed", jsonException);
									dismissProgressDialog();
									Toast.makeText(BuyVideoActivity.this, R.string.generic_error, Toast.LENGTH_SHORT).show();
									return;
								}
								JSONObject videoObject = null;
								Iterator<String> resultItr = responseJsonObject.keys();
								while (resultItr.hasNext()) {
									String key = resultItr.next();
									try {
										videoObject = responseJsonObject.getJSONObject(key);
									} catch (JSONException jsonException) {
										Log.e(TAG, "JSON encoding for video result failed", jsonException);
										dismissProgressDialog();
										Toast.makeText(BuyVideoActivity.this, R.string.generic_error, Toast.LENGTH_SHORT).show();
									}

									// Local JSONException needs to be in a separate try block as variable videoObject might not have been initialized then or may be stale.
									try {
										// An entry gets price "0" when ggplay_id is absent, JSON
										// null, empty or unknown to the inventory. Otherwise it
										// gets the price string from the inventory's SKU details.
										if (videoObject.isNull("ggplay_id") || videoObject.getString("ggplay_id").isEmpty() || !inventory.hasDetails(videoObject.getString("ggplay_id"))){
											// Writes go into the event's own response object, so
											// the added fields appear in the string passed to
											// initializeVideoStore.
											event.getResponse().getJSONObject("result").getJSONObject(key).put("price_to_display", "0");
										} else {
											event.getResponse().getJSONObject("result").getJSONObject(key).put("price_to_display", inventory.getSkuDetails(videoObject.getString("ggplay_id")).getPrice());
										}
									} catch (JSONException jsonException) {
										Log.e(TAG, "JSON encoding for video details failed", jsonException);
									}

									// Test if video needs to be personalized by parsing list of first to personalize video items
									try {
										String itemCode = videoObject.getString("itemCode");
										// An entry whose itemCode matches an owned to-personalize
										// video gets that video's id as
										// first_to_personalize_item_id.
										if (mOwnItems.containsKey(itemCode)) {
											event.getResponse().getJSONObject("result").getJSONObject(key).put("first_to_personalize_item_id", mOwnItems.get(itemCode));
										}
									} catch (JSONException jsonException) {
										Log.e(TAG, "JSON encoding for video details failed", jsonException);
									}
								}
								// Re-serialising the edited response lets the added fields go
								// through the same Gson parse as the rest of the store data.
								initializeVideoStore(event.getResponse().toString());
							}
						}
					};

			JSONObject responseJsonObject;
			try {
				responseJsonObject = event.getResponse().getJSONObject("result");
			} catch (JSONException jsonException) {
				Log.e(TAG, "JSON encoding for video results failed", jsonException);
				dismissProgressDialog();
				Toast.makeText(this, R.string.generic_error, Toast.LENGTH_SHORT).show();
				return;
			}
			List<String> videoPlayStoreIds = new ArrayList<String>();
			JSONObject videoObject = null;
			Iterator<String> resultItr = responseJsonObject.keys();
			while (resultItr.hasNext()) {
				String key = resultItr.next();
				try {
					videoObject = responseJsonObject.getJSONObject(key);
				} catch (JSONException jsonException) {
					Log.e(TAG, "JSON encoding for video result failed", jsonException);
					dismissProgressDialog();
					Toast.makeText(this, R.string.generic_error, Toast.LENGTH_SHORT).show();
				}
				try {
					// A missing ggplay_id throws and is logged, leaving that entry out of the
					// query; an empty one is skipped silently.
					if (!TextUtils.isEmpty(videoObject.getString("ggplay_id"))){
						videoPlayStoreIds.add(videoObject.getString("ggplay_id"));
					}
				} catch (JSONException jsonException) {
					Log.e(TAG, "JSON encoding for video details failed", jsonException);
				}
			}

			// The listener defined above runs when this query finishes and reads details only for
			// the ids gathered here.
			mInAppPurchaseHelper.queryInventoryAsync(true, videoPlayStoreIds, queryInventoryFinishedListener);

		} else {
			dismissProgressDialog();
			Toast.makeText(this, R.string.generic_error, Toast.LENGTH_SHORT).show();
		}
	}

	@Subscribe
	public void onEvent(RequestFormEvent event) {
		// Both the click path and the post-purchase path end here, so the progress dialog is
		// closed before the result is checked.
		dismissProgressDialog();
		if (event.isSuccessful()) {
			Intent intent = new Intent(this, FormActivity.class);
			String itemId = event.getItemId();
			String itemCode = event.getItemCode();
			// The form id is the item code and the form JSON is passed as a string. A free video,
			// whose id is null, opens the form without ITEM_ID.
			if (!TextUtils.isEmpty(itemId)) {
				intent.putExtra("com.valnezo.pnp14.ITEM_ID", itemId);
			}
			intent.putExtra("com.valnezo.pnp14.FORM_ID", itemCode);
			intent.putExtra("com.valnezo.pnp14.FORM", event.getResponse().toString());
			intent.putExtra("com.valnezo.pnp.activity.FormActivity.EXTRA_TITLE", getString(R.string.videodetails_label_navbar));
			startActivity(intent);

		} else {
			Log.e(TAG, "RequestForm call failed");
			Toast.makeText(this, R.string.generic_error, Toast.LENGTH_SHORT).show();
		}
	}

	@Subscribe
	public void onEvent(IabPurchaseEvent event) {
		if (event.isSuccessful()) {
			// Records the purchase with the server using the code saved in onClickPaidVideo.
			AppController.getInstance().requestBuyItem(mPurchasedItemCode);
		} else {
			Log.e(TAG, "Iab purchase failed");
			dismissProgressDialog();
		}
	}

	@Subscribe
	public void onEvent(RequestBuyItemEvent event) {
		// Need to call RequestForm next when first purchase is created OK
		if (event.isSuccessful()) {
			// Pass items, whose codes start with SPASS, get a notice and a fresh owned-videos
			// request, which runs billing setup and the store load again. Other items go on to
			// request the form for the newly bought item id.
			if (event.getItemCode().startsWith("SPASS")) {
				dismissProgressDialog();

				// The listener does nothing; pressing the button only closes the dialog.
				DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				};

				new AlertDialog.Builder(this)
						.setTitle(R.string.videostore_popup1_label_title)
						.setMessage(getResources().getString(R.string.videostore_popup1_label_body))
						.setPositiveButton(getResources().getString(android.R.string.ok), dialogClickListener)
						.show();
				AppController.getInstance().requestUserVideos();

			} else {
				AppController.getInstance().requestForm(event.getItemCode(), event.getItemId());
			}
		} else {
			Log.e(TAG, "RequestBuyItem call failed");
			Toast.makeText(this, R.string.generic_error, Toast.LENGTH_SHORT).show();
			dismissProgressDialog();
		}
	}

	/**
	 * Builds the middle part of analytics event names: "SPASS12" gives "pass", so a completed buy
	 * logs "VIDEO_store_iap_pass_complete". Any other code, such as "V7", gives "premium".
	 */
	public String getVideoProductItemType(String itemCode) {
		return itemCode.startsWith("SPASS") ? VIDEO_PRODUCT_TYPE_PASS : VIDEO_PRODUCT_TYPE_PREMIUM;
	}

	/**
	 * Informational dialog shown for locked videos; its single button cancels it.
	 */
	public static class VideoLockedDialogFragment extends DialogFragment {
		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			builder.setTitle(R.string.video_locked_title)
					.setMessage(R.string.video_locked_text)
					.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int id) {
							getDialog().cancel();
						}
					});

			return builder.create();
		}
	}
}
