/*
 * Wraps a native array of SlideCreator_TitleContentSlide elements that lives outside the Java heap
 * and is reached only through the long handle in cppHandle. Each public method passes that handle,
 * and the handle of any element involved, to a private native method, so Java keeps no element
 * state of its own. Elements come back as new wrappers built around returned handles, and a
 * returned handle of 0 becomes null. Whole Java arrays cross the boundary through pushAsValue and
 * getAsValue, which call WrapJObjectToCpp or NXPopulateCPPToJObject on each element. A valid
 * handle must be in place before any operation, and delete ends that handle's use.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SlideCreator_TitleContentSlide {
	private NXType _nxtype = NXType.PTR;
	public int length;

	/**
	 * Native address of the wrapped array. It stays 0 after the NXType constructor and is reset to
	 * 0 after an autorelease conversion, yet each native_* call still receives whatever value it
	 * holds.
	 */
	private long cppHandle;

	public protobuf_array_SlideCreator_TitleContentSlide(NXDatatype nxdt) {
		cppHandle = nxdt.getcppHandle();
	}

	/**
	 * Sets no handle, so cppHandle stays 0 until setcppHandle supplies one.
	 */
	public protobuf_array_SlideCreator_TitleContentSlide(NXType t) {
		_nxtype = t;
	}

	public protobuf_array_SlideCreator_TitleContentSlide() {
		super();
		cppHandle=init_protobuf_array_SlideCreator_TitleContentSlide();
	}

	/**
	 * Fills a temporary native array from vec through pushAsValue and passes that array's handle
	 * to the one-argument init. A null vec passes 0 instead, and the temporary array is not
	 * deleted here.
	 */
	public protobuf_array_SlideCreator_TitleContentSlide(SlideCreator_TitleContentSlide vec[]) {
		long nxh=0;
		if(vec != null) {
			protobuf_array_SlideCreator_TitleContentSlide temparray = new protobuf_array_SlideCreator_TitleContentSlide();
			temparray.nxJavaArrayToCPPObject(vec);
			nxh = temparray.getcppHandle();
		}
		cppHandle = init_protobuf_array_SlideCreator_TitleContentSlide(nxh);
	}

	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_SlideCreator_TitleContentSlide();

	private native long init_protobuf_array_SlideCreator_TitleContentSlide(long vector);

	public  int getlength() {
		return native_getlength(cppHandle);
	}

	private  native int native_getlength(long cpphandle);

	public  SlideCreator_TitleContentSlide at(int index) {
		long nxh = 0;
		nxh = native_at(cppHandle, index);
		// A zero handle from native code means there is no element, and it is reported as null
		// rather than as a wrapper.
		if(nxh == 0) return null;
		NXDatatype nxdt = new NXDatatype(nxh);
		return new SlideCreator_TitleContentSlide(nxdt);
	}

	private  native long native_at(long cpphandle, int index);

	public  SlideCreator_TitleContentSlide get(int index) {
		long nxh = 0;
		nxh = native_get(cppHandle, index);
		if(nxh == 0) return null;
		NXDatatype nxdt = new NXDatatype(nxh);
		return new SlideCreator_TitleContentSlide(nxdt);
	}

	private  native long native_get(long cpphandle, int index);

	public  SlideCreator_TitleContentSlide getAsValue(int index)  {
		long nxh = 0;
		nxh = native_getAsValue(cppHandle, index);
		if(nxh == 0) return null;
		NXDatatype nxdt = new NXDatatype(nxh);
		SlideCreator_TitleContentSlide temp = new SlideCreator_TitleContentSlide(nxdt);
		// This call is the only difference from get, and nxCPPObjectToJavaArray relies on it for
		// each element it copies.
		temp.NXPopulateCPPToJObject(true);
				return temp;
	}

	private  native long native_getAsValue(long cpphandle, int index);

	public  void push(int index, SlideCreator_TitleContentSlide val){
		long nxxh = 0;
		// A null val is forwarded as handle 0, and native code decides what an empty element
		// means.
		if(val != null) nxxh = val.getcppHandle();
		native_push(cppHandle, index, nxxh);
		return ;
	}

	private  native  void native_push(long cpphandle, int index, long vl);

	public  void push(SlideCreator_TitleContentSlide val){
		long nxxh = 0;
		if(val != null) nxxh = val.getcppHandle();
		native_push(cppHandle, nxxh);
		return ;
	}

	private  native  void native_push(long cpphandle, long vl);

	public  void pushAsValue(SlideCreator_TitleContentSlide val){
		long nxxh = 0;
		if(val != null) {
			// WrapJObjectToCpp must run before getcppHandle so that the handle read next is the
			// one the call leaves on val.
			val.WrapJObjectToCpp();
			nxxh = val.getcppHandle();
		}
		native_pushAsValue(cppHandle, nxxh);
		return ;
	}

	private  native  void native_pushAsValue(long cpphandle, long vl);

	public  void pushAsValue(int index, SlideCreator_TitleContentSlide val){
	long nxxh = 0;
		if(val != null) {
			val.WrapJObjectToCpp();
			nxxh = val.getcppHandle();
		}
		native_pushAsValue(cppHandle, index, nxxh);
		return ;
	}

	private  native  void native_pushAsValue(long cpphandle, int index, long vl);

	public  int indexOf(SlideCreator_TitleContentSlide val){
		long nxxh = 0;
		if(val != null) nxxh = val.getcppHandle();
		return native_indexOf(cppHandle, nxxh);
	}

	private  native  int native_indexOf(long cpphandle, long vl);

	public  void erase(int index1,int index2){
		native_erase(cppHandle, index1,index2);
		return ;
	}

	private  native  void native_erase(long cpphandle, int index1,int index2);

	public  void CopyFrom(protobuf_array_SlideCreator_TitleContentSlide val){
		long nxxh = 0;
		if(val != null) nxxh = val.getcppHandle();
		native_CopyFrom(cppHandle, nxxh);
		return ;
	}

	private  native  void native_CopyFrom(long cpphandle, long vl);

	public  void clear(){
		native_clear(cppHandle);
		return ;
	}

	private  native  void native_clear(long cpphandle);

	public  void replace(int index1, SlideCreator_TitleContentSlide val){
		long nxxh = 0;
		if(val != null) nxxh = val.getcppHandle();
		native_replace(cppHandle, index1, nxxh);
		return ;
	}

	private  native  void native_replace(long cpphandle, int index1, long val);

	public  SlideCreator_TitleContentSlide[] splice(int index1, int count){
		long nxxh = 0;
		nxxh = native_splice(cppHandle, index1, count);
		// A zero result gives null, not an empty array. Otherwise the removed elements are wrapped
		// in a temporary array and converted with autorelease true, which frees that temporary
		// native array after the copy.
		if(nxxh == 0) return null;
		NXDatatype nxdt = new NXDatatype(nxxh);
		protobuf_array_SlideCreator_TitleContentSlide temp = new protobuf_array_SlideCreator_TitleContentSlide(nxdt);
		return temp.nxCPPObjectToJavaArray(true);
	}

	private  native  long native_splice(long cpphandle, int index1, int count);

	public  void delete() {
		native_delete(cppHandle);
		return ;
	}

	private  native void native_delete(long cppHandle);

	public SlideCreator_TitleContentSlide[] nxCPPObjectToJavaArray(boolean autorelease) {
		SlideCreator_TitleContentSlide[] jts = new SlideCreator_TitleContentSlide[this.getlength()];
		// getlength is a native call made again on every pass, while the array size comes from the
		// first call. For a length of 3, getAsValue runs for indexes 0, 1 and 2.
		for(int i = 0; i < this.getlength(); i++) {
			jts[i] = this.getAsValue(i);
		}
		if(autorelease == true) {
			delete();
			// Clears the field after delete so that this wrapper no longer holds the freed handle.
			cppHandle = 0;
		}
		return jts;
	}

	public void nxJavaArrayToCPPObject(SlideCreator_TitleContentSlide[] jts) {
		// jts must not be null, or reading jts.length throws. Elements are appended in order, and
		// a null element goes in as handle 0.
		for(int i = 0; i < jts.length; i++) {
			this.pushAsValue(jts[i]);
		}
	}
}
