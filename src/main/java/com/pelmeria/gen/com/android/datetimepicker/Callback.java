/*
 * Relays each onResult callback from the date-time picker's Callback interface to
 * com.pelmeria.Runtime by method name, passing the result object unchanged; any Throwable from
 * that call is handed back to the runtime and logged instead of reaching the caller.
 */
package com.pelmeria.gen.com.android.datetimepicker;

import android.util.Log;

public class Callback  implements com.pelmeria.NativeScriptHashCodeProvider, com.android.datetimepicker.Callback<Object> {
	public Callback(){
		super();

		com.pelmeria.Runtime.initInstance(this);
	}

	public int hashCode__super() { return super.hashCode(); }
	public boolean equals__super(java.lang.Object param_0) { return super.equals(param_0); }

	public  void onResult(java.lang.Object param_0)  {

		java.lang.Object[] args = new java.lang.Object[1];
		args[0] = param_0;
		try {
			com.pelmeria.Runtime.callJSMethod(this, "onResult", void.class, args);
		} catch (Throwable $t) {
			com.pelmeria.Runtime.passSuppressedExceptionToJs($t, "onResult");
			Log.w("Warning", "NativeScript discarding uncaught JS exception!");
		}

	}

}
