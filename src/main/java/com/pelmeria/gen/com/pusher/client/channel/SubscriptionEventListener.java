/*
 * Forwards each channel event to a JavaScript onEvent handler with the channel name, event name
 * and data as three arguments. If the handler throws, the error is passed to
 * passSuppressedExceptionToJs, logged and dropped.
 */
package com.pelmeria.gen.com.pusher.client.channel;

public class SubscriptionEventListener implements com.pelmeria.NativeScriptHashCodeProvider, com.pusher.client.channel.SubscriptionEventListener  {
	public SubscriptionEventListener(){
		com.pelmeria.Runtime.initInstance(this);
	}

	public void onEvent(java.lang.String channelName, java.lang.String eventName, java.lang.String data)
	{
		// Three slots, one per parameter and in declaration order, match the handler's expected
		// argument list.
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

	public int hashCode__super()
	{
		return super.hashCode();
	}
	public boolean equals__super(Object other)
	{
		return super.equals(other);
	}
}
