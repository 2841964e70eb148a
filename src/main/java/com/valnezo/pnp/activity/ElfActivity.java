/*
 * Shows one of six elf pages, chosen by the intent's "elf" extra: a title, four texts, a looping
 * frame animation and a sound clip. onCreate picks the drawable prefix and last frame number,
 * shows the first frame, and prepares a MediaPlayer from a raw resource named from SOUNDS and the
 * language. onResume starts drawFrame, which posts draw every 100 ms; draw shows the next frame
 * and reposts itself. onPause removes the pending post. onDestroy releases the player and recycles
 * the bitmap on screen.
 */
package com.valnezo.pnp.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.valnezo.pnp.PNPActivity;
import com.valnezo.pnp.R;
import com.valnezo.pnp.service.layer.URLLib;

public class ElfActivity extends PNPActivity {
	
	private static final String TAG = ElfActivity.class.getName();
	
	/**
	 * Delay in milliseconds between frames, about ten frames per second.
	 */
	private static final int FRAME_INTERVAL = 100;
	
	@InjectView(R.id.elf_video) public ImageView video;
	
	private MediaPlayer player = null;
	private boolean isPlaying = false;
	
	/**
	 * One pattern per elf, indexed by elf number minus one; %s is filled with URLLib.getLanguage()
	 * to form the raw resource name.
	 */
	private static final String[] SOUNDS = {
		"pnp14_fichelutinmobile_lunot_%s_01",
		"pnp14_fichelutinmobile_leena_%s_01",
		"pnp14_fichelutinmobile_vivia_%s_01",
		"pnp14_fichelutinmobile_korry_%s_01",
		"pnp14_fichelutinmobile_gordot_%s_01",
		"pnp14_fichelutinmobile_tuvula_%s_01"
	};
	
	private Handler handler = null;
	private Runnable iteration = null;
	
	/**
	 * Inclusive frame range of the chosen elf; onCreate sets both ends, and current starts at min
	 * (1). The -1 is only a default before the switch.
	 */
	private int min = 1;
	private int max = -1;
	private int current = min;
	
