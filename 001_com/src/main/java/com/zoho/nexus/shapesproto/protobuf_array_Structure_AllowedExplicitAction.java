/*
 * Wraps a native array of Structure_AllowedExplicitAction enum values behind a long handle and
 * forwards each operation to a private native method with that handle first. Values travel as
 * ordinals: writers send value.ordinal() and readers convert the returned int through
 * getEnumFromOrdinal. Building from a Java array and splicing both go through temporary wrappers
 * whose native memory is released with delete.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Structure_AllowedExplicitAction {
	
	/**
	 * Native array address used by every native call; nxCPPObjectToJavaArray(true) sets it to 0.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
	/**
	 * Takes over the NXDatatype's handle without allocating, so both objects share one native
	 * array and only one should delete it.
	 */
	public protobuf_array_Structure_AllowedExplicitAction (NXDatatype handle) {
		cppHandle = handle.getcppHandle();
	}
	/**
	 * Sets only the type tag; cppHandle stays 0 until setcppHandle assigns one.
	 */
	public protobuf_array_Structure_AllowedExplicitAction (NXType nxt) {
	_nxtype = nxt;
	}
	public protobuf_array_Structure_AllowedExplicitAction () {
	cppHandle = init_protobuf_array_Structure_AllowedExplicitAction();	}
	
	/**
	 * Pushes arr's ordinals into a temporary native array, builds this array from it with the
	 * copying init overload, then deletes the temporary; a null arr sends handle 0 to the init,
	 * and an empty arr creates and frees an empty temporary.
	 */
	public protobuf_array_Structure_AllowedExplicitAction (Structure_AllowedExplicitAction[] arr) {
		long ithandle = 0;
		protobuf_array_Structure_AllowedExplicitAction ct = null;
		if (arr != null) {
			ct = new protobuf_array_Structure_AllowedExplicitAction ();
			ct.nxJavaArrayToCPPObject(arr);
			ithandle = ct.getcppHandle();
		}
		cppHandle = init_protobuf_array_Structure_AllowedExplicitAction(ithandle);
		if (ct != null)
			ct.delete();
	}
	
	public long getcppHandle () {
		return cppHandle;
	}
	/**
	 * Overwrites the handle without freeing the previous native array.
	 */
	public void setcppHandle (long lp) {
		cppHandle = lp;
	}
	
	/*****************************************************************************************/
  /*                                                                                       */
  /* protobuf_array_Structure_AllowedExplicitAction                                       */
  /*                                                                                       */
  /*****************************************************************************************/
	private native long init_protobuf_array_Structure_AllowedExplicitAction ();
	private native long init_protobuf_array_Structure_AllowedExplicitAction (long cppCopyFrom);
  
	public int getlength (){
		int _pres_ = native_getlength((long)cppHandle);
	return _pres_;
	}
	private native int native_getlength (long ithandle);
	
	/**
	 * Maps the native int back through getEnumFromOrdinal; get does the same through a separate
	 * native method.
	 */
	public Structure_AllowedExplicitAction at (int _index){
		int lhandle = native_at((long)cppHandle,(int)_index);
		return Structure_AllowedExplicitAction.getEnumFromOrdinal(lhandle);
	}
	private native int native_at (long ithandle,  int _index);
	public Structure_AllowedExplicitAction get (int _index){
		int lhandle = native_get((long)cppHandle,(int)_index);
		return Structure_AllowedExplicitAction.getEnumFromOrdinal(lhandle);
	}
	private native int native_get (long ithandle,  int _index);
	/**
	 * Sends the ordinal, so a null _value throws NullPointerException before the native call.
	 */
	public void push (int _index,  Structure_AllowedExplicitAction _value){
		native_push((long)cppHandle,(int)_index, _value.ordinal());
	}
	private native void native_push (long ithandle,  int _index, int _value);
	public void push (Structure_AllowedExplicitAction _value){
		native_push((long)cppHandle, _value.ordinal());
	}
	private native void native_push (long ithandle,  int _value);
	/**
	 * Sends the same ordinal as push for enum values; nxJavaArrayToCPPObject appends through this
	 * overload.
	 */
	public void pushAsValue (Structure_AllowedExplicitAction _x){
		
		native_pushAsValue((long)cppHandle, _x.ordinal());
	}
	private native void native_pushAsValue (long ithandle,  int _x);
	
	public void pushAsValue (int _index, Structure_AllowedExplicitAction _x){
		
		native_pushAsValue((long)cppHandle,(int) _index, _x.ordinal());
	}
	private native void native_pushAsValue (long ithandle, int _index,  int _x);
	
	/**
	 * Searches by ordinal and returns the index the native side reports.
	 */
	public int indexOf (Structure_AllowedExplicitAction _key){
		int _pres_ = native_indexOf((long)cppHandle, _key.ordinal());
	return _pres_;
	}
	private native int native_indexOf (long ithandle,  int _key);
	public void erase (int _start,  int _end){
		native_erase((long)cppHandle,(int)_start,(int)_end);
	}
	private native void native_erase (long ithandle,  int _start,  int _end);
	
	/**
	 * A null source becomes handle 0.
	 */
	public void CopyFrom (protobuf_array_Structure_AllowedExplicitAction _this){
		long  lhandle =0 ;
		if(_this != null) 
			lhandle = _this.getcppHandle();
		native_CopyFrom((long)cppHandle, lhandle);
	}
	private native void native_CopyFrom (long ithandle,  long _this);
	
	
	public void clear (){
		native_clear((long)cppHandle);
	}
	private native void native_clear (long ithandle );
	
	public void replace (int _index, Structure_AllowedExplicitAction _swapvalue){
		native_replace((long)cppHandle,(int)_index,_swapvalue.ordinal());
	}
	private native void native_replace (long ithandle,  int _index,  int _swapvalue);
	
	// Removes the range natively and returns the removed elements; the native result array is freed.
	public Structure_AllowedExplicitAction[] splice (int _start, int _end){
		long ithandle = native_splice((long)cppHandle, (int)_start,_end);
		// A 0 handle from native code yields null rather than an empty array.
		if (ithandle == 0)
			return null;

		NXDatatype ARpObj = new NXDatatype(ithandle);
		protobuf_array_Structure_AllowedExplicitAction  ARpObj_protobuf_array_Structure_AllowedExplicitAction = new protobuf_array_Structure_AllowedExplicitAction(ARpObj) ; 
		// Passing true frees the native result array after its values are copied out.
		Structure_AllowedExplicitAction[] ARpObj_arr = ARpObj_protobuf_array_Structure_AllowedExplicitAction.nxCPPObjectToJavaArray(true);
		return  ARpObj_arr;

	}
	private native long native_splice (long ithandle,  int _start,  int _end);
	public void delete ()
	{
		// Frees the native array but keeps cppHandle; nxCPPObjectToJavaArray zeroes it itself.
		native_delete(cppHandle);
	}
  	private native void native_delete(long ithandle);
	// Copies the native elements into a Java array, optionally freeing the native array afterwards.
	public Structure_AllowedExplicitAction[] nxCPPObjectToJavaArray (boolean delete)
	    {

		  // Sizes the result from the native length; a length of 2 gives {get(0), get(1)}.
		  Structure_AllowedExplicitAction[] ta = new Structure_AllowedExplicitAction[getlength()];
		  for (int i = 0; i < getlength() ; i++ )
		  {
		     ta[i] = get (i);
		  }
		  if (delete == true)
		  {
		     delete();
		     // Zeroing the handle means this wrapper no longer holds the freed address.
		     cppHandle = 0;
		  }
  		return ta;
		}
		public void nxJavaArrayToCPPObject (Structure_AllowedExplicitAction[] arr) {
    			
			
			// Appends after any existing elements, in array order; a null arr throws
			// NullPointerException.
			for (int i = 0; i < arr.length; i++) {
				this.pushAsValue(arr[i]);
			}
			
		}
}
