/*
 * Renders one product as a list row. The constructor inflates the row layout, binds its child
 * views and sizes the banner image. setup then fills the image and each text view from the
 * product's localized entries and picks a green or orange scheme. Each text view is shown only
 * when its text is non-empty and set to GONE otherwise, so a reused row does not keep showing the
 * previous product's values. Picasso loads the banner asynchronously; onDetachedFromWindow cancels
 * that load and nulls the bound fields, which is why setup and onAttachedToWindow bind again when
 * mImage is null.
 */
package com.valnezo.pnp.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.valnezo.pnp.PNPApplication;
import com.valnezo.pnp.R;
import com.valnezo.pnp.activity.VideoPlayerActivity;
import com.valnezo.pnp.network.entity.CallProduct;
import com.valnezo.pnp.network.entity.I18nEntries;

public class CallView extends FrameLayout {

    private final String LOG_TAG = getClass().getName();

    @InjectView(R.id.layout) public LinearLayout mLayout;
    @InjectView(R.id.image) public ImageView mImage;
    @InjectView(R.id.title) public TextView mTitle;
    @InjectView(R.id.description_1) public TextView mDescription1;
    @InjectView(R.id.description_2) public TextView mDescription2;
    @InjectView(R.id.description_3) public TextView mDescription3;
    @InjectView(R.id.promo_text) public TextView mPromoText;
    @InjectView(R.id.buy_btn) public Button mButton;

    private Context mContext;

    private CallProduct mCallProduct;

    /**
     * Banner width-to-height ratio: the height is the available width divided by 3, truncated by
     * the int cast, so 952 px wide gives 317 px tall.
     */
    private final float IMAGE_ASPECT_RATIO = 3.0f;

    public CallView(Context context) {
        super(context);
        mContext = context;

        LayoutInflater.from(context).inflate(R.layout.list_item_video, this, true);
        // Gives the row list-item layout params, full width and with height wrapping its content.
        setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Binding must follow the inflate call, since every lookup is required.
        ButterKnife.inject(this, this);

        // One-shot listener: on the first layout pass the real width is known, so the image height
        // is computed then, and the listener removes itself so it does not run on later layouts.
        mImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The image gets the row width minus eight horizontal margins; a 1080 px row with
                // a 16 px margin leaves 1080 − 128 = 952 px.
                int imageWidth = CallView.this.getWidth() - CallView.this.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin) * 8;
                int imageHeight = (int) (imageWidth / IMAGE_ASPECT_RATIO);

                if (CallView.this.mImage.getLayoutParams() != null) {
                    CallView.this.mImage.getLayoutParams().height = imageHeight;
                }
                // The minimum and maximum heights are set to the same value as the layout height
                // so all three agree.
                CallView.this.mImage.setMinimumHeight(imageHeight);
                CallView.this.mImage.setMaxHeight(imageHeight);

                if (CallView.this.mImage.getViewTreeObserver() != null) {
                    CallView.this.mImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }

    /**
     * Call once for each product shown. The null check binds again for a row that was detached,
     * which nulls the fields, and is then reused. The product is kept because setButton, setColor
     * and onPreviewVideo read it afterwards.
     */
    public void setup(CallProduct callProduct) {
        if (null == mImage) {
            ButterKnife.inject(this, this);
        }

        mCallProduct = callProduct;
        I18nEntries i18NEntries = callProduct.getI18nEntries();

        setImage(i18NEntries);
        setTitle(i18NEntries);
        setDescription1(i18NEntries);
        setDescription2(i18NEntries);
        setDescription3(i18NEntries);
        setPromoText(i18NEntries);
        setButton(i18NEntries);
        setColor();
    }

    private void setImage(I18nEntries i18NEntries) {
        // A null entries object is handled the same way as an empty URL.
        final String imageUrl = i18NEntries != null ? i18NEntries.getMobileImageUrl() : null;
        if (!TextUtils.isEmpty(imageUrl)) {
            mImage.setVisibility(VISIBLE);
            Picasso.with(mContext)
                    .load(imageUrl)
                    .into(mImage, new Callback() {
                        @Override
                        public void onSuccess() {
                            if (mImage != null) {
                                mImage.setVisibility(VISIBLE);
                            }
                        }

                        @Override
                        public void onError() {
                            if (mImage != null) {
                                mImage.setVisibility(GONE);
                            }
                        }
                    });
        } else {
            // Cancelling stops an earlier load on a reused row from filling this image after it
            // has been hidden.
            Picasso.with(mContext).cancelRequest(mImage);
            mImage.setVisibility(GONE);
        }
    }

    private void setTitle(I18nEntries i18NEntries) {
        // The typeface is applied on every setup, whether or not the title ends up shown.
        mTitle.setTypeface(PNPApplication.getInstance().getTypeface());
        if (i18NEntries != null && !TextUtils.isEmpty(i18NEntries.getMobileTitle())) {
            mTitle.setVisibility(VISIBLE);
            mTitle.setText(i18NEntries.getMobileTitle());
        } else {
            mTitle.setVisibility(GONE);
        }
    }

