/*
 * Binds Call entries to ProductCallView rows and routes a tap on a row to the Listener according
 * to the call's numeric status. The context must be a ProductActivity, because taps on status 0 or
 * 1 cast it to send an analytics event first.
 */
package com.valnezo.pnp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.valnezo.pnp.R;
import com.valnezo.pnp.activity.ProductActivity;
import com.valnezo.pnp.network.entity.Call;
import com.valnezo.pnp.view.ProductCallView;

public class ProductCallListAdapter extends ArrayAdapter<Call> {

    private Context mContext;
    private Listener mListener;

    public interface Listener {

        void onClickEdit(Call call);
        void onClickCall(Call call);
        void onClickHistory(Call call);
    }

    public ProductCallListAdapter(Context context, Listener listener) {
        // The layout id is passed to the superclass, but getView builds ProductCallView rows
        // itself.
        super(context, R.layout.list_item_product_video);

        mContext = context;
        mListener = listener;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = new ProductCallView(mContext);
        }

        final Call call = getItem(position);
        ((ProductCallView) convertView).setup(call);

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Statuses 5 to 8 and 10 to 12 open history, 0 opens editing and 1 launches the
                // call. Any other status, such as 2 or 9, does nothing on tap.
                switch (call.getStatus()) {
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 10:
                    case 11:
                    case 12:
                        mListener.onClickHistory(call);
                        break;
                    case 0:
                        ((ProductActivity) mContext).sendAnalyticsEvent("PRODUCTS_call_personalize");
                        mListener.onClickEdit(call);
                        break;
                    case 1:
                        ((ProductActivity) mContext).sendAnalyticsEvent("PRODUCTS_call_launch");
                        mListener.onClickCall(call);
                        break;
                }
            }
        });

        return convertView;
    }


}
