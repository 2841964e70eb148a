package com.valnezo.pnp.gcm;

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
import android.text.TextUtils;
import android.util.Log;

import com.squareup.otto.Subscribe;
import com.valnezo.pnp.PNPApplication;
import com.valnezo.pnp.business.layer.AppController;
import com.valnezo.pnp.business.layer.event.GetItemEvent;
import com.valnezo.pnp.network.entity.Push;
import com.valnezo.pnp.network.entity.Video;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * This service polls the video status of each pending item from the backend every 5 minutes
 * When the backend reports the video is ready to download, saved or viewed, it starts the video download service
 * When a push message arrives, the pushed item is requested from the backend
 * When there is nothing left to poll, the service is ended using method stopSelf
 * It also notifies GUI updates using broadcasts 
 */
public class VideoPollingService extends Service {

    public static final String TAG = VideoPollingService.class.getName();
    public static final String EXTRA_ITEM_IDS = "com.samsaodev.pnp14.ITEM_IDS"; 
    public static final String PREFS_VIDEO_POLLING_SERVICE = "com.samsaodev.pnp14.VIDEO_POLLING_SERVICE";
    
    public static final String ACTION_VIDEO_STARTING_FLATTENING = "com.samsaodev.pnp14.VIDEO_STARTING_FLATTENING";
	public static final String ACTION_VIDEO_ERROR = "com.samsaodev.pnp14.VIDEO_ERROR";
	public static final String BROADCAST_ITEM_ID = "com.samsaodev.pnp14.BROADCAST_ITEM_ID";
	public static final String BROADCAST_PUSH = "com.samsaodev.pnp14.BROADCAST_PUSH";  

    private Handler mHandler;
	/**
	 * 5 * 60000 ms = 300000 ms between polling rounds.
	 */
	private int mInterval = 5 * 60000; //5 minutes
	
	private ServiceHandler mServiceHandler;
	private Looper mServiceLooper;
	private LogoutReceiver mLogoutReceiver;
	private VideoPushReceiver mVideoPushReceiver;
	private Service mContext;
	
	private Set<String> mItemIds;
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		mContext = this;
		
		SharedPreferences settings = getSharedPreferences(PREFS_VIDEO_POLLING_SERVICE, Context.MODE_PRIVATE);
		mItemIds = settings.getStringSet(EXTRA_ITEM_IDS, null);
		if (mItemIds == null) {
			mItemIds = new HashSet<String>();
		}
		mItemIds = new CopyOnWriteArraySet<String>(mItemIds);
		
		mLogoutReceiver = new LogoutReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.samsaodev.pnp14.LOGOUT");
		registerReceiver(mLogoutReceiver, intentFilter);
		
		mVideoPushReceiver = new VideoPushReceiver();
		IntentFilter videoPushIntentFilter = new IntentFilter();
		videoPushIntentFilter.addAction("com.samsaodev.pnp14.PUSH");
		registerReceiver(mVideoPushReceiver, videoPushIntentFilter);
		
        HandlerThread thread = new HandlerThread("ServiceStartArguments",
                Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();

        mServiceLooper = thread.getLooper();
        mServiceHandler = new ServiceHandler(mServiceLooper);
         
        //This handler is only used to handle the polling action 
        mHandler = new Handler(mServiceLooper);
        
        // Registration is required for onEvent to receive GetItemEvent. It is undone in onDestroy.
        PNPApplication.getInstance().getBus().register(this);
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
		if (!intentExtras.isEmpty()) {
			String itemId = intentExtras.getString("com.valnezo.pnp14.ITEM_ID");
			String itemCode = intentExtras.getString("com.valnezo.pnp14.ITEM_CODE");
			String itemRecipientName = intentExtras.getString("com.valnezo.pnp14.ITEM_RECIPIENT_NAME");
			String itemUpdatedAt = intentExtras.getString("com.valnezo.pnp14.ITEM_UPDATED_AT");
			// The url is null here because the backend only provides it once the video is ready.
			AppController.getInstance().insertLocalVideo(itemId, itemCode, "com.samsaodev.pnp.LOCAL_VIDEO_FLAT_IN_PROGRESS", itemRecipientName, itemUpdatedAt, null);
	        Intent broadcastIntent = new Intent();
	        broadcastIntent.setAction(ACTION_VIDEO_STARTING_FLATTENING);
	        broadcastIntent.putExtra(BROADCAST_ITEM_ID, itemId);
	        sendBroadcast(broadcastIntent);
		}
        // The message is sent even with empty extras, so a sticky restart resumes polling of the
        // persisted ids.
        Message msg = mServiceHandler.obtainMessage();
        msg.arg1 = startId;
        msg.setData(intentExtras);
        mServiceHandler.sendMessage(msg);
     
		// If we get killed, after returning from here, restart
		return START_STICKY;
	}
	
