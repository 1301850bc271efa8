/*
 * Wraps a native array of SmartModifier_SmartModifierValue_NumberValue elements behind the long
 * handle cppHandle, and forwards each list operation to a native method along with that handle.
 * Elements cross the boundary as their own handles. push and replace pass an element's handle as
 * it stands, while pushAsValue first calls WrapJObjectToCpp on the element. getAsValue calls
 * NXPopulateCPPToJObject(true) on what it returns. nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray convert whole Java arrays in each direction, and the array constructor
 * and splice are built on them. The NXType constructor leaves cppHandle at 0, so a handle must be
 * set before the element methods are used.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SmartModifier_SmartModifierValue_NumberValue {
	/**
	 * Handle passed to every native call. 0 means none is held, and nxCPPObjectToJavaArray(true)
	 * resets it to 0.
	 */
	private long cppHandle = 0;
	private NXType _nxtype = NXType.PTR;
	public int length;

	
	/**
	 * Takes the handle carried by an existing NXDatatype without allocating, so both objects then
	 * hold the same handle value.
	 */
	public protobuf_array_SmartModifier_SmartModifierValue_NumberValue (NXDatatype _arr) {
		cppHandle = _arr.getcppHandle();
	}
	
	/**
	 * Records only the type tag. cppHandle stays 0, so setcppHandle must supply a handle before
	 * any element call.
	 */
	public protobuf_array_SmartModifier_SmartModifierValue_NumberValue(NXType _type) {
	    _nxtype = _type;
	}

	public protobuf_array_SmartModifier_SmartModifierValue_NumberValue() {
		this.cppHandle = init_protobuf_array_SmartModifier_SmartModifierValue_NumberValue();
	}

	/**
	 * Fills a temporary array from _value through pushAsValue, then hands its handle to the
	 * one-argument native init. A null _value passes 0L instead.
	 */
	public protobuf_array_SmartModifier_SmartModifierValue_NumberValue(SmartModifier_SmartModifierValue_NumberValue[] _value) {
		long handle = 0L;
		if (_value != null) {
			protobuf_array_SmartModifier_SmartModifierValue_NumberValue _obj = new protobuf_array_SmartModifier_SmartModifierValue_NumberValue();
			_obj.nxJavaArrayToCPPObject(_value);
			handle = _obj.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_SmartModifier_SmartModifierValue_NumberValue(handle);
	}

	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long handle) {
		this.cppHandle = handle;
	}
	private native long init_protobuf_array_SmartModifier_SmartModifierValue_NumberValue();
	private native long init_protobuf_array_SmartModifier_SmartModifierValue_NumberValue(long _handle);
	
	public int getlength() {
		return native_getlength(this.cppHandle);
	}
	private native int native_getlength(long handle);
	

	/**
	 * Returns null when the native side yields handle 0. Otherwise it wraps the returned handle
	 * without populating Java fields; get follows the same pattern.
	 */
	public SmartModifier_SmartModifierValue_NumberValue at (int index) {
	    long value = native_at(cppHandle, index);
		if(value == 0L) {
			return null;
		} else {
		    NXDatatype nxd = new NXDatatype(value);
		    return new SmartModifier_SmartModifierValue_NumberValue(nxd);
		}
	}
	private native long native_at(long handle,int index);
	
	
	public SmartModifier_SmartModifierValue_NumberValue get (int index) {
	    long value = native_get(cppHandle, index);
		if(value == 0L) {
			return null;
		} else {
		    NXDatatype nxd = new NXDatatype(value);
	        return new SmartModifier_SmartModifierValue_NumberValue(nxd);
		}
	}
	private native long native_get(long handle,int index);
		
	
	/**
	 * Unlike at and get, this fills the Java object from native data through
	 * NXPopulateCPPToJObject(true) before returning it. A 0 handle still maps to null.
	 */
	public SmartModifier_SmartModifierValue_NumberValue getAsValue(int index) {
	    long value = native_getAsValue(cppHandle, index);
		if(value == 0L) {
			return null;
		} else {
		    NXDatatype nxd = new NXDatatype(value);
	        SmartModifier_SmartModifierValue_NumberValue _obj = new SmartModifier_SmartModifierValue_NumberValue(nxd);
	        _obj.NXPopulateCPPToJObject(true);
	        return _obj;
		}
	}
	private native long native_getAsValue(long handle,int index);



	/**
	 * A null value is forwarded as handle 0. The element is not wrapped first, unlike in
	 * pushAsValue.
	 */
	public void push (int index , SmartModifier_SmartModifierValue_NumberValue value) {
		long cpphdl = 0L;
		if (value != null) {
		    cpphdl = value.getcppHandle();
		}
		native_push(cppHandle, index, cpphdl);
	}
	private native void native_push(long handle, int index , long value);
	
	
	public void push (SmartModifier_SmartModifierValue_NumberValue value) {
	    long cpphdl = 0L;
		if (value != null) {
		    cpphdl = value.getcppHandle();
		}
		native_push(cppHandle, cpphdl);
	}
	private native void native_push(long handle , long value);

	
	/**
	 * WrapJObjectToCpp runs before getcppHandle, so the handle is read only after the element has
	 * been wrapped.
	 */
	public void pushAsValue(SmartModifier_SmartModifierValue_NumberValue value) {
		long cpphdl = 0L;
		if (value != null) {
			value.WrapJObjectToCpp();
		    cpphdl = value.getcppHandle();
		}
		native_pushAsValue(cppHandle, cpphdl);
	}
	private native void native_pushAsValue(long handle,long value);
		
	public void pushAsValue(int index ,SmartModifier_SmartModifierValue_NumberValue value) {
		long cpphdl = 0L;
		if (value != null) {
			value.WrapJObjectToCpp();
		    cpphdl = value.getcppHandle();
		}
		native_pushAsValue(cppHandle, index, cpphdl);
	}
	private native void native_pushAsValue(long handle, int index ,long value);
	
	/**
	 * Matching is done natively on the element's handle, and a null value is looked up as 0.
	 */
	public int indexOf (SmartModifier_SmartModifierValue_NumberValue value) {
		long cpphdl = 0L;
		if (value != null) {
		    cpphdl = value.getcppHandle();
		}
		
		return native_indexOf(cppHandle, cpphdl);
	}
	private native int native_indexOf(long handle, long value);
	

	public void erase (int start,int end) {
		native_erase(cppHandle, start,end);
	}
	private native void native_erase(long handle, int start,int end);

	
	/**
	 * A null source is passed to the native copy as handle 0.
	 */
	public void CopyFrom (protobuf_array_SmartModifier_SmartModifierValue_NumberValue from) {
		long cpphdl = 0L;
		if (from != null) {
		    cpphdl = from.getcppHandle();
		}
		 
		native_CopyFrom(cppHandle, cpphdl);
	}
	private native void native_CopyFrom(long handle, long from);
	
	public void clear () {
		native_clear(cppHandle);
	}
	private native void native_clear (long handle);
	
	public void replace (int from, SmartModifier_SmartModifierValue_NumberValue to) {
		long cpphdl = 0L;
		if (to != null) {
		    cpphdl = to.getcppHandle();
		}
		native_replace(cppHandle, from,cpphdl);
	}
	private native void native_replace(long handle, int from,long to);
	
	
	
	
	/**
	 * The native result is a new array handle. It is converted with release true, so delete is
	 * called on it and only Java objects come back. Example: a result handle of length 2 gives a
	 * two-element array and is then deleted, while a result of 0 gives null.
	 */
	public SmartModifier_SmartModifierValue_NumberValue[] splice (int e, int l){
	    long value =  native_splice(cppHandle, e, l);
		if(value == 0L) {
			return null;
		} else {
		    NXDatatype nxd = new NXDatatype(value);
		    protobuf_array_SmartModifier_SmartModifierValue_NumberValue _ptraarr = new protobuf_array_SmartModifier_SmartModifierValue_NumberValue(nxd);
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
	 * Sizes the result by getlength and fills it with getAsValue for each index; getlength is
	 * queried again at every loop test. Example: length 3 reads indices 0, 1 and 2. With release
	 * true, delete runs and cppHandle is zeroed, so later calls pass 0 rather than the deleted
	 * handle.
	 */
	public SmartModifier_SmartModifierValue_NumberValue[] nxCPPObjectToJavaArray(boolean release) {
		SmartModifier_SmartModifierValue_NumberValue[] obj = new SmartModifier_SmartModifierValue_NumberValue[getlength()];
		for (int i =0;i<getlength();i++) {
		    obj[i] = this.getAsValue(i);
	    }
		
		if (release == true) {
	    	this.delete();
	    	this.cppHandle = 0L;
	    }
		
		return obj;
	}

	/**
	 * obj must be non-null. Each element, including null ones, is appended in order through
	 * pushAsValue.
	 */
	public void nxJavaArrayToCPPObject(SmartModifier_SmartModifierValue_NumberValue[] obj) {
	    for (int i=0;i<obj.length;i++) {
	        this.pushAsValue(obj[i]);
	    }
	}
}
