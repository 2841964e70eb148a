/*
 * Home screen that starts one activity per tapped section (video, village, radar game or advent
 * calendar) and opens passcode entry from the parent button. ButterKnife wires its widgets and
 * click handlers, and all text views share the application's typeface.
 */
package com.valnezo.pnp.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.valnezo.pnp.PNPActivity;
import com.valnezo.pnp.PNPApplication;
import com.valnezo.pnp.R;

public class MainSectionActivity extends PNPActivity {

	@SuppressWarnings("unused")
	private final static String TAG = MainSectionActivity.class.getName();

	@InjectView(R.id.parent)
	public Button mButton;
	
	@InjectView(R.id.myproduct_title)
    public TextView mProductTitle;

	@InjectView(R.id.pnpgame_title)
    public TextView mGameTitle;
	
	@InjectView(R.id.village_title)
    public TextView mVillageTitle;
	
	@InjectView(R.id.calendrier_title)
    public TextView mCalendarTitle;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.main_section);
		// Must follow setContentView, since injection finds the views in that layout; the
		// annotated fields stay null until this call.
		ButterKnife.inject(this);
		
	    // One application-wide typeface for the parent button and all four section titles.
	    Typeface typeFace = PNPApplication.getInstance().getTypeface();
		mButton.setTypeface(typeFace);
		mProductTitle.setTypeface(typeFace);
		mGameTitle.setTypeface(typeFace);
		mVillageTitle.setTypeface(typeFace);
		mCalendarTitle.setTypeface(typeFace);
	}

	
	@OnClick(R.id.myproduct)
	public void onClickMyProduct() {		
		Intent intent = new Intent(this, WatchableVideoActivity.class);
		startActivity(intent);
	}
	
	@OnClick(R.id.village)
	public void onClickVillage() {		
		Intent intent = new Intent(this, SantasVillageActivity.class);
		startActivity(intent);
	}
	
	@OnClick(R.id.pnpgame)
	public void onClickPNPGame() {
		Intent intent = new Intent(this, RadarActivity.class);
		startActivity(intent);		
	}

	@OnClick(R.id.calendar)
	public void onClickCalendrier() {
		
		Intent intent = new Intent(this, AdventCalendarActivity.class);
		startActivity(intent);
	}
	
	/**
	 * Bound to the same parent view that is held in mButton, so tapping that button opens passcode
	 * entry.
	 */
	@OnClick(R.id.parent)
	public void onClickLocker() {
		Intent intent = new Intent(this, PasscodeEntryActivity.class);
		startActivity(intent);
	}
	
	@Override
	public String getScreenName() {
		return "KIDS_main";
	}
	
}
