/*
 * Wraps a native array of Time elements behind a long handle, and each method forwards to a native
 * call that takes that handle first. Reads turn a returned element handle into a Time wrapper,
 * where handle 0 means no element and yields null. Writes pass the element's handle, or 0 for a
 * null value. The two nx conversion methods move whole Java arrays in and out one element at a
 * time, and the Time[] constructor is built on one of them.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Time {
	/**
	 * Handle passed to every native call; stays 0 until a constructor or setcppHandle sets it, and
	 * is reset to 0 after nxCPPObjectToJavaArray releases the native side.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	
	public int length;
	/**
	 * Adopts the handle the datatype already holds without allocating, which is how splice views
	 * the array it gets back.
	 */
	public protobuf_array_Time(NXDatatype datatype) { cppHandle = datatype.getcppHandle(); }
	/**
	 * Only records the type; cppHandle keeps its default of 0.
	 */
	public protobuf_array_Time(NXType type) { _nxtype = type; }
	public protobuf_array_Time() { cppHandle = init_protobuf_array_Time(); }
	/**
	 * Fills a temporary array by appending each value with pushAsValue, then hands that array's
	 * handle to the one-argument init; a null array sends 0 instead.
	 */
	public protobuf_array_Time(Time[] values) { 
			long cppHandle1 = 0; 
			if (values != null) {
				protobuf_array_Time _value = new protobuf_array_Time();
				_value.nxJavaArrayToCPPObject(values);
				cppHandle1 = _value.getcppHandle();
			}
			cppHandle = init_protobuf_array_Time(cppHandle1); 
	}	
	public long getcppHandle() { return cppHandle; }
	public void setcppHandle(long cppHandle) { this.cppHandle = cppHandle; }
	private native long init_protobuf_array_Time();
	private native long init_protobuf_array_Time(long _value);
	public int getlength() {
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long _cppHandle);
	/**
	 * at and get both wrap the element handle in a new Time, or return null for handle 0, and
	 * unlike getAsValue they never call NXPopulateCPPToJObject.
	 */
	public Time at(int _jindex) {
	    long dHandle = native_at(cppHandle, _jindex);
	    if (dHandle == 0) { 
		return null;
	    }
	    NXDatatype datatype = new NXDatatype(dHandle);
	    return (Time)new Time(datatype);	
	}
	private native long native_at(long _cppHandle, int _rindex);

	public Time get(int _jindex) {
	    long dHandle = native_get(cppHandle, _jindex);
	    if (dHandle == 0) { 
		return null;
	    }
	    NXDatatype datatype = new NXDatatype(dHandle);
	    return (Time)new Time(datatype);	
	}
	private native long native_get(long _cppHandle, int _rindex);

	/**
	 * Same lookup as get, but calls NXPopulateCPPToJObject(true) on the new Time before returning
	 * it; nxCPPObjectToJavaArray reads every element through here.
	 */
	public Time getAsValue(int _jindex) {
	    long dHandle = native_getAsValue(cppHandle, _jindex);
	    if (dHandle == 0) { 
		return null;
	    }
	    NXDatatype datatype = new NXDatatype(dHandle);
	    Time registry = new Time(datatype);
	    registry.NXPopulateCPPToJObject(true) ;
	    return registry;	
	}
	private native long native_getAsValue(long _cppHandle, int _rindex);

	public void push(int _jindex, Time _value) {
		long _valueCPP = 0;
		if ( _value != null) {
			_valueCPP = _value.getcppHandle(); 
		}
		native_push(cppHandle, _jindex, _valueCPP);
	}
	private native void native_push(long _cppHandle, int _rindex, long _value);
	public void push(Time _value){
		long _valueCPP = 0;
		if ( _value != null) {
			_valueCPP = _value.getcppHandle(); 
		}
		native_push(cppHandle, _valueCPP);
	}
	private native void native_push(long _cppHandle, long _value);

	/**
	 * Calls WrapJObjectToCpp on the value before reading its handle, a step push skips.
	 */
	public void pushAsValue(Time _value){
		long _valueCPP = 0;
		if ( _value != null) {
			_value.WrapJObjectToCpp(); 
			_valueCPP = _value.getcppHandle(); 
		}
		native_pushAsValue(cppHandle, _valueCPP);
	}
	private native void native_pushAsValue(long _cppHandle, long _value);

	public void pushAsValue(int _jindex, Time _value){
		long _valueCPP = 0;
		if ( _value != null) {
			_value.WrapJObjectToCpp(); 
			_valueCPP = _value.getcppHandle(); 
		}
		native_pushAsValue(cppHandle, _jindex,_valueCPP);
	}
	private native void native_pushAsValue(long _cppHandle, int _rindex, long _value);

	public int indexOf(Time _value) {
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
	public void CopyFrom(protobuf_array_Time _value){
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

	public void replace(int _jindex, Time _value){
		long _valueCPP = 0;
		if ( _value != null) {
			_valueCPP = _value.getcppHandle(); 
		}
		native_replace(cppHandle, _jindex, _valueCPP);
	}
	private native void native_replace(long _cppHandle, int _rindex, long _value);
	/**
	 * Returns null when the native call gives handle 0; otherwise the returned handle is wrapped
	 * and converted with release true, so it is deleted once getAsValue has read each element.
	 */
	public Time[] splice(int _startIndex, int _noOfelements) {
	    
	    long dHandle = native_splice(cppHandle, _startIndex, _noOfelements);
	    if (dHandle == 0) { 
	    return null;
	    }
	    NXDatatype datatype = new NXDatatype(dHandle);
	    protobuf_array_Time dl = new protobuf_array_Time(datatype); 
	    return dl.nxCPPObjectToJavaArray(true);	
    }
    private native long native_splice(long _cppHandle, int _startIndex, int _noOfelements);

    /**
     * Leaves cppHandle unchanged; callers that must not reuse it set it to 0, as
     * nxCPPObjectToJavaArray does.
     */
    public void delete() {
			native_delete(cppHandle);
	}
	private native void native_delete(long _cppHandle);
	/**
	 * Sizes the result from getlength before looping, e.g. length 3 gives slots 0 to 2 filled by
	 * getAsValue(0..2).
	 */
	public Time[] nxCPPObjectToJavaArray(boolean _releaseCpp){
		Time [] values = new Time [getlength()];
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
	 * Appends in array order, so a null array throws NullPointerException and a null element is
	 * sent as handle 0.
	 */
	public void nxJavaArrayToCPPObject(Time [] values){
		for( int i =0 ; i< values.length; i++){
			pushAsValue(values[i]);
		}
	} 
}
