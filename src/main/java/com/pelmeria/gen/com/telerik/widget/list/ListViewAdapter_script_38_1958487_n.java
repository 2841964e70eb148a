/*
 * Subclasses the list adapter so that item reordering, view-holder creation and binding, swipe
 * content, selection, reorder and swipe permission checks, and view-type lookup run in JavaScript.
 * The two constructors mirror the superclass constructors and register the instance once the
 * superclass is built. Each override packs its parameters into an Object array and calls
 * Runtime.callJSMethod with its own name and expected return type. When the handler throws, the
 * error is passed to passSuppressedExceptionToJs and logged. Methods with a result then return a
 * fixed fallback: false, null or 0.
 */
package com.pelmeria.gen.com.telerik.widget.list;

public class ListViewAdapter_script_38_1958487_n extends com.telerik.widget.list.ListViewAdapter implements com.pelmeria.NativeScriptHashCodeProvider  {
	public ListViewAdapter_script_38_1958487_n(java.util.List items){
		// Java requires super(...) first, so registration happens only after the superclass
		// constructor has finished.
		super(items);
		com.pelmeria.Runtime.initInstance(this);
	}
	public ListViewAdapter_script_38_1958487_n(java.util.List items, com.telerik.android.data.SelectionAdapter selectionAdapter){
		super(items, selectionAdapter);
		com.pelmeria.Runtime.initInstance(this);
	}

