/*
 * Renders one purchasable video as a list row. It is a FrameLayout that inflates its row layout,
 * binds the child views and fills them from a VideoProduct, loads the banner image with Picasso,
 * and opens a player activity when the image is tapped. The banner's height is held at one third
 * of the row width minus eight horizontal margins; it is set once after the first layout and again
 * on every size change. setup stores the product before calling the setters, because setButton,
 * setColor and the click handler read it. Detaching cancels the image load and clears the bound
 * fields, and attaching or setup binds them again.
 */
package com.valnezo.pnp.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.valnezo.pnp.network.entity.I18nEntries;
import com.valnezo.pnp.network.entity.VideoProduct;

public class VideoView extends FrameLayout {

    @SuppressWarnings("UnusedDeclaration")
    private final String LOG_TAG = getClass().getName();

    private Context      mContext;

    @InjectView(R.id.layout)
    public LinearLayout         mLayout;

    @InjectView(R.id.image)
    public ImageView            mImage;

    @InjectView(R.id.title)
    public TextView             mTitle;

    @InjectView(R.id.description_1)
    public TextView             mDescription1;

    @InjectView(R.id.description_2)
    public TextView             mDescription2;

    @InjectView(R.id.description_3)
    public TextView             mDescription3;

    @InjectView(R.id.promo_text)
    public TextView             mPromoText;

    @InjectView(R.id.buy_btn)
    public Button               mButton;

    private VideoProduct mVideoProduct;

    /**
     * Width-to-height ratio of the banner: 3 makes the height one third of the computed width.
     */
    private final float  IMAGE_ASPECT_RATIO = 3;

