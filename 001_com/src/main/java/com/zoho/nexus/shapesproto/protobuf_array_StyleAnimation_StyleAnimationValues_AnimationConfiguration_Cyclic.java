/*
 * Represents a native array of StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic
 * elements through a long handle that every public method passes as the first argument of a
 * private native call. Element objects cross the boundary as their own handles, null arguments as
 * 0L, and a 0L handle returned by native code is turned into null. getAsValue and pushAsValue are
 * the by-value path: they call NXPopulateCPPToJObject after reading or WrapJObjectToCpp before
 * writing. at, get, push and replace move only handles. Converting between a Java array and the
 * native array loops over the by-value calls, and nxCPPObjectToJavaArray can delete the native
 * array once it has been copied.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic {
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
	
	/**
	 * Uses the handle carried by dt directly, with no native allocation.
	 */
	public protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic(NXDatatype dt) {
		this.cppHandle = dt.getcppHandle();
	}
	
	/**
	 * Sets the type tag only; cppHandle remains 0L, and that zero is what native calls receive
	 * until setcppHandle assigns a handle.
	 */
	public protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic(NXType nxType) {
		this._nxtype = nxType;
	}
	
	public protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic() {
		this.cppHandle = init_protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic();
	}
	
	/**
	 * Converts values into a scratch native array with one pushAsValue per element, then
	 * initialises this wrapper from that array's handle; null values give the initializer 0L. With
	 * three elements, three pushAsValue calls precede init.
	 */
	public protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic(StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic[] values) {
		long valueHandle = 0L;
		if(values != null) {
			protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic value = new protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic();
			value.nxJavaArrayToCPPObject(values);
			valueHandle = value.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic(valueHandle);
	}
	
	/**
	 * Returns 0L when no handle was assigned or after nxCPPObjectToJavaArray released it.
	 */
	public long getcppHandle() {
		return this.cppHandle;
	}
	
	public void setcppHandle(long value) {
		this.cppHandle = value;
	}
	
	private native long init_protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic();
	
	private native long init_protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic(long value);
	
	/**
	 * The length is read from native code on every call and is not cached in Java.
	 */
	public int getlength() {
		int length = native_getlength(this.cppHandle);
		return length;
	}
	
	private native int native_getlength(long cppHandle);
	
	/**
	 * Gives null for a 0L handle; otherwise the element wrapper holds the returned handle without
	 * its Java side being populated.
	 */
	public StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic at(int index) {
		long native_obj_cppHandle = native_at(this.cppHandle, index);
		if(native_obj_cppHandle == 0L) {
			return null;
		}
		NXDatatype dt = new NXDatatype(native_obj_cppHandle);
		StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic ret = new StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic(dt);
		
		return ret;
	}
	
	private native long native_at(long cppHandle, int index);
	
	/**
	 * Like at, this wraps the handle without populating the element; only getAsValue does that.
	 */
	public StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic get(int index) {
		long obj_cppHandle = native_get(this.cppHandle, index);
		if(obj_cppHandle == 0L) {
			return null;
		}
		NXDatatype dt = new NXDatatype(obj_cppHandle);
		StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic ret = new StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic(dt);
		
		return ret;
	}
	
	private native long native_get(long cppHandle, int index);
	
	public StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic getAsValue(int index) {
		long obj_cppHandle = native_getAsValue(this.cppHandle, index);
		if(obj_cppHandle == 0L) {
			return null;
		}
		NXDatatype dt = new NXDatatype(obj_cppHandle);
		StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic ret = new StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic(dt);
		// Fills the wrapper from native data before returning it.
		ret.NXPopulateCPPToJObject(true);
		
		return ret;
	}
	
	private native long native_getAsValue(long cppHandle, int index);
	
	/**
	 * The key goes to native code as given, and a null element as 0L.
	 */
	public void push(int key, StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic value) {
		long valueHandle = 0L;
		if(value != null) {
			valueHandle = value.getcppHandle();
		}
		native_push(this.cppHandle, key, valueHandle);
	}
	
	private native void native_push(long cppHandle, int key, long valueHandle);
	
	public void push(StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic value) {
		long valueHandle = 0L;
		if(value != null) {
			valueHandle = value.getcppHandle();
		}
		native_push(this.cppHandle, valueHandle);
	}
	
	private native void native_push(long cppHandle, long valueHandle);
	
	/**
	 * WrapJObjectToCpp runs first so the handle taken afterwards is the one the element holds
	 * after that call.
	 */
	public void pushAsValue(StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic value) {
		long valueHandle = 0L;
		if(value != null) {
			value.WrapJObjectToCpp();
			valueHandle = value.getcppHandle();
		}
		native_pushAsValue(this.cppHandle, valueHandle);
	}
	
	private native void native_pushAsValue(long cppHandle, long valueHandle);
	
	public void pushAsValue(int key, StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic value) {
		long valueHandle = 0L;
		if(value != null) {
			value.WrapJObjectToCpp();
			valueHandle = value.getcppHandle();
		}
		native_pushAsValue(this.cppHandle, key, valueHandle);
	}
	
	private native void native_pushAsValue(long cppHandle, int key, long valueHandle);
	
	/**
	 * A null value is searched for as handle 0L, and the returned index is the native result as
	 * is.
	 */
	public int indexOf(StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic value) {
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
	
	/**
	 * Passes a null source as handle 0L instead of rejecting it.
	 */
	public void CopyFrom(protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic src) {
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
	
	/**
	 * Sends only the element handle, with no WrapJObjectToCpp call beforehand; null becomes 0L.
	 */
	public void replace(int index, StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic src) {
		long srcHandle = 0L;
		if(src != null) {
			srcHandle = src.getcppHandle();
		}
		native_replace(this.cppHandle, index, srcHandle);
	}
	
	private native void native_replace(long cppHandle, int index, long srcHandle);
	
	/**
	 * Converts the returned handle through a temporary wrapper with release set to true, so the
	 * temporary native array is deleted once read; 0L gives null.
	 */
	public StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic[] splice(int start, int end) {
		long res = native_splice(this.cppHandle, start, end);
		if(res == 0L) {
			return null;
		}
		NXDatatype dt = new NXDatatype(res);
		protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic new_res = new protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic(dt);
		StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic[] ret = new_res.nxCPPObjectToJavaArray(true);
		return ret;
	}
	
	private native long native_splice(long cppHandle, int start, int end);
	
	/**
	 * The handle field keeps its old value after this call; nxCPPObjectToJavaArray zeroes it right
	 * afterwards.
	 */
	public void delete() {
		native_delete(this.cppHandle);
	}
	
	private native void native_delete(long cppHandle);

	public StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic[] nxCPPObjectToJavaArray(boolean release) {
		// The size comes from one getlength call, and the loop condition calls getlength again on
		// each pass; an empty native array gives a zero-length result after one check.
		StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic[] array = new StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic[this.getlength()];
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
	
	public void nxJavaArrayToCPPObject(StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic[] array) {
		// Null elements are pushed as handle 0L, while a null array throws NullPointerException
		// when array.length is read.
		for (int i = 0; i < array.length; i++) {
			this.pushAsValue(array[i]);
		}
	}

}
