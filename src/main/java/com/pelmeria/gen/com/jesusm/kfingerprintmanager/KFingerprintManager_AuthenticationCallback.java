/*
 * Connects fingerprint authentication callbacks to JavaScript. The constructor registers the
 * instance with the runtime. Each callback then packs its parameters into an Object array and
 * forwards them by name through Runtime.callJSMethod. If a JavaScript handler throws, the
 * Throwable is passed to passSuppressedExceptionToJs and logged. It is not rethrown, so the
 * calling library sees the callback return normally.
 */
package com.pelmeria.gen.com.jesusm.kfingerprintmanager;

public class KFingerprintManager_AuthenticationCallback implements com.pelmeria.NativeScriptHashCodeProvider, com.jesusm.kfingerprintmanager.KFingerprintManager.AuthenticationCallback  {
	public KFingerprintManager_AuthenticationCallback(){
		// Registration happens in the constructor, so it precedes every callJSMethod call that
		// uses this instance as the target.
		com.pelmeria.Runtime.initInstance(this);
	}

	public void onAuthenticationSuccess()
	{
		// Parameterless callbacks pass an empty array rather than null, which keeps the call shape
		// the same for every forwarded method.
		Object[] args = new Object[0];
		try {
			// The string names the JavaScript method to run, and void.class tells the runtime that
			// no result is read back.
			com.pelmeria.Runtime.callJSMethod(this, "onAuthenticationSuccess", void.class, args );
		} catch (Throwable _e_) { 
			// The Throwable is handed over and then swallowed here, so a failing handler does not
			// escape into the caller's thread.
			com.pelmeria.Runtime.passSuppressedExceptionToJs(_e_, "onAuthenticationSuccess");
			android.util.Log.w("Warning", "NativeScript discarding uncaught JS exception!");
		}
	}
	public void onSuccessWithManualPassword(java.lang.String passwordString)
	{
		Object[] args = new Object[1];
		// The string is forwarded unchanged, null included, as the single element of the array.
		args[0] = passwordString;
		try {
			com.pelmeria.Runtime.callJSMethod(this, "onSuccessWithManualPassword", void.class, args );
		} catch (Throwable _e_) { 
			com.pelmeria.Runtime.passSuppressedExceptionToJs(_e_, "onSuccessWithManualPassword");
			android.util.Log.w("Warning", "NativeScript discarding uncaught JS exception!");
		}
	}
	public void onFingerprintNotRecognized()
	{
		Object[] args = new Object[0];
		try {
			com.pelmeria.Runtime.callJSMethod(this, "onFingerprintNotRecognized", void.class, args );
		} catch (Throwable _e_) { 
			com.pelmeria.Runtime.passSuppressedExceptionToJs(_e_, "onFingerprintNotRecognized");
			android.util.Log.w("Warning", "NativeScript discarding uncaught JS exception!");
		}
	}
	public void onAuthenticationFailedWithHelp(java.lang.String helpString)
	{
		Object[] args = new Object[1];
		args[0] = helpString;
		try {
			com.pelmeria.Runtime.callJSMethod(this, "onAuthenticationFailedWithHelp", void.class, args );
		} catch (Throwable _e_) { 
			com.pelmeria.Runtime.passSuppressedExceptionToJs(_e_, "onAuthenticationFailedWithHelp");
			android.util.Log.w("Warning", "NativeScript discarding uncaught JS exception!");
		}
	}
	public void onFingerprintNotAvailable()
	{
		Object[] args = new Object[0];
		try {
			com.pelmeria.Runtime.callJSMethod(this, "onFingerprintNotAvailable", void.class, args );
		} catch (Throwable _e_) { 
			com.pelmeria.Runtime.passSuppressedExceptionToJs(_e_, "onFingerprintNotAvailable");
			android.util.Log.w("Warning", "NativeScript discarding uncaught JS exception!");
		}
	}
	public void onCancelled()
	{
		Object[] args = new Object[0];
		try {
			com.pelmeria.Runtime.callJSMethod(this, "onCancelled", void.class, args );
		} catch (Throwable _e_) { 
			com.pelmeria.Runtime.passSuppressedExceptionToJs(_e_, "onCancelled");
			android.util.Log.w("Warning", "NativeScript discarding uncaught JS exception!");
		}
	}

	public int hashCode__super()
	{
		// super here is Object, so these give the identity-based hashCode and equals, because this
		// class declares no overrides of its own.
		return super.hashCode();
	}
	public boolean equals__super(Object other)
	{
		return super.equals(other);
	}
}
