/*
 * Wraps a native array of StyleAnimation_StyleAnimationValues elements behind a long handle, and
 * every public operation forwards that handle to a matching private native method. Element
 * arguments cross the boundary as their own handles, with null sent as 0L, and a returned handle
 * of 0L becomes a null Java result. Reads come in two forms: at and get only wrap the returned
 * handle, while getAsValue also populates the wrapper from native data. Writes mirror this:
 * pushAsValue calls WrapJObjectToCpp on the element before taking its handle, and push does not.
 * Whole-array conversion in both directions is built from these per-element calls.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_StyleAnimation_StyleAnimationValues {
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
	
	/**
	 * Takes the handle already held by dt instead of calling a native initializer.
	 */
	public protobuf_array_StyleAnimation_StyleAnimationValues(NXDatatype dt) {
		this.cppHandle = dt.getcppHandle();
	}
	
	/**
	 * Only sets the type tag, so cppHandle keeps its default of 0L and native calls made before
	 * setcppHandle receive a zero handle.
	 */
	public protobuf_array_StyleAnimation_StyleAnimationValues(NXType nxType) {
		this._nxtype = nxType;
	}
	
	public protobuf_array_StyleAnimation_StyleAnimationValues() {
		this.cppHandle = init_protobuf_array_StyleAnimation_StyleAnimationValues();
	}
	
	/**
	 * Builds a temporary native array by pushing each element as a value, then hands its handle to
	 * the one-argument initializer; a null input passes 0L instead. For a two-element input,
	 * pushAsValue runs twice on the temporary before init is called.
	 */
	public protobuf_array_StyleAnimation_StyleAnimationValues(StyleAnimation_StyleAnimationValues[] values) {
		long valueHandle = 0L;
		if(values != null) {
			protobuf_array_StyleAnimation_StyleAnimationValues value = new protobuf_array_StyleAnimation_StyleAnimationValues();
			value.nxJavaArrayToCPPObject(values);
			valueHandle = value.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_StyleAnimation_StyleAnimationValues(valueHandle);
	}
	
	public long getcppHandle() {
		return this.cppHandle;
	}
	
	public void setcppHandle(long value) {
		this.cppHandle = value;
	}
	
	private native long init_protobuf_array_StyleAnimation_StyleAnimationValues();
	
	private native long init_protobuf_array_StyleAnimation_StyleAnimationValues(long value);
	
	public int getlength() {
		int length = native_getlength(this.cppHandle);
		return length;
	}
	
	private native int native_getlength(long cppHandle);
	
	/**
	 * A 0L handle from native code gives null; any other handle is wrapped without populating its
	 * Java fields.
	 */
	public StyleAnimation_StyleAnimationValues at(int index) {
		long native_obj_cppHandle = native_at(this.cppHandle, index);
		if(native_obj_cppHandle == 0L) {
			return null;
		}
		NXDatatype dt = new NXDatatype(native_obj_cppHandle);
		StyleAnimation_StyleAnimationValues ret = new StyleAnimation_StyleAnimationValues(dt);
		
		return ret;
	}
	
	private native long native_at(long cppHandle, int index);
	
	public StyleAnimation_StyleAnimationValues get(int index) {
		long obj_cppHandle = native_get(this.cppHandle, index);
		if(obj_cppHandle == 0L) {
			return null;
		}
		NXDatatype dt = new NXDatatype(obj_cppHandle);
		StyleAnimation_StyleAnimationValues ret = new StyleAnimation_StyleAnimationValues(dt);
		
		return ret;
	}
	
	private native long native_get(long cppHandle, int index);
	
	public StyleAnimation_StyleAnimationValues getAsValue(int index) {
		long obj_cppHandle = native_getAsValue(this.cppHandle, index);
		if(obj_cppHandle == 0L) {
			return null;
		}
		NXDatatype dt = new NXDatatype(obj_cppHandle);
		StyleAnimation_StyleAnimationValues ret = new StyleAnimation_StyleAnimationValues(dt);
		// Filling the wrapper from its native data here is what separates this method from get.
		ret.NXPopulateCPPToJObject(true);
		
		return ret;
	}
	
	private native long native_getAsValue(long cppHandle, int index);
	
	public void push(int key, StyleAnimation_StyleAnimationValues value) {
		long valueHandle = 0L;
		if(value != null) {
			valueHandle = value.getcppHandle();
		}
		native_push(this.cppHandle, key, valueHandle);
	}
	
	private native void native_push(long cppHandle, int key, long valueHandle);
	
	public void push(StyleAnimation_StyleAnimationValues value) {
		long valueHandle = 0L;
		if(value != null) {
			valueHandle = value.getcppHandle();
		}
		native_push(this.cppHandle, valueHandle);
	}
	
	private native void native_push(long cppHandle, long valueHandle);
	
	/**
	 * WrapJObjectToCpp runs before the handle is read, so native code receives the handle the
	 * element holds after wrapping.
	 */
	public void pushAsValue(StyleAnimation_StyleAnimationValues value) {
		long valueHandle = 0L;
		if(value != null) {
			value.WrapJObjectToCpp();
			valueHandle = value.getcppHandle();
		}
		native_pushAsValue(this.cppHandle, valueHandle);
	}
	
	private native void native_pushAsValue(long cppHandle, long valueHandle);
	
	public void pushAsValue(int key, StyleAnimation_StyleAnimationValues value) {
		long valueHandle = 0L;
		if(value != null) {
			value.WrapJObjectToCpp();
			valueHandle = value.getcppHandle();
		}
		native_pushAsValue(this.cppHandle, key, valueHandle);
	}
	
	private native void native_pushAsValue(long cppHandle, int key, long valueHandle);
	
	/**
	 * A null argument is searched for as handle 0L, and the index returned is whatever the native
	 * side reports.
	 */
	public int indexOf(StyleAnimation_StyleAnimationValues value) {
		long valueHandle = 0L;
		if(value != null) {
			valueHandle = value.getcppHandle();
		}
		int ret = native_indexOf(this.cppHandle, valueHandle);
		return ret;
	}
	
	private native int native_indexOf(long cppHandle, long valueHandle);
	
	public void erase(int start, int end) {
		native_erase(this.cppHandle, start, end);
	}
	
	private native void native_erase(long cppHandle, int start, int end);
	
	public void CopyFrom(protobuf_array_StyleAnimation_StyleAnimationValues src) {
		long srcHandle = 0L;
		if(src != null) {
			srcHandle = src.getcppHandle();
		}
		native_CopyFrom(this.cppHandle, srcHandle);
	}
	
	private native void native_CopyFrom(long cppHandle, long srcHandle);
	
	public void clear() {
		native_clear(this.cppHandle);
	}
	
	private native void native_clear(long cppHandle);
	
	public void replace(int index, StyleAnimation_StyleAnimationValues src) {
		long srcHandle = 0L;
		if(src != null) {
			srcHandle = src.getcppHandle();
		}
		native_replace(this.cppHandle, index, srcHandle);
	}
	
	private native void native_replace(long cppHandle, int index, long srcHandle);
	
	/**
	 * The returned native array goes into a temporary wrapper that is converted with release set
	 * to true, so that temporary is deleted once its elements are copied out; a 0L result gives
	 * null.
	 */
	public StyleAnimation_StyleAnimationValues[] splice(int start, int end) {
		long res = native_splice(this.cppHandle, start, end);
		if(res == 0L) {
			return null;
		}
		NXDatatype dt = new NXDatatype(res);
		protobuf_array_StyleAnimation_StyleAnimationValues new_res = new protobuf_array_StyleAnimation_StyleAnimationValues(dt);
		StyleAnimation_StyleAnimationValues[] ret = new_res.nxCPPObjectToJavaArray(true);
		return ret;
	}
	
	private native long native_splice(long cppHandle, int start, int end);
	
	/**
	 * cppHandle is left unchanged here, so a caller that keeps the wrapper must reset it, as
	 * nxCPPObjectToJavaArray does.
	 */
	public void delete() {
		native_delete(this.cppHandle);
	}
	
	private native void native_delete(long cppHandle);

	public StyleAnimation_StyleAnimationValues[] nxCPPObjectToJavaArray(boolean release) {
		// The array is sized from one getlength call, and the loop condition calls getlength again
		// on each pass; for length 3 that is four more native calls.
		StyleAnimation_StyleAnimationValues[] array = new StyleAnimation_StyleAnimationValues[this.getlength()];
		for (int i = 0; i < this.getlength(); i++) {
			array[i] = this.getAsValue(i);
		}
		// Zeroing the handle after delete makes any later call on this wrapper pass 0L.
		if(release) {
			this.delete();
			this.cppHandle = 0L;
		}
		return array;
	}
	
	public void nxJavaArrayToCPPObject(StyleAnimation_StyleAnimationValues[] array) {
		// A null array throws NullPointerException on array.length, null elements are pushed as
		// handle 0L, and an empty array pushes nothing.
		for (int i = 0; i < array.length; i++) {
			this.pushAsValue(array[i]);
		}
	}

}
