/*
 * Subclasses the ads library's AdListener so that the load-failure and load-success events are
 * forwarded to com.pelmeria.Runtime under their own method names; any Throwable raised while
 * forwarding is caught, reported to the runtime and logged, so the ad code that called the
 * listener never sees it.
 */
package com.pelmeria.gen.com.google.android.gms.ads;

import android.util.Log;

public class AdListener_script_38_2505749_  extends  com.google.android.gms.ads.AdListener implements com.pelmeria.NativeScriptHashCodeProvider {
	public AdListener_script_38_2505749_(){
		super();

		com.pelmeria.Runtime.initInstance(this);
	}

	public int hashCode__super() { return super.hashCode(); }
	public boolean equals__super(java.lang.Object param_0) { return super.equals(param_0); }

	public  void onAdFailedToLoad(int param_0)  {

		java.lang.Object[] args = new java.lang.Object[1];
		// The int error code is autoboxed to Integer so it fits the Object array the runtime call
		// takes.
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