	public boolean reorderItem(int fromPosition, int toPosition)
	{
		Object[] args = new Object[2];
		// The int positions are autoboxed to Integer to fit the Object array; for example,
		// reorderItem(2, 5) sends the values 2 and 5.
		args[0] = fromPosition;
		args[1] = toPosition;
		try {
			// The cast unboxes a Boolean. If the handler returns nothing, unboxing null throws
			// NullPointerException inside the try, and the catch turns it into false.
			return (boolean)com.pelmeria.Runtime.callJSMethod(this, "reorderItem", boolean.class, args );
		} catch (Throwable _e_) {
			com.pelmeria.Runtime.passSuppressedExceptionToJs(_e_, "reorderItem");
			android.util.Log.w("Warning", "NativeScript discarding uncaught JS exception!");
			// On failure, reorderItem reports false; the other boolean methods here return the
			// same fallback.
			return false;
		}
	}
	public void setItems(java.util.List items)
	{
		Object[] args = new Object[1];
		args[0] = items;
		try {
			com.pelmeria.Runtime.callJSMethod(this, "setItems", void.class, args );
		} catch (Throwable _e_) { 
			com.pelmeria.Runtime.passSuppressedExceptionToJs(_e_, "setItems");
			android.util.Log.w("Warning", "NativeScript discarding uncaught JS exception!");
		}
	}
	public com.telerik.widget.list.ListViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType)
	{
		Object[] args = new Object[2];
		args[0] = parent;
		args[1] = viewType;
		try {
			// The result must be a ListViewHolder. Any other type fails the cast inside the try
			// and ends in the null return below.
			return (com.telerik.widget.list.ListViewHolder)com.pelmeria.Runtime.callJSMethod(this, "onCreateViewHolder", com.telerik.widget.list.ListViewHolder.class, args );
		} catch (Throwable _e_) {
			com.pelmeria.Runtime.passSuppressedExceptionToJs(_e_, "onCreateViewHolder");
			android.util.Log.w("Warning", "NativeScript discarding uncaught JS exception!");
			// null is returned here when the handler throws or returns the wrong type, so the
			// caller receives no holder in these cases.
			return null;
		}
	}
	public void onBindViewHolder(com.telerik.widget.list.ListViewHolder holder, int position)
	{
		Object[] args = new Object[2];
		args[0] = holder;
		args[1] = position;
		try {
			// Both onBindViewHolder overloads call the same JavaScript name. The handler tells
			// them apart only by getting two or three arguments.
			com.pelmeria.Runtime.callJSMethod(this, "onBindViewHolder", void.class, args );
		} catch (Throwable _e_) { 
			com.pelmeria.Runtime.passSuppressedExceptionToJs(_e_, "onBindViewHolder");
			android.util.Log.w("Warning", "NativeScript discarding uncaught JS exception!");
		}
	}
	public com.telerik.widget.list.ListViewHolder onCreateSwipeContentHolder(android.view.ViewGroup parent)
	{
		Object[] args = new Object[1];
		args[0] = parent;
		try {
			return (com.telerik.widget.list.ListViewHolder)com.pelmeria.Runtime.callJSMethod(this, "onCreateSwipeContentHolder", com.telerik.widget.list.ListViewHolder.class, args );
		} catch (Throwable _e_) {
			com.pelmeria.Runtime.passSuppressedExceptionToJs(_e_, "onCreateSwipeContentHolder");
			android.util.Log.w("Warning", "NativeScript discarding uncaught JS exception!");
			return null;
		}
	}
	public void onBindSwipeContentHolder(com.telerik.widget.list.ListViewHolder holder, int position)
	{
		Object[] args = new Object[2];
		args[0] = holder;
		args[1] = position;
		try {
			com.pelmeria.Runtime.callJSMethod(this, "onBindSwipeContentHolder", void.class, args );
		} catch (Throwable _e_) { 
			com.pelmeria.Runtime.passSuppressedExceptionToJs(_e_, "onBindSwipeContentHolder");
			android.util.Log.w("Warning", "NativeScript discarding uncaught JS exception!");
		}
	}
	public boolean canSelect(int index)
	{
		Object[] args = new Object[1];
		args[0] = index;
		try {
			// With the false fallback, an item whose check throws is treated as not selectable;
			// canSwipe and canReorder behave the same way.
			return (boolean)com.pelmeria.Runtime.callJSMethod(this, "canSelect", boolean.class, args );
		} catch (Throwable _e_) {
			com.pelmeria.Runtime.passSuppressedExceptionToJs(_e_, "canSelect");
			android.util.Log.w("Warning", "NativeScript discarding uncaught JS exception!");
			return false;
		}
	}
	public boolean canSwipe(int position)
	{
		Object[] args = new Object[1];
		args[0] = position;
		try {
			return (boolean)com.pelmeria.Runtime.callJSMethod(this, "canSwipe", boolean.class, args );
		} catch (Throwable _e_) {
			com.pelmeria.Runtime.passSuppressedExceptionToJs(_e_, "canSwipe");
			android.util.Log.w("Warning", "NativeScript discarding uncaught JS exception!");
			return false;
		}
	}
	public boolean canReorder(int index)
	{
		Object[] args = new Object[1];
		args[0] = index;
		try {
			return (boolean)com.pelmeria.Runtime.callJSMethod(this, "canReorder", boolean.class, args );
		} catch (Throwable _e_) {
			com.pelmeria.Runtime.passSuppressedExceptionToJs(_e_, "canReorder");
			android.util.Log.w("Warning", "NativeScript discarding uncaught JS exception!");
			return false;
		}
	}
	public void onBindViewHolder(com.telerik.widget.list.ListViewHolder holder, int position, java.util.List<Object> payloads)
	{
		Object[] args = new Object[3];
		args[0] = holder;
		args[1] = position;
		// payloads is passed as the third argument, null or empty included, and is not inspected
		// here.
		args[2] = payloads;
		try {
			com.pelmeria.Runtime.callJSMethod(this, "onBindViewHolder", void.class, args );
		} catch (Throwable _e_) { 
			com.pelmeria.Runtime.passSuppressedExceptionToJs(_e_, "onBindViewHolder");
			android.util.Log.w("Warning", "NativeScript discarding uncaught JS exception!");
		}
	}
	public int getItemViewType(int position)
	{
		Object[] args = new Object[1];
		args[0] = position;
		try {
			// The result is unboxed from Integer, so a missing or non-integer result throws inside
			// the try and yields 0.
			return (int)com.pelmeria.Runtime.callJSMethod(this, "getItemViewType", int.class, args );
		} catch (Throwable _e_) {
			com.pelmeria.Runtime.passSuppressedExceptionToJs(_e_, "getItemViewType");
			android.util.Log.w("Warning", "NativeScript discarding uncaught JS exception!");
			// When the handler fails, every position maps to view type 0.
			return 0;
		}
	}

	public int hashCode__super()
	{
		// Here super is ListViewAdapter, so these reach its hashCode and equals rather than the
		// Object ones.
		return super.hashCode();
	}
	public boolean equals__super(Object other)
	{
		return super.equals(other);
	}
}
