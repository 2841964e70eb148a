/*
 * Shows a store of call products, merges server data with live store prices and with calls the
 * user already owns, and runs purchases through an in-app billing helper. Loading is a chain
 * driven by bus events: on start, signed-in users first fetch their calls, then the billing helper
 * is created, then the store is requested, then store prices are queried, and finally the
 * annotated JSON fills the list. Users with no account skip the owned-calls step. Tapping a
 * product either opens a form directly or starts a purchase, whose result arrives through
 * onActivityResult and then purchase and buy-item events. The product being bought is kept across
 * recreation.
 */
package com.valnezo.pnp.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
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
import com.valnezo.pnp.adapter.CallListAdapter;
import com.valnezo.pnp.billing.google.util.IabHelper;
import com.valnezo.pnp.billing.google.util.IabResult;
import com.valnezo.pnp.billing.google.util.Inventory;
import com.valnezo.pnp.business.layer.AppController;
import com.valnezo.pnp.business.layer.InAppPurchaseHelper;
import com.valnezo.pnp.business.layer.event.IabCreateEvent;
import com.valnezo.pnp.business.layer.event.IabPurchaseEvent;
import com.valnezo.pnp.business.layer.event.RequestBuyItemEvent;
import com.valnezo.pnp.business.layer.event.RequestCallStoreEvent;
import com.valnezo.pnp.business.layer.event.RequestFormEvent;
import com.valnezo.pnp.business.layer.event.RequestUserCallsEvent;
import com.valnezo.pnp.business.layer.model.Account;
import com.valnezo.pnp.network.entity.Call;
import com.valnezo.pnp.network.entity.CallList;
import com.valnezo.pnp.network.entity.CallListResponse;
import com.valnezo.pnp.network.entity.CallProduct;

