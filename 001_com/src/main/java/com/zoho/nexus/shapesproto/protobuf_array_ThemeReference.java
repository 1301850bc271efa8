/*
 * Wraps a native array of ThemeReference elements held behind a long handle, and every public
 * operation forwards that handle to a matching native method. The plain calls pass or wrap element
 * handles as they are. The AsValue calls first sync the element through WrapJObjectToCpp or
 * NXPopulateCPPToJObject. nxJavaArrayToCPPObject appends a Java array by value, and
 * nxCPPObjectToJavaArray reads each index back by value and can free the native array, zeroing the
 * handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ThemeReference{
	
	private NXType _nxtype;    
	
	private long cppHandle;
	
	public int length;
		
	public protobuf_array_ThemeReference(NXDatatype ref) {
		_nxtype = NXType.PTR;
		cppHandle =  ref.getcppHandle();
	}
	
	/**
	 * Stores only the type and leaves cppHandle at zero, so any native call made before
	 * setcppHandle receives a zero handle.
	 */
	public protobuf_array_ThemeReference(NXType type) {
		_nxtype = type;
	}
		
	public protobuf_array_ThemeReference() {
		_nxtype = NXType.PTR;
		cppHandle = init_protobuf_array_ThemeReference();
	}

	/**
	 * Pushes the elements by value into a temporary native array, then gives that temporary's
	 * handle to the one-argument native init. A null Java array sends zero instead.
	 */
	public protobuf_array_ThemeReference(ThemeReference[] array) {
		this._nxtype = NXType.PTR;
		long arr=0;
		if (array != null) {
			protobuf_array_ThemeReference tmpVec = new protobuf_array_ThemeReference();
			tmpVec.nxJavaArrayToCPPObject(array);
			arr = tmpVec.getcppHandle();
		}
		cppHandle =  init_protobuf_array_ThemeReference(arr);
	}
			
	public long getcppHandle() {
		return cppHandle;
	}
	public void setcppHandle(long handle) {
		cppHandle = handle;
	}
	
	private native long init_protobuf_array_ThemeReference();
	
	private native long init_protobuf_array_ThemeReference(long array);
	
	public int getlength() {
		int ret = native_getlength((long)cppHandle);
		return ret;
	}
	private native int native_getlength(long cppHandle);
	
	/**
	 * Wraps the returned pointer without populating any Java-side fields, and a zero pointer
	 * becomes null.
	 */
	public ThemeReference at(int index) {
		long ptr = native_at((long) cppHandle,index);
		if(ptr == 0)return null;
		NXDatatype ref = new NXDatatype(ptr);
		ThemeReference refModel = new ThemeReference(ref);
		return refModel;
	}
	private native long native_at(long cppHandle,int index);
	
	public ThemeReference get(int index) {
		long ptr = native_get((long) cppHandle,index);
		if(ptr == 0)return null;
		NXDatatype ref = new NXDatatype(ptr);
		ThemeReference refModel = new ThemeReference(ref);
		return refModel;
	}	
	private native long native_get(long cppHandle,int index);
	
	/**
	 * Unlike get, this calls NXPopulateCPPToJObject(true) on the new element before returning it.
	 * A zero pointer still returns null and skips that call.
	 */
	public ThemeReference getAsValue(int index) {
		long ptr = native_getAsValue((long) cppHandle,index);
		if(ptr == 0)return null;
		NXDatatype ref = new NXDatatype(ptr);
		ThemeReference refModel = new ThemeReference(ref);
		refModel.NXPopulateCPPToJObject(true);
		return refModel;
	}	
	private native long native_getAsValue(long cppHandle,int index);
	
	public void push(int offset, ThemeReference val) {
		long arg2 = 0;
		if (val != null) {
			arg2 = val.getcppHandle();
		}
		native_push(cppHandle, offset, arg2);
	}
	private native void native_push(long cppHandle, int offset, long val);
	
	public void push(ThemeReference val) {
		long arg1 = 0;
		if (val != null) {
			arg1 = val.getcppHandle();
		}
		native_push(cppHandle, arg1);
	}
	private native void native_push(long cppHandle, long val);
	
	/**
	 * WrapJObjectToCpp runs before the handle is read, so native code receives the handle as it
	 * stands after that call. A null val is sent as zero.
	 */
	public void pushAsValue(ThemeReference val) {
		long arg1 = 0;
		if (val != null) {
			val.WrapJObjectToCpp();
			arg1 = val.getcppHandle();
		}
		native_pushAsValue(cppHandle, arg1);
	}
	private native void native_pushAsValue(long cppHandle, long val);
	
	public void pushAsValue(int offset , ThemeReference val) {
		long arg2 = 0;
		if (val != null) {
			val.WrapJObjectToCpp();
			arg2 = val.getcppHandle();
		}
		native_pushAsValue(cppHandle,offset, arg2);
	}
	private native void native_pushAsValue(long cppHandle, int offset, long val);
	
	public int indexOf(ThemeReference val) {
		long arg1 = 0;
		if (val != null) {
			arg1 = val.getcppHandle();
		}
		int ret = native_indexOf(cppHandle, arg1);
		return ret;
	}
	private native int native_indexOf(long cppHandle, long val);
	
	public void erase(int start,int end){
		native_erase(cppHandle,start,end);
	}
	private native void native_erase(long cppHandle, int start,int end);
	
	public void CopyFrom(protobuf_array_ThemeReference val) {
		long arg1 = 0;
		if (val != null) {
			arg1 = val.getcppHandle();
		}
		native_CopyFrom(cppHandle, arg1);
	}
	private native void native_CopyFrom(long cppHandle,long cppHandle1);
	
	
	public void clear() {
		native_clear(cppHandle);
	}
	private native void native_clear(long cppHandle);
	
	public void replace(int index,ThemeReference val){
		long arg2 = 0;
		if (val != null) {
			arg2 = val.getcppHandle();
		}
		native_replace(cppHandle,index, arg2);
	}
	
	private native void native_replace(long cppHandle,int index, long value);
	
	/**
	 * A zero result maps to null. Otherwise the returned native array is converted by value and
	 * then freed, because nxCPPObjectToJavaArray gets true. For example, a two-element native
	 * result yields a two-element Java array and keeps no handle.
	 */
	public ThemeReference[] splice(int start,int count) {
		long result = native_splice((long)cppHandle,start,count);
		if(result == 0)return null;
		NXDatatype ref = new NXDatatype(result);
		protobuf_array_ThemeReference refmodel = new protobuf_array_ThemeReference(ref);
		ThemeReference[] arr = (ThemeReference[]) refmodel.nxCPPObjectToJavaArray(true);
		return arr;
	}
	
	private native long native_splice(long cppHandle, int start,int count);
	
	
	/**
	 * Leaves cppHandle as it was; only nxCPPObjectToJavaArray(true) zeroes it after deleting.
	 */
	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	
	/**
	 * Sizes the result from getlength and fills slot i with getAsValue(i), so a zero pointer
	 * leaves null in that slot. The loop calls getlength again on each check.
	 */
	public ThemeReference[] nxCPPObjectToJavaArray(boolean releasecppHandle) {
		ThemeReference[] result = new ThemeReference[this.getlength()];
		for(int i = 0 ; i < this.getlength();i++) {
			result[i] = this.getAsValue(i);
		}
		if (releasecppHandle) {
			delete();
			cppHandle = 0;
		}
		return result;
	}
	
	/**
	 * Appends after any existing contents without clearing first. A null array throws
	 * NullPointerException at result.length, and null elements go in as handle zero.
	 */
	public void nxJavaArrayToCPPObject(ThemeReference[] result) {
		for(int i = 0 ; i < result.length;i++) {
			this.pushAsValue(result[i]);
		}
	}
}