	private int index;
	private String prefix = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.elf);
        
        ButterKnife.inject(this);
        
        // Title
        TextView title = (TextView)findViewById(R.id.elf_title);
        
        // Texts
        TextView text1 = (TextView)findViewById(R.id.elf_text1);
        TextView text2 = (TextView)findViewById(R.id.elf_text2);
        TextView text3 = (TextView)findViewById(R.id.elf_text3);
        TextView text4 = (TextView)findViewById(R.id.elf_text4);
        
        // -1 when the extra is absent; only 1 to 6 match a case and set a prefix and range.
        index = getIntent().getIntExtra("elf", -1);
        
        switch(index) {
			case 1:
				// Lutin
				prefix = "lutin1_";
				min = 1;
				max = 38;
				// Title
		    	title.setText(getResources().getString(R.string.elf1_name));
				text1.setText(getResources().getString(R.string.elf1_text_1));
				text2.setText(getResources().getString(R.string.elf1_text_2));
				text3.setText(getResources().getString(R.string.elf1_text_3));
				text4.setText(getResources().getString(R.string.elf1_text_4));
				break;
			case 2:
				prefix = "lutin2_";
				min = 1;
				max = 49;
				title.setText(getResources().getString(R.string.elf2_name));
				text1.setText(getResources().getString(R.string.elf2_text_1));
				text2.setText(getResources().getString(R.string.elf2_text_2));
				text3.setText(getResources().getString(R.string.elf2_text_3));
				text4.setText(getResources().getString(R.string.elf2_text_4));
				break;
			case 3:
				prefix = "lutin3_";
				min = 1;
				max = 71;
				title.setText(getResources().getString(R.string.elf3_name));
				text1.setText(getResources().getString(R.string.elf3_text_1));
				text2.setText(getResources().getString(R.string.elf3_text_2));
				text3.setText(getResources().getString(R.string.elf3_text_3));
				text4.setText(getResources().getString(R.string.elf3_text_4));
				break;
			case 4:
				prefix = "lutin4_";
				min = 1;
				max = 73;
				title.setText(getResources().getString(R.string.elf4_name));
				text1.setText(getResources().getString(R.string.elf4_text_1));
				text2.setText(getResources().getString(R.string.elf4_text_2));
				text3.setText(getResources().getString(R.string.elf4_text_3));
				text4.setText(getResources().getString(R.string.elf4_text_4));
				break;
			case 5:
				prefix = "lutin5_";
				min = 1;
				max = 142;
				title.setText(getResources().getString(R.string.elf5_name));
				text1.setText(getResources().getString(R.string.elf5_text_1));
				text2.setText(getResources().getString(R.string.elf5_text_2));
				text3.setText(getResources().getString(R.string.elf5_text_3));
				text4.setText(getResources().getString(R.string.elf5_text_4));
				break;
			case 6:
				prefix = "lutin6_";
				min = 1;
				max = 73;
				title.setText(getResources().getString(R.string.elf6_name));
				text1.setText(getResources().getString(R.string.elf6_text_1));
				text2.setText(getResources().getString(R.string.elf6_text_2));
				text3.setText(getResources().getString(R.string.elf6_text_3));
				text4.setText(getResources().getString(R.string.elf6_text_4));
				break;
        }
        
        // Frames are looked up by name at run time; elf 2, for example, starts with
        // drawable/lutin2_1. This first frame stays until onResume's first post fires.
        Bitmap bitmap = BitmapFactory.decodeResource(
			    this.getResources(), 
			    this.getResources().getIdentifier(
			        "drawable/" + prefix + Integer.toString(min),
			        "drawable", getPackageName()));
        
        video.setImageBitmap(bitmap);

        String filename = String.format(SOUNDS[index - 1], URLLib.getLanguage());

		// A fully qualified "package:raw/name" needs no separate type or package arguments, hence
		// the two nulls.
		player = MediaPlayer.create(
            this,
            this.getResources().getIdentifier(
            	getPackageName() + ":raw/" + filename,
                null, null)
        );
		
		handler = new Handler();
        iteration = new Runnable() {
			@Override
			public void run() {
				draw();
			}
        };
        
    }
	
	@Override
	protected void onDestroy() {
		if(player != null) {
			if (player.isPlaying())
				player.stop();
			player.release();
			player = null;
		}
		// Removes any pending frame so draw cannot run after the view's bitmap is recycled below.
		handler.removeCallbacks(iteration);
		handler = null;
		iteration = null;
		
		Drawable drawable = video.getDrawable();
	    if (drawable != null && drawable instanceof BitmapDrawable) {
	        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
	        Bitmap bitmap = bitmapDrawable.getBitmap();
	        // Frees the last frame's pixel memory at once instead of waiting for garbage
	        // collection.
	        bitmap.recycle();
	    }
		
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		drawFrame();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		handler.removeCallbacks(iteration);
	}
	
	@OnClick(R.id.listen)
	public void onClickListen(View view) {
		// Starts when the flag says stopped or the clip has ended on its own (flag still true,
		// player no longer playing). Otherwise it pauses and rewinds, so the next tap replays from
		// the start.
		if(!isPlaying || !player.isPlaying()) {
			isPlaying = true;
			player.start();
		} else {
			player.pause();
			player.seekTo(0);
			isPlaying = false;
		}
	}
    
    public void drawFrame() {
    	// Clearing first keeps at most one pending frame, so repeated calls never run two
    	// animation loops at once.
    	handler.removeCallbacks(iteration);
    	handler.postDelayed(iteration, FRAME_INTERVAL);
    }

    private void draw() {
    	
    	// The outgoing frame is recycled before the next is decoded, so only one frame bitmap is
    	// held at a time.
    	Drawable drawable = video.getDrawable();
	    if (drawable != null && drawable instanceof BitmapDrawable) {
	        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
	        Bitmap bitmap = bitmapDrawable.getBitmap();
	        bitmap.recycle();
	    }

        Bitmap bitmap = BitmapFactory.decodeResource(
    	    this.getResources(), 
            this.getResources().getIdentifier(
            	"drawable/" + prefix + Integer.toString(current),
                "drawable", getPackageName()));
        video.setImageBitmap(bitmap);

		// Wraps after max back to min: for elf 1 (max 38) frames run 1 to 38, then 1 again.
		current++;

		if (current > max) {
			current = min;
		}

		drawFrame();
    	
    }
    
	// Action bar selection
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public String getScreenName() {
		return "KIDS_village_elf_"+ Integer.toString(index);
	}

}
