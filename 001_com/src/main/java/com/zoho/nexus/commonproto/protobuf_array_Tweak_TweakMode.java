/*
 * Wraps a native array of Tweak_TweakMode enum values behind a long handle, exchanging each
 * element with the native side as its int ordinal. Reads map the returned int back through
 * Tweak_TweakMode.getEnumFromOrdinal. Writes send value.ordinal(), so a null value throws
 * NullPointerException before any native call. Whole-array conversion and splice follow the same
 * handle and release pattern as the object arrays, but elements are read with get because there is
 * no getAsValue.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Tweak_TweakMode {
	/**
	 * Handle given to every native call; 0 after a releasing conversion or when built from an
	 * NXType.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	
	public int length;
	public protobuf_array_Tweak_TweakMode(NXDatatype datatype) { cppHandle = datatype.getcppHandle(); }
	public protobuf_array_Tweak_TweakMode(NXType type) { _nxtype = type; }
	public protobuf_array_Tweak_TweakMode() { cppHandle = init_protobuf_array_Tweak_TweakMode(); }
	/**
	 * Builds a temporary array from the values with pushAsValue and passes its handle to init; a
	 * null array passes 0.
	 */
	public protobuf_array_Tweak_TweakMode(Tweak_TweakMode[] values) { 
			long cppHandle1 = 0; 
			if (values != null) {
				protobuf_array_Tweak_TweakMode _value = new protobuf_array_Tweak_TweakMode();
				_value.nxJavaArrayToCPPObject(values);
				cppHandle1 = _value.getcppHandle();
			}
			cppHandle = init_protobuf_array_Tweak_TweakMode(cppHandle1); 
	}	
	public long getcppHandle() { return cppHandle; }
	public void setcppHandle(long cppHandle) { this.cppHandle = cppHandle; }
	private native long init_protobuf_array_Tweak_TweakMode();
	private native long init_protobuf_array_Tweak_TweakMode(long _value);
	public int getlength() {
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long _cppHandle);
	/**
	 * The native side returns an int that is turned into the constant via getEnumFromOrdinal, e.g.
	 * 1 maps to the constant whose ordinal is 1.
	 */
	public Tweak_TweakMode at(int _jindex) {
		int _cppenumindex = native_at(cppHandle, _jindex);
		return Tweak_TweakMode.getEnumFromOrdinal(_cppenumindex);
	}
	private native int native_at(long _cppHandle, int _rindex);

	public Tweak_TweakMode get(int _jindex) {
		int _cppenumindex = native_get(cppHandle, _jindex);
		return Tweak_TweakMode.getEnumFromOrdinal(_cppenumindex);
	}
	private native int native_get(long _cppHandle, int _rindex);

	/**
	 * Sends the ordinal, so a null value fails with NullPointerException here rather than being
	 * sent as 0.
	 */
	public void push(int _jindex, Tweak_TweakMode _value) {
		native_push(cppHandle, _jindex, _value.ordinal());
	}
	private native void native_push(long _cppHandle, int _rindex, int _value);
	public void push(Tweak_TweakMode _value){
		native_push(cppHandle, _value.ordinal());
	}
	private native void native_push(long _cppHandle, int _value);

	public void pushAsValue(Tweak_TweakMode _value){
		native_pushAsValue(cppHandle, _value.ordinal());
	}
	private native void native_pushAsValue(long _cppHandle, int _value);

	public void pushAsValue(int _jindex, Tweak_TweakMode _value){
		native_pushAsValue(cppHandle, _jindex,_value.ordinal());
	}
	private native void native_pushAsValue(long _cppHandle, int _rindex, int _value);

	/**
	 * Searches by ordinal, so a null value throws NullPointerException.
	 */
	public int indexOf(Tweak_TweakMode _value) {
		return native_indexOf(cppHandle, _value.ordinal());
	}
	private native int native_indexOf(long _cppHandle, int _value);
	public void erase(int _startIndex, int _noOfelements){
		native_erase(cppHandle, _startIndex, _noOfelements);
	}
	private native void native_erase(long _cppHandle, int _startIndex, int _noOfelements);
	/**
	 * Only the source array is passed by handle, so a null source is allowed and becomes 0.
	 */
	public void CopyFrom(protobuf_array_Tweak_TweakMode _value){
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

	public void replace(int _jindex, Tweak_TweakMode _value){
		native_replace(cppHandle, _jindex, _value.ordinal());
	}
	private native void native_replace(long _cppHandle, int _rindex, int _value);
	/**
	 * A zero handle returns null; otherwise the handle is wrapped and converted with release true,
	 * which deletes it after get has read each ordinal.
	 */
	public Tweak_TweakMode[] splice(int _startIndex, int _noOfelements) {
	    
	    long dHandle = native_splice(cppHandle, _startIndex, _noOfelements);
	    if (dHandle == 0) { 
	    return null;
	    }
	    NXDatatype datatype = new NXDatatype(dHandle);
	    protobuf_array_Tweak_TweakMode dl = new protobuf_array_Tweak_TweakMode(datatype); 
	    return dl.nxCPPObjectToJavaArray(true);	
    }
    private native long native_splice(long _cppHandle, int _startIndex, int _noOfelements);

    public void delete() {
			native_delete(cppHandle);
	}
	private native void native_delete(long _cppHandle);
	/**
	 * Length is read once to size the result, then get(i) fills each slot; e.g. native ordinals 0,
	 * 2 become the constants with those ordinals.
	 */
	public Tweak_TweakMode[] nxCPPObjectToJavaArray(boolean _releaseCpp){
		Tweak_TweakMode [] values = new Tweak_TweakMode [getlength()];
    	for (int i=0 ; i < getlength(); i++){
    		values[i] = get(i);
    	}
		
	 	if (_releaseCpp) {
 			delete();
 			cppHandle = 0;
 		}
 		return values;
	}
	/**
	 * Appends in order; any null element throws NullPointerException at ordinal().
	 */
	public void nxJavaArrayToCPPObject(Tweak_TweakMode [] values){
		for( int i =0 ; i< values.length; i++){
			pushAsValue(values[i]);
		}
	} 
}
