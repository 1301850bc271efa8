/*
 * Wraps a native array of CharacterBullet elements behind the long handle in cppHandle, and each
 * operation forwards that handle to a private native method. Elements cross the boundary in two
 * ways. push, replace and indexOf pass the element's current handle, while pushAsValue first calls
 * WrapJObjectToCpp on the element. Reads also come in two forms: at and get return a bare wrapper,
 * while getAsValue also calls NXPopulateCPPToJObject(true) on it. nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray use these to move whole Java arrays in and out. A null element is sent as
 * handle 0, and a 0 result from a native lookup becomes null.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ParaStyle_ListStyle_BulletData_CharacterBullet {
	/**
	 * Native pointer passed as the first argument of every native call; it stays 0 after the
	 * NXType constructor and is reset to 0 once nxCPPObjectToJavaArray deletes with deleteafterpop
	 * true.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int	   length;

	/**
	 * Adopts the handle held by the NXDatatype without allocating; splice uses this to wrap the
	 * array handle returned by native_splice.
	 */
	public protobuf_array_ParaStyle_ListStyle_BulletData_CharacterBullet(NXDatatype obj) {
		cppHandle = obj.getcppHandle();
	}

	/**
	 * Sets only the type tag, so no native array is allocated and cppHandle keeps its default 0
	 * until setcppHandle is called.
	 */
	public protobuf_array_ParaStyle_ListStyle_BulletData_CharacterBullet(NXType type) {
		_nxtype = type;
	}

	public protobuf_array_ParaStyle_ListStyle_BulletData_CharacterBullet() {
		cppHandle = init_protobuf_array_ParaStyle_ListStyle_BulletData_CharacterBullet();
	}
	
	/**
	 * Fills a temporary native array by calling pushAsValue on each element, then hands that
	 * array's handle to the one-argument initializer; a null Java array sends 0 instead.
	 */
	public protobuf_array_ParaStyle_ListStyle_BulletData_CharacterBullet(ParaStyle_ListStyle_BulletData_CharacterBullet[] obj) {		
		long objcppHandle = 0;
		if(obj != null) {
			protobuf_array_ParaStyle_ListStyle_BulletData_CharacterBullet arr = new protobuf_array_ParaStyle_ListStyle_BulletData_CharacterBullet();
			arr.nxJavaArrayToCPPObject(obj);
			objcppHandle = arr.getcppHandle();
		}
		cppHandle = init_protobuf_array_ParaStyle_ListStyle_BulletData_CharacterBullet(objcppHandle);
	}
	
	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_ParaStyle_ListStyle_BulletData_CharacterBullet();
	private native long init_protobuf_array_ParaStyle_ListStyle_BulletData_CharacterBullet(long pCharacterBullet);

	/**
	 * Asks the native array on every call, so the value follows pushes, erases and clears made
	 * since the last call.
	 */
	public int getlength() {
		return native_getlength(cppHandle);
	}

	private native int native_getlength(long cppHandle);

	/**
	 * Wraps the element pointer from native_at without calling NXPopulateCPPToJObject, unlike
	 * getAsValue; a 0 pointer gives null.
	 */
	public ParaStyle_ListStyle_BulletData_CharacterBullet at(int len) {
		long ret = 0;
		ret = native_at(cppHandle,len);
		if(ret == 0) {
			return null;
		}
		NXDatatype obj = new NXDatatype(ret);
		return new ParaStyle_ListStyle_BulletData_CharacterBullet(obj);
	}

	private native long native_at(long cppHandle, int len);

	public ParaStyle_ListStyle_BulletData_CharacterBullet get(int len) {
		long ret = 0;
		ret = native_get(cppHandle, len);
		if(ret == 0) {
			return null;		
		}
		NXDatatype obj = new NXDatatype(ret);
		return new ParaStyle_ListStyle_BulletData_CharacterBullet(obj);
	}

	private native long native_get(long cppHandle, int len);

	/**
	 * Same lookup shape as get, but the new wrapper is populated with NXPopulateCPPToJObject(true)
	 * before it is returned; a 0 handle returns null and skips population.
	 */
	public ParaStyle_ListStyle_BulletData_CharacterBullet getAsValue(int index){
		long objcppHandle = 0;
		objcppHandle = native_getAsValue(cppHandle,index);
		if(objcppHandle == 0) {
			return null;
		}
		NXDatatype obj = new NXDatatype(objcppHandle);
		ParaStyle_ListStyle_BulletData_CharacterBullet obj1 = new ParaStyle_ListStyle_BulletData_CharacterBullet(obj);
		obj1.NXPopulateCPPToJObject(true);
		return obj1;
	}

	private native long native_getAsValue(long cppHandle,int index);
	
	/**
	 * Sends the element's existing handle without calling WrapJObjectToCpp first, which is the
	 * difference from pushAsValue; null is sent as 0.
	 */
	public void push(int len, ParaStyle_ListStyle_BulletData_CharacterBullet pCharacterBullet) {
		long pCharacterBulletHandle = 0;
		if(pCharacterBullet != null){
			pCharacterBulletHandle = pCharacterBullet.getcppHandle();
		}
		native_push(cppHandle, len, pCharacterBulletHandle);
	}

	private native void native_push(long cppHandle, int len,
			long pCharacterBulletHandle);

	public void push(ParaStyle_ListStyle_BulletData_CharacterBullet pCharacterBullet) {
		long pCharacterBulletHandle = 0;
		if(pCharacterBullet != null){
			pCharacterBulletHandle = pCharacterBullet.getcppHandle();
		}
		native_push(cppHandle, pCharacterBulletHandle);
	}

	private native void native_push(long cppHandle,
			long pCharacterBulletHandle);
	
	/**
	 * WrapJObjectToCpp must run before getcppHandle so that the handle passed is the one the
	 * element holds after wrapping.
	 */
	public void pushAsValue(ParaStyle_ListStyle_BulletData_CharacterBullet pCharacterBullet) {
		long pCharacterBulletHandle = 0;
		if(pCharacterBullet != null){
			pCharacterBullet.WrapJObjectToCpp();
			pCharacterBulletHandle = pCharacterBullet.getcppHandle();
		}
		native_pushAsValue(cppHandle, pCharacterBulletHandle);
	}

	private native void native_pushAsValue(long cppHandle,
			long pCharacterBulletHandle);
	
	public void pushAsValue(int len, ParaStyle_ListStyle_BulletData_CharacterBullet pCharacterBullet) {
		long pCharacterBulletHandle = 0;
		if(pCharacterBullet != null){
			pCharacterBullet.WrapJObjectToCpp();
			pCharacterBulletHandle = pCharacterBullet.getcppHandle();
		}
		native_pushAsValue(cppHandle, len, pCharacterBulletHandle);
	}

	private native void native_pushAsValue(long cppHandle, int len,
			long pCharacterBulletHandle);

	/**
	 * Lookup is by the element's native handle, so a null argument searches for handle 0.
	 */
	public int indexOf(ParaStyle_ListStyle_BulletData_CharacterBullet pCharacterBullet) {
		int ret = 0;
		long pCharacterBulletHandle = 0;
		if(pCharacterBullet != null){
			pCharacterBulletHandle = pCharacterBullet.getcppHandle();
		}
		ret = native_indexOf(cppHandle, pCharacterBulletHandle);
		return ret;
	}

	private native int native_indexOf(long cppHandle,
			long pCharacterBulletHandle);

	public void erase(int startPos, int endPos) {
		native_erase(cppHandle, startPos, endPos);
	}

	private native void native_erase(long cppHandle, int startPos, int endPos);

	/**
	 * A null source is passed as handle 0.
	 */
	public void CopyFrom(protobuf_array_ParaStyle_ListStyle_BulletData_CharacterBullet arr) {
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

	public void replace(int index, ParaStyle_ListStyle_BulletData_CharacterBullet pCharacterBullet) {
		long pCharacterBulletHandle = 0;
		if(pCharacterBullet != null){
			pCharacterBulletHandle = pCharacterBullet.getcppHandle();
		}
		native_replace(cppHandle, index, pCharacterBulletHandle);
	}

	private native void native_replace(long cppHandle, int index,
			long pCharacterBulletHandle);

	/**
	 * The spliced-out native array is read through nxCPPObjectToJavaArray(true), so native_delete
	 * runs on it after its elements are copied out; a 0 result returns null before any wrapping.
	 */
	public ParaStyle_ListStyle_BulletData_CharacterBullet[] splice(int index, int step) {
		long arrCppHandle = 0;
		arrCppHandle = native_splice(cppHandle, index, step);
		if(arrCppHandle == 0) {
			return null;
		}
		NXDatatype arrObj = new NXDatatype(arrCppHandle);
		return new protobuf_array_ParaStyle_ListStyle_BulletData_CharacterBullet(arrObj).nxCPPObjectToJavaArray(true); 
	}

	private native long native_splice(long cppHandle, int index, int step);

	public void delete() {
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);
	
	/**
	 * Sizes the Java array from getlength() and fills index 0 up to length-1 with getAsValue, so a
	 * length of 3 reads indices 0, 1 and 2, and any 0 lookup leaves a null entry. With
	 * deleteafterpop true, delete runs after the loop and cppHandle becomes 0.
	 */
	public ParaStyle_ListStyle_BulletData_CharacterBullet[] nxCPPObjectToJavaArray(boolean deleteafterpop){
		ParaStyle_ListStyle_BulletData_CharacterBullet[] objs = new ParaStyle_ListStyle_BulletData_CharacterBullet[this.getlength()];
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
	 * Calls pushAsValue on each element in index order, so every element is wrapped with
	 * WrapJObjectToCpp before its handle is sent.
	 */
	public void nxJavaArrayToCPPObject(ParaStyle_ListStyle_BulletData_CharacterBullet[] objs){
		for(int objIterator = 0; objIterator < objs.length; objIterator++){
			pushAsValue(objs[objIterator]);
		}
	}
}
