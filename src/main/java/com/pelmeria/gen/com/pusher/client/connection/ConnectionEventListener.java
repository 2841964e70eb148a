/*
 * Forwards connection state changes and connection errors to JavaScript methods of the same name.
 * Parameters are packed into an Object array. A Throwable from a handler is handed to
 * passSuppressedExceptionToJs, logged and not rethrown, so the connection code always sees a
 * normal return.
 */
package com.pelmeria.gen.com.pusher.client.connection;

public class ConnectionEventListener implements com.pelmeria.NativeScriptHashCodeProvider, com.pusher.client.connection.ConnectionEventListener  {
	public ConnectionEventListener(){
		com.pelmeria.Runtime.initInstance(this);
	}

	public void onConnectionStateChange(com.pusher.client.connection.ConnectionStateChange change)
	{
		Object[] args = new Object[1];
		// The ConnectionStateChange object is passed whole, so the handler reads its fields
		// itself.
		args[0] = change;
		try {
			com.pelmeria.Runtime.callJSMethod(this, "onConnectionStateChange", void.class, args );
		} catch (Throwable _e_) { 
			com.pelmeria.Runtime.passSuppressedExceptionToJs(_e_, "onConnectionStateChange");
			android.util.Log.w("Warning", "NativeScript discarding uncaught JS exception!");
		}
	}
	public void onError(java.lang.String message, java.lang.String code, java.lang.Exception e)
	{
		Object[] args = new Object[3];
		args[0] = message;
		// The code is a String, not a number, and it goes over untouched between the message and
		// the exception.
		args[1] = code;
		args[2] = e;
		try {
			com.pelmeria.Runtime.callJSMethod(this, "onError", void.class, args );
		} catch (Throwable _e_) { 
			com.pelmeria.Runtime.passSuppressedExceptionToJs(_e_, "onError");
			android.util.Log.w("Warning", "NativeScript discarding uncaught JS exception!");
		}
	}

	public int hashCode__super()
	{
		// These expose Object's identity-based hashCode and equals, since this class does not
		// override them.
		return super.hashCode();
	}
	public boolean equals__super(Object other)
	{
		return super.equals(other);
	}
}
