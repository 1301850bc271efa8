/*
 * Exposes a native array of SlideCreator_TitleThreeContentImageSlide values through a long handle,
 * with every public method converting its arguments to handles and delegating to a matching
 * private native method. The by-reference calls (push, at, get) only move handles, while the
 * by-value calls (pushAsValue, getAsValue) sync the element's Java fields in or out as it crosses.
 * Whole-array conversion in both directions is built from those by-value calls, and splice returns
 * its result through that conversion. A handle of 0 means no native object, both for arguments and
 * for results.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SlideCreator_TitleThreeContentImageSlide {
	/**
	 * Set by the constructors or setcppHandle; nxCPPObjectToJavaArray zeroes it after deleting the
	 * native array.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public protobuf_array_SlideCreator_TitleThreeContentImageSlide(NXDatatype pntr) {
		this.cppHandle = pntr.getcppHandle();
	}
	public protobuf_array_SlideCreator_TitleThreeContentImageSlide(NXType inttype) {
		this._nxtype = inttype;
	}
	public protobuf_array_SlideCreator_TitleThreeContentImageSlide() {
		this.cppHandle = init_protobuf_array_SlideCreator_TitleThreeContentImageSlide();
	}
	/**
	 * A null argument skips the temporary array and initializes with handle 0; otherwise the
	 * elements are pushed by value into a fresh native array whose handle seeds this one.
	 */
	public protobuf_array_SlideCreator_TitleThreeContentImageSlide(SlideCreator_TitleThreeContentImageSlide arr[]) {
		long ptr = 0;
		if (arr != null) {
			protobuf_array_SlideCreator_TitleThreeContentImageSlide nxArr = new protobuf_array_SlideCreator_TitleThreeContentImageSlide();
			nxArr.nxJavaArrayToCPPObject(arr);
			ptr = nxArr.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_SlideCreator_TitleThreeContentImageSlide(ptr);
	}
	public long getcppHandle() {
		return this.cppHandle;
	}
	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}
	private native long init_protobuf_array_SlideCreator_TitleThreeContentImageSlide();
	private native long init_protobuf_array_SlideCreator_TitleThreeContentImageSlide(long cppHandle);
	public int	length;
	public int getlength() {
	int retValue = native_getlength(cppHandle);
		return retValue;
	}
	private native int native_getlength(long cppHandle);
	public SlideCreator_TitleThreeContentImageSlide at(int	index) {
		long retValue = native_at(cppHandle, index);
		{
		if (retValue == 0) {		
		return null;
		}
			NXDatatype dataPtr = new NXDatatype(retValue);			
			return new SlideCreator_TitleThreeContentImageSlide(dataPtr);
		}
	}
	private native long native_at(long cppHandle, int index);
	/**
	 * Same Java-side handling as at, calling the native get entry instead; the result is a bare
	 * wrapper whose Java fields are not populated.
	 */
	public SlideCreator_TitleThreeContentImageSlide get(int	index) {
		long retValue = native_get(cppHandle, index);
		{
		if (retValue == 0) {		
		return null;
		}
			NXDatatype dataPtr = new NXDatatype(retValue);			
			return new SlideCreator_TitleThreeContentImageSlide(dataPtr);
		}
	}
	private native long native_get(long cppHandle, int index);
	/**
	 * Populates the Java wrapper from native data; 0 from native returns null without building a
	 * wrapper.
	 */
	public SlideCreator_TitleThreeContentImageSlide getAsValue(int	index) {
		long retValue = native_getAsValue(cppHandle, index);
		{
		if (retValue == 0) {		
		return null;
		}
			NXDatatype dataPtr = new NXDatatype(retValue);			
			SlideCreator_TitleThreeContentImageSlide _jRetValue = new SlideCreator_TitleThreeContentImageSlide(dataPtr);
			_jRetValue.NXPopulateCPPToJObject(true);
			return _jRetValue;
		}
	}
	private native long native_getAsValue(long cppHandle, int index);
	/**
	 * Inserts by reference at the given index; the index is forwarded without any bounds check on
	 * the Java side.
	 */
	public void push(	int	index, SlideCreator_TitleThreeContentImageSlide	 obj) {
		long 	objL = 0;
		if (obj != null) { objL = obj.getcppHandle(); 
		}
		native_push(cppHandle, index, objL);
	}
	private native void native_push(long cppHandle, int index, long obj);
		
	public void push(	SlideCreator_TitleThreeContentImageSlide	 obj) {
		long 	objL = 0;
		if (obj != null) { objL = obj.getcppHandle(); 
		}
		native_push(cppHandle, objL);
	}
	private native void native_push(long cppHandle, long obj);
		
