/*
 * Wraps a native array of SmartModifier_SmartModifierValue_NumberValue_NumberValueType enum values
 * behind the long handle cppHandle, and forwards each list operation to a native method with that
 * handle. Elements cross the boundary as int ordinals, not handles. Outgoing values are sent as
 * value.ordinal(), and incoming ints are turned back into constants through getEnumFromOrdinal.
 * The array constructor and splice rely on nxJavaArrayToCPPObject and nxCPPObjectToJavaArray to
 * move whole arrays in each direction.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SmartModifier_SmartModifierValue_NumberValue_NumberValueType {
	/**
	 * Handle used by every native call. It stays 0 after the NXType constructor and is reset to 0
	 * after a releasing conversion.
	 */
	private long cppHandle = 0;
	private NXType _nxtype = NXType.PTR;
	public int length;
	
	/**
	 * Takes the handle from an existing NXDatatype without allocating a new native array.
	 */
	public protobuf_array_SmartModifier_SmartModifierValue_NumberValue_NumberValueType (NXDatatype _arr) {
		cppHandle = _arr.getcppHandle();
	}
	
	/**
	 * Sets only the type tag. cppHandle remains 0 until setcppHandle is called.
	 */
	public protobuf_array_SmartModifier_SmartModifierValue_NumberValue_NumberValueType(NXType _type) {
	    _nxtype = _type;
	}

	public protobuf_array_SmartModifier_SmartModifierValue_NumberValue_NumberValueType() {
		this.cppHandle = init_protobuf_array_SmartModifier_SmartModifierValue_NumberValue_NumberValueType();
	}

	/**
	 * Builds a temporary array from _value by pushing each ordinal, then passes its handle to the
	 * one-argument native init. A null _value sends 0.
	 */
	public protobuf_array_SmartModifier_SmartModifierValue_NumberValue_NumberValueType(SmartModifier_SmartModifierValue_NumberValue_NumberValueType[] _value) {
		long handle = 0;
		if (_value != null) {
			protobuf_array_SmartModifier_SmartModifierValue_NumberValue_NumberValueType _obj = new protobuf_array_SmartModifier_SmartModifierValue_NumberValue_NumberValueType();
			_obj.nxJavaArrayToCPPObject(_value);
			handle = _obj.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_SmartModifier_SmartModifierValue_NumberValue_NumberValueType(handle);
	}

	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long handle) {
		this.cppHandle = handle;
	}
	private native long init_protobuf_array_SmartModifier_SmartModifierValue_NumberValue_NumberValueType();
	private native long init_protobuf_array_SmartModifier_SmartModifierValue_NumberValue_NumberValueType(long _handle);
	public int getlength() {
		return native_getlength(this.cppHandle);
	}
	private native int native_getlength(long handle);
	
	/**
	 * Maps the native int back to an enum constant by ordinal. at and get differ only in which
	 * native call they use.
	 */
	public SmartModifier_SmartModifierValue_NumberValue_NumberValueType at (int index) {
	    int value = native_at(cppHandle, index);
		return SmartModifier_SmartModifierValue_NumberValue_NumberValueType.getEnumFromOrdinal(value);
	}
	private native int native_at(long handle, int index);
	
	public SmartModifier_SmartModifierValue_NumberValue_NumberValueType get (int index) {
		int value = native_get(cppHandle, index);
		return SmartModifier_SmartModifierValue_NumberValue_NumberValueType.getEnumFromOrdinal(value);
	}
	private native int native_get(long handle, int index);
	
	/**
	 * value must be non-null, because ordinal() is called on it directly. Unlike the object
	 * arrays, nothing maps null to 0 here.
	 */
	public void push (int index , SmartModifier_SmartModifierValue_NumberValue_NumberValueType value) {
	    native_push(cppHandle, index, value.ordinal());
	}
	private native void native_push(long handle, int index ,int value);
	
	public void push (SmartModifier_SmartModifierValue_NumberValue_NumberValueType value) {
	    native_push(cppHandle, value.ordinal());
	}
	private native void native_push(long handle, int value);
	
	/**
	 * There is no wrap step: the ordinal is sent as is, and the method differs from push only in
	 * the native call.
	 */
	public void pushAsValue(SmartModifier_SmartModifierValue_NumberValue_NumberValueType value) {
	    native_pushAsValue(cppHandle, value.ordinal());
	}
	private native void native_pushAsValue(long handle, int value);
	
	public void pushAsValue(int index ,SmartModifier_SmartModifierValue_NumberValue_NumberValueType value) {
	    native_pushAsValue(cppHandle, index, value.ordinal());
	}
	

	private native void native_pushAsValue(long handle, int index,int value);

	/**
	 * The search is by ordinal, so value must be non-null.
	 */
	public int indexOf (SmartModifier_SmartModifierValue_NumberValue_NumberValueType value) {
	    int val = native_indexOf(cppHandle, value.ordinal());
		
		return val;
	}
	private native int native_indexOf(long handle, int value);
	
	public void erase (int start,int end) {
		native_erase(cppHandle, start, end);
	}
	private native void native_erase(long handle, int start,int end);
	
	/**
	 * A null source is forwarded as handle 0.
	 */
	public void CopyFrom (protobuf_array_SmartModifier_SmartModifierValue_NumberValue_NumberValueType from) {
	    long fromhdl = 0L;
	    if (from != null) {
	        fromhdl = from.getcppHandle();
	    }
	    
		native_CopyFrom(cppHandle, fromhdl);
	}
	private native void native_CopyFrom(long handle, long from);
	
	public void clear () {
		native_clear(cppHandle);
	}
	private native void native_clear (long handle);
	
	/**
	 * Overwrites the slot at from with the ordinal of to, which must be non-null.
	 */
	public void replace (int from, SmartModifier_SmartModifierValue_NumberValue_NumberValueType to) {
	    
		native_replace(cppHandle, from, to.ordinal());
	}
	private native void native_replace(long handle,  int from,int to);
	
	
	/**
	 * The native result is a new array handle. It is converted with release true, so that array is
	 * deleted after its values are read out, and a 0 result gives null.
	 */
	public SmartModifier_SmartModifierValue_NumberValue_NumberValueType[] splice (int e, int l){
	    long value =  native_splice(cppHandle, e, l);
		if(value == 0L) {
			return null;
		} else {
		    NXDatatype nxd = new NXDatatype(value);
		    protobuf_array_SmartModifier_SmartModifierValue_NumberValue_NumberValueType _ptraarr = new protobuf_array_SmartModifier_SmartModifierValue_NumberValue_NumberValueType(nxd);
		    return _ptraarr.nxCPPObjectToJavaArray(true);
		}
	}
	private native long native_splice(long handle, int e, int l);
	
	/*delete the content inside*/
	public void delete () {
		native_delete(cppHandle);
	}
	private native void native_delete (long handle);
	
	/**
	 * Uses get rather than a populating getter, since each element is just an ordinal. Example:
	 * length 2 reads indices 0 and 1. With release true, delete runs and the handle is cleared to
	 * 0.
	 */
	public SmartModifier_SmartModifierValue_NumberValue_NumberValueType[] nxCPPObjectToJavaArray(boolean release) {
		SmartModifier_SmartModifierValue_NumberValue_NumberValueType[] obj = new SmartModifier_SmartModifierValue_NumberValue_NumberValueType[getlength()];
		for (int i =0;i<getlength();i++) {
	        obj[i] = this.get(i);
	    }
		
		if (release == true) {
	    	this.delete();
	    	this.cppHandle = 0L;
	    }
		
		return obj;
	}
	
	/**
	 * Both obj and every element must be non-null, because pushAsValue calls ordinal() on each
	 * element.
	 */
	public void nxJavaArrayToCPPObject(SmartModifier_SmartModifierValue_NumberValue_NumberValueType[] obj) {
	    for (int i=0;i<obj.length;i++) {
	        this.pushAsValue(obj[i]);
	    }
	}
}
