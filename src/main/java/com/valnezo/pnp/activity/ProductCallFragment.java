/*
 * Lists the user's calls in a ListFragment hosted by ProductActivity, to which getActivity is
 * cast, and handles each row's edit, call and history taps. Rows come from ProductCallListAdapter,
 * which reports taps back through this fragment as its Listener. The fragment is registered on the
 * application's event bus only between onResume and onPause, so only while it is resumed does a
 * RequestUserCallsEvent reach onEvent, where a successful event replaces the adapter's contents.
 */
package com.valnezo.pnp.activity;

import android.app.ListFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.otto.Subscribe;
import com.valnezo.pnp.PNPApplication;
import com.valnezo.pnp.R;
import com.valnezo.pnp.adapter.ProductCallListAdapter;
import com.valnezo.pnp.business.layer.AppController;
import com.valnezo.pnp.business.layer.event.RequestUserCallsEvent;
import com.valnezo.pnp.network.entity.Call;

public class ProductCallFragment extends ListFragment implements ProductCallListAdapter.Listener {
	
	private ProductCallListAdapter mAdapter;
    @InjectView(android.R.id.list)
    public ListView mListView;
    @InjectView(android.R.id.empty)
    public View mEmptyView;
	
	public ProductCallFragment() {}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_product_call, container, false);
        ButterKnife.inject(this, rootView);

        // Passing this fragment as the Listener routes row taps to onClickEdit, onClickCall and
        // onClickHistory.
        mAdapter = new ProductCallListAdapter(getActivity(), this);
        mListView.setAdapter(mAdapter);
        
        ((ProductActivity)getActivity()).sendAnalyticsCustomScreen("PRODUCTS_call");
		
        return rootView;
    }
	
	 @Override
	 public void onDestroyView() {
	     super.onDestroyView();
	     // Nulls mListView and mEmptyView once the view hierarchy is gone.
	     ButterKnife.reset(this);
	 }

	@Override
	public void onResume() {
		super.onResume();
		PNPApplication.getInstance().getBus().register(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		PNPApplication.getInstance().getBus().unregister(this);
	}
	
	/**
	 * Shows a progress dialog, then asks AppController for the form matching the call's item code
	 * and id; getId must be non-null for the toString call.
	 */
	@Override
	public void onClickEdit(Call call) {
		((ProductActivity)getActivity()).showProgressDialog(R.string.form_fetching);
		// Now obtain schema from call's id
		AppController.getInstance().requestForm(
		call.getItemCode(), call.getId().toString());		
	}

	@Override
	public void onClickCall(Call call) {
		// Start the Call activity for the call that got clicked
		Intent intent = new Intent(getActivity(), CallActivity.class);
        // The call's first name and id go to CallActivity under two separate extra keys.
        intent.putExtra("com.valnezo.pnp.activity.CallActivity.EXTRA_NAME",call.getFirstName());
        intent.putExtra("com.valnezo.pnp14.ITEM_ID", call.getId());
        startActivity(intent);
	}

	@Override
	public void onClickHistory(Call call) {
		Intent intent = new Intent(getActivity(),
				CallHistoryActivity.class);
		// The whole Call is passed to CallHistoryActivity as one extra.
		intent.putExtra("com.valnezo.pnp.activity.CallHistoryActivity.EXTRA_CALL", call);
		startActivity(intent);
	}
	
	@Subscribe
	public void onEvent(RequestUserCallsEvent event) {
		if(event.isSuccessful()) {
			// The empty view is attached only on the first successful load, so before that an
			// empty list shows no placeholder; a failed event leaves the list untouched.
			mListView.setEmptyView(mEmptyView);
			mAdapter.clear();
			mAdapter.addAll(event.getCallList());
			mAdapter.notifyDataSetChanged();        	
		}
	};
}
