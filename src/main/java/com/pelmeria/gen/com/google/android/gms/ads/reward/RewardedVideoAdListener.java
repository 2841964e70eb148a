/*
 * Implements the rewarded-video listener interface by forwarding eight callbacks to
 * com.pelmeria.Runtime, each named by its method name and carrying its arguments in an Object
 * array. The arguments come in three shapes: none (an empty array), an int error code (boxed), and
 * a RewardItem passed as is. Each forwarding call is wrapped so a Throwable is reported to the
 * runtime and logged rather than thrown back into the ad code that invoked the listener. The class
 * has no fields, so nothing is carried from one callback to the next.
 */
package com.pelmeria.gen.com.google.android.gms.ads.reward;

import android.util.Log;

public class RewardedVideoAdListener implements com.pelmeria.NativeScriptHashCodeProvider, com.google.android.gms.ads.reward.RewardedVideoAdListener{
	public RewardedVideoAdListener(){
		super();

		// Runtime.initInstance receives this only after super() has returned.
		com.pelmeria.Runtime.initInstance(this);
	}

	/**
	 * The superclass here is Object, so these give identity hash and identity equality under
	 * separate names.
	 */
	public int hashCode__super() { return super.hashCode(); }
	public boolean equals__super(java.lang.Object param_0) { return super.equals(param_0); }

	public  void onRewardedVideoAdLoaded()  {

		java.lang.Object[] args = new java.lang.Object[0];
		try {
			com.pelmeria.Runtime.callJSMethod(this, "onRewardedVideoAdLoaded", void.class, args);
		} catch (Throwable $t) {
			// The Throwable goes to the runtime together with the callback name so it can be tied
			// to onRewardedVideoAdLoaded; after the warning is logged the method returns normally.
			com.pelmeria.Runtime.passSuppressedExceptionToJs($t, "onRewardedVideoAdLoaded");
			Log.w("Warning", "NativeScript discarding uncaught JS exception!");
		}

	}

	public  void onRewardedVideoAdOpened()  {

		java.lang.Object[] args = new java.lang.Object[0];
		try {
			com.pelmeria.Runtime.callJSMethod(this, "onRewardedVideoAdOpened", void.class, args);
		} catch (Throwable $t) {
			com.pelmeria.Runtime.passSuppressedExceptionToJs($t, "onRewardedVideoAdOpened");
			Log.w("Warning", "NativeScript discarding uncaught JS exception!");
		}

	}

	public  void onRewardedVideoStarted()  {

		java.lang.Object[] args = new java.lang.Object[0];
		try {
			com.pelmeria.Runtime.callJSMethod(this, "onRewardedVideoStarted", void.class, args);
		} catch (Throwable $t) {
			com.pelmeria.Runtime.passSuppressedExceptionToJs($t, "onRewardedVideoStarted");
			Log.w("Warning", "NativeScript discarding uncaught JS exception!");
		}

	}

	public  void onRewardedVideoAdClosed()  {

		java.lang.Object[] args = new java.lang.Object[0];
		try {
			com.pelmeria.Runtime.callJSMethod(this, "onRewardedVideoAdClosed", void.class, args);
		} catch (Throwable $t) {
			com.pelmeria.Runtime.passSuppressedExceptionToJs($t, "onRewardedVideoAdClosed");
			Log.w("Warning", "NativeScript discarding uncaught JS exception!");
		}

	}

	public  void onRewarded(com.google.android.gms.ads.reward.RewardItem param_0)  {

		java.lang.Object[] args = new java.lang.Object[1];
		// The RewardItem reference is placed in the array with no null check, so a null reward
		// reaches the runtime as null.
		args[0] = param_0;
		try {
			com.pelmeria.Runtime.callJSMethod(this, "onRewarded", void.class, args);
		} catch (Throwable $t) {
			com.pelmeria.Runtime.passSuppressedExceptionToJs($t, "onRewarded");
			Log.w("Warning", "NativeScript discarding uncaught JS exception!");
		}

	}

	public  void onRewardedVideoAdLeftApplication()  {

		java.lang.Object[] args = new java.lang.Object[0];
		try {
			com.pelmeria.Runtime.callJSMethod(this, "onRewardedVideoAdLeftApplication", void.class, args);
		} catch (Throwable $t) {
			com.pelmeria.Runtime.passSuppressedExceptionToJs($t, "onRewardedVideoAdLeftApplication");
			Log.w("Warning", "NativeScript discarding uncaught JS exception!");
		}

	}

	public  void onRewardedVideoAdFailedToLoad(int param_0)  {

		java.lang.Object[] args = new java.lang.Object[1];
		// The int error code is autoboxed to Integer, so for example 3 is stored in args[0] as
		// Integer.valueOf(3).
		args[0] = param_0;
		try {
			com.pelmeria.Runtime.callJSMethod(this, "onRewardedVideoAdFailedToLoad", void.class, args);
		} catch (Throwable $t) {
			com.pelmeria.Runtime.passSuppressedExceptionToJs($t, "onRewardedVideoAdFailedToLoad");
			Log.w("Warning", "NativeScript discarding uncaught JS exception!");
		}

	}

	public  void onRewardedVideoCompleted()  {

		java.lang.Object[] args = new java.lang.Object[0];
		try {
			com.pelmeria.Runtime.callJSMethod(this, "onRewardedVideoCompleted", void.class, args);
		} catch (Throwable $t) {
			com.pelmeria.Runtime.passSuppressedExceptionToJs($t, "onRewardedVideoCompleted");
			Log.w("Warning", "NativeScript discarding uncaught JS exception!");
		}

	}

}
