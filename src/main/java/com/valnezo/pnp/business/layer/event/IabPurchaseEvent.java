/*
 * Reports whether an in-app purchase succeeded, as a flag fixed at construction.
 */
package com.valnezo.pnp.business.layer.event;

public class IabPurchaseEvent {

	private boolean mIsSuccessful;
	
	public IabPurchaseEvent(boolean isSuccessful){
		mIsSuccessful = isSuccessful;
	}

	public boolean isSuccessful() {
		return mIsSuccessful;
	}
	
}
