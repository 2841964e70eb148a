/*
 * Binds call products to CallView rows and wires each row's button to one of three Listener
 * callbacks, chosen by the product's data. The current account is read from AppController whenever
 * a row is bound. If it is null, a tap on any button opens LoginHomeActivity instead of calling
 * the listener.
 */
package com.valnezo.pnp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.valnezo.pnp.activity.LoginHomeActivity;
import com.valnezo.pnp.business.layer.AppController;
import com.valnezo.pnp.business.layer.model.Account;
import com.valnezo.pnp.network.entity.CallProduct;
import com.valnezo.pnp.view.CallView;

public class CallListAdapter extends ArrayAdapter<CallProduct> {

    private Context mContext;
    private Listener mListener;

    /**
     * The adapter picks one of these callbacks per row, and they run only for taps made while an
     * account is present.
     */
    public interface Listener {

        void onClickFreeCall(String itemCode);
        void onClickPaidCall(CallProduct callProduct);
        void onClickWithFirstToPersonalizeItemId(String itemCode, String firstToPersonalizeItemId);

    }

    public CallListAdapter(Context context, Listener listener) {
        // Resource id 0 is passed because getView builds CallView rows itself rather than
        // inflating a layout.
        super(context, 0);

        mContext = context;
        mListener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = new CallView(mContext);
        }

        final CallProduct callProduct = getItem(position);
        ((CallView) convertView).setup(callProduct);

        // Read when the row is bound and captured by the click handlers, so the sign-in check uses
        // the account as it was at bind time until the row is rebound.
        final Account currentAccount = AppController.getInstance().getCurrentAccount();
        // Branches are tried in order. A product with a first-to-personalize id takes this branch
        // even if its price is zero. Otherwise a price of exactly 0.0 picks the free path, and any
        // other price, such as 4.99, picks the paid path.
        if (callProduct.getFirstToPersonalizeItemId() != null) {
            ((CallView) convertView).setButtonOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(null == currentAccount) {
                        Intent i = new Intent(mContext, LoginHomeActivity.class);
                        mContext.startActivity(i);
                    } else {
                        mListener.onClickWithFirstToPersonalizeItemId(callProduct.getItemCode(), callProduct.getFirstToPersonalizeItemId());
                    }

                }
            });
        } else if (callProduct.getPrice().doubleValue() == 0.0) {
            ((CallView) convertView).setButtonOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(null == currentAccount) {
                        Intent i = new Intent(mContext, LoginHomeActivity.class);
                        mContext.startActivity(i);
                    } else {
                        mListener.onClickFreeCall(callProduct.getItemCode());
                    }

                }
            });
        } else {
            ((CallView) convertView).setButtonOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(null == currentAccount) {
                        Intent i = new Intent(mContext, LoginHomeActivity.class);
                        mContext.startActivity(i);
                    } else {
                        mListener.onClickPaidCall(callProduct);
                    }

                }
            });
        }

        return convertView;
    }

}