    public VideoView(Context context) {
        super(context);

        mContext = context;

        LayoutInflater.from(context).inflate(R.layout.list_item_video, this, true);

        setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                                                     AbsListView.LayoutParams.WRAP_CONTENT));

        ButterKnife.inject(this, this);

        // One-shot listener. After the first global layout the row width is known, so the image
        // height is sized from it and the listener then removes itself.
        mImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                // Example: a 1080 px row with a 16 px margin gives 1080 - 128 = 952 px of width,
                // and 952 / 3 truncates to a height of 317 px.
                int width = getWidth() - getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin)*8;

                int height = (int) (width / IMAGE_ASPECT_RATIO);
                // The layout height, minimum and maximum all get the same value, so the image is
                // pinned at that height.
                if(mImage.getLayoutParams() != null)
                	mImage.getLayoutParams().height = height;
                mImage.setMinimumHeight(height);
                mImage.setMaxHeight(height);

                // Removing the listener stops it from resizing on every later layout pass; from
                // then on onSizeChanged applies the same rule.
                if (mImage.getViewTreeObserver() != null) {

                    //noinspection deprecation
                    mImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }

    public void setup(VideoProduct video) {

        // Binds again if a detach cleared the fields. mImage serves as the marker because reset
        // clears all the fields together.
        if (null == mImage) {
            ButterKnife.inject(this, this);
        }

        mVideoProduct = video;

        I18nEntries i18n = video.getI18nEntries();

        setImage(i18n);
        setTitle(i18n);
        setDescription1(i18n);
        setDescription2(i18n);
        setDescription3(i18n);
        setPromoText(i18n);
        setButton(i18n);
        setColor();
    }

    private void setImage(I18nEntries i18n) {

        // A null i18n counts the same as having no URL.
        String url = null != i18n ? i18n.getMobileImageUrl() : null;

        if (!TextUtils.isEmpty(url)) {
            mImage.setVisibility(VISIBLE);

            // The image is made visible before the load starts, and a failed load hides it again.
            // mImage can be null in these callbacks if the view was reset before the load
            // finished, hence the checks.
            Picasso.with(mContext).load(url).into(mImage, new Callback() {

                @Override
                public void onSuccess() {

                    if (null != mImage) {
                        mImage.setVisibility(VISIBLE);
                    }
                }

                @Override
                public void onError() {

                    if (null != mImage) {
                        mImage.setVisibility(GONE);
                    }
                }
            });

        } else {
            // Cancels any load still pending from an earlier product, so it cannot fill this
            // reused view after the view is hidden.
            Picasso.with(mContext).cancelRequest(mImage);
            mImage.setVisibility(GONE);
        }
    }

    private void setTitle(I18nEntries i18n) {

        mTitle.setTypeface(PNPApplication.getInstance().getTypeface());

        if (null != i18n && !TextUtils.isEmpty(i18n.getMobileTitle())) {

            mTitle.setVisibility(VISIBLE);
            mTitle.setText(i18n.getMobileTitle());

        } else {

            mTitle.setVisibility(GONE);
        }
    }

    /**
     * The same rule holds for each text view below: a null i18n or an empty entry hides the view
     * with GONE; otherwise it is shown with that text.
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

        // A free product (price 0), or one with a personalization id, gets the localized label,
        // and any other product gets the price string. A null i18n always gives the price string.
        if (null != i18n && (0 == mVideoProduct.getPrice() ||
                             null != mVideoProduct.getFirstToPersonalizeItemId())) {

            mButton.setText(i18n.getMobileButton());

        } else {

            mButton.setText(mVideoProduct.getPriceToDisplay());
        }
    }

    private void setColor() {

        // Blocked status wins over price, so a blocked product is gray even when it is free.
        // Otherwise a paid product with no personalization id is orange (for example, price 499
        // with a null id) and the rest are green. Status must equal the exact string blocked.
        if (mVideoProduct.getStatus().equals("blocked")) {

            mLayout.setBackgroundResource(R.drawable.bg_list_item_video_gray);
            mButton.setBackgroundResource(R.drawable.sel_btn_gray);
            mPromoText.setTextColor(getResources().getColor(R.color.gray));

        } else if (0 != mVideoProduct.getPrice() && null == mVideoProduct.getFirstToPersonalizeItemId()) {

            mLayout.setBackgroundResource(R.drawable.bg_list_item_video_orange);
            mButton.setBackgroundResource(R.drawable.sel_btn_orange);
            mPromoText.setTextColor(getResources().getColor(R.color.orange));

        } else {

            mLayout.setBackgroundResource(R.drawable.bg_list_item_video_green);
            mButton.setBackgroundResource(R.drawable.sel_btn_green);
            mPromoText.setTextColor(getResources().getColor(R.color.green));
        }
    }

    @OnClick(R.id.image)
    public void onPreviewVideo() {

        // Does nothing when the product has no entries or its promo video URL is empty.
        I18nEntries i18n = mVideoProduct.getI18nEntries();

        if (null != i18n) {

            String videoUrl = i18n.getPromoVideoUrl();

            if (!TextUtils.isEmpty(videoUrl)) {

                // The activity is started from the context that was passed to the constructor.
                Intent i = new Intent(mContext, VideoPlayerActivity.class);
                i.putExtra("com.valnezo.pnp14.VIDEO_URL", videoUrl);
                mContext.startActivity(i);
            }
        }
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);

        // Applies the same height rule as the one-shot layout listener, rerun each time the row's
        // size changes, so the image follows the new row width.
        int imageViewWidth = getWidth() - getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin)*8;

        int imageViewHeight = (int) (imageViewWidth / IMAGE_ASPECT_RATIO);

        mImage.getLayoutParams().height = imageViewHeight;
        mImage.setMinimumHeight(imageViewHeight);
        mImage.setMaxHeight(imageViewHeight);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // A view that was detached has null fields; binding here makes them usable again while the
        // view is attached.
        if (null == mImage) {
            ButterKnife.inject(this, this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Cancel before reset, which clears mImage
        if (null != mImage) {
            Picasso.with(mContext).cancelRequest(mImage);
        }
        ButterKnife.reset(this);
    }

    public void setButtonOnClickListener(OnClickListener onClickListener) {

        mButton.setOnClickListener(onClickListener);
    }
}