    private void setDescription1(I18nEntries i18NEntries) {
        if (i18NEntries != null && !TextUtils.isEmpty(i18NEntries.getMobileDescription1())) {
            mDescription1.setVisibility(VISIBLE);
            mDescription1.setText(i18NEntries.getMobileDescription1());
        } else {
            mDescription1.setVisibility(GONE);
        }
    }

    private void setDescription2(I18nEntries i18NEntries) {
        if (i18NEntries != null && !TextUtils.isEmpty(i18NEntries.getMobileDescription2())) {
            mDescription2.setVisibility(VISIBLE);
            mDescription2.setText(i18NEntries.getMobileDescription2());
        } else {
            mDescription2.setVisibility(GONE);
        }
    }

    private void setDescription3(I18nEntries i18NEntries) {
        if (i18NEntries != null && !TextUtils.isEmpty(i18NEntries.getMobileDescription3())) {
            mDescription3.setVisibility(VISIBLE);
            mDescription3.setText(i18NEntries.getMobileDescription3());
        } else {
            mDescription3.setVisibility(GONE);
        }
    }

    private void setPromoText(I18nEntries i18NEntries) {
        if (i18NEntries != null && !TextUtils.isEmpty(i18NEntries.getMobilePromoText())) {
            mPromoText.setVisibility(VISIBLE);
            mPromoText.setText(i18NEntries.getMobilePromoText());
        } else {
            mPromoText.setVisibility(GONE);
        }
    }

    /**
     * A free product (price exactly 0.0), or one with a first item to personalize, gets the
     * localized button label; every other case, including null entries, shows the display price.
     */
    private void setButton(I18nEntries i18NEntries) {
        // free, or has a first item to personalize
        if (i18NEntries != null && (mCallProduct.getPrice().doubleValue() == 0.0 || mCallProduct.getFirstToPersonalizeItemId() != null)) {
            mButton.setText(i18NEntries.getMobileButton());
        }
        // otherwise show the price
        else {
            mButton.setText(mCallProduct.getPriceToDisplay());
        }
    }

    /**
     * Uses the same free-or-personalizable test as setButton to pick green drawables and text
     * colour, and orange for paid products; the two tests must stay in step so the label and
     * colour agree.
     */
    private void setColor() {
        // free, or has a first item to personalize
        if (mCallProduct.getPrice().doubleValue() == 0.0 || mCallProduct.getFirstToPersonalizeItemId() != null) {
            mLayout.setBackgroundResource(R.drawable.bg_list_item_video_green);
            mButton.setBackgroundResource(R.drawable.sel_btn_green);
            mPromoText.setTextColor(getResources().getColor(R.color.green));
        }
        // paid
        else {
            mLayout.setBackgroundResource(R.drawable.bg_list_item_video_orange);
            mButton.setBackgroundResource(R.drawable.sel_btn_orange);
            mPromoText.setTextColor(getResources().getColor(R.color.orange));
        }
    }

    /**
     * Opens the video player with the promo video URL passed as an intent extra; nothing happens
     * when the entries or the URL are missing.
     */
    @OnClick(R.id.image)
    public void onPreviewVideo() {
        I18nEntries i18NEntries = mCallProduct.getI18nEntries();
        if (i18NEntries != null) {
            String topVideoUrlString = i18NEntries.getPromoVideoUrl();

            if (!TextUtils.isEmpty(topVideoUrlString)) {
                Intent streamVideoActivity = new Intent(mContext, VideoPlayerActivity.class);
                streamVideoActivity.putExtra("com.valnezo.pnp14.VIDEO_URL", topVideoUrlString);
                mContext.startActivity(streamVideoActivity);
            }
        }
    }

    /**
     * Repeats the sizing done by the layout listener whenever the row's size changes, so the image
     * height follows the new width.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        int imageWidth = CallView.this.getWidth() - CallView.this.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin) * 8;
        int imageHeight = (int) (imageWidth / IMAGE_ASPECT_RATIO);

        mImage.getLayoutParams().height = imageHeight;
        mImage.setMinimumHeight(imageHeight);
        mImage.setMaxHeight(imageHeight);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Binds again if a previous detach cleared the fields, so the row can be attached to a
        // window again.
        if (null == mImage) {
            ButterKnife.inject(this, this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops any pending banner load for this row, then nulls the bound fields.
        Picasso.with(mContext).cancelRequest(mImage);
        ButterKnife.reset(this);
    }

    /**
     * Lets the list owner handle taps on the buy button; mButton must be bound, so call this while
     * the row is attached or after setup.
     */
    public void setButtonOnClickListener (View.OnClickListener listener)
    {
        mButton.setOnClickListener(listener);
    }
}
