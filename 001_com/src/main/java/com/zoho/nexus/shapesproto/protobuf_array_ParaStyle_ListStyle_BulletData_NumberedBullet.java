/*
 * Wraps a native array of NumberedBullet elements behind the long handle in cppHandle, and each
 * operation forwards that handle to a private native method. Writes take two routes: push, replace
 * and indexOf send the element's existing handle, while pushAsValue calls WrapJObjectToCpp first.
 * Reads also take two routes: at and get return an unpopulated wrapper, while getAsValue calls
 * NXPopulateCPPToJObject(true) on it. Whole-array conversion in both directions is built on
 * pushAsValue and getAsValue. A null element becomes handle 0, and a 0 native result becomes null.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ParaStyle_ListStyle_BulletData_NumberedBullet {
	/**
	 * Native pointer given to each native call; 0 after the NXType constructor and after
	 * nxCPPObjectToJavaArray deletes with deleteafterpop true.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int	   length;

	/**
	 * Takes over the handle inside the NXDatatype without allocating anything; splice relies on
	 * this for the array it receives.
	 */
	public protobuf_array_ParaStyle_ListStyle_BulletData_NumberedBullet(NXDatatype obj) {
		cppHandle = obj.getcppHandle();
	}

	/**
	 * Records only the type tag; cppHandle keeps its default 0 until setcppHandle assigns one.
	 */
	public protobuf_array_ParaStyle_ListStyle_BulletData_NumberedBullet(NXType type) {
		_nxtype = type;
	}

	public protobuf_array_ParaStyle_ListStyle_BulletData_NumberedBullet() {
		cppHandle = init_protobuf_array_ParaStyle_ListStyle_BulletData_NumberedBullet();
	}
	
	/**
	 * Elements are first pushed by value into a temporary native array, and that array's handle
	 * seeds the one-argument initializer; a null Java array passes 0.
	 */
	public protobuf_array_ParaStyle_ListStyle_BulletData_NumberedBullet(ParaStyle_ListStyle_BulletData_NumberedBullet[] obj) {		
		long objcppHandle = 0;
		if(obj != null) {
			protobuf_array_ParaStyle_ListStyle_BulletData_NumberedBullet arr = new protobuf_array_ParaStyle_ListStyle_BulletData_NumberedBullet();
			arr.nxJavaArrayToCPPObject(obj);
			objcppHandle = arr.getcppHandle();
		}
		cppHandle = init_protobuf_array_ParaStyle_ListStyle_BulletData_NumberedBullet(objcppHandle);
	}
	
	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_ParaStyle_ListStyle_BulletData_NumberedBullet();
	private native long init_protobuf_array_ParaStyle_ListStyle_BulletData_NumberedBullet(long pNumberedBullet);

	/**
	 * Reads the native count on each call rather than storing it.
	 */
	public int getlength() {
		return native_getlength(cppHandle);
	}

	private native int native_getlength(long cppHandle);

	/**
	 * Returns a wrapper over the pointer from native_at with no NXPopulateCPPToJObject step; a 0
	 * pointer returns null.
	 */
	public ParaStyle_ListStyle_BulletData_NumberedBullet at(int len) {
		long ret = 0;
		ret = native_at(cppHandle,len);
		if(ret == 0) {
			return null;
		}
		NXDatatype obj = new NXDatatype(ret);
		return new ParaStyle_ListStyle_BulletData_NumberedBullet(obj);
	}

	private native long native_at(long cppHandle, int len);

	public ParaStyle_ListStyle_BulletData_NumberedBullet get(int len) {
		long ret = 0;
		ret = native_get(cppHandle, len);
		if(ret == 0) {
			return null;		
		}
		NXDatatype obj = new NXDatatype(ret);
		return new ParaStyle_ListStyle_BulletData_NumberedBullet(obj);
	}

	private native long native_get(long cppHandle, int len);

	/**
	 * Unlike at and get, the wrapper is populated through NXPopulateCPPToJObject(true) before
	 * return; when the handle is 0, null comes back and no population happens.
	 */
	public ParaStyle_ListStyle_BulletData_NumberedBullet getAsValue(int index){
		long objcppHandle = 0;
		objcppHandle = native_getAsValue(cppHandle,index);
		if(objcppHandle == 0) {
			return null;
		}
		NXDatatype obj = new NXDatatype(objcppHandle);
		ParaStyle_ListStyle_BulletData_NumberedBullet obj1 = new ParaStyle_ListStyle_BulletData_NumberedBullet(obj);
		obj1.NXPopulateCPPToJObject(true);
		return obj1;
	}

	private native long native_getAsValue(long cppHandle,int index);
	
	/**
	 * Passes the element's handle as it stands, without WrapJObjectToCpp, or 0 for null.
	 */
	public void push(int len, ParaStyle_ListStyle_BulletData_NumberedBullet pNumberedBullet) {
		long pNumberedBulletHandle = 0;
		if(pNumberedBullet != null){
			pNumberedBulletHandle = pNumberedBullet.getcppHandle();
		}
		native_push(cppHandle, len, pNumberedBulletHandle);
	}

	private native void native_push(long cppHandle, int len,
			long pNumberedBulletHandle);

	public void push(ParaStyle_ListStyle_BulletData_NumberedBullet pNumberedBullet) {
		long pNumberedBulletHandle = 0;
		if(pNumberedBullet != null){
			pNumberedBulletHandle = pNumberedBullet.getcppHandle();
		}
		native_push(cppHandle, pNumberedBulletHandle);
	}

	private native void native_push(long cppHandle,
			long pNumberedBulletHandle);
	
	/**
	 * The element is wrapped before its handle is read, so the handle sent reflects
	 * WrapJObjectToCpp.
	 */
	public void pushAsValue(ParaStyle_ListStyle_BulletData_NumberedBullet pNumberedBullet) {
		long pNumberedBulletHandle = 0;
		if(pNumberedBullet != null){
			pNumberedBullet.WrapJObjectToCpp();
			pNumberedBulletHandle = pNumberedBullet.getcppHandle();
		}
		native_pushAsValue(cppHandle, pNumberedBulletHandle);
	}

	private native void native_pushAsValue(long cppHandle,
			long pNumberedBulletHandle);
	
	public void pushAsValue(int len, ParaStyle_ListStyle_BulletData_NumberedBullet pNumberedBullet) {
		long pNumberedBulletHandle = 0;
		if(pNumberedBullet != null){
			pNumberedBullet.WrapJObjectToCpp();
			pNumberedBulletHandle = pNumberedBullet.getcppHandle();
		}
		native_pushAsValue(cppHandle, len, pNumberedBulletHandle);
	}

	private native void native_pushAsValue(long cppHandle, int len,
			long pNumberedBulletHandle);

	/**
	 * Compares by native handle; a null argument searches for 0.
	 */
	public int indexOf(ParaStyle_ListStyle_BulletData_NumberedBullet pNumberedBullet) {
		int ret = 0;
		long pNumberedBulletHandle = 0;
		if(pNumberedBullet != null){
			pNumberedBulletHandle = pNumberedBullet.getcppHandle();
		}
		ret = native_indexOf(cppHandle, pNumberedBulletHandle);
		return ret;
	}

	private native int native_indexOf(long cppHandle,
			long pNumberedBulletHandle);

	public void erase(int startPos, int endPos) {
		native_erase(cppHandle, startPos, endPos);
	}

	private native void native_erase(long cppHandle, int startPos, int endPos);

	/**
	 * A null source array is sent as handle 0.
	 */
	public void CopyFrom(protobuf_array_ParaStyle_ListStyle_BulletData_NumberedBullet arr) {
		long arrHandle = 0;
		if(arr != null){
			arrHandle= arr.getcppHandle();
		}
		native_CopyFrom(cppHandle, arrHandle);
	}

	private native void native_CopyFrom(long cppHandle, long arrHandle);

	public void clear() {
		native_clear(cppHandle);
	}

	private native void native_clear(long cppHandle);

	public void replace(int index, ParaStyle_ListStyle_BulletData_NumberedBullet pNumberedBullet) {
		long pNumberedBulletHandle = 0;
		if(pNumberedBullet != null){
			pNumberedBulletHandle = pNumberedBullet.getcppHandle();
		}
		native_replace(cppHandle, index, pNumberedBulletHandle);
	}

	private native void native_replace(long cppHandle, int index,
			long pNumberedBulletHandle);

	/**
	 * The native array returned by native_splice is converted with deleteafterpop true, so it is
	 * deleted once its elements are read out; a 0 handle gives null.
	 */
	public ParaStyle_ListStyle_BulletData_NumberedBullet[] splice(int index, int step) {
		long arrCppHandle = 0;
		arrCppHandle = native_splice(cppHandle, index, step);
		if(arrCppHandle == 0) {
			return null;
		}
		NXDatatype arrObj = new NXDatatype(arrCppHandle);
		return new protobuf_array_ParaStyle_ListStyle_BulletData_NumberedBullet(arrObj).nxCPPObjectToJavaArray(true); 
	}

	private native long native_splice(long cppHandle, int index, int step);

	public void delete() {
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);
	
	/**
	 * Allocates getlength() slots and fills each index with getAsValue; for a length of 2, indices
	 * 0 and 1 are read, and a 0 lookup leaves that slot null. Passing true deletes the native
	 * array afterwards and zeroes cppHandle.
	 */
	public ParaStyle_ListStyle_BulletData_NumberedBullet[] nxCPPObjectToJavaArray(boolean deleteafterpop){
		ParaStyle_ListStyle_BulletData_NumberedBullet[] objs = new ParaStyle_ListStyle_BulletData_NumberedBullet[this.getlength()];
		for(int objIterator = 0; objIterator < this.getlength(); objIterator++){
			objs[objIterator] = this.getAsValue(objIterator);
		}
		if(deleteafterpop){
			this.delete();
			this.cppHandle = 0;
		}
		return objs;
	}
	
	/**
	 * Each element goes through pushAsValue in index order.
	 */
	public void nxJavaArrayToCPPObject(ParaStyle_ListStyle_BulletData_NumberedBullet[] objs){
		for(int objIterator = 0; objIterator < objs.length; objIterator++){
			pushAsValue(objs[objIterator]);
		}
	}
}
