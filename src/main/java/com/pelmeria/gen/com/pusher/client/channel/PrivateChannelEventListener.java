/*
 * Forwards private-channel callbacks to JavaScript methods of the same name. These are
 * authentication failure, subscription success and channel events. Parameters go over in an Object
 * array in declaration order. A Throwable from the handler is passed to
 * passSuppressedExceptionToJs, logged and not rethrown.
 */
package com.pelmeria.gen.com.pusher.client.channel;

public class PrivateChannelEventListener implements com.pelmeria.NativeScriptHashCodeProvider, com.pusher.client.channel.PrivateChannelEventListener  {
	public PrivateChannelEventListener(){
		com.pelmeria.Runtime.initInstance(this);
	}

	public void onAuthenticationFailure(java.lang.String message, java.lang.Exception e)
	{
		Object[] args = new Object[2];
		args[0] = message;
		// The message comes first and the Exception second, and the exception is passed as data,
		// not thrown.
		args[1] = e;
		try {
			com.pelmeria.Runtime.callJSMethod(this, "onAuthenticationFailure", void.class, args );
		} catch (Throwable _e_) { 
			com.pelmeria.Runtime.passSuppressedExceptionToJs(_e_, "onAuthenticationFailure");
			android.util.Log.w("Warning", "NativeScript discarding uncaught JS exception!");
		}
	}
	public void onSubscriptionSucceeded(java.lang.String channelName)
	{
		Object[] args = new Object[1];
		args[0] = channelName;
		try {
			com.pelmeria.Runtime.callJSMethod(this, "onSubscriptionSucceeded", void.class, args );
		} catch (Throwable _e_) { 
			com.pelmeria.Runtime.passSuppressedExceptionToJs(_e_, "onSubscriptionSucceeded");
			android.util.Log.w("Warning", "NativeScript discarding uncaught JS exception!");
		}
	}
	public void onEvent(java.lang.String channelName, java.lang.String eventName, java.lang.String data)
	{
		Object[] args = new Object[3];
		args[0] = channelName;
		args[1] = eventName;
		// The data string is forwarded untouched, so any parsing of it is left to the JavaScript
		// handler.
		args[2] = data;
		try {
			com.pelmeria.Runtime.callJSMethod(this, "onEvent", void.class, args );
		} catch (Throwable _e_) { 
			com.pelmeria.Runtime.passSuppressedExceptionToJs(_e_, "onEvent");
			android.util.Log.w("Warning", "NativeScript discarding uncaught JS exception!");
		}
	}

	/**
	 * super is Object here, so these reach the default identity hashCode and equals.
	 */
	public int hashCode__super()
	{
		return super.hashCode();
	}
	public boolean equals__super(Object other)
	{
		return super.equals(other);
	}
}
