/*
 * Maintains a native array of SlideCreator_TitleThreeContentImageSlide_SplitTitleThreeContentImage
 * elements addressed through a long handle, delegating each public call to a private native method
 * paired with it. Arguments that are wrapper objects are reduced to their handles, with a null
 * argument sent as 0, and native results of 0 come back as null. The by-value paths, pushAsValue
 * and getAsValue, additionally call WrapJObjectToCpp or NXPopulateCPPToJObject so the Java fields
 * and the native object stay in step. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray turn whole
 * Java arrays into native ones and back through those paths, and the array constructor and splice
 * depend on them.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SlideCreator_TitleThreeContentImageSlide_SplitTitleThreeContentImage {
	/**
	 * Handle of the native array; 0 after nxCPPObjectToJavaArray has deleted it, or when built
	 * from an NXType alone.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public protobuf_array_SlideCreator_TitleThreeContentImageSlide_SplitTitleThreeContentImage(NXDatatype pntr) {
		this.cppHandle = pntr.getcppHandle();
	}
	public protobuf_array_SlideCreator_TitleThreeContentImageSlide_SplitTitleThreeContentImage(NXType inttype) {
		this._nxtype = inttype;
	}
	public protobuf_array_SlideCreator_TitleThreeContentImageSlide_SplitTitleThreeContentImage() {
		this.cppHandle = init_protobuf_array_SlideCreator_TitleThreeContentImageSlide_SplitTitleThreeContentImage();
	}
	/**
	 * Builds a temporary native array from arr by value, then initializes this array from the
	 * temporary's handle; with arr null the initializer receives 0.
	 */
	public protobuf_array_SlideCreator_TitleThreeContentImageSlide_SplitTitleThreeContentImage(SlideCreator_TitleThreeContentImageSlide_SplitTitleThreeContentImage arr[]) {
		long ptr = 0;
		if (arr != null) {
			protobuf_array_SlideCreator_TitleThreeContentImageSlide_SplitTitleThreeContentImage nxArr = new protobuf_array_SlideCreator_TitleThreeContentImageSlide_SplitTitleThreeContentImage();
			nxArr.nxJavaArrayToCPPObject(arr);
			ptr = nxArr.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_SlideCreator_TitleThreeContentImageSlide_SplitTitleThreeContentImage(ptr);
	}
	public long getcppHandle() {
		return this.cppHandle;
	}
	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}
	private native long init_protobuf_array_SlideCreator_TitleThreeContentImageSlide_SplitTitleThreeContentImage();
	private native long init_protobuf_array_SlideCreator_TitleThreeContentImageSlide_SplitTitleThreeContentImage(long cppHandle);
	public int	length;
	public int getlength() {
	int retValue = native_getlength(cppHandle);
		return retValue;
	}
	private native int native_getlength(long cppHandle);
	/**
	 * Returns a wrapper sharing the native element rather than a populated copy; 0 from native
	 * gives null.
	 */
	public SlideCreator_TitleThreeContentImageSlide_SplitTitleThreeContentImage at(int	index) {
		long retValue = native_at(cppHandle, index);
		{
		if (retValue == 0) {		
		return null;
		}
			NXDatatype dataPtr = new NXDatatype(retValue);			
			return new SlideCreator_TitleThreeContentImageSlide_SplitTitleThreeContentImage(dataPtr);
		}
	}
	private native long native_at(long cppHandle, int index);
	/**
	 * Java-side logic matches at; only the native entry point differs.
	 */
	public SlideCreator_TitleThreeContentImageSlide_SplitTitleThreeContentImage get(int	index) {
		long retValue = native_get(cppHandle, index);
		{
		if (retValue == 0) {		
		return null;
		}
			NXDatatype dataPtr = new NXDatatype(retValue);			
			return new SlideCreator_TitleThreeContentImageSlide_SplitTitleThreeContentImage(dataPtr);
		}
	}
	private native long native_get(long cppHandle, int index);
	/**
	 * Wraps the returned handle and fills the wrapper's Java fields from native data, so callers
	 * get the element's values directly.
	 */
	public SlideCreator_TitleThreeContentImageSlide_SplitTitleThreeContentImage getAsValue(int	index) {
		long retValue = native_getAsValue(cppHandle, index);
		{
		if (retValue == 0) {		
		return null;
		}
			NXDatatype dataPtr = new NXDatatype(retValue);			
			SlideCreator_TitleThreeContentImageSlide_SplitTitleThreeContentImage _jRetValue = new SlideCreator_TitleThreeContentImageSlide_SplitTitleThreeContentImage(dataPtr);
			_jRetValue.NXPopulateCPPToJObject(true);
			return _jRetValue;
		}
	}
	private native long native_getAsValue(long cppHandle, int index);
	/**
	 * Forwards the element's handle as it stands, without syncing its Java fields first; null
	 * becomes 0.
	 */
	public void push(	int	index, SlideCreator_TitleThreeContentImageSlide_SplitTitleThreeContentImage	 obj) {
		long 	objL = 0;
		if (obj != null) { objL = obj.getcppHandle(); 
		}
		native_push(cppHandle, index, objL);
	}
	private native void native_push(long cppHandle, int index, long obj);
		
	public void push(	SlideCreator_TitleThreeContentImageSlide_SplitTitleThreeContentImage	 obj) {
		long 	objL = 0;
		if (obj != null) { objL = obj.getcppHandle(); 
		}
		native_push(cppHandle, objL);
	}
	private native void native_push(long cppHandle, long obj);
		
