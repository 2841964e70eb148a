/*
 * Shows call scenario choices as rows with a description, a listen button that streams the
 * choice's sound, and a checkbox that acts as a single-choice selector. Selection is held in each
 * Choice's selected flag and also in two adapter fields, the selected position and its CheckBox,
 * which getView and the checkbox handler keep in step. The items list passed in is kept by
 * reference, so add and removeAll change the caller's list and then refresh the view.
 */
package com.valnezo.pnp.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnezo.pnp.R;
import com.valnezo.pnp.ui.UICallScenario;

import java.io.IOException;
import java.util.ArrayList;

public class CallScenarioListAdapter extends BaseAdapter {

   /**
    * -1 means no row is selected; otherwise it indexes mItems, and mSelectedButton is that row's
    * CheckBox.
    */
   private int mSelectedPosition = -1;
   private CheckBox mSelectedButton = null;

   private LayoutInflater mInflater;
   private ArrayList<UICallScenario.Choice> mItems;
   private Context mContext;

   public CallScenarioListAdapter (Context context, ArrayList<UICallScenario.Choice> items) {

      mContext = context;
      mItems = items;
      mInflater = LayoutInflater.from(context);
      mSelectedPosition = -1;
      mSelectedButton = null;
   }

   /**
    * Flags the first choice whose description matches ignoring case, and later matches stay
    * untouched. The selected position is recorded only once that row is bound in getView.
    */
   public void setSelected(String selected) {
      for (UICallScenario.Choice item : mItems) {
         if (item.getDescription().equalsIgnoreCase(selected)) {
            item.setSelected(true);
            break;
         }
      }
   }

   public int getSelectedPosition() {
      return mSelectedPosition;
   }

   @Override
   public int getCount() {
      return mItems.size();
   }

   public Object getItem(int position) {
      // Returns null for a position at or past the end instead of throwing.
      return position < mItems.size() ? mItems.get(position) : null;
   }

   public long getItemId(int position)
   {
      return position;
   }

   public View getView(final int pos, View convertView, ViewGroup parent) {

      View vi = convertView;
      final Context context = parent.getContext();
      final UICallScenario.Choice item = mItems.get(pos);
      if (convertView == null) {
         vi = mInflater.inflate(R.layout.form_call_scenario_item, null);
      }
      ViewHolder holder = new ViewHolder();
      holder.listenButton = (ImageView) vi.findViewById(R.id.listen_button);
      holder.callDescription = (TextView) vi.findViewById(R.id.call_description);
      holder.selected = (CheckBox) vi.findViewById(R.id.selected);

      holder.callDescription.setText(item.getDescription());
      holder.listenButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {

            // Each tap makes a new player and progress dialog. The dialog shows a buffering
            // message until playback is prepared, and cancelling it stops and releases the player.
            final MediaPlayer mediaPlayer = new MediaPlayer();
            final ProgressDialog progressDialog = new ProgressDialog(v.getContext());

            progressDialog.setCancelable(true);
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

               @Override
               public void onCancel(DialogInterface arg0) {
                  mediaPlayer.stop();
                  mediaPlayer.release();
               }
            });

            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

               public void onPrepared(MediaPlayer mp) {
                  progressDialog.setMessage(item.getDescription());
                  mp.start();

               }
            });

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

               public void onCompletion(MediaPlayer mp) {
                  try {
                     progressDialog.dismiss();
                  } catch (IllegalArgumentException e) {
                     // Dialog may already be gone
                  }
                  mp.release();

               }
            });


            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

               public boolean onError(MediaPlayer mp, int what, int extra) {
                  try{
                     progressDialog.dismiss();
                  } catch (IllegalArgumentException e){
                     // Dialog may already be gone
                  }
                  // Returning false makes MediaPlayer call the completion listener, which releases
                  // the player, so it is not released here.
                  return false;
               }
            });

            progressDialog.setMessage(v.getContext().getResources().getString(R.string.generic_buffering));
            progressDialog.show();

            try {
               mediaPlayer.setDataSource(item.getSoundUrl());
               // Preparation is asynchronous, so playback starts in onPrepared, not here.
               mediaPlayer.prepareAsync();
            } catch (IOException e) {
               e.printStackTrace();
            }
         }
         });

         holder.selected.setChecked(item.isSelected());

         // Binding a selected row records it as the current selection, which is how a choice
         // flagged through setSelected reaches these fields.
         if (item.isSelected()) {
            mSelectedPosition = pos;
            mSelectedButton = holder.selected;
         }

         holder.selected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               // Clears the previous selection first. Its box is unchecked only when it belongs to
               // another row, since the tapped box has already toggled itself. Example: with row 2
               // selected, tapping row 4 unflags item 2, unchecks its box and then records row 4.
               if (mSelectedPosition != -1) {
                  mItems.get(mSelectedPosition).setSelected(false);
                  if (mSelectedButton != v) {
                     mSelectedButton.setChecked(false);
                  }
               }

               CheckBox button = (CheckBox)v;
               if (button.isChecked()) {
                  mSelectedPosition = pos;
                  mSelectedButton = button;
                  item.setSelected(true);
               } else {
                  mSelectedPosition = -1;
                  mSelectedButton = null;
                  item.setSelected(false);
               }
            }
         });
         return vi;
   }

   public void add(UICallScenario.Choice slot) {
       mItems.add(slot);

       notifyDataSetChanged();
   }
   public void removeAll() {
      mItems.clear();

      notifyDataSetChanged();
   }

   /**
    * Holds the three row views looked up in getView.
    */
   private static class ViewHolder {

      TextView callDescription;
      ImageView listenButton;
      CheckBox selected;
   }
}
