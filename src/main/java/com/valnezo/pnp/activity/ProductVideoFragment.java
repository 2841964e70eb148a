/*
 * Shows the user's videos in a list and runs the sync-and-save upsell for a chosen video, through
 * a host that must be a ProductActivity. On resume the fragment joins the event bus and creates
 * the billing helper, and a successful IabCreateEvent fetches the video list. Choosing a video
 * requests its upsales; the reply yields store IDs to price, and the first SAVCH product is shown
 * in a dialog. A dialog click buys through billing or directly, and a successful
 * RequestBuyUpsaleEvent starts flattening plus polling. Receivers registered in onCreate redraw
 * the list on polling and download broadcasts.
 */
package com.valnezo.pnp.activity;

import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.valnezo.pnp.adapter.ProductVideoListAdapter;
import com.valnezo.pnp.billing.google.util.IabHelper;
import com.valnezo.pnp.billing.google.util.IabResult;
import com.valnezo.pnp.billing.google.util.Inventory;
import com.valnezo.pnp.business.layer.AppController;
import com.valnezo.pnp.business.layer.event.IabCreateEvent;
import com.valnezo.pnp.business.layer.event.IabPurchaseEvent;
import com.valnezo.pnp.business.layer.event.RequestBuyUpsaleEvent;
import com.valnezo.pnp.business.layer.event.RequestUserVideosEvent;
import com.valnezo.pnp.business.layer.event.RequestVideoUpsaleEvent;
import com.valnezo.pnp.business.layer.model.Account;
import com.valnezo.pnp.business.layer.model.LocalVideo;
import com.valnezo.pnp.gcm.VideoPollingService;
import com.valnezo.pnp.network.entity.Video;
import com.valnezo.pnp.network.entity.VideoProduct;
import com.valnezo.pnp.util.SyncSaveDialogFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductVideoFragment extends Fragment
    implements ProductVideoListAdapter.Listener,
            SyncSaveDialogFragment.Listener {

    private static final String TAG = BuyVideoActivity.class.getName();

    /**
     * Not private so the generated injector can assign it; filled in onCreateView and nulled again
     * in onDestroyView.
     */
    @InjectView(android.R.id.list)
    public ListView mListView;

    @InjectView(android.R.id.empty)
    public View mEmptyView;

    /**
     * Adapter over the controller's user-video list; the event handlers and both receivers call
     * notifyDataSetChanged on it after reloading local video state, so it must exist before any
     * broadcast arrives.
     */
    private ProductVideoListAdapter mProductVideoListAdapter;

    /**
     * Video chosen in onSynchronize; the purchase, buy and flattening steps read its ID, so it
     * must stay set for the whole sync-and-save flow.
     */
    private Video mSyncSaveVideo;

    /**
     * SAVCH upsale product picked from the upsale reply, with its display price already set; null
     * until that reply is parsed.
     */
    private VideoProduct mSyncSaveVideoProduct;

    private VideoPollingReceiver mVideoPollingReceiver;

    private VideoDownloadReceiver mVideoDownloadReceiver;

    /**
     * @inheritDoc
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both start empty; the IabPurchaseEvent handler refuses to buy unless both have been set
        // by the sync flow.
        mSyncSaveVideo = null;
        mSyncSaveVideoProduct = null;

        // Polling broadcasts, progress or error, only trigger a list refresh.
        mVideoPollingReceiver = new VideoPollingReceiver();
        IntentFilter pollingIntentFilter = new IntentFilter();
        pollingIntentFilter.addAction("com.samsaodev.pnp14.VIDEO_STARTING_FLATTENING");
        pollingIntentFilter.addAction("com.samsaodev.pnp14.VIDEO_ERROR");
        // Tied to the activity from onCreate to onDestroy, so unlike the bus subscription it keeps
        // receiving while the fragment is paused.
        getActivity().registerReceiver(mVideoPollingReceiver, pollingIntentFilter);

        // Download broadcasts refresh the list too; the error and out-of-memory actions also show
        // a toast.
        mVideoDownloadReceiver = new VideoDownloadReceiver();
        IntentFilter downloadIntentFilter = new IntentFilter();
        downloadIntentFilter.addAction("com.samsaodev.pnp.VIDEO_STARTING_DOWNLOAD");
        downloadIntentFilter.addAction("com.samsaodev.pnp.VIDEO_DOWNLOAD_FINISHED");
        downloadIntentFilter.addAction("com.samsaodev.pnp.ERROR");
        downloadIntentFilter.addAction("com.samsaodev.pnp.OUT_OF_MEMORY");
        getActivity().registerReceiver(mVideoDownloadReceiver, downloadIntentFilter);
    }

    /**
     * @inheritDoc
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_product_video, container, false);
        // Injection must run before the adapter is attached, since it is what fills mListView.
        ButterKnife.inject(this, rootView);

        // The fragment passes itself as the adapter's listener, so row callbacks land in the
        // Listener methods of this class.
        mProductVideoListAdapter = new ProductVideoListAdapter(
                getActivity(), AppController.getInstance().getUserVideos(), this);
        mListView.setAdapter(mProductVideoListAdapter);

        ((ProductActivity)getActivity()).sendAnalyticsCustomScreen("PRODUCTS_video");

        return rootView;
    }

    /**
     * @inheritDoc
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the injected view references so they do not outlive the destroyed views.
        ButterKnife.reset(this);
    }

    /**
     * @inheritDoc
     */
    @Override
    public void onResume() {
        // The bus is joined before the billing helper is created so that an IabCreateEvent posted
        // in response is not missed; since this runs on every resume, the list can be refetched
        // each time.
        super.onResume();

        /** Register to events bus. */
        PNPApplication.getInstance().getBus().register(this);

        ((ProductActivity)getActivity()).getInAppPurchaseHelper().create(getActivity());
    }

    /**
     * @inheritDoc
     */
    @Override
    public void onPause() {
        /** Unregister from events bus. */
        PNPApplication.getInstance().getBus().unregister(this);

        // Bus events posted while paused are not delivered here, so a reply arriving in that
        // window is lost to this fragment.
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Undoes the two registrations made in onCreate.
        getActivity().unregisterReceiver(mVideoPollingReceiver);
        getActivity().unregisterReceiver(mVideoDownloadReceiver);

        mSyncSaveVideoProduct = null;
        mSyncSaveVideo = null;
        super.onDestroy();
    }
    /**
     * @inheritDoc
     */
    @Override
    public void onSynchronize(Video video) {
        // Clearing the old product means the upsale reply must select a new one, and the null
        // check after the listener's search then detects when none was found.
        mSyncSaveVideo = video;
        mSyncSaveVideoProduct = null;
        ((ProductActivity)getActivity()).showProgressDialog(R.string.productsvideo_label_synchro);
        // The reply arrives as RequestVideoUpsaleEvent; the progress dialog stays up until that
        // handler or its inventory listener dismisses it.
        AppController.getInstance().requestVideoUpsale(video.getItemCode(), video.getId().toString());
    }

    /**
     * Shows a fetching dialog and asks for the user's videos; the RequestUserVideosEvent handler
     * dismisses it.
     */
    private void getVideoList() {
        ((ProductActivity)getActivity()).showProgressDialog(R.string.productsvideo_fetching);
        AppController.getInstance().requestUserVideos();
    }

    @Subscribe
    public void onEvent(IabCreateEvent event) {
        // The list is fetched only after billing setup succeeds; a failed setup shows a generic
        // error and finishes the host activity.
        if (event.isSuccessful()) {
            getVideoList();
        } else {
            Toast.makeText(getActivity(), R.string.generic_error, Toast.LENGTH_SHORT).show();
            getActivity().finish();
        }
    }
    /**
     * Handles the {@link com.valnezo.pnp.business.layer.event.RequestUserVideosEvent} event.
     *
     * @param event The event to handle.
     */
    @Subscribe
    public void onEvent(RequestUserVideosEvent event) {
        /** The request has been completed successfully. */
        if (event.isSuccessful()) {

            // Reads the fetched list from the controller rather than from the event.
            ArrayList<Video> videos = AppController.getInstance().getUserVideos();
            for(Video video : videos) {
                // restart the polling service for videos being generated
                String itemStatus = video.getStatus();
                LocalVideo localVideo = AppController.getInstance().getLocalVideo(video.getId().toString());
                // Polling restarts when either the server status says flattening is in progress or
                // the local record is marked as locally flattening; a null server status falls
                // through to the local check.
                if ( (itemStatus != null && itemStatus.equals(Video.VIDEO_STATE_FLATTENING_IN_PROGRESS)) ||
                        (localVideo != null && localVideo.getLocalStatus().equals("com.samsaodev.pnp.LOCAL_VIDEO_FLAT_IN_PROGRESS"))
                        ) {
                    // Each matching video gets its own startService call carrying its ID, item
                    // code and recipient first name.
                    Intent videoPollingIntent = new Intent(getActivity(), VideoPollingService.class);
                    videoPollingIntent.putExtra("com.valnezo.pnp14.ITEM_ID", video.getId().toString());
                    videoPollingIntent.putExtra("com.valnezo.pnp14.ITEM_CODE", video.getItemCode());
                    videoPollingIntent.putExtra("com.valnezo.pnp14.ITEM_RECIPIENT_NAME", video.getData().getToFirstName());
                    getActivity().startService(videoPollingIntent);
                }
            }
            // Local video state is reloaded before the adapter is told to redraw.
            AppController.getInstance().refreshLocalVideo();
            mProductVideoListAdapter.notifyDataSetChanged();
            ((ProductActivity)getActivity()).dismissProgressDialog();

        }
        /** The request failed. */
        else {

            // A failed fetch shows an error and finishes the host activity.
            Toast.makeText(getActivity(), R.string.generic_error, Toast.LENGTH_SHORT).show();
            ((ProductActivity)getActivity()).dismissProgressDialog();

            getActivity().finish();
        }

        // Set on both paths after the reply, so the empty view is attached only once a fetch has
        // answered, not while it is loading.
        mListView.setEmptyView(mEmptyView);

        ((ProductActivity)getActivity()).dismissProgressDialog();
    }

    @Subscribe
    public void onEvent(RequestVideoUpsaleEvent event) {

        if (event.isSuccessful()) {
            // Final copies let the anonymous inventory listener read the event and parser once the
            // price query completes.
            final RequestVideoUpsaleEvent videoUpsaleEvent = event;
            final Gson gson = new GsonBuilder().create();

            // Runs after the store price query and parses the same upsale reply a second time, now
            // with the inventory available to price the chosen product.
            final IabHelper.QueryInventoryFinishedListener queryInventoryFinishedListener = new IabHelper.QueryInventoryFinishedListener() {
                @Override
                public void onQueryInventoryFinished(IabResult result, Inventory inv) {
                    ((ProductActivity)getActivity()).dismissProgressDialog();
                    if (!result.isFailure()) {
                        JSONObject upsaleResults = null;
                        try {
                            upsaleResults = videoUpsaleEvent.getResponse().getJSONObject("result");
                        } catch (JSONException e) {
                            Log.e(TAG, "JSON encoding for video results failed", e);
                            Toast.makeText(getActivity(), getString(R.string.generic_error), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Keys are visited in the JSON object's iteration order; the first SAVCH
                        // product found ends the listener with return, so later entries are never
                        // looked at.
                        for (Iterator<String> resultItr = upsaleResults.keys(); resultItr.hasNext();) {
                            String key = resultItr.next();
                            JSONObject upsaleResult = null;
                            try {
                                upsaleResult = upsaleResults.getJSONObject(key);
                            } catch (JSONException e) {
                                Log.e(TAG, "JSON encoding for video result failed", e);
                                Toast.makeText(getActivity(), getString(R.string.generic_error), Toast.LENGTH_SHORT).show();
                                // A non-object entry aborts the whole search with an error,
                                // whereas a Gson syntax error below only skips that entry.
                                return;
                            }

                            try {
                                VideoProduct videoUpsaleProduct = gson.fromJson(upsaleResult.toString(), VideoProduct.class);
                                // Only item codes starting with SAVCH count as the sync-and-save
                                // product; for example, entries with codes ABC1 then SAVCH2 select
                                // the second.
                                if (videoUpsaleProduct != null && videoUpsaleProduct.getItemCode().startsWith("SAVCH")) {
                                    mSyncSaveVideoProduct = videoUpsaleProduct;
                                    // Set the price to display - this is 0 if the upsale video product is not purchasable.
                                    if(mSyncSaveVideoProduct.getStatus().equals("purchasable")) {
                                        mSyncSaveVideoProduct.setPriceToDisplay(inv.getSkuDetails(mSyncSaveVideoProduct.getGgplayId()).getPrice());
                                    }
                                    else {
                                        mSyncSaveVideoProduct.setPriceToDisplay("0");
                                    }
                                    ((PNPActivity) getActivity()).showDialogFragmentAllowingStateLoss(SyncSaveDialogFragment.newInstance(mSyncSaveVideoProduct, ProductVideoFragment.this));
                                    return;
                                }
                            }
                            catch (JsonSyntaxException exp) {
                                Log.e(TAG, "Error parsing video product JSON: " + exp.getMessage());
                            }
                        }
                        // Null here means no SAVCH entry was selected, which holds because
                        // onSynchronize cleared the field before the request.
                        if (mSyncSaveVideoProduct == null) {
                            Log.e(TAG, "Could not find the sync&save upsale");
                            Toast.makeText(getActivity(), getString(R.string.generic_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                    else {
                        // A failed price query shows a generic error and no dialog.
                        Log.e(TAG, "onQueryInventoryFinished result failure");
                        Toast.makeText(getActivity(), getString(R.string.generic_error), Toast.LENGTH_SHORT).show();
                    }
                }
            };

            // First pass over the reply only collects store IDs; queryInventoryAsync then prices
            // them with SKU details requested and calls the listener above, which does the actual
            // selection.
            JSONObject upsaleResults = null;
            try {
                upsaleResults = videoUpsaleEvent.getResponse().getJSONObject("result");
            } catch (JSONException e) {
                ((ProductActivity)getActivity()).dismissProgressDialog();
                Toast.makeText(getActivity(), getString(R.string.generic_error), Toast.LENGTH_SHORT).show();
                Log.e(TAG, "JSON encoding for video results failed", e);
                return;
            }

            List<String> videoPlayStoreIds = new ArrayList<String>(); // Used to get pricing for products

            for (Iterator<String> resultItr = upsaleResults.keys(); resultItr.hasNext();) {
                String key = resultItr.next();
                VideoProduct upsaleProduct = null;

                try {
                    // Entries that fail to parse are logged and skipped here, unlike the
                    // listener's pass, which stops at a non-object entry.
                    upsaleProduct = gson.fromJson(upsaleResults.getJSONObject(key).toString(), VideoProduct.class);
                } catch (JSONException e) {
                    Log.e(TAG, "JSON encoding for video result failed", e);
                } catch (JsonSyntaxException e) {
                    Log.e(TAG, "Error parsing video product JSON: " + e.getMessage());
                }
                // Entries with a null or empty store ID are left out of the query; e.g. entries
                // with IDs x, empty and y query only x and y.
                if (upsaleProduct != null && !TextUtils.isEmpty(upsaleProduct.getGgplayId())) {
                    videoPlayStoreIds.add(upsaleProduct.getGgplayId());
                }
            }
            ((ProductActivity)getActivity()).getInAppPurchaseHelper().queryInventoryAsync(true, videoPlayStoreIds, queryInventoryFinishedListener);

        }
        else {
            ((ProductActivity)getActivity()).dismissProgressDialog();
            // A failed upsale request closes the dialog and shows an error, leaving the selected
            // video set.
            Toast.makeText(getActivity(), R.string.generic_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe
    public void onEvent(IabPurchaseEvent event) {
        // The server buy runs only after a successful purchase with both the video and the product
        // still held; the dialog then stays up until RequestBuyUpsaleEvent dismisses it.
        if (event.isSuccessful() && mSyncSaveVideoProduct != null && mSyncSaveVideo != null) {
            AppController.getInstance().requestBuyUpsaleItem(mSyncSaveVideoProduct.getItemCode(), mSyncSaveVideo.getId().toString());
        }
        else {
            Log.e(TAG, "Iab purchase failed");
            Toast.makeText(getActivity(), R.string.generic_error, Toast.LENGTH_SHORT).show();
            ((ProductActivity)getActivity()).dismissProgressDialog();
        }
    }

    @Subscribe
    public void onEvent(RequestBuyUpsaleEvent event) {
        // A successful buy starts flattening; the dialog is dismissed on both paths.
        if (event.isSuccessful()) {
            synchronizeVideo();
        }
        else {
            Toast.makeText(getActivity(), R.string.generic_error, Toast.LENGTH_SHORT).show();
        }

        ((ProductActivity)getActivity()).dismissProgressDialog();
    }

    @Override
    public void sendAnalyticsCustomScreen (String screen) {
        ((ProductActivity)getActivity()).sendAnalyticsCustomScreen(screen);
    }

    @Override
    public void onSyncAndSaveClick() {
        // With no signed-in account the login screen opens and nothing is bought. A purchasable
        // product goes through billing and continues in IabPurchaseEvent, and a product with any
        // other status is requested from the server directly when the video has an ID.
        Account currentAccount = AppController.getInstance().getCurrentAccount();
        if (currentAccount == null) {
            Intent intent = new Intent(getActivity(), LoginHomeActivity.class);
            startActivity(intent);
        }
        else if (mSyncSaveVideoProduct != null && mSyncSaveVideoProduct.getStatus().equals("purchasable")) {
            ((ProductActivity)getActivity()).showProgressDialog(R.string.product_processing_purchase);

            ((ProductActivity)getActivity()).getInAppPurchaseHelper().startPurchase(mSyncSaveVideoProduct.getGgplayId());
        }
        else if (mSyncSaveVideo != null && mSyncSaveVideo.getId() != null) {
            ((ProductActivity)getActivity()).showProgressDialog(R.string.video_starting_synch);
            AppController.getInstance().requestBuyUpsaleItem(mSyncSaveVideoProduct.getItemCode(), mSyncSaveVideo.getId().toString());
        }
        else {
            Toast.makeText(getActivity(), R.string.generic_error , Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks the server to flatten the selected video and starts the polling service for it with
     * empty recipient and updated-at extras; without a video ID it only dismisses the dialog.
     */
    private void synchronizeVideo() {
        if (mSyncSaveVideo != null && mSyncSaveVideo.getId() != null) {
            AppController.getInstance().requestVideoFlattening(mSyncSaveVideo.getId().toString());

            Intent videoPollingIntent = new Intent(getActivity(), VideoPollingService.class);
            videoPollingIntent.putExtra("com.valnezo.pnp14.ITEM_ID", mSyncSaveVideo.getId().toString());
            videoPollingIntent.putExtra("com.valnezo.pnp14.ITEM_CODE", mSyncSaveVideoProduct.getItemCode());
            videoPollingIntent.putExtra("com.valnezo.pnp14.ITEM_RECIPIENT_NAME", "");
            videoPollingIntent.putExtra("com.valnezo.pnp14.ITEM_UPDATED_AT", "");
            getActivity().startService(videoPollingIntent);
        }

        ((ProductActivity)getActivity()).dismissProgressDialog();
    }

    /**
     * Every polling broadcast, progress or error, just reloads local video state and redraws the
     * list without any message.
     */
    private class VideoPollingReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            AppController.getInstance().refreshLocalVideo();
            mProductVideoListAdapter.notifyDataSetChanged();
        }
    }

    private class VideoDownloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Error and out-of-memory actions add a toast first; every action, including download
            // start and finish, then refreshes the list.
            if (intent.getAction().equals("com.samsaodev.pnp.ERROR")) {
                Toast.makeText(getActivity(), R.string.generic_download_error, Toast.LENGTH_SHORT).show();
            } else if (intent.getAction().equals("com.samsaodev.pnp.OUT_OF_MEMORY")) {
                Toast.makeText(getActivity(), R.string.generic_error_out_of_memory, Toast.LENGTH_SHORT).show();
            }
            AppController.getInstance().refreshLocalVideo();
            mProductVideoListAdapter.notifyDataSetChanged();
        }
    }
}
