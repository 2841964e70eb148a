/*
 * Downloads item videos in the background one at a time and keeps the set of pending item ids in
 * shared preferences, so that downloads can resume after the service is restarted. onStartCommand
 * either registers a new item or, when started without extras, requeues each pending id that still
 * has a local video record. Each request becomes a message for ServiceHandler on a background
 * HandlerThread. That handler checks free space, then downloadFile streams the URL into an
 * app-private file and reports the result through the local video status, broadcasts and a
 * notification. A logout broadcast drops the queued messages, clears the pending ids and stops the
 * service.
 */
package com.valnezo.pnp.gcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.valnezo.pnp.R;
import com.valnezo.pnp.activity.ParentSectionActivity;
import com.valnezo.pnp.business.layer.AppController;
import com.valnezo.pnp.business.layer.model.LocalVideo;
import com.valnezo.pnp.util.FileUtils;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashSet;
import java.util.Set;

public class VideoDownloadService extends Service {

    public static final String TAG = VideoDownloadService.class.getName();
    /**
     * Used as the shared-preferences key under which the pending id set is stored, not only as an
     * intent extra name.
     */
    public static final String EXTRA_ITEM_IDS = "com.samsaodev.pnp.ITEM_IDS"; 
    public static final String PREFS_VIDEO_DOWNLOADING_SERVICE = "com.samsaodev.pnp.VIDEO_DOWNLOADING_SERVICE";
    
    public static final String ACTION_VIDEO_STARTING_DOWNLOAD = "com.samsaodev.pnp.VIDEO_STARTING_DOWNLOAD";
	public static final String ACTION_VIDEO_DOWNLOAD_FINISHED = "com.samsaodev.pnp.VIDEO_DOWNLOAD_FINISHED";
	public static final String ACTION_OUT_OF_MEMORY = "com.samsaodev.pnp.OUT_OF_MEMORY";
	public static final String ACTION_ERROR = "com.samsaodev.pnp.ERROR";
	public static final String BROADCAST_ITEM_ID = "com.samsaodev.pnp.BROADCAST_ITEM_ID";

	private ServiceHandler mServiceHandler;
	private Looper mServiceLooper;
	private LogoutReceiver mLogoutReceiver;
	private Service mContext;
	
	/**
	 * Ids whose download has been queued but not yet handled. It is read on the main thread and
	 * changed from the handler thread, and the add and remove methods and the copy in
	 * onStartCommand all synchronize on the service instance.
	 */
	private Set<String> mItemIds;
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		mContext = this;
		
		SharedPreferences settings = getSharedPreferences(PREFS_VIDEO_DOWNLOADING_SERVICE, Context.MODE_PRIVATE);
		// A missing key yields null, which is replaced by an empty set so later code never has to
		// check for null.
		mItemIds = settings.getStringSet(EXTRA_ITEM_IDS, null);
		if (mItemIds == null) {
			mItemIds = new HashSet<String>();
		}
		
		mLogoutReceiver = new LogoutReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.samsaodev.pnp14.LOGOUT");
		registerReceiver(mLogoutReceiver, intentFilter);
		