/**
 * Syncs the element into its native object before its handle is read and appended.
 */
public void pushAsValue(	SlideCreator_TitleThreeContentImageSlide	 obj) {
		long 	objL = 0;
		if (obj != null) { obj.WrapJObjectToCpp(); objL = obj.getcppHandle(); 
		}
		native_pushAsValue(cppHandle, objL);
	}
	private native void native_pushAsValue(long cppHandle, long obj);
	public void pushAsValue(	int	index, SlideCreator_TitleThreeContentImageSlide	 obj) {
		long 	objL = 0;
		if (obj != null) { obj.WrapJObjectToCpp(); objL = obj.getcppHandle(); 
		}
		native_pushAsValue(cppHandle, index, objL);
	}
	private native void native_pushAsValue(long cppHandle, int index, long obj);
	
	public int indexOf(	SlideCreator_TitleThreeContentImageSlide	 ele) {
		long 	eleL = 0;
		if (ele != null) { eleL = ele.getcppHandle(); 
		}
		int retValue = native_indexOf(cppHandle, eleL);
		return retValue;
	}
	private native int native_indexOf(long cppHandle, long ele);
	
	/**
	 * Both indices are forwarded unchanged; any range checking happens only in native code.
	 */
	public void erase(	int	startIndex,	int	endIndex) {
		native_erase(cppHandle, startIndex, endIndex);
	}
	private native void native_erase(long cppHandle, int startIndex, int endIndex);
	
	/**
	 * Reads the source through its handle; a null source is passed as 0.
	 */
	public void CopyFrom(	protobuf_array_SlideCreator_TitleThreeContentImageSlide	 array) {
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
	
	public void replace(	int	index,	SlideCreator_TitleThreeContentImageSlide	 component) {
		long 	componentL = 0;
		if (component != null) { componentL = component.getcppHandle(); 
		}
		native_replace(cppHandle, index, componentL);
	}
	private native void native_replace(long cppHandle, int index, long component);
	
	/**
	 * Returns the removed range as a Java array of by-value copies, freeing the intermediate
	 * native array; 0 from native returns null.
	 */
	public SlideCreator_TitleThreeContentImageSlide[] splice(	int	startIndex,	int	endIndex) {
		long retValue = native_splice(cppHandle, startIndex, endIndex);
		{
		if (retValue == 0) {		
		return null;
		}
			NXDatatype dataPtr = new NXDatatype(retValue);			
			return new protobuf_array_SlideCreator_TitleThreeContentImageSlide(dataPtr).nxCPPObjectToJavaArray(true);
		}
	}
	private native long native_splice(long cppHandle, int startIndex, int endIndex);
	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	
	/**
	 * Each slot comes from getAsValue, so an empty native array gives a zero-length array, not
	 * null. When deleteCppobj is true, the handle is zeroed after delete so it is not reused.
	 */
	public SlideCreator_TitleThreeContentImageSlide[] nxCPPObjectToJavaArray(boolean deleteCppobj) {
		int dim0 = this.getlength();
		SlideCreator_TitleThreeContentImageSlide arr[] = new SlideCreator_TitleThreeContentImageSlide[dim0];
		for (int i = 0; i < dim0; i++) {
			SlideCreator_TitleThreeContentImageSlide tempVal;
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
	 * Throws NullPointerException for a null array; elements are appended in array order.
	 */
	public void nxJavaArrayToCPPObject(SlideCreator_TitleThreeContentImageSlide arr[]) {
		int len = arr.length;
		for (int i =0; i < len; i++) {
			SlideCreator_TitleThreeContentImageSlide tempValue = arr[i];
			this.pushAsValue(tempValue);
		}
	}
}
