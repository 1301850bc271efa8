/*
 * Wraps a native array of URL elements through a long handle that the public methods forward to
 * native calls. A returned element handle becomes a new URL wrapper, and 0 becomes null. Element
 * arguments go over as their handle, with 0 for null. Java URL[] arrays are built from the native
 * array, or pushed into it, element by element, and splice reuses that conversion on the handle it
 * gets back.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_URL {
	/**
	 * Native array handle for all calls; stays 0 for the NXType constructor and is zeroed after
	 * nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	
	public int length;
	/**
	 * Uses the handle already in the datatype instead of allocating one.
	 */
	public protobuf_array_URL(NXDatatype datatype) { cppHandle = datatype.getcppHandle(); }
	public protobuf_array_URL(NXType type) { _nxtype = type; }
	public protobuf_array_URL() { cppHandle = init_protobuf_array_URL(); }
	/**
	 * Non-null input is appended into a temporary array through pushAsValue and that array's
	 * handle goes to init; null input sends 0.
	 */
	public protobuf_array_URL(URL[] values) { 
			long cppHandle1 = 0; 
			if (values != null) {
				protobuf_array_URL _value = new protobuf_array_URL();
				_value.nxJavaArrayToCPPObject(values);
				cppHandle1 = _value.getcppHandle();
			}
			cppHandle = init_protobuf_array_URL(cppHandle1); 
	}	
	public long getcppHandle() { return cppHandle; }
	public void setcppHandle(long cppHandle) { this.cppHandle = cppHandle; }
	private native long init_protobuf_array_URL();
	private native long init_protobuf_array_URL(long _value);
	public int getlength() {
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long _cppHandle);
	public URL at(int _jindex) {
	    long dHandle = native_at(cppHandle, _jindex);
	    if (dHandle == 0) { 
		return null;
	    }
	    NXDatatype datatype = new NXDatatype(dHandle);
	    return (URL)new URL(datatype);	
	}
	private native long native_at(long _cppHandle, int _rindex);

	/**
	 * Wraps the native element handle in a new URL with no NXPopulateCPPToJObject call; handle 0
	 * gives null.
	 */
	public URL get(int _jindex) {
	    long dHandle = native_get(cppHandle, _jindex);
	    if (dHandle == 0) { 
		return null;
	    }
	    NXDatatype datatype = new NXDatatype(dHandle);
	    return (URL)new URL(datatype);	
	}
	private native long native_get(long _cppHandle, int _rindex);

	/**
	 * Calls NXPopulateCPPToJObject(true) on the wrapper before returning it, which at and get do
	 * not.
	 */
	public URL getAsValue(int _jindex) {
	    long dHandle = native_getAsValue(cppHandle, _jindex);
	    if (dHandle == 0) { 
		return null;
	    }
	    NXDatatype datatype = new NXDatatype(dHandle);
	    URL registry = new URL(datatype);
	    registry.NXPopulateCPPToJObject(true) ;
	    return registry;	
	}
	private native long native_getAsValue(long _cppHandle, int _rindex);

	public void push(int _jindex, URL _value) {
		long _valueCPP = 0;
		if ( _value != null) {
			_valueCPP = _value.getcppHandle(); 
		}
		native_push(cppHandle, _jindex, _valueCPP);
	}
	private native void native_push(long _cppHandle, int _rindex, long _value);
	public void push(URL _value){
		long _valueCPP = 0;
		if ( _value != null) {
			_valueCPP = _value.getcppHandle(); 
		}
		native_push(cppHandle, _valueCPP);
	}
	private native void native_push(long _cppHandle, long _value);

	/**
	 * WrapJObjectToCpp runs before the handle is read, and null sends handle 0.
	 */
	public void pushAsValue(URL _value){
		long _valueCPP = 0;
		if ( _value != null) {
			_value.WrapJObjectToCpp(); 
			_valueCPP = _value.getcppHandle(); 
		}
		native_pushAsValue(cppHandle, _valueCPP);
	}
	private native void native_pushAsValue(long _cppHandle, long _value);

	public void pushAsValue(int _jindex, URL _value){
		long _valueCPP = 0;
		if ( _value != null) {
			_value.WrapJObjectToCpp(); 
			_valueCPP = _value.getcppHandle(); 
		}
		native_pushAsValue(cppHandle, _jindex,_valueCPP);
	}
	private native void native_pushAsValue(long _cppHandle, int _rindex, long _value);

	/**
	 * Lookup is by element handle, with 0 for null.
	 */
	public int indexOf(URL _value) {
		long _valueCPP = 0;
		if ( _value != null) {
			_valueCPP = _value.getcppHandle(); 
		}
		return native_indexOf(cppHandle, _valueCPP);
	}
	private native int native_indexOf(long _cppHandle, long _value);
	public void erase(int _startIndex, int _noOfelements){
		native_erase(cppHandle, _startIndex, _noOfelements);
	}
	private native void native_erase(long _cppHandle, int _startIndex, int _noOfelements);
	public void CopyFrom(protobuf_array_URL _value){
		long _valueCPP = 0;
		if ( _value != null) {
		_valueCPP = _value.getcppHandle(); 
		}
		native_CopyFrom(cppHandle, _valueCPP);
	}
	private native void native_CopyFrom(long _cppHandle, long _value);
	public void clear() {
		 native_clear(cppHandle);
	} 
	private native void native_clear(long _cppHandle);

	/**
	 * Sends the element handle at the index, or 0 for null; the value is not passed through
	 * WrapJObjectToCpp first.
	 */
	public void replace(int _jindex, URL _value){
		long _valueCPP = 0;
		if ( _value != null) {
			_valueCPP = _value.getcppHandle(); 
		}
		native_replace(cppHandle, _jindex, _valueCPP);
	}
	private native void native_replace(long _cppHandle, int _rindex, long _value);
	/**
	 * Returns null when the native call yields handle 0; otherwise the handle is wrapped, read out
	 * through getAsValue and deleted, since release is true.
	 */
	public URL[] splice(int _startIndex, int _noOfelements) {
	    
	    long dHandle = native_splice(cppHandle, _startIndex, _noOfelements);
	    if (dHandle == 0) { 
	    return null;
	    }
	    NXDatatype datatype = new NXDatatype(dHandle);
	    protobuf_array_URL dl = new protobuf_array_URL(datatype); 
	    return dl.nxCPPObjectToJavaArray(true);	
    }
    private native long native_splice(long _cppHandle, int _startIndex, int _noOfelements);

    /**
     * Does not clear cppHandle, so only nxCPPObjectToJavaArray zeroes it after deleting.
     */
    public void delete() {
			native_delete(cppHandle);
	}
	private native void native_delete(long _cppHandle);
	/**
	 * The result is sized by getlength before the loop, e.g. length 2 fills values[0] and
	 * values[1] via getAsValue; releasing then deletes the native array and sets cppHandle to 0.
	 */
	public URL[] nxCPPObjectToJavaArray(boolean _releaseCpp){
		URL [] values = new URL [getlength()];
    	for (int i=0 ; i < getlength(); i++){
    		values[i] = getAsValue(i);
    	}
		
	 	if (_releaseCpp) {
 			delete();
 			cppHandle = 0;
 		}
 		return values;
	}
	/**
	 * Pushes in array order; a null array throws NullPointerException, and null elements go over
	 * as handle 0.
	 */
	public void nxJavaArrayToCPPObject(URL [] values){
		for( int i =0 ; i< values.length; i++){
			pushAsValue(values[i]);
		}
	} 
}