import icepick.Icepick;
import icepick.Icicle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BuyCallActivity extends PNPActivity implements CallListAdapter.Listener {
    private static final String TAG = BuyCallActivity.class.getName();

    /**
     * Type labels that getCallProductItemType returns and that become part of the purchase
     * analytics event names.
     */
    private final String CALL_PRODUCT_TYPE_CALL = "call";
    private final String CALL_PRODUCT_TYPE_TRIO = "trio";
    /**
     * Kept for the billing callback and dialogs, which run in inner classes where this would not
     * refer to the activity.
     */
    Context mContext;
    /**
     * Restored in onCreate and saved in onSaveInstanceState through Icepick, since
     * onActivityResult reads it after a possible recreation.
     */
    @Icicle
    public CallProduct mCallProductToBuy;
    @InjectView(android.R.id.list)
    public ListView mListView;
    HashMap<String, String> mOwnItems;  // purchased (unpersonalized) calls: item code to item id
    private CallListAdapter mAdapter;
    private InAppPurchaseHelper mInAppPurchaseHelper;

    /**
     * Item code sent to the server once the billing purchase succeeds; set only when a signed-in
     * user starts a purchase.
     */
    private String mPurchasedItemCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Icepick.restoreInstanceState(this, savedInstanceState);

        setContentView(R.layout.activity_buy);
        // Injection must follow setContentView so the list view exists to be found.
        ButterKnife.inject(this);

        mContext = this;
        mAdapter = new CallListAdapter(this, this);
        mListView.setAdapter(mAdapter);

        // The helper is only constructed here; create is called later, in onStart or after owned
        // calls load.
        mInAppPurchaseHelper = new InAppPurchaseHelper();
        mOwnItems = new HashMap<>();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Only this request code goes to the billing helper; any other result goes to the
            // superclass.
            case 10001:
                // Analytics are sent only when the product is known; success needs both an OK
                // result and a zero response code, so a user cancel or any nonzero code logs a
                // fail event, e.g. CALL_store_iap_trio_fail.
                if (mCallProductToBuy != null) {
                    int responseCode = mInAppPurchaseHelper.getResponseCodeFromIntent(data);
                    if ((resultCode == Activity.RESULT_OK) && (responseCode == 0)) {
                        sendAnalyticsIapEvent("CALL_store_iap_" + getCallProductItemType(mCallProductToBuy.getItemCode()) + "_complete",
                                mCallProductToBuy.getItemCode(),
                                mCallProductToBuy.getPrice());

                    } else {
                        sendAnalyticsIapEvent("CALL_store_iap_" + getCallProductItemType(mCallProductToBuy.getItemCode()) + "_fail",
                                mCallProductToBuy.getItemCode(),
                                mCallProductToBuy.getPrice());
                    }
                }

                // If the helper consumes the result, the purchase progress dialog is closed;
                // otherwise the superclass handles it.
                if (!mInAppPurchaseHelper.handleActivityResult(requestCode, resultCode, data)) {
                    super.onActivityResult(requestCode, resultCode, data);
                } else {
                    Log.d(TAG, "onActivityResult handled by IABUtil.");
                    dismissProgressDialog();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop, so events from the loading chain are
        // only received while visible.
        PNPApplication.getInstance().getBus().register(this);

        showProgressDialog(R.string.callcreate_fetching_products);

        // Without an account there are no owned calls to fetch, so the chain starts at billing
        // setup; with one, owned calls load first and their event creates the helper.
        if (AppController.getInstance().getCurrentAccount() == null) {
            mInAppPurchaseHelper.create(this);
        } else {
            AppController.getInstance().requestUserCalls();
        }
    }

    @Override
    protected void onStop() {
        PNPApplication.getInstance().getBus().unregister(this);
        super.onStop();
    }

    @Override
    public String getScreenName() {
        return "CALL_store";
    }

    @Override
    protected void onDestroy() {
        // Releases the billing helper before the activity is torn down.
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
                // The home button also closes the store; the selection still falls through to the
                // superclass.
                finish();
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClickWithFirstToPersonalizeItemId(String itemCode, String firstToPersonalizeItemId) {
        showProgressDialog(R.string.productscall_fetching);
        AppController.getInstance().requestForm(itemCode, firstToPersonalizeItemId);
    }

    @Override
    public void onClickFreeCall(String itemCode) {
        showProgressDialog(R.string.productscall_fetching);
        AppController.getInstance().requestForm(itemCode, null);
    }

    @Override
    public void onClickPaidCall(CallProduct callProduct) {

        // Stored before the account check so onActivityResult and saved state can still find the
        // product.
        mCallProductToBuy = callProduct;
        String itemCode = mCallProductToBuy.getItemCode();

        // For item code CLLCH14001 this logs CALL_store_iap_call_intention; any other code gives
        // the trio variant.
        sendAnalyticsIapEvent("CALL_store_iap_" + getCallProductItemType(itemCode) + "_intention",
                itemCode,
                mCallProductToBuy.getPrice());

        final Account currentAccount = AppController.getInstance().getCurrentAccount();

        // Purchases need an account, so a signed-out user is sent to login and no purchase starts;
        // nothing here resumes it afterwards.
        if (currentAccount == null) {
            Intent intent = new Intent(this, LoginHomeActivity.class);
            startActivity(intent);
        } else {
            mPurchasedItemCode = itemCode;
            showProgressDialog(R.string.product_processing_purchase);
            mInAppPurchaseHelper.startPurchase(mCallProductToBuy.getGgplayId());
        }
    }

    /**
     * Parses the annotated store JSON with a custom CallList deserializer, sorts the products by
     * their natural order and replaces the adapter contents. Empty or malformed JSON cancels the
     * activity with RESULT_CANCELED instead of showing an empty store.
     */
    protected void initializeCallStore(String jsonCallStore) {
        if (TextUtils.isEmpty(jsonCallStore)) {
            Log.e(TAG, "Empty JSON string for call store");
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }

        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(CallList.class, new CallList.Deserializer());
        Gson gson = builder.create();

        CallListResponse response = null;

        try {
            response = gson.fromJson(jsonCallStore, CallListResponse.class);
        } catch (JsonSyntaxException e) {
            Log.e(TAG, "Error parsing call store JSON: " + e.getMessage());
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }

        // Clearing first keeps a repeated load from duplicating entries.
        mAdapter.clear();

        List<CallProduct> calls = response.getResult().getCalls();
        // Sorting uses CallProduct's own comparison, which fixes the display order.
        Collections.sort(calls);
        mAdapter.addAll(calls);
        mAdapter.notifyDataSetChanged();
    }

    public String getCallProductItemType(String itemCode) {
        // Only the exact code CLLCH14001 maps to call; every other code, including one starting
        // with CLLCH14003, maps to trio.
        return itemCode.equals("CLLCH14001") ? CALL_PRODUCT_TYPE_CALL : CALL_PRODUCT_TYPE_TRIO;
    }

    @Subscribe
    public void onEvent(RequestUserCallsEvent event) {
        // The map is rebuilt from scratch on each load, and is cleared even when the request
        // fails.
        mOwnItems.clear();
        if (event.isSuccessful()) {
            ArrayList<Call> ownCalls = AppController.getInstance().getUserCalls();
            for (Call videoData : ownCalls) {
                // Only calls with status 0 count as owned here; when several share an item code,
                // the first one listed keeps its id, e.g. two status-0 copies of one code map to
                // the first copy's id.
                if (videoData.getStatus() == 0) {
                    final String itemCode = videoData.getItemCode();
                    final String itemId = videoData.getId().toString();
                    if (!mOwnItems.containsKey(itemCode)) {
                        mOwnItems.put(itemCode, itemId);
                    }
                }
            }
            // Billing setup starts only after the owned calls are known, because the store
            // annotation step reads mOwnItems.
            mInAppPurchaseHelper.create(this);
        } else {
            dismissProgressDialog();

            Toast.makeText(BuyCallActivity.this, R.string.generic_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe
    public void onEvent(IabCreateEvent event) {
        if (event.isSuccessful()) {
            // With billing ready the store itself is requested; its event drives the price query.
            AppController.getInstance().requestCallStore();
        } else {
            dismissProgressDialog();

            Toast.makeText(BuyCallActivity.this, R.string.generic_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe
    public void onEvent(RequestCallStoreEvent event) {
        if (event.isSuccessful()) {
            // Runs after the price query; it annotates each product in the event's JSON in place,
            // then hands the whole response to initializeCallStore.
            final IabHelper.QueryInventoryFinishedListener queryInventoryFinishedListener = new IabHelper.QueryInventoryFinishedListener() {
                @Override
                public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
                    dismissProgressDialog();
                    if (result.isFailure()) {
                        Toast.makeText(mContext, R.string.generic_error, Toast.LENGTH_SHORT).show();
                    } else {
                        JSONObject callResults;
                        try {
                            // Reads the result object again because the callback runs later, on
                            // the event captured by this listener.
                            callResults = event.getResponse().getJSONObject("result");
                        } catch (JSONException jsonException) {
                            Log.e(TAG, "JSON encoding for call results failed", jsonException);
                            dismissProgressDialog();
                            Toast.makeText(mContext, R.string.generic_error, Toast.LENGTH_SHORT).show();

                            return;
                        }

                        Iterator<String> resultItr = callResults.keys();
                        String key;
                        JSONObject callResult = null;
                        while (resultItr.hasNext()) {
                            key = resultItr.next();
                            try {
                                callResult = callResults.getJSONObject(key);
                            } catch (JSONException jsonException) {
                                Log.e(TAG, "JSON encoding for call result failed", jsonException);
                                dismissProgressDialog();
                                Toast.makeText(mContext, R.string.generic_error, Toast.LENGTH_SHORT).show();
                            }

                            try {
                                // for each calls add key price_to_display in json data
                                // if item has no ggplay_id or no store details set price to 0
                                if (!callResult.isNull("ggplay_id") && !callResult.getString("ggplay_id").isEmpty() &&
                                        inventory.hasDetails(callResult.getString("ggplay_id"))) {
                                    // The price written is the store's formatted price string from
                                    // the SKU details, not a number.
                                    event.getResponse().getJSONObject("result").getJSONObject(key).put("price_to_display", inventory.getSkuDetails(callResult.getString("ggplay_id")).getPrice());
                                } else {
                                    event.getResponse().getJSONObject("result").getJSONObject(key).put("price_to_display", "0");
                                }
                            } catch (JSONException jsonException) {
                                Log.e(TAG, "JSON encoding for call details failed", jsonException);
                            }

                            try {
                                final String itemCode = callResult.getString("itemCode");
                                if (mOwnItems.containsKey(itemCode)) {
                                    // Products whose item code is in mOwnItems gain the owned
                                    // call's id under first_to_personalize_item_id, e.g. an owned
                                    // code mapped to id 42 gets that field set to 42.
                                    event.getResponse().getJSONObject("result").getJSONObject(key).put("first_to_personalize_item_id", mOwnItems.get(itemCode));
                                }
                            } catch (JSONException jsonException) {
                                Log.e(TAG, "JSON encoding for call details failed", jsonException);
                            }
                        }

                        // The whole response, not just result, is serialized because
                        // CallListResponse is read from the outer object.
                        initializeCallStore(event.getResponse().toString());
                    }
                }
            };

            // This first pass, run before the query, only gathers play ids; prices are added in
            // the callback above.
            JSONObject callResults;

            try {
                callResults = event.getResponse().getJSONObject("result");
            } catch (JSONException jsonException) {
                Log.e(TAG, "JSON encoding for call results failed", jsonException);
                dismissProgressDialog();
                Toast.makeText(BuyCallActivity.this, R.string.generic_error, Toast.LENGTH_SHORT).show();

                return;
            }

            // create list of google play ids
            List<String> callPlayStoreIds = new ArrayList<>();
            String key;
            JSONObject callResult = null;
            Iterator<String> resultItr = callResults.keys();
            while (resultItr.hasNext()) {
                key = resultItr.next();
                try {
                    callResult = callResults.getJSONObject(key);
                } catch (JSONException jsonException) {
                    Log.e(TAG, "JSON encoding for call result failed", jsonException);
                    dismissProgressDialog();
                    Toast.makeText(BuyCallActivity.this, R.string.generic_error, Toast.LENGTH_SHORT).show();
                }

                // check if item has google play id set
                // if not do not check for price
                try {
                    // Products with a null or empty play id are left out, so the query only asks
                    // the store about ids that are set.
                    if (!callResult.isNull("ggplay_id")) {
                        if (!callResult.getString("ggplay_id").isEmpty()) {
                            callPlayStoreIds.add(callResult.getString("ggplay_id"));
                        }
                    }
                } catch (JSONException jsonException) {
                    Log.e(TAG, "JSON encoding for call details failed", jsonException);
                }
            }
            // The query is asynchronous; the progress dialog stays up until the listener dismisses
            // it.
            mInAppPurchaseHelper.queryInventoryAsync(true, callPlayStoreIds, queryInventoryFinishedListener);
        } else {
            dismissProgressDialog();

            Toast.makeText(BuyCallActivity.this, R.string.generic_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe
    public void onEvent(RequestFormEvent event) {
        // The dialog is closed whether the form request succeeded or failed.
        dismissProgressDialog();
        if (event.isSuccessful()) {
            Intent intent = new Intent(BuyCallActivity.this, FormActivity.class);

            final String itemId = event.getItemId();
            final String itemCode = event.getItemCode();

            // ITEM_ID is only added for a non-empty item id, so a free call opens the form without
            // it.
            if (!TextUtils.isEmpty(itemId)) {
                intent.putExtra("com.valnezo.pnp14.ITEM_ID", itemId);
            }
            intent.putExtra("com.valnezo.pnp14.FORM_ID", itemCode);
            // The form definition is passed on as the raw response JSON string.
            intent.putExtra("com.valnezo.pnp14.FORM", event.getResponse().toString());
            intent.putExtra("com.valnezo.pnp.activity.FormActivity.EXTRA_TITLE", getString(R.string.calls_label_navbar));

            startActivity(intent);
        } else {
            Log.e(TAG, "RequestForm call failed");
            Toast.makeText(BuyCallActivity.this, R.string.generic_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe
    public void onEvent(IabPurchaseEvent event) {
        if (event.isSuccessful()) {
            // The server purchase uses the code saved when the purchase started, not
            // mCallProductToBuy.
            AppController.getInstance().requestBuyItem(mPurchasedItemCode);
        } else {
            Log.e(TAG, "Iab purchase failed");
            dismissProgressDialog();
        }
    }

    @Subscribe
    public void onEvent(RequestBuyItemEvent event) {
        if (event.isSuccessful()) {
            // Codes starting with CLLCH14003 show a confirmation dialog and reload the owned
            // calls; other codes go straight to the form for the bought item id.
            if (event.getItemCode().startsWith("CLLCH14003")) {
                dismissProgressDialog();

                DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                    // The OK button only closes the dialog.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                };

                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                builder.setTitle(R.string.videostore_popup1_label_title)
                        .setMessage(mContext.getResources().getString(R.string.productscall_three_call_label_body))
                        .setPositiveButton(mContext.getResources().getString(android.R.string.ok), dialogClickListener);

                Dialog dialog = builder.create();
                // Not cancelable, so only OK closes it.
                dialog.setCancelable(false);
                dialog.show();

                // Reloading owned calls runs the whole loading chain again, rebuilding mOwnItems
                // and the list.
                AppController.getInstance().requestUserCalls();
            } else {
                // The progress dialog stays up until RequestFormEvent dismisses it.
                AppController.getInstance().requestForm(event.getItemCode(), event.getItemId());
            }
        } else {
            Log.e(TAG, "RequestBuyItem call failed");
            Toast.makeText(BuyCallActivity.this, R.string.generic_error, Toast.LENGTH_SHORT).show();
            dismissProgressDialog();
        }
    }
}
