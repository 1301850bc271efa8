/*
 * Wraps a native array of SlideCreator_TitleSubtitleSlide_StackTitleSubtitle elements held behind
 * a long handle, forwarding each operation to a private native method that takes that handle
 * first. Elements cross the boundary by reference (push, at, get), where only an element's own
 * handle is passed or wrapped, or by value (pushAsValue, getAsValue), where the element is first
 * synced with WrapJObjectToCpp or afterwards filled with NXPopulateCPPToJObject.
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray convert whole Java arrays through these
 * by-value calls, and splice uses the latter to hand back a plain Java array. A handle of 0 stands
 * for no native object throughout.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SlideCreator_TitleSubtitleSlide_StackTitleSubtitle {
	/**
	 * Native handle given to every native call; written only by the constructors and setcppHandle,
	 * and reset to 0 by nxCPPObjectToJavaArray after it deletes the native array.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	/**
	 * Adopts an existing native array handle instead of allocating a new one.
	 */
	public protobuf_array_SlideCreator_TitleSubtitleSlide_StackTitleSubtitle(NXDatatype pntr) {
		this.cppHandle = pntr.getcppHandle();
	}
	/**
	 * Records only the type tag; cppHandle keeps its default of 0, so native calls receive 0 until
	 * setcppHandle supplies a handle.
	 */
	public protobuf_array_SlideCreator_TitleSubtitleSlide_StackTitleSubtitle(NXType inttype) {
		this._nxtype = inttype;
	}
	public protobuf_array_SlideCreator_TitleSubtitleSlide_StackTitleSubtitle() {
		this.cppHandle = init_protobuf_array_SlideCreator_TitleSubtitleSlide_StackTitleSubtitle();
	}
	/**
	 * Copies the Java array into a temporary native array element by element, then passes that
	 * array's handle to the native initializer; a null array passes 0 instead.
	 */
	public protobuf_array_SlideCreator_TitleSubtitleSlide_StackTitleSubtitle(SlideCreator_TitleSubtitleSlide_StackTitleSubtitle arr[]) {
		long ptr = 0;
		if (arr != null) {
			protobuf_array_SlideCreator_TitleSubtitleSlide_StackTitleSubtitle nxArr = new protobuf_array_SlideCreator_TitleSubtitleSlide_StackTitleSubtitle();
			nxArr.nxJavaArrayToCPPObject(arr);
			ptr = nxArr.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_SlideCreator_TitleSubtitleSlide_StackTitleSubtitle(ptr);
	}
	public long getcppHandle() {
		return this.cppHandle;
	}
	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}
	private native long init_protobuf_array_SlideCreator_TitleSubtitleSlide_StackTitleSubtitle();
	private native long init_protobuf_array_SlideCreator_TitleSubtitleSlide_StackTitleSubtitle(long cppHandle);
	public int	length;
	public int getlength() {
	int retValue = native_getlength(cppHandle);
		return retValue;
	}
	private native int native_getlength(long cppHandle);
	/**
	 * Wraps the element handle by reference without populating the wrapper's Java fields; a 0
	 * handle from native yields null.
	 */
	public SlideCreator_TitleSubtitleSlide_StackTitleSubtitle at(int	index) {
		long retValue = native_at(cppHandle, index);
		{
		if (retValue == 0) {		
		return null;
		}
			NXDatatype dataPtr = new NXDatatype(retValue);			
			return new SlideCreator_TitleSubtitleSlide_StackTitleSubtitle(dataPtr);
		}
	}
	private native long native_at(long cppHandle, int index);
	public SlideCreator_TitleSubtitleSlide_StackTitleSubtitle get(int	index) {
		long retValue = native_get(cppHandle, index);
		{
		if (retValue == 0) {		
		return null;
		}
			NXDatatype dataPtr = new NXDatatype(retValue);			
			return new SlideCreator_TitleSubtitleSlide_StackTitleSubtitle(dataPtr);
		}
	}
	private native long native_get(long cppHandle, int index);
	/**
	 * Unlike at and get, the wrapper is filled from the native data through NXPopulateCPPToJObject
	 * before it is returned.
	 */
	public SlideCreator_TitleSubtitleSlide_StackTitleSubtitle getAsValue(int	index) {
		long retValue = native_getAsValue(cppHandle, index);
		{
		if (retValue == 0) {		
		return null;
		}
			NXDatatype dataPtr = new NXDatatype(retValue);			
			SlideCreator_TitleSubtitleSlide_StackTitleSubtitle _jRetValue = new SlideCreator_TitleSubtitleSlide_StackTitleSubtitle(dataPtr);
			_jRetValue.NXPopulateCPPToJObject(true);
			return _jRetValue;
		}
	}
	private native long native_getAsValue(long cppHandle, int index);
	/**
	 * Passes the element's current handle unchanged, so the native side receives whatever that
	 * handle refers to; a null element is sent as 0.
	 */
	public void push(	int	index, SlideCreator_TitleSubtitleSlide_StackTitleSubtitle	 obj) {
		long 	objL = 0;
		if (obj != null) { objL = obj.getcppHandle(); 
		}
		native_push(cppHandle, index, objL);
	}
	private native void native_push(long cppHandle, int index, long obj);
		
	public void push(	SlideCreator_TitleSubtitleSlide_StackTitleSubtitle	 obj) {
		long 	objL = 0;
		if (obj != null) { objL = obj.getcppHandle(); 
		}
		native_push(cppHandle, objL);
	}
	private native void native_push(long cppHandle, long obj);
		
