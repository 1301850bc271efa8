/*
 * Holds a native array of StyleAnimation_StyleAnimationValues_AnimationConfiguration elements as a
 * long handle and forwards each public operation, with that handle as first argument, to a private
 * native method. Java element objects are passed by their handles, null arguments become 0L, and a
 * 0L handle coming back becomes null. Reading by value (getAsValue) and writing by value
 * (pushAsValue) add a synchronising call on the element: NXPopulateCPPToJObject after a read,
 * WrapJObjectToCpp before a write. at, get, push and replace skip those calls and only move
 * handles. The constructor taking a Java array and nxCPPObjectToJavaArray move whole arrays by
 * looping over the by-value calls.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration {
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
	
	/**
	 * Adopts the handle stored in dt; nothing is allocated natively.
	 */
	public protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration(NXDatatype dt) {
		this.cppHandle = dt.getcppHandle();
	}
	
	/**
	 * Records the type tag only; with no handle assigned, cppHandle stays 0L until setcppHandle is
	 * called.
	 */
	public protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration(NXType nxType) {
		this._nxtype = nxType;
	}
	
	/**
	 * Allocates a fresh native array through the no-argument initializer.
	 */
	public protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration() {
		this.cppHandle = init_protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration();
	}
	
	/**
	 * Fills a scratch native array element by element through nxJavaArrayToCPPObject, then passes
	 * its handle to the initializer that takes a handle; with null values that initializer
	 * receives 0L.
	 */
	public protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration(StyleAnimation_StyleAnimationValues_AnimationConfiguration[] values) {
		long valueHandle = 0L;
		if(values != null) {
			protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration value = new protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration();
			value.nxJavaArrayToCPPObject(values);
			valueHandle = value.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration(valueHandle);
	}
	
	public long getcppHandle() {
		return this.cppHandle;
	}
	
	public void setcppHandle(long value) {
		this.cppHandle = value;
	}
	
	private native long init_protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration();
	
	private native long init_protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration(long value);
	
	/**
	 * Each call asks the native side, so the count reflects the current native array state.
	 */
	public int getlength() {
		int length = native_getlength(this.cppHandle);
		return length;
	}
	
	private native int native_getlength(long cppHandle);
	
	/**
	 * A 0L result means null; otherwise the element wrapper holds the handle as returned, with no
	 * call to populate its Java side.
	 */
	public StyleAnimation_StyleAnimationValues_AnimationConfiguration at(int index) {
		long native_obj_cppHandle = native_at(this.cppHandle, index);
		if(native_obj_cppHandle == 0L) {
			return null;
		}
		NXDatatype dt = new NXDatatype(native_obj_cppHandle);
		StyleAnimation_StyleAnimationValues_AnimationConfiguration ret = new StyleAnimation_StyleAnimationValues_AnimationConfiguration(dt);
		
		return ret;
	}
	
	private native long native_at(long cppHandle, int index);
	
	public StyleAnimation_StyleAnimationValues_AnimationConfiguration get(int index) {
		long obj_cppHandle = native_get(this.cppHandle, index);
		if(obj_cppHandle == 0L) {
			return null;
		}
		NXDatatype dt = new NXDatatype(obj_cppHandle);
		StyleAnimation_StyleAnimationValues_AnimationConfiguration ret = new StyleAnimation_StyleAnimationValues_AnimationConfiguration(dt);
		
		return ret;
	}
	
	private native long native_get(long cppHandle, int index);
	
	public StyleAnimation_StyleAnimationValues_AnimationConfiguration getAsValue(int index) {
		long obj_cppHandle = native_getAsValue(this.cppHandle, index);
		if(obj_cppHandle == 0L) {
			return null;
		}
		NXDatatype dt = new NXDatatype(obj_cppHandle);
		StyleAnimation_StyleAnimationValues_AnimationConfiguration ret = new StyleAnimation_StyleAnimationValues_AnimationConfiguration(dt);
		// Copies native data into the new wrapper before it is returned, which get does not do.
		ret.NXPopulateCPPToJObject(true);
		
		return ret;
	}
	
	private native long native_getAsValue(long cppHandle, int index);
	
	/**
	 * The key is forwarded unchanged alongside the element handle; a null element is sent as 0L.
	 */
	public void push(int key, StyleAnimation_StyleAnimationValues_AnimationConfiguration value) {
		long valueHandle = 0L;
		if(value != null) {
			valueHandle = value.getcppHandle();
		}
		native_push(this.cppHandle, key, valueHandle);
	}
	
	private native void native_push(long cppHandle, int key, long valueHandle);
	
	public void push(StyleAnimation_StyleAnimationValues_AnimationConfiguration value) {
		long valueHandle = 0L;
		if(value != null) {
			valueHandle = value.getcppHandle();
		}
		native_push(this.cppHandle, valueHandle);
	}
	
	private native void native_push(long cppHandle, long valueHandle);
	
	/**
	 * Calling WrapJObjectToCpp first means the handle read on the next line is the one the element
	 * holds after that call.
	 */
	public void pushAsValue(StyleAnimation_StyleAnimationValues_AnimationConfiguration value) {
		long valueHandle = 0L;
		if(value != null) {
			value.WrapJObjectToCpp();
			valueHandle = value.getcppHandle();
		}
		native_pushAsValue(this.cppHandle, valueHandle);
	}
	
	private native void native_pushAsValue(long cppHandle, long valueHandle);
	
	public void pushAsValue(int key, StyleAnimation_StyleAnimationValues_AnimationConfiguration value) {
		long valueHandle = 0L;
		if(value != null) {
			value.WrapJObjectToCpp();
			valueHandle = value.getcppHandle();
		}
		native_pushAsValue(this.cppHandle, key, valueHandle);
	}
	
	private native void native_pushAsValue(long cppHandle, int key, long valueHandle);
	
	/**
	 * Null is looked up as handle 0L; the index comes straight from native code.
	 */
	public int indexOf(StyleAnimation_StyleAnimationValues_AnimationConfiguration value) {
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
	 * A null source is forwarded as handle 0L rather than rejected.
	 */
	public void CopyFrom(protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration src) {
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
	 * Only the element handle is sent, with no WrapJObjectToCpp call, and null becomes 0L.
	 */
	public void replace(int index, StyleAnimation_StyleAnimationValues_AnimationConfiguration src) {
		long srcHandle = 0L;
		if(src != null) {
			srcHandle = src.getcppHandle();
		}
		native_replace(this.cppHandle, index, srcHandle);
	}
	
	private native void native_replace(long cppHandle, int index, long srcHandle);
	
	/**
	 * The result handle is converted by a temporary wrapper with release set to true, so that
	 * temporary native array is deleted after its elements are read; 0L gives null.
	 */
	public StyleAnimation_StyleAnimationValues_AnimationConfiguration[] splice(int start, int end) {
		long res = native_splice(this.cppHandle, start, end);
		if(res == 0L) {
			return null;
		}
		NXDatatype dt = new NXDatatype(res);
		protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration new_res = new protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration(dt);
		StyleAnimation_StyleAnimationValues_AnimationConfiguration[] ret = new_res.nxCPPObjectToJavaArray(true);
		return ret;
	}
	
	private native long native_splice(long cppHandle, int start, int end);
	
	/**
	 * The stored handle is not reset by this call; nxCPPObjectToJavaArray clears it right after
	 * calling delete.
	 */
	public void delete() {
		native_delete(this.cppHandle);
	}
	
	private native void native_delete(long cppHandle);

	public StyleAnimation_StyleAnimationValues_AnimationConfiguration[] nxCPPObjectToJavaArray(boolean release) {
		// One getlength call sizes the array and the loop condition calls it again on each pass,
		// so length 2 costs three calls in the condition.
		StyleAnimation_StyleAnimationValues_AnimationConfiguration[] array = new StyleAnimation_StyleAnimationValues_AnimationConfiguration[this.getlength()];
		for (int i = 0; i < this.getlength(); i++) {
			array[i] = this.getAsValue(i);
		}
		// Once deleted, the handle is set to 0L so later calls on this wrapper pass zero.
		if(release) {
			this.delete();
			this.cppHandle = 0L;
		}
		return array;
	}
	
	public void nxJavaArrayToCPPObject(StyleAnimation_StyleAnimationValues_AnimationConfiguration[] array) {
		// Each element, including a null one sent as 0L, is appended through pushAsValue; a null
		// array throws NullPointerException at array.length.
		for (int i = 0; i < array.length; i++) {
			this.pushAsValue(array[i]);
		}
	}

}
