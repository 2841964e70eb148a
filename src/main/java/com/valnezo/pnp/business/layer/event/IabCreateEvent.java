/*
 * Reports whether in-app billing setup succeeded, as a flag fixed at construction.
 */
package com.valnezo.pnp.business.layer.event;

public class IabCreateEvent {

	private boolean mIsSuccessful;
	
	public IabCreateEvent(boolean isSuccessful){
		mIsSuccessful = isSuccessful;
	}

	public boolean isSuccessful() {
		return mIsSuccessful;
	}
	
}
