/*
 * Subclasses the ads library's AdListener and forwards three events, closed, failed-to-load and
 * loaded, to com.pelmeria.Runtime: each packs its arguments into an Object array and calls the
 * runtime with the event's name, then swallows any Throwable after passing it to the runtime and
 * logging a warning.
 */
package com.pelmeria.gen.com.google.android.gms.ads;

import android.util.Log;

public class AdListener_script_38_2508251_  extends  com.google.android.gms.ads.AdListener implements com.pelmeria.NativeScriptHashCodeProvider {
	public AdListener_script_38_2508251_(){
		super();

		// The instance reaches Runtime.initInstance only after the AdListener constructor has run.
		com.pelmeria.Runtime.initInstance(this);
	}

	/**
	 * These two methods expose the superclass's hashCode and equals under separate names.
	 */
	public int hashCode__super() { return super.hashCode(); }
	public boolean equals__super(java.lang.Object param_0) { return super.equals(param_0); }

	public  void onAdClosed()  {

		// Events without parameters still send a zero-length array, not null.
		java.lang.Object[] args = new java.lang.Object[0];
		try {
			com.pelmeria.Runtime.callJSMethod(this, "onAdClosed", void.class, args);
		} catch (Throwable $t) {
			com.pelmeria.Runtime.passSuppressedExceptionToJs($t, "onAdClosed");
			Log.w("Warning", "NativeScript discarding uncaught JS exception!");
		}

	}

	public  void onAdFailedToLoad(int param_0)  {

		java.lang.Object[] args = new java.lang.Object[1];
		args[0] = param_0;
		try {
			com.pelmeria.Runtime.callJSMethod(this, "onAdFailedToLoad", void.class, args);
		} catch (Throwable $t) {
			com.pelmeria.Runtime.passSuppressedExceptionToJs($t, "onAdFailedToLoad");
			Log.w("Warning", "NativeScript discarding uncaught JS exception!");
		}

	}

	public  void onAdLoaded()  {

		java.lang.Object[] args = new java.lang.Object[0];
		try {
			com.pelmeria.Runtime.callJSMethod(this, "onAdLoaded", void.class, args);
		} catch (Throwable $t) {
			com.pelmeria.Runtime.passSuppressedExceptionToJs($t, "onAdLoaded");
			Log.w("Warning", "NativeScript discarding uncaught JS exception!");
		}

	}

}
