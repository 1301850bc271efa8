/*
 * Wraps a native array of SlideCreator_TitleFourContent elements, holding only its long handle in
 * cppHandle. The public methods forward that handle, together with element handles or indexes, to
 * private native methods. Results come back as new wrappers around returned handles, and a
 * returned handle of 0 becomes null. Whole Java arrays are moved in with pushAsValue and out with
 * getAsValue, one element at a time. A handle must be set before the first call, and delete
 * finishes its use.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SlideCreator_TitleFourContent {
	private NXType _nxtype = NXType.PTR;
	public int length;

	/**
	 * Native array handle used by every native call. It is 0 when the NXType constructor was used
	 * or after an autorelease conversion.
	 */
	private long cppHandle;

	public protobuf_array_SlideCreator_TitleFourContent(NXDatatype nxdt) {
		cppHandle = nxdt.getcppHandle();
	}

	/**
	 * No native array is created here, so cppHandle is 0 until setcppHandle sets it.
	 */
	public protobuf_array_SlideCreator_TitleFourContent(NXType t) {
		_nxtype = t;
	}

	public protobuf_array_SlideCreator_TitleFourContent() {
		super();
		cppHandle=init_protobuf_array_SlideCreator_TitleFourContent();
	}

	/**
	 * A non-null vec is first pushed element by element into a temporary native array. The handle
	 * of that array, or 0 when vec is null, is then passed to the one-argument init.
	 */
	public protobuf_array_SlideCreator_TitleFourContent(SlideCreator_TitleFourContent vec[]) {
		long nxh=0;
		if(vec != null) {
			protobuf_array_SlideCreator_TitleFourContent temparray = new protobuf_array_SlideCreator_TitleFourContent();
			temparray.nxJavaArrayToCPPObject(vec);
			nxh = temparray.getcppHandle();
		}
		cppHandle = init_protobuf_array_SlideCreator_TitleFourContent(nxh);
	}

	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_SlideCreator_TitleFourContent();

	private native long init_protobuf_array_SlideCreator_TitleFourContent(long vector);

	public  int getlength() {
		return native_getlength(cppHandle);
	}

	private  native int native_getlength(long cpphandle);

	public  SlideCreator_TitleFourContent at(int index) {
		long nxh = 0;
		nxh = native_at(cppHandle, index);
		// Native code returning 0 means there is no element, and that is surfaced as null.
		if(nxh == 0) return null;
		NXDatatype nxdt = new NXDatatype(nxh);
		return new SlideCreator_TitleFourContent(nxdt);
	}

	private  native long native_at(long cpphandle, int index);

	public  SlideCreator_TitleFourContent get(int index) {
		long nxh = 0;
		nxh = native_get(cppHandle, index);
		if(nxh == 0) return null;
		NXDatatype nxdt = new NXDatatype(nxh);
		return new SlideCreator_TitleFourContent(nxdt);
	}

	private  native long native_get(long cpphandle, int index);

	public  SlideCreator_TitleFourContent getAsValue(int index)  {
		long nxh = 0;
		nxh = native_getAsValue(cppHandle, index);
		if(nxh == 0) return null;
		NXDatatype nxdt = new NXDatatype(nxh);
		SlideCreator_TitleFourContent temp = new SlideCreator_TitleFourContent(nxdt);
		// This call is what makes getAsValue differ from get, and it is applied to each element
		// that nxCPPObjectToJavaArray copies.
		temp.NXPopulateCPPToJObject(true);
				return temp;
	}

	private  native long native_getAsValue(long cpphandle, int index);

	public  void push(int index, SlideCreator_TitleFourContent val){
		long nxxh = 0;
		if(val != null) nxxh = val.getcppHandle();
		native_push(cppHandle, index, nxxh);
		return ;
	}

	private  native  void native_push(long cpphandle, int index, long vl);

	public  void push(SlideCreator_TitleFourContent val){
		long nxxh = 0;
		// A null val reaches native code as handle 0.
		if(val != null) nxxh = val.getcppHandle();
		native_push(cppHandle, nxxh);
		return ;
	}

	private  native  void native_push(long cpphandle, long vl);

	public  void pushAsValue(SlideCreator_TitleFourContent val){
		long nxxh = 0;
		if(val != null) {
			// The handle is read only after WrapJObjectToCpp has run on val, so the pushed handle
			// reflects that call.
			val.WrapJObjectToCpp();
			nxxh = val.getcppHandle();
		}
		native_pushAsValue(cppHandle, nxxh);
		return ;
	}

	private  native  void native_pushAsValue(long cpphandle, long vl);

	public  void pushAsValue(int index, SlideCreator_TitleFourContent val){
	long nxxh = 0;
		if(val != null) {
			val.WrapJObjectToCpp();
			nxxh = val.getcppHandle();
		}
		native_pushAsValue(cppHandle, index, nxxh);
		return ;
	}

	private  native  void native_pushAsValue(long cpphandle, int index, long vl);

	public  int indexOf(SlideCreator_TitleFourContent val){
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

	public  void CopyFrom(protobuf_array_SlideCreator_TitleFourContent val){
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

	public  void replace(int index1, SlideCreator_TitleFourContent val){
		long nxxh = 0;
		if(val != null) nxxh = val.getcppHandle();
		native_replace(cppHandle, index1, nxxh);
		return ;
	}

	private  native  void native_replace(long cpphandle, int index1, long val);

	public  SlideCreator_TitleFourContent[] splice(int index1, int count){
		long nxxh = 0;
		nxxh = native_splice(cppHandle, index1, count);
		// A zero handle returns null, not an empty array. Otherwise the elements are copied to a
		// Java array through a temporary wrapper, and the autorelease flag then deletes that
		// wrapper's native array.
		if(nxxh == 0) return null;
		NXDatatype nxdt = new NXDatatype(nxxh);
		protobuf_array_SlideCreator_TitleFourContent temp = new protobuf_array_SlideCreator_TitleFourContent(nxdt);
		return temp.nxCPPObjectToJavaArray(true);
	}

	private  native  long native_splice(long cpphandle, int index1, int count);

	public  void delete() {
		native_delete(cppHandle);
		return ;
	}

	private  native void native_delete(long cppHandle);

	public SlideCreator_TitleFourContent[] nxCPPObjectToJavaArray(boolean autorelease) {
		SlideCreator_TitleFourContent[] jts = new SlideCreator_TitleFourContent[this.getlength()];
		// getlength goes to native code on each pass, but the array length is fixed by the first
		// call. With a length of 4, indexes 0 through 3 are fetched by value.
		for(int i = 0; i < this.getlength(); i++) {
			jts[i] = this.getAsValue(i);
		}
		if(autorelease == true) {
			delete();
			// After delete, zeroing the field leaves this wrapper without the freed address.
			cppHandle = 0;
		}
		return jts;
	}

	public void nxJavaArrayToCPPObject(SlideCreator_TitleFourContent[] jts) {
		// Reading jts.length throws a NullPointerException when jts is null. Entries are appended
		// in array order, with null entries sent as handle 0.
		for(int i = 0; i < jts.length; i++) {
			this.pushAsValue(jts[i]);
		}
	}
}
