/*
 * Forwards presence-channel callbacks to JavaScript, including user membership changes,
 * authentication failure, subscription success and raw events. Each method builds an Object array
 * of its parameters and calls Runtime.callJSMethod with its own name and void.class. Errors raised
 * by a handler are passed to passSuppressedExceptionToJs, logged and not rethrown. The last three
 * methods forward exactly as the plain and private channel listeners do, so one JavaScript object
 * can serve all of them.
 */
package com.pelmeria.gen.com.pusher.client.channel;

public class PresenceChannelEventListener implements com.pelmeria.NativeScriptHashCodeProvider, com.pusher.client.channel.PresenceChannelEventListener  {
	public PresenceChannelEventListener(){
		com.pelmeria.Runtime.initInstance(this);
	}

	public void onUsersInformationReceived(java.lang.String channelName, java.util.Set<com.pusher.client.channel.User> users)
	{
		Object[] args = new Object[2];
		args[0] = channelName;
		// The whole Set goes over as one argument; its elements are not unpacked, so the handler
		// receives two arguments.
		args[1] = users;
		try {
			com.pelmeria.Runtime.callJSMethod(this, "onUsersInformationReceived", void.class, args );
		} catch (Throwable _e_) { 
			com.pelmeria.Runtime.passSuppressedExceptionToJs(_e_, "onUsersInformationReceived");
			android.util.Log.w("Warning", "NativeScript discarding uncaught JS exception!");
		}
	}
	public void userSubscribed(java.lang.String channelName, com.pusher.client.channel.User user)
	{
		Object[] args = new Object[2];
		args[0] = channelName;
		// The User object is forwarded as is, so the handler gets the same instance the library
		// passed in.
		args[1] = user;
		try {
			com.pelmeria.Runtime.callJSMethod(this, "userSubscribed", void.class, args );
		} catch (Throwable _e_) { 
			com.pelmeria.Runtime.passSuppressedExceptionToJs(_e_, "userSubscribed");
			android.util.Log.w("Warning", "NativeScript discarding uncaught JS exception!");
		}
	}
	public void userUnsubscribed(java.lang.String channelName, com.pusher.client.channel.User user)
	{
		Object[] args = new Object[2];
		args[0] = channelName;
		args[1] = user;
		try {
			com.pelmeria.Runtime.callJSMethod(this, "userUnsubscribed", void.class, args );
		} catch (Throwable _e_) { 
			com.pelmeria.Runtime.passSuppressedExceptionToJs(_e_, "userUnsubscribed");
			android.util.Log.w("Warning", "NativeScript discarding uncaught JS exception!");
		}
	}
	public void onAuthenticationFailure(java.lang.String message, java.lang.Exception e)
	{
		Object[] args = new Object[2];
		args[0] = message;
		// The Exception travels as an ordinary argument value rather than being thrown, so it
		// never reaches the catch block below.
		args[1] = e;
		try {
			com.pelmeria.Runtime.callJSMethod(this, "onAuthenticationFailure", void.class, args );
		} catch (Throwable _e_) { 
			com.pelmeria.Runtime.passSuppressedExceptionToJs(_e_, "onAuthenticationFailure");
			android.util.Log.w("Warning", "NativeScript discarding uncaught JS exception!");
		}
	}
	/**
	 * This method name and its one-string argument list match the other channel listeners, so one
	 * handler shape fits all of them.
	 */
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
		args[2] = data;
		try {
			com.pelmeria.Runtime.callJSMethod(this, "onEvent", void.class, args );
		} catch (Throwable _e_) { 
			com.pelmeria.Runtime.passSuppressedExceptionToJs(_e_, "onEvent");
			android.util.Log.w("Warning", "NativeScript discarding uncaught JS exception!");
		}
	}

	/**
	 * super is Object, so these return the identity-based hash and equality for this bridge
	 * instance.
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
