/*
 * Forwards channel subscription and event callbacks to JavaScript methods of the same name. Each
 * call's parameters are packed into an Object array in declaration order. A Throwable from the
 * handler is handed to passSuppressedExceptionToJs, logged and dropped.
 */
package com.pelmeria.gen.com.pusher.client.channel;

public class ChannelEventListener implements com.pelmeria.NativeScriptHashCodeProvider, com.pusher.client.channel.ChannelEventListener  {
	public ChannelEventListener(){
		com.pelmeria.Runtime.initInstance(this);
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
		// The array order fixes the JavaScript argument order: channel, event, then data. Swapping
		// these assignments would silently reorder what the handler receives.
		Object[] args = new Object[3];
		args[0] = channelName;
		args[1] = eventName;
		args[2] = data;
		try {
			com.pelmeria.Runtime.callJSMethod(this, "onEvent", void.class, args );
		} catch (Throwable _e_) { 
			com.pelmeria.Runtime.passSuppressedExceptionToJs(_e_, "onEvent");
			android.util.Log.w("Warning", "NativeScript discarding uncaught JS exception!");
		}
	}

	/**
	 * These expose the Object implementations of hashCode and equals, since none are overridden
	 * here.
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