        // Messages are handled one by one on this single background thread, so downloads run
        // sequentially and never block the main thread.
        HandlerThread thread = new HandlerThread("ServiceStartArguments",
                Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();

        mServiceLooper = thread.getLooper();
        mServiceHandler = new ServiceHandler(mServiceLooper);
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Bundle intentExtras;
		if (intent != null && intent.getExtras() != null) {
			intentExtras = intent.getExtras();
		}
		else {
			intentExtras = new Bundle();
		}
		
		// A start without extras, such as a sticky restart with a null intent, takes the else
		// branch and resumes the persisted ids instead of adding a new one.
		if (!intentExtras.isEmpty()) {
			String itemId = intentExtras.getString("com.valnezo.pnp14.ITEM_ID");
			String itemCode = intentExtras.getString("com.valnezo.pnp14.ITEM_CODE");
			String itemRecipientName = intentExtras.getString("com.valnezo.pnp14.ITEM_RECIPIENT_NAME");
			String itemUpdatedAt = intentExtras.getString("com.valnezo.pnp14.ITEM_UPDATED_AT");
			String itemUrl = intentExtras.getString("com.valnezo.pnp14.ITEM_URL");
			Log.i(TAG,"Adding item " + itemId + " to download");
			// The record is created before the message is queued, so the UI can show the item as
			// downloading as soon as the start broadcast arrives.
			AppController.getInstance().insertLocalVideo(itemId, itemCode, "com.samsaodev.pnp.LOCAL_VIDEO_DOWNLOAD_IN_PROGRESS", itemRecipientName, itemUpdatedAt, itemUrl);
	        addItemToDownload(itemId);
	        Intent broadcastIntent = new Intent();
	        broadcastIntent.setAction(ACTION_VIDEO_STARTING_DOWNLOAD);
	        broadcastIntent.putExtra(BROADCAST_ITEM_ID, itemId);
	        sendBroadcast(broadcastIntent);
	        Message msg = mServiceHandler.obtainMessage();
	        msg.arg1 = startId;
	        msg.setData(intentExtras);
	        // arg1 carries startId so the handler can later call stopSelf(startId) for this exact
	        // request.
	        mServiceHandler.sendMessage(msg);
		}
		else {
			//Iterate over mItemsIds and get each item corresponding local video
			Set<String> itemIds;
			synchronized (this) {
				// The loop iterates over a copy because the handler thread may remove ids from
				// mItemIds while it runs.
				itemIds = new HashSet<String>(mItemIds);
			}
			for (String itemId : itemIds) {
				LocalVideo localVideo = AppController.getInstance().getLocalVideo(itemId);
				// Ids with no local video record are skipped, because the URL is only available
				// from that record.
				if (localVideo != null) {
					Log.i(TAG,"Adding item " + itemId + " to download");
					// Each message keeps a reference to its bundle, so every item needs its own
					Bundle itemExtras = new Bundle();
					itemExtras.putString("com.valnezo.pnp14.ITEM_ID", itemId);
					itemExtras.putString("com.valnezo.pnp14.ITEM_URL", localVideo.getUrl());
					Message msg = mServiceHandler.obtainMessage();
					msg.arg1 = startId;
					msg.setData(itemExtras);
					mServiceHandler.sendMessage(msg);
				}
			}
		}
		// START_STICKY makes the system recreate the service after it is killed, and that restart
		// enters the empty-extras branch to requeue pending ids.
		return START_STICKY;
	}
	
	@Override
    public void onDestroy() {
		unregisterReceiver(mLogoutReceiver);
		// quitSafely still handles messages that are already due and then ends the handler thread.
		mServiceLooper.quitSafely();
        super.onDestroy();
        Log.d(TAG, "Download service destroyed");
    }
	