public void pushAsValue(	SlideCreator_TitleThreeContentImageSlide_SplitTitleThreeContentImage	 obj) {
		long 	objL = 0;
		if (obj != null) { obj.WrapJObjectToCpp(); objL = obj.getcppHandle(); 
		}
		native_pushAsValue(cppHandle, objL);
	}
	private native void native_pushAsValue(long cppHandle, long obj);
	/**
	 * Same as the appending pushAsValue, but passes an insertion index through unchanged to the
	 * native call.
	 */
	public void pushAsValue(	int	index, SlideCreator_TitleThreeContentImageSlide_SplitTitleThreeContentImage	 obj) {
		long 	objL = 0;
		if (obj != null) { obj.WrapJObjectToCpp(); objL = obj.getcppHandle(); 
		}
		native_pushAsValue(cppHandle, index, objL);
	}
	private native void native_pushAsValue(long cppHandle, int index, long obj);
	
	/**
	 * Looks up by the element's handle; a null element is searched for as 0.
	 */
	public int indexOf(	SlideCreator_TitleThreeContentImageSlide_SplitTitleThreeContentImage	 ele) {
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
	
	public void CopyFrom(	protobuf_array_SlideCreator_TitleThreeContentImageSlide_SplitTitleThreeContentImage	 array) {
		long 	arrayL = 0;
		if (array != null) { arrayL = array.getcppHandle(); 
		}
		native_CopyFrom(cppHandle, arrayL);
	}
	private native void native_CopyFrom(long cppHandle, long array);
	
	/**
	 * Forwards only the handle; no Java-side state is touched.
	 */
	public void clear() {
		native_clear(cppHandle);
	}
	private native void native_clear(long cppHandle);
	
	/**
	 * Swaps in the component by handle, without syncing its Java fields first; a null component is
	 * sent as 0.
	 */
	public void replace(	int	index,	SlideCreator_TitleThreeContentImageSlide_SplitTitleThreeContentImage	 component) {
		long 	componentL = 0;
		if (component != null) { componentL = component.getcppHandle(); 
		}
		native_replace(cppHandle, index, componentL);
	}
	private native void native_replace(long cppHandle, int index, long component);
	
	/**
	 * Native code returns a new array handle for the removed range; converting it with deletion on
	 * copies the elements out by value and frees that array, while 0 yields null.
	 */
	public SlideCreator_TitleThreeContentImageSlide_SplitTitleThreeContentImage[] splice(	int	startIndex,	int	endIndex) {
		long retValue = native_splice(cppHandle, startIndex, endIndex);
		{
		if (retValue == 0) {		
		return null;
		}
			NXDatatype dataPtr = new NXDatatype(retValue);			
			return new protobuf_array_SlideCreator_TitleThreeContentImageSlide_SplitTitleThreeContentImage(dataPtr).nxCPPObjectToJavaArray(true);
		}
	}
	private native long native_splice(long cppHandle, int startIndex, int endIndex);
	/**
	 * Frees the native array but leaves cppHandle as it was.
	 */
	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	
	/**
	 * Example: length 2 yields a 2-element array from getAsValue(0) and getAsValue(1); any element
	 * native reports as 0 stays null. Passing true deletes the native array and sets the handle to
	 * 0.
	 */
	public SlideCreator_TitleThreeContentImageSlide_SplitTitleThreeContentImage[] nxCPPObjectToJavaArray(boolean deleteCppobj) {
		int dim0 = this.getlength();
		SlideCreator_TitleThreeContentImageSlide_SplitTitleThreeContentImage arr[] = new SlideCreator_TitleThreeContentImageSlide_SplitTitleThreeContentImage[dim0];
		for (int i = 0; i < dim0; i++) {
			SlideCreator_TitleThreeContentImageSlide_SplitTitleThreeContentImage tempVal;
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
	 * Pushes every element by value in order; arr itself must be non-null because arr.length is
	 * read without a check.
	 */
	public void nxJavaArrayToCPPObject(SlideCreator_TitleThreeContentImageSlide_SplitTitleThreeContentImage arr[]) {
		int len = arr.length;
		for (int i =0; i < len; i++) {
			SlideCreator_TitleThreeContentImageSlide_SplitTitleThreeContentImage tempValue = arr[i];
			this.pushAsValue(tempValue);
		}
	}
}