/**
 * WrapJObjectToCpp runs before the handle is read, so the handle sent reflects the element's
 * current Java state; a null element is sent as 0.
 */
public void pushAsValue(	SlideCreator_TitleSubtitleSlide_StackTitleSubtitle	 obj) {
		long 	objL = 0;
		if (obj != null) { obj.WrapJObjectToCpp(); objL = obj.getcppHandle(); 
		}
		native_pushAsValue(cppHandle, objL);
	}
	private native void native_pushAsValue(long cppHandle, long obj);
	public void pushAsValue(	int	index, SlideCreator_TitleSubtitleSlide_StackTitleSubtitle	 obj) {
		long 	objL = 0;
		if (obj != null) { obj.WrapJObjectToCpp(); objL = obj.getcppHandle(); 
		}
		native_pushAsValue(cppHandle, index, objL);
	}
	private native void native_pushAsValue(long cppHandle, int index, long obj);
	
	public int indexOf(	SlideCreator_TitleSubtitleSlide_StackTitleSubtitle	 ele) {
		long 	eleL = 0;
		if (ele != null) { eleL = ele.getcppHandle(); 
		}
		int retValue = native_indexOf(cppHandle, eleL);
		return retValue;
	}
	private native int native_indexOf(long cppHandle, long ele);
	
	public void erase(	int	startIndex,	int	endIndex) {
		native_erase(cppHandle, startIndex, endIndex);
	}
	private native void native_erase(long cppHandle, int startIndex, int endIndex);
	
	public void CopyFrom(	protobuf_array_SlideCreator_TitleSubtitleSlide_StackTitleSubtitle	 array) {
		long 	arrayL = 0;
		if (array != null) { arrayL = array.getcppHandle(); 
		}
		native_CopyFrom(cppHandle, arrayL);
	}
	private native void native_CopyFrom(long cppHandle, long array);
	
	public void clear() {
		native_clear(cppHandle);
	}
	private native void native_clear(long cppHandle);
	
	public void replace(	int	index,	SlideCreator_TitleSubtitleSlide_StackTitleSubtitle	 component) {
		long 	componentL = 0;
		if (component != null) { componentL = component.getcppHandle(); 
		}
		native_replace(cppHandle, index, componentL);
	}
	private native void native_replace(long cppHandle, int index, long component);
	
	/**
	 * The native side returns the handle of a separate array holding the removed range; it is
	 * converted by value with deletion on, so that array is freed once its elements are copied
	 * out, and a 0 handle gives null.
	 */
	public SlideCreator_TitleSubtitleSlide_StackTitleSubtitle[] splice(	int	startIndex,	int	endIndex) {
		long retValue = native_splice(cppHandle, startIndex, endIndex);
		{
		if (retValue == 0) {		
		return null;
		}
			NXDatatype dataPtr = new NXDatatype(retValue);			
			return new protobuf_array_SlideCreator_TitleSubtitleSlide_StackTitleSubtitle(dataPtr).nxCPPObjectToJavaArray(true);
		}
	}
	private native long native_splice(long cppHandle, int startIndex, int endIndex);
	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	
	/**
	 * Example: a native length of 3 gives a 3-slot array filled from getAsValue(0), (1) and (2),
	 * with a slot left null wherever native returns 0. With deleteCppobj the native array is freed
	 * and the handle zeroed, so later calls on this wrapper pass 0; delete() alone leaves the
	 * handle unchanged.
	 */
	public SlideCreator_TitleSubtitleSlide_StackTitleSubtitle[] nxCPPObjectToJavaArray(boolean deleteCppobj) {
		int dim0 = this.getlength();
		SlideCreator_TitleSubtitleSlide_StackTitleSubtitle arr[] = new SlideCreator_TitleSubtitleSlide_StackTitleSubtitle[dim0];
		for (int i = 0; i < dim0; i++) {
			SlideCreator_TitleSubtitleSlide_StackTitleSubtitle tempVal;
			tempVal = this.getAsValue(i);
			arr[i] = tempVal;
		}
		if (deleteCppobj) {
			this.delete();
			this.cppHandle = 0;
		}
		return arr;
	}
	/**
	 * Appends each element in order through pushAsValue, null elements included; arr must not be
	 * null, since arr.length is read directly and would throw NullPointerException.
	 */
	public void nxJavaArrayToCPPObject(SlideCreator_TitleSubtitleSlide_StackTitleSubtitle arr[]) {
		int len = arr.length;
		for (int i =0; i < len; i++) {
			SlideCreator_TitleSubtitleSlide_StackTitleSubtitle tempValue = arr[i];
			this.pushAsValue(tempValue);
		}
	}
}