	private class LogoutReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Messages built with obtainMessage() have what 0, so this drops every queued download
			// that has not started yet.
			mServiceHandler.removeMessages(0);
			mItemIds.clear();
			mContext.stopSelf();			
		}		
	}
	
	private final class ServiceHandler extends Handler {
        public ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
        	String itemId = msg.getData().getString("com.valnezo.pnp14.ITEM_ID");
        	// The download is skipped when getAvailableMegs returns less than 300, for example 250
        	// for 250 MB free.
        	long availableSize = FileUtils.getAvailableMegs(mContext.getApplicationContext());
        	//Only download if there is at least 300MB available
        	if (availableSize >= 300) {
        		downloadFile(itemId, msg.getData().getString("com.valnezo.pnp14.ITEM_URL"));
        		// The id leaves the pending set whatever downloadFile returns, because a failed
        		// download has already deleted its record and file.
        		removeItemToDownload(itemId);
        	}
        	else {
        		Log.e(TAG, "Not enough available memory to download " + itemId + ".mp4 (" + availableSize + "MB of free space)");
        		//Delete local video metadata
        		AppController.getInstance().deleteLocalVideo(itemId);
				 Intent broadcastIntent = new Intent();
				 broadcastIntent.setAction(ACTION_OUT_OF_MEMORY);
				 sendBroadcast(broadcastIntent);
        	}
			// Stop the service using the startId, so that we don't stop
            // the service in the middle of handling another job
            stopSelf(msg.arg1);
        }
    }
	
	/**
	 * Returns true only when the whole stream was written and the success broadcasts were sent.
	 * Any exception leads to cleanup and an error broadcast instead.
	 */
	private boolean downloadFile(String itemId, String itemUrl) {
		boolean ret = false;
		InputStream input = null;
		OutputStream output = null;
		try {
			String fileName = itemId + ".mp4";
			URL url = new URL(itemUrl);
			URLConnection connexion = url.openConnection();
			connexion.connect();
			input = new BufferedInputStream(url.openStream(), 
					8192);
		    // MODE_PRIVATE overwrites an existing file with the same name, so a download that runs
		    // again replaces the earlier file.
		    output = mContext.openFileOutput(fileName, MODE_PRIVATE);

		    byte data[] = new byte[1024];
		    int count;
		    while ((count = input.read(data)) != -1) {
		        output.write(data, 0, count);
		    }
		    output.flush();		    
		    output.close();
		    input.close();
		    // The status is set only after both streams are closed, so a video marked downloaded
		    // has a complete file.
		    AppController.getInstance().setLocalVideoStatus(itemId, "com.samsaodev.pnp.LOCAL_VIDEO_DOWNLOADED");
		    
	        Intent broadcastIntent = new Intent();
	        broadcastIntent.setAction(ACTION_VIDEO_DOWNLOAD_FINISHED);
	        broadcastIntent.putExtra(BROADCAST_ITEM_ID, itemId);
	        sendBroadcast(broadcastIntent);
	        Log.i(TAG,"Item " + itemId + " downloaded");
	        //Send Android notification
	        sendNotification();
			ret = true;
		} catch (Exception e) {
			Log.e(TAG, "Error downloading file " + itemId + ".mp4");
			// Both streams may still be open or null here, which is why closeQuietly checks for
			// null and ignores close errors.
			closeQuietly(output);
			closeQuietly(input);
			// The partial file and its record are both removed, so no half-written video stays
			// listed. The error broadcast carries no item id.
			mContext.deleteFile(itemId + ".mp4");
			AppController.getInstance().deleteLocalVideo(itemId);
			Intent broadcastIntent = new Intent();
			broadcastIntent.setAction(ACTION_ERROR);
			sendBroadcast(broadcastIntent);
		} 
		return ret;
	}
	
	private static void closeQuietly(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException e) {
			}
		}
	}
	
	/*
	 * Adds an item to download and saves it to shared preferences
	 */
	private synchronized void addItemToDownload(String itemId) {
		mItemIds.add(itemId);
		SharedPreferences settings = getSharedPreferences(PREFS_VIDEO_DOWNLOADING_SERVICE, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// clear() runs before the put when the edit is committed, so the file holds only the
		// current id set. commit() writes synchronously on the calling thread.
		editor.clear();
		editor.putStringSet(EXTRA_ITEM_IDS, mItemIds);
		editor.commit();
	}
	
	/*
	 * Removes the item to download and saves it to shared preferences
	 */
	private synchronized void removeItemToDownload(String itemId) {
		mItemIds.remove(itemId);
		SharedPreferences settings = getSharedPreferences(PREFS_VIDEO_DOWNLOADING_SERVICE, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// The whole set is rewritten in the same way as in addItemToDownload, so the stored set
		// always matches mItemIds after each change.
		editor.clear();
		editor.putStringSet(EXTRA_ITEM_IDS, mItemIds);
		editor.commit();
	}
	
	/***
	 * Sends Android notification for the user when a new video has been downloaded
	 */
	private void sendNotification() {
 
		try {
			NotificationManager mNotifyMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			// A tap opens ParentSectionActivity, and setAutoCancel dismisses the notification when
			// it is tapped.
			PendingIntent pIntent = PendingIntent.getActivity(this, 0, new Intent(this, ParentSectionActivity.class), 0);
	        NotificationCompat.Builder mBuilder =
	                new NotificationCompat.Builder(this)
	                .setSmallIcon(R.drawable.ic_stat_gift_notification)
	                .setContentTitle(getResources().getString(R.string.notification_new_message))
	                .setContentText(getResources().getString(R.string.notification_message_ready))
	                .setAutoCancel(true);
			mBuilder.setContentIntent(pIntent);
			// The fixed notification id 1 means each finished download replaces the previous
			// notification instead of adding another one.
			mNotifyMgr.notify(1, mBuilder.build());	        
		} catch (SecurityException e) {
        }
    }


}
