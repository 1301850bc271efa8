/*
 * Wraps a native array of Structure objects behind a long handle and routes every operation to a
 * private native method taking that handle. Elements travel as native handles: push, indexOf and
 * replace send an element's cppHandle, or 0 for null, and at and get wrap each returned handle in
 * a new Structure. The AsValue forms sync fields, calling WrapJObjectToCpp before pushing and
 * NXPopulateCPPToJObject(true) after reading. Converting to or from a Java array uses a temporary
 * wrapper that is released with delete.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Structure {
	
	/**
	 * Native array address given to every native call; nxCPPObjectToJavaArray(true) sets it to 0.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
	/**
	 * Takes over the NXDatatype's handle without allocating, so the two objects share one native
	 * array and only one should delete it.
	 */
	public protobuf_array_Structure (NXDatatype handle) {
		cppHandle = handle.getcppHandle();
	}
	/**
	 * Sets only the type tag, so cppHandle stays 0 until setcppHandle is called.
	 */
	public protobuf_array_Structure (NXType nxt) {
	_nxtype = nxt;
	}
	public protobuf_array_Structure () {
	cppHandle = init_protobuf_array_Structure();	}
	
	/**
	 * Builds a temporary native array through pushAsValue, which writes each element's Java fields
	 * natively, creates this array from it with the copying init overload and deletes the
	 * temporary; with a null arr the init receives handle 0.
	 */
	public protobuf_array_Structure (Structure[] arr) {
		long ithandle = 0;
		protobuf_array_Structure ct = null;
		if (arr != null) {
			ct = new protobuf_array_Structure ();
			ct.nxJavaArrayToCPPObject(arr);
			ithandle = ct.getcppHandle();
		}
		cppHandle = init_protobuf_array_Structure(ithandle);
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
  /* protobuf_array_Structure                                       */
  /*                                                                                       */
  /*****************************************************************************************/
	private native long init_protobuf_array_Structure ();
	private native long init_protobuf_array_Structure (long cppCopyFrom);
  
	public int getlength (){
		int _pres_ = native_getlength((long)cppHandle);
	return _pres_;
	}
	private native int native_getlength (long ithandle);
	
	/**
	 * Returns null for a 0 handle, otherwise a new wrapper whose fields are not populated; get
	 * does the same through its own native method.
	 */
	public Structure at (int _index){
		long lhandle = native_at((long)cppHandle,(int)_index);
		if (lhandle == 0)
			return null;
		NXDatatype Refobj = new NXDatatype(lhandle);
		Structure  Refobj_Structure = new Structure (Refobj); 
		return Refobj_Structure;
	}
	private native long native_at (long ithandle,  int _index);
	public Structure get (int _index){
		long lhandle = native_get((long)cppHandle,(int)_index);
		if (lhandle == 0)
			return null;
		NXDatatype Refobj = new NXDatatype(lhandle);
		Structure  Refobj_Structure = new Structure (Refobj); 
		return Refobj_Structure;
	}
	private native long native_get (long ithandle,  int _index);
	// Returns the element with its fields populated from the native object.
	public Structure getAsValue (int _index){
		long lhandle = native_getAsValue((long)cppHandle,(int)_index);
		if (lhandle == 0)
			return null;
		NXDatatype Refobj = new NXDatatype(lhandle);
		Structure  Refobj_Structure = new Structure (Refobj); 
		Refobj_Structure.NXPopulateCPPToJObject(true);
		return Refobj_Structure;
	}
	private native long native_getAsValue (long ithandle,  int _index);
	/**
	 * Sends the element's handle as it stands, skipping the field sync; a null element is sent as
	 * 0.
	 */
	public void push (int _index,  Structure _value){
		long  lhandle =0 ;
		if(_value != null) 
			lhandle = _value.getcppHandle();
		native_push((long)cppHandle,(int)_index, lhandle);
	}
	private native void native_push (long ithandle,  int _index, long _value);
	public void push (Structure _value){
		long  lhandle =0 ;
		if(_value != null) 
			lhandle = _value.getcppHandle();
		native_push((long)cppHandle, lhandle);
	}
	private native void native_push (long ithandle,  long _value);
	// Writes the Java-side fields to the native object before pushing it.
	public void pushAsValue (Structure _x){
		long  lhandle =0 ;
		if(_x != null) {
			// Null elements skip the sync and are sent as handle 0.
			_x.WrapJObjectToCpp();
			lhandle = _x.getcppHandle();
		}
		native_pushAsValue((long)cppHandle, lhandle);
	}
	private native void native_pushAsValue (long ithandle,  long _x);
	
	public void pushAsValue (int _index, Structure _x){
		long  lhandle =0 ;
		if(_x != null) {
			_x.WrapJObjectToCpp();
			lhandle = _x.getcppHandle();
		}
		native_pushAsValue((long)cppHandle,(int) _index, lhandle);
	}
	private native void native_pushAsValue (long ithandle, int _index,  long _x);
	
	/**
	 * Searches by native handle; a null key becomes 0.
	 */
	public int indexOf (Structure _key){
		long  lhandle =0 ;
		if(_key != null) 
			lhandle = _key.getcppHandle();
		int _pres_ = native_indexOf((long)cppHandle, lhandle);
	return _pres_;
	}
	private native int native_indexOf (long ithandle,  long _key);
	public void erase (int _start,  int _end){
		native_erase((long)cppHandle,(int)_start,(int)_end);
	}
	private native void native_erase (long ithandle,  int _start,  int _end);
	
	/**
	 * A null source becomes handle 0.
	 */
	public void CopyFrom (protobuf_array_Structure _this){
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
	
	/**
	 * No WrapJObjectToCpp step here, unlike pushAsValue, so unsynced Java fields are not written
	 * before the swap.
	 */
	public void replace (int _index, Structure _swapvalue){
		long  lhandle =0 ;
		if(_swapvalue != null) 
			lhandle = _swapvalue.getcppHandle();
		native_replace((long)cppHandle,(int)_index,lhandle);
	}
	private native void native_replace (long ithandle,  int _index,  long _swapvalue);
	
	// Removes the range natively and returns the removed elements; the native result array is freed.
	public Structure[] splice (int _start, int _end){
		long ithandle = native_splice((long)cppHandle, (int)_start,_end);
		// A 0 handle from native code yields null rather than an empty array.
		if (ithandle == 0)
			return null;

		NXDatatype ARpObj = new NXDatatype(ithandle);
		protobuf_array_Structure  ARpObj_protobuf_array_Structure = new protobuf_array_Structure(ARpObj) ; 
		// Passing true frees the native result array after its elements are read.
		Structure[] ARpObj_arr = ARpObj_protobuf_array_Structure.nxCPPObjectToJavaArray(true);
		return  ARpObj_arr;

	}
	private native long native_splice (long ithandle,  int _start,  int _end);
	public void delete ()
	{
		// Frees the native array but does not clear cppHandle; nxCPPObjectToJavaArray zeroes it
		// after calling this.
		native_delete(cppHandle);
	}
  	private native void native_delete(long ithandle);
	// Copies the native elements into a Java array, optionally freeing the native array afterwards.
	public Structure[] nxCPPObjectToJavaArray (boolean delete)
	    {

		  // Each slot is read through getAsValue and so arrives with populated fields; a length of
		  // 3 yields getAsValue(0) through getAsValue(2).
		  Structure[] ta = new Structure[getlength()];
		  for (int i = 0; i < getlength() ; i++ )
		  {
		     ta[i] = getAsValue (i);
		  }
		  if (delete == true)
		  {
		     delete();
		     // Zeroing the handle means this wrapper no longer holds the freed address.
		     cppHandle = 0;
		  }
  		return ta;
		}
		public void nxJavaArrayToCPPObject (Structure[] arr) {
    			
			
			// Appends each element after whatever the native array already holds; a null arr
			// throws NullPointerException.
			for (int i = 0; i < arr.length; i++) {
				this.pushAsValue(arr[i]);
			}
			
		}
}
