/*
 * Shows every FaceMask as a tappable thumbnail and tracks which one is selected. Adapter position
 * equals the enum ordinal, so the list follows the declaration order in FaceMask. A tap tells the
 * hosting FaceFilterActivity which mask to apply, then redraws the old and new selected rows so
 * that only one row carries the selected background.
 */
package co.renrorio.pnp.ui.facefilter.masks.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import co.renrorio.pnp.R$drawable;
import co.renrorio.pnp.R$layout;
import co.renrorio.pnp.ui.facefilter.FaceFilterActivity;
import co.renrorio.pnp.ui.facefilter.masks.models.FaceMask;

public class MaskAdapter extends RecyclerView.Adapter<MaskAdapter.ViewHolder> {
    /**
     * Row that gets the selected background; the holder's click handler changes it.
     */
    private int mSelectedPosition;
    /**
     * Must be a FaceFilterActivity, because the click handler casts it to call updateFaceMask; any
     * other context throws ClassCastException on the first tap.
     */
    private final Context mContext;

    public MaskAdapter(int selectedPosition, Context context) {
        mSelectedPosition = selectedPosition;
        mContext = context;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R$layout.item_mask, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The background is picked at every bind from mSelectedPosition, so a row's highlight
        // changes only after notifyItemChanged rebinds it.
        holder.backgroundImageView.setBackground(ContextCompat.getDrawable(mContext, mSelectedPosition == position
                ? R$drawable.mask_background_selected
                : R$drawable.mask_background_unselected));

        FaceMask mask = FaceMask.values()[position];
        holder.maskImageView.setImageResource(mask.resourceIdIcon);
    }

    @Override
    public int getItemCount() {
        return FaceMask.values().length;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView backgroundImageView;
        ImageView maskImageView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            ((FaceFilterActivity) mContext).updateFaceMask(getAdapterPosition());
            // The old row is rebound before the position changes, which clears its highlight. For
            // example, with row 2 selected and row 5 tapped, row 2 redraws as unselected and row 5
            // as selected.
            notifyItemChanged(mSelectedPosition);
            mSelectedPosition = getAdapterPosition();
            notifyItemChanged(mSelectedPosition);
        }
    }
}