	@Override
    public void onDestroy() {
		unregisterReceiver(mLogoutReceiver);
		unregisterReceiver(mVideoPushReceiver);
		PNPApplication.getInstance().getBus().unregister(this);
		stopRepeatingTask();
		mServiceLooper.quit();
        super.onDestroy();
        Log.d(TAG, "Polling service destroyed");
    }
	
	/**
	 * it polls every item id of the array mItemIds
	 */
    Runnable mStatusChecker = new Runnable() {
        @Override 
        public void run() {
        	// Each round re-posts itself while ids remain. An empty set ends the service instead
        	// of scheduling another round.
        	if (!mItemIds.isEmpty()) {
        		//Polls each item 
        		for (String itemId : mItemIds) {
     		       Log.i(TAG,"Polling video item: " + itemId);
     		       AppController.getInstance().getItem(getApplicationContext(), itemId);
     			}
     			mHandler.postDelayed(mStatusChecker, mInterval);
        	}
        	else {
        		mContext.stopSelf();
        	}
        }
    };
    
	void startRepeatingTask() {
        // The first round runs at once on the calling thread, which is the handler thread here.
        mStatusChecker.run(); 
	}

	void stopRepeatingTask() {
		//since the poll handler is only used to handle the polling thread, we delete it completely
		if (mHandler != null) {
			// This removes the pending round so that only one polling chain exists.
			mHandler.removeCallbacks(mStatusChecker);
		}
    }
	
