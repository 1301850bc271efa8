/*
 * Wraps a native array of SlideCreator_TitleContentSlide_StackTitleContent elements whose only
 * Java-side state is the long handle cppHandle. Each public operation forwards that handle, and
 * any element's handle, to a private native method and builds new element wrappers from the
 * handles that come back. When a returned handle is 0, the Java result is null. Conversion between
 * a Java array and the native array is done one element at a time, with pushAsValue going in and
 * getAsValue coming out. The handle must be set before use, and after delete the wrapper must not
 * be used again unless a new handle is installed.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SlideCreator_TitleContentSlide_StackTitleContent {
	private NXType _nxtype = NXType.PTR;
	public int length;

	/**
	 * Handle of the native array, passed as the first argument to every native call. The value 0
	 * marks a wrapper built from an NXType or one whose native array was released by an
	 * autorelease conversion.
	 */
	private long cppHandle;

	public protobuf_array_SlideCreator_TitleContentSlide_StackTitleContent(NXDatatype nxdt) {
		cppHandle = nxdt.getcppHandle();
	}

	/**
	 * Leaves cppHandle at its default of 0, so callers must install a handle with setcppHandle
	 * before calling anything that reaches native code.
	 */
	public protobuf_array_SlideCreator_TitleContentSlide_StackTitleContent(NXType t) {
		_nxtype = t;
	}

	public protobuf_array_SlideCreator_TitleContentSlide_StackTitleContent() {
		super();
		cppHandle=init_protobuf_array_SlideCreator_TitleContentSlide_StackTitleContent();
	}

	/**
	 * Copies vec into a freshly created native array by appending each element with pushAsValue,
	 * then hands that array's handle to the one-argument init. When vec is null, 0 is handed over.
	 */
	public protobuf_array_SlideCreator_TitleContentSlide_StackTitleContent(SlideCreator_TitleContentSlide_StackTitleContent vec[]) {
		long nxh=0;
		if(vec != null) {
			protobuf_array_SlideCreator_TitleContentSlide_StackTitleContent temparray = new protobuf_array_SlideCreator_TitleContentSlide_StackTitleContent();
			temparray.nxJavaArrayToCPPObject(vec);
			nxh = temparray.getcppHandle();
		}
		cppHandle = init_protobuf_array_SlideCreator_TitleContentSlide_StackTitleContent(nxh);
	}

	public long getcppHandle() {
		return cppHandle;
	}

	/**
	 * Replaces the handle without freeing the old native array, so the caller stays responsible
	 * for calling delete on the one being dropped.
	 */
	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_SlideCreator_TitleContentSlide_StackTitleContent();

	private native long init_protobuf_array_SlideCreator_TitleContentSlide_StackTitleContent(long vector);

	public  int getlength() {
		return native_getlength(cppHandle);
	}

	private  native int native_getlength(long cpphandle);

	public  SlideCreator_TitleContentSlide_StackTitleContent at(int index) {
		long nxh = 0;
		nxh = native_at(cppHandle, index);
		// Returns null instead of a wrapper when the native lookup yields handle 0.
		if(nxh == 0) return null;
		NXDatatype nxdt = new NXDatatype(nxh);
		return new SlideCreator_TitleContentSlide_StackTitleContent(nxdt);
	}

	private  native long native_at(long cpphandle, int index);

	public  SlideCreator_TitleContentSlide_StackTitleContent get(int index) {
		long nxh = 0;
		nxh = native_get(cppHandle, index);
		if(nxh == 0) return null;
		NXDatatype nxdt = new NXDatatype(nxh);
		return new SlideCreator_TitleContentSlide_StackTitleContent(nxdt);
	}

	private  native long native_get(long cpphandle, int index);

	public  SlideCreator_TitleContentSlide_StackTitleContent getAsValue(int index)  {
		long nxh = 0;
		nxh = native_getAsValue(cppHandle, index);
		if(nxh == 0) return null;
		NXDatatype nxdt = new NXDatatype(nxh);
		SlideCreator_TitleContentSlide_StackTitleContent temp = new SlideCreator_TitleContentSlide_StackTitleContent(nxdt);
		// Unlike at and get, getAsValue also calls NXPopulateCPPToJObject(true) on the new wrapper
		// before returning it.
		temp.NXPopulateCPPToJObject(true);
				return temp;
	}

	private  native long native_getAsValue(long cpphandle, int index);

	public  void push(int index, SlideCreator_TitleContentSlide_StackTitleContent val){
		long nxxh = 0;
		// A null element is passed on as handle 0.
		if(val != null) nxxh = val.getcppHandle();
		native_push(cppHandle, index, nxxh);
		return ;
	}

	private  native  void native_push(long cpphandle, int index, long vl);

	public  void push(SlideCreator_TitleContentSlide_StackTitleContent val){
		long nxxh = 0;
		if(val != null) nxxh = val.getcppHandle();
		native_push(cppHandle, nxxh);
		return ;
	}

	private  native  void native_push(long cpphandle, long vl);

	public  void pushAsValue(SlideCreator_TitleContentSlide_StackTitleContent val){
		long nxxh = 0;
		if(val != null) {
			// Runs WrapJObjectToCpp on val before its handle is read, so the value pushed is the
			// handle that call leaves in place.
			val.WrapJObjectToCpp();
			nxxh = val.getcppHandle();
		}
		native_pushAsValue(cppHandle, nxxh);
		return ;
	}

	private  native  void native_pushAsValue(long cpphandle, long vl);

	public  void pushAsValue(int index, SlideCreator_TitleContentSlide_StackTitleContent val){
	long nxxh = 0;
		if(val != null) {
			val.WrapJObjectToCpp();
			nxxh = val.getcppHandle();
		}
		native_pushAsValue(cppHandle, index, nxxh);
		return ;
	}

	private  native  void native_pushAsValue(long cpphandle, int index, long vl);

	public  int indexOf(SlideCreator_TitleContentSlide_StackTitleContent val){
		long nxxh = 0;
		if(val != null) nxxh = val.getcppHandle();
		// Matching is done by native code against the element's handle, and a null val searches
		// for handle 0.
		return native_indexOf(cppHandle, nxxh);
	}

	private  native  int native_indexOf(long cpphandle, long vl);

	public  void erase(int index1,int index2){
		native_erase(cppHandle, index1,index2);
		return ;
	}

	private  native  void native_erase(long cpphandle, int index1,int index2);

	public  void CopyFrom(protobuf_array_SlideCreator_TitleContentSlide_StackTitleContent val){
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

	public  void replace(int index1, SlideCreator_TitleContentSlide_StackTitleContent val){
		long nxxh = 0;
		if(val != null) nxxh = val.getcppHandle();
		native_replace(cppHandle, index1, nxxh);
		return ;
	}

	private  native  void native_replace(long cpphandle, int index1, long val);

	public  SlideCreator_TitleContentSlide_StackTitleContent[] splice(int index1, int count){
		long nxxh = 0;
		nxxh = native_splice(cppHandle, index1, count);
		// A zero handle yields null. Otherwise the spliced-out elements arrive as a native array,
		// which is copied to Java through a temporary wrapper whose native storage is deleted by
		// the autorelease flag.
		if(nxxh == 0) return null;
		NXDatatype nxdt = new NXDatatype(nxxh);
		protobuf_array_SlideCreator_TitleContentSlide_StackTitleContent temp = new protobuf_array_SlideCreator_TitleContentSlide_StackTitleContent(nxdt);
		return temp.nxCPPObjectToJavaArray(true);
	}

	private  native  long native_splice(long cpphandle, int index1, int count);

	public  void delete() {
		native_delete(cppHandle);
		return ;
	}

	private  native void native_delete(long cppHandle);

	public SlideCreator_TitleContentSlide_StackTitleContent[] nxCPPObjectToJavaArray(boolean autorelease) {
		SlideCreator_TitleContentSlide_StackTitleContent[] jts = new SlideCreator_TitleContentSlide_StackTitleContent[this.getlength()];
		// The loop bound calls getlength, and so native code, on every iteration. The result array
		// is sized by the first call, so a length of 2 gives getAsValue(0) and getAsValue(1).
		for(int i = 0; i < this.getlength(); i++) {
			jts[i] = this.getAsValue(i);
		}
		if(autorelease == true) {
			delete();
			// Resets the handle after delete so that this object no longer holds the address of
			// the freed native array.
			cppHandle = 0;
		}
		return jts;
	}

	public void nxJavaArrayToCPPObject(SlideCreator_TitleContentSlide_StackTitleContent[] jts) {
		// A null jts throws a NullPointerException when jts.length is read. Null entries are
		// appended as handle 0, keeping every position.
		for(int i = 0; i < jts.length; i++) {
			this.pushAsValue(jts[i]);
		}
	}
}
