/*
 * Wraps a native array of Tweak elements through a long handle that each public method passes to a
 * matching native call. Element handles returned by the native side become Tweak wrappers, with 0
 * turned into null. Elements going in are passed by handle, and 0 stands for null. Whole Java
 * arrays are converted in either direction by pushing or reading element by element, and splice
 * returns its removed range as a Java array through the same conversion.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Tweak {
	/**
	 * Native array handle; 0 for an instance built with the NXType constructor, and after a
	 * releasing conversion.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	
	public int length;
	/**
	 * Shares the datatype's existing handle, so no new native array is created.
	 */
	public protobuf_array_Tweak(NXDatatype datatype) { cppHandle = datatype.getcppHandle(); }
	public protobuf_array_Tweak(NXType type) { _nxtype = type; }
	public protobuf_array_Tweak() { cppHandle = init_protobuf_array_Tweak(); }
	/**
	 * A non-null array is first pushed element by element into a fresh temporary array, whose
	 * handle is then passed to init; null skips that and passes 0.
	 */
	public protobuf_array_Tweak(Tweak[] values) { 
			long cppHandle1 = 0; 
			if (values != null) {
				protobuf_array_Tweak _value = new protobuf_array_Tweak();
				_value.nxJavaArrayToCPPObject(values);
				cppHandle1 = _value.getcppHandle();
			}
			cppHandle = init_protobuf_array_Tweak(cppHandle1); 
	}	
	public long getcppHandle() { return cppHandle; }
	public void setcppHandle(long cppHandle) { this.cppHandle = cppHandle; }
	private native long init_protobuf_array_Tweak();
	private native long init_protobuf_array_Tweak(long _value);
	public int getlength() {
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long _cppHandle);
	/**
	 * Returns a wrapper around the native element handle without populating it; handle 0 gives
	 * null.
	 */
	public Tweak at(int _jindex) {
	    long dHandle = native_at(cppHandle, _jindex);
	    if (dHandle == 0) { 
		return null;
	    }
	    NXDatatype datatype = new NXDatatype(dHandle);
	    return (Tweak)new Tweak(datatype);	
	}
	private native long native_at(long _cppHandle, int _rindex);

	public Tweak get(int _jindex) {
	    long dHandle = native_get(cppHandle, _jindex);
	    if (dHandle == 0) { 
		return null;
	    }
	    NXDatatype datatype = new NXDatatype(dHandle);
	    return (Tweak)new Tweak(datatype);	
	}
	private native long native_get(long _cppHandle, int _rindex);

	/**
	 * Unlike at and get, populates the new Tweak with NXPopulateCPPToJObject(true) before
	 * returning it.
	 */
	public Tweak getAsValue(int _jindex) {
	    long dHandle = native_getAsValue(cppHandle, _jindex);
	    if (dHandle == 0) { 
		return null;
	    }
	    NXDatatype datatype = new NXDatatype(dHandle);
	    Tweak registry = new Tweak(datatype);
	    registry.NXPopulateCPPToJObject(true) ;
	    return registry;	
	}
	private native long native_getAsValue(long _cppHandle, int _rindex);

	/**
	 * Passes the value's current handle as is, or 0 for null, together with the index; no
	 * WrapJObjectToCpp step, unlike pushAsValue.
	 */
	public void push(int _jindex, Tweak _value) {
		long _valueCPP = 0;
		if ( _value != null) {
			_valueCPP = _value.getcppHandle(); 
		}
		native_push(cppHandle, _jindex, _valueCPP);
	}
	private native void native_push(long _cppHandle, int _rindex, long _value);
	public void push(Tweak _value){
		long _valueCPP = 0;
		if ( _value != null) {
			_valueCPP = _value.getcppHandle(); 
		}
		native_push(cppHandle, _valueCPP);
	}
	private native void native_push(long _cppHandle, long _value);

	public void pushAsValue(Tweak _value){
		long _valueCPP = 0;
		if ( _value != null) {
			_value.WrapJObjectToCpp(); 
			_valueCPP = _value.getcppHandle(); 
		}
		native_pushAsValue(cppHandle, _valueCPP);
	}
	private native void native_pushAsValue(long _cppHandle, long _value);

	/**
	 * Index variant of pushAsValue: WrapJObjectToCpp runs on a non-null value before its handle is
	 * sent.
	 */
	public void pushAsValue(int _jindex, Tweak _value){
		long _valueCPP = 0;
		if ( _value != null) {
			_value.WrapJObjectToCpp(); 
			_valueCPP = _value.getcppHandle(); 
		}
		native_pushAsValue(cppHandle, _jindex,_valueCPP);
	}
	private native void native_pushAsValue(long _cppHandle, int _rindex, long _value);

	public int indexOf(Tweak _value) {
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
	/**
	 * Sends the source array's handle, or 0 when the source is null.
	 */
	public void CopyFrom(protobuf_array_Tweak _value){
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

	public void replace(int _jindex, Tweak _value){
		long _valueCPP = 0;
		if ( _value != null) {
			_valueCPP = _value.getcppHandle(); 
		}
		native_replace(cppHandle, _jindex, _valueCPP);
	}
	private native void native_replace(long _cppHandle, int _rindex, long _value);
	/**
	 * A zero handle from the native splice yields null; any other handle is wrapped, converted to
	 * Tweak[] by getAsValue, and then deleted because release is true.
	 */
	public Tweak[] splice(int _startIndex, int _noOfelements) {
	    
	    long dHandle = native_splice(cppHandle, _startIndex, _noOfelements);
	    if (dHandle == 0) { 
	    return null;
	    }
	    NXDatatype datatype = new NXDatatype(dHandle);
	    protobuf_array_Tweak dl = new protobuf_array_Tweak(datatype); 
	    return dl.nxCPPObjectToJavaArray(true);	
    }
    private native long native_splice(long _cppHandle, int _startIndex, int _noOfelements);

    public void delete() {
			native_delete(cppHandle);
	}
	private native void native_delete(long _cppHandle);
	/**
	 * The array length is taken once before the loop, and each slot i is filled with
	 * getAsValue(i); with _releaseCpp true the native array is deleted and cppHandle becomes 0, so
	 * later calls on this wrapper pass handle 0.
	 */
	public Tweak[] nxCPPObjectToJavaArray(boolean _releaseCpp){
		Tweak [] values = new Tweak [getlength()];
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
	 * Each element goes through pushAsValue in order; a null array throws NullPointerException.
	 */
	public void nxJavaArrayToCPPObject(Tweak [] values){
		for( int i =0 ; i< values.length; i++){
			pushAsValue(values[i]);
		}
	} 
}
