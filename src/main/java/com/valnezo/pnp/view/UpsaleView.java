/*
 * Shows one upsell offer as a list row. It is a FrameLayout that inflates its own item layout,
 * binds the child views and fills them from a VideoProduct's localized entries. setup stores the
 * product before calling the setters, because setButton and setColor read its price and
 * personalization id rather than the entries. Each text view is shown only when its entry is
 * non-empty. Detaching clears the bound fields, so setup and setButtonOnClickListener bind them
 * again before touching them.
 */
package com.valnezo.pnp.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valnezo.pnp.PNPApplication;
import com.valnezo.pnp.R;
import com.valnezo.pnp.network.entity.I18nEntries;
import com.valnezo.pnp.network.entity.VideoProduct;

public class UpsaleView extends FrameLayout {

    @SuppressWarnings("UnusedDeclaration")
    private final String LOG_TAG = getClass().getName();

    private Context mContext;

    @InjectView(R.id.layout)
    public LinearLayout    mLayout;

    @InjectView(R.id.title)
    public TextView        mTitle;

    @InjectView(R.id.description_1)
    public TextView        mDescription1;

    @InjectView(R.id.description_2)
    public TextView        mDescription2;

    @InjectView(R.id.description_3)
    public TextView        mDescription3;

    @InjectView(R.id.promo_text)
    public TextView        mPromoText;

    @InjectView(R.id.buy_btn)
    public Button          mButton;

    private VideoProduct mVideoProduct;

    public UpsaleView(Context context) {
        super(context);

        mContext = context;

        LayoutInflater.from(context).inflate(R.layout.upsale_item, this, true);

        // List-row layout params: full width, with the height taken from the content.
        setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                                                     AbsListView.LayoutParams.WRAP_CONTENT));

        ButterKnife.inject(this, this);
    }

    public void setup(VideoProduct video) {

        // A detach may have nulled the fields; binding again here keeps every setter below from
        // dereferencing null.
        injectIfReset();

        mVideoProduct = video;

        I18nEntries i18n = video.getI18nEntries();

        setTitle(i18n);
        setDescription1(i18n);
        setDescription2(i18n);
        setDescription3(i18n);
        setPromoText(i18n);
        setButton(i18n);
        setColor();
    }

    private void setTitle(I18nEntries i18n) {

        // The app-wide typeface is applied on every setup, even when the title ends up hidden.
        mTitle.setTypeface(PNPApplication.getInstance().getTypeface());

        if (null != i18n && !TextUtils.isEmpty(i18n.getMobileTitle())) {

            mTitle.setVisibility(VISIBLE);
            mTitle.setText(i18n.getMobileTitle());

        } else {

            mTitle.setVisibility(GONE);
        }
    }

    /**
     * The same rule holds for each text view below. A null i18n or an empty entry hides the view
     * with GONE, so it takes no space and shows no leftover text from an earlier product.
     */
    private void setDescription1(I18nEntries i18n) {

        if (null != i18n && !TextUtils.isEmpty(i18n.getMobileDescription1())) {

            mDescription1.setVisibility(VISIBLE);
            mDescription1.setText(i18n.getMobileDescription1());

        } else {

            mDescription1.setVisibility(GONE);
        }
    }

    private void setDescription2(I18nEntries i18n) {

        if (null != i18n && !TextUtils.isEmpty(i18n.getMobileDescription2())) {

            mDescription2.setVisibility(VISIBLE);
            mDescription2.setText(i18n.getMobileDescription2());

        } else {

            mDescription2.setVisibility(GONE);
        }
    }

    private void setDescription3(I18nEntries i18n) {

        if (null != i18n && !TextUtils.isEmpty(i18n.getMobileDescription3())) {

            mDescription3.setVisibility(VISIBLE);
            mDescription3.setText(i18n.getMobileDescription3());

        } else {

            mDescription3.setVisibility(GONE);
        }
    }

    private void setPromoText(I18nEntries i18n) {

        if (null != i18n && !TextUtils.isEmpty(i18n.getMobilePromoText())) {

            mPromoText.setVisibility(VISIBLE);
            mPromoText.setText(i18n.getMobilePromoText());

        } else {

            mPromoText.setVisibility(GONE);
        }
    }

    private void setButton(I18nEntries i18n) {

        // A free product (price 0), or one with a personalization id, gets the localized button
        // label; for example, price 499 with a null id shows getPriceToDisplay instead. A null
        // i18n always falls through to the price string, even for price 0.
        if (null != i18n && (0 == mVideoProduct.getPrice() ||
                             null != mVideoProduct.getFirstToPersonalizeItemId())) {

            mButton.setText(i18n.getMobileButton());

        } else {

            mButton.setText(mVideoProduct.getPriceToDisplay());
        }
    }

    private void setColor() {

        // The price test mirrors setButton's without the i18n check: a paid product with no
        // personalization id is orange and everything else is green. Colour and label therefore
        // agree whenever i18n is present.
        if (0 != mVideoProduct.getPrice() && null == mVideoProduct.getFirstToPersonalizeItemId()) {

            mLayout.setBackgroundResource(R.drawable.bg_list_item_video_orange);
            mButton.setBackgroundResource(R.drawable.sel_btn_orange);
            mPromoText.setTextColor(getResources().getColor(R.color.orange));

        } else {

            mLayout.setBackgroundResource(R.drawable.bg_list_item_video_green);
            mButton.setBackgroundResource(R.drawable.sel_btn_green);
            mPromoText.setTextColor(getResources().getColor(R.color.green));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Nulls all bound fields; injectIfReset restores them if this view is shown again.
        ButterKnife.reset(this);
    }

    public void setButtonOnClickListener(OnClickListener onClickListener) {

        injectIfReset();

        mButton.setOnClickListener(onClickListener);
    }

    /**
     * mButton stands for all the bound fields, because reset nulls them together and inject sets
     * them together.
     */
    private void injectIfReset() {
        if (null == mButton) {
            ButterKnife.inject(this, this);
        }
    }
}