	private class LogoutReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// obtainMessage() leaves what at 0, so this drops every queued start message.
			mServiceHandler.removeMessages(0);
			removeAllItems();
			mContext.stopSelf();			
		}
		
	}
	
	/**
	 * Receives push messages and requests the pushed item from the backend
	 *
	 */
	private class VideoPushReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
		    Push push = intent.getParcelableExtra(BROADCAST_PUSH);
		    // The PUSH broadcast must carry a Push under BROADCAST_PUSH with a video id. The
		    // pushed item is fetched even if it is not in mItemIds.
		    AppController.getInstance().getItem(getApplicationContext(), push.getVideoId().toString());
		}
		
	}
	
	private final class ServiceHandler extends Handler {
        public ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
        	// Stopping before restarting keeps a single chain. Every start message also triggers
        	// an immediate round over all items.
        	stopRepeatingTask();
        	//this block is executed before the polling of any item
        	if (!msg.getData().isEmpty()) {
				Bundle intentExtras = msg.getData(); 
				String itemId = intentExtras.getString("com.valnezo.pnp14.ITEM_ID");
				addItemToPoll(itemId);
        	}
        	//this block is always executed to poll all items 
        	startRepeatingTask();
        }
    }
	
	/*
	 * Adds an item to poll and saves it to shared preferences
	 */
	private void addItemToPoll(String itemId) {
		mItemIds.add(itemId);
		SharedPreferences settings = getSharedPreferences(PREFS_VIDEO_POLLING_SERVICE, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// clear() then put rewrites the whole file with the current set.
		editor.clear();
		editor.putStringSet(EXTRA_ITEM_IDS, mItemIds);
		editor.commit();
	}
	
	/*
	 * Removes the item to poll and saves it to shared preferences
	 */
	private void removeItemToPoll(String itemId) {
		mItemIds.remove(itemId);
		SharedPreferences settings = getSharedPreferences(PREFS_VIDEO_POLLING_SERVICE, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.clear();
		editor.putStringSet(EXTRA_ITEM_IDS, mItemIds);
		editor.commit();
	}
	
	/*
	 * Deletes all items to poll and the local video associated to them
	 */
	private void removeAllItemsFromLocalVideo() {
		for (String itemId : mItemIds) {
			AppController.getInstance().deleteLocalVideo(itemId);
		}
		removeAllItems();
	}
	
	/*
	 * Removes all items to poll and clears them from shared preferences
	 */
	private void removeAllItems() {
		// Clearing the editor removes the stored set entirely. The next onCreate then starts from
		// an empty set.
		mItemIds.clear();
		SharedPreferences settings = getSharedPreferences(PREFS_VIDEO_POLLING_SERVICE, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.clear();
		editor.commit();
	}
	
	/***
	 * Starts video download service
	 * As intent extras add all video information like id, code, etc
	 * Method used when the backend reports the video is ready to download
	 * @param itemId
	 * @param itemCode
	 * @param itemRecipientName
	 * @param itemUpdatedAt
	 * @param itemUrl
	 */
	private void startVideoDownload(String itemId, String itemCode, String itemRecipientName, String itemUpdatedAt, String itemUrl) {
		Intent videoDownloadIntent = new Intent(this, VideoDownloadService.class);
		videoDownloadIntent.putExtra("com.valnezo.pnp14.ITEM_ID", itemId);
		videoDownloadIntent.putExtra("com.valnezo.pnp14.ITEM_CODE", itemCode);
		videoDownloadIntent.putExtra("com.valnezo.pnp14.ITEM_RECIPIENT_NAME", itemRecipientName);
		videoDownloadIntent.putExtra("com.valnezo.pnp14.ITEM_UPDATED_AT", itemUpdatedAt);
		videoDownloadIntent.putExtra("com.valnezo.pnp14.ITEM_URL", itemUrl);
		startService(videoDownloadIntent);
	}

	/**
	 * Handles replies to both polling rounds and push requests.
	 */
	@Subscribe
	public void onEvent(GetItemEvent event) {
		if (event.isSuccessful()) {
			try {
				JSONObject result = event.getResponse().getJSONObject("result");
				String status = (String) result.getString("status");
				// The numeric id is turned into a string to match the entries of mItemIds.
				String itemId = String.valueOf(result.getInt("id"));
				if (status.equals(Video.VIDEO_STATE_READY_TO_DOWNLOAD) || status.equals(Video.VIDEO_STATE_SAVED) || status.equals(Video.VIDEO_STATE_VIEWED)) {
					String itemCode =  result.getString("itemCode");
					String itemRecipientName ="";
					JSONObject data = result.getJSONObject("data");
					if (data != null) {
						// getString throws JSONException when a key is missing. Such a response is
						// only logged, and the item stays in the set for the next round.
						if (!TextUtils.isEmpty(data.getString("toFirstName"))) {
							itemRecipientName = data.getString("toFirstName");
						}
						else if(!TextUtils.isEmpty(data.getString("toFirstNameA"))){
							itemRecipientName = data.getString("toFirstNameA");
						}
					}
					String itemUpdatedAt = result.getString("updatedAt");
					String itemUrl = result.getString("url");
					// The id is removed before the download starts so the next round does not
					// start it again.
					removeItemToPoll(itemId);
					startVideoDownload(itemId, itemCode, itemRecipientName, itemUpdatedAt, itemUrl);
				}
				else if (status.equals(Video.VIDEO_STATE_ERROR) || status.equals(Video.VIDEO_STATE_TO_PERSONALIZE)) {
					Log.e(TAG,"After requesting video flattening for item " + itemId + " backend returned illogical state: " + status + ". Removing item " + itemId + " from the video polling service");
					removeItemToPoll(itemId);
					AppController.getInstance().deleteLocalVideo(itemId);
					// Send broadcast to send notification receiver
					Intent broadcastIntent = new Intent();
					broadcastIntent.setAction(ACTION_VIDEO_ERROR);
					broadcastIntent.putExtra(BROADCAST_ITEM_ID, itemId);
					sendBroadcast(broadcastIntent);
				}
			} catch (JSONException e) {
				Log.e(TAG,"Couldn't parse item from backend:" + e.getMessage());
			}
		}
		else {
			// A single failed request drops every pending item and its metadata. The next round
			// then finds the set empty and stops the service.
			Log.e(TAG,"Get item from backend not responding. Removing all items to poll from the video polling service");
			for (String itemId : mItemIds) {
		       Log.i(TAG,"Polling video item: " + itemId);
		       AppController.getInstance().deleteLocalVideo(itemId);
			}
			removeAllItemsFromLocalVideo();
			// Send broadcast to send notification receiver
			Intent broadcastIntent = new Intent();
			// No item id is attached because this covers all the items dropped above.
			broadcastIntent.setAction(ACTION_VIDEO_ERROR);
			sendBroadcast(broadcastIntent);
		}
	}
	
}
