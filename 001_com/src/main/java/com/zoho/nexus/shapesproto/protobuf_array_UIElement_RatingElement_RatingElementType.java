/*
 * Wraps a native int array that holds UIElement_RatingElement_RatingElementType constants by
 * ordinal, addressed through cppHandle in every native_* call. Each write method converts its
 * argument with ordinal(), and each read maps the native int through getEnumFromOrdinal, so a
 * constant maps to the same int as long as the enum's declaration order is unchanged. Whole Java
 * arrays move in through nxJavaArrayToCPPObject and out through nxCPPObjectToJavaArray; splice
 * hands its result to the latter, and the array constructor uses the former.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_UIElement_RatingElement_RatingElementType {
	/**
	 * Handle passed to every native call. When the NXType constructor is used it is 0L until set.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
	/**
	 * Wraps an existing native array: the handle comes from nxdatatype and no init call is made.
	 */
	public protobuf_array_UIElement_RatingElement_RatingElementType(NXDatatype nxdatatype)
	{
		cppHandle = nxdatatype.getcppHandle();
	}
	public protobuf_array_UIElement_RatingElement_RatingElementType(NXType nxType)
	{
		_nxtype = nxType;
	}
	public protobuf_array_UIElement_RatingElement_RatingElementType()
	{
		cppHandle = init_protobuf_array_UIElement_RatingElement_RatingElementType();
	}
	public protobuf_array_UIElement_RatingElement_RatingElementType(UIElement_RatingElement_RatingElementType[] nxJavaArray)
	{
		long nxJArrayCppHandle = 0L;
		// With a null nxJavaArray, init receives 0L. Otherwise the constants are pushed into a
		// temporary array first.
		if(nxJavaArray != null)
		{
			protobuf_array_UIElement_RatingElement_RatingElementType nxJArray = new protobuf_array_UIElement_RatingElement_RatingElementType();
			nxJArray.nxJavaArrayToCPPObject(nxJavaArray);
			nxJArrayCppHandle = nxJArray.getcppHandle();
		}
		cppHandle = init_protobuf_array_UIElement_RatingElement_RatingElementType(nxJArrayCppHandle);
	}
	public long getcppHandle()
	{
		return cppHandle;
	}
	public void setcppHandle(long cppHandle)
	{
		this.cppHandle = cppHandle;
	}
	private native long init_protobuf_array_UIElement_RatingElement_RatingElementType();
	private native long init_protobuf_array_UIElement_RatingElement_RatingElementType(long nxJArray);
	public  int getlength()
	{
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long cppHandle);
	public  UIElement_RatingElement_RatingElementType at(int index)
	{
		// Ordinal returned by the native array, turned back into a constant below.
		int ret = native_at(cppHandle, index);
		return UIElement_RatingElement_RatingElementType.getEnumFromOrdinal(ret);
	}
	private native int native_at(long cppHandle, int index);
	public  UIElement_RatingElement_RatingElementType get(int key)
	{
		int ret = native_get(cppHandle, key);
		return UIElement_RatingElement_RatingElementType.getEnumFromOrdinal(ret);
	}
	private native int native_get(long cppHandle, int key);
	public  void push(int key, UIElement_RatingElement_RatingElementType value)
	{
		// A null value fails at ordinal() with NullPointerException before native_push is reached.
		// key is passed through unchanged.
		native_push(cppHandle, key, value.ordinal());
	}
	private native void native_push(long cppHandle, int key, int value_Argv);
	public  void push(UIElement_RatingElement_RatingElementType value)
	{
		native_push(cppHandle, value.ordinal());
	}
	private native void native_push(long cppHandle, int value_Argv);
	public  void pushAsValue(UIElement_RatingElement_RatingElementType value)
	{
		native_pushAsValue(cppHandle, value.ordinal());
	}
	private native void native_pushAsValue(long cppHandle, int value_Argv);
	public  void pushAsValue(int key, UIElement_RatingElement_RatingElementType value)
	{
		native_pushAsValue(cppHandle, key, value.ordinal());
	}
	private native void native_pushAsValue(long cppHandle, int key, int value_Argv);
	public  int indexOf(UIElement_RatingElement_RatingElementType value)
	{
		// Searches by the constant's ordinal rather than by object identity.
		return native_indexOf(cppHandle, value.ordinal());
	}
	private native  int native_indexOf(long cppHandle, int value_Argv);
	public  void erase(int fromIdx, int toIdx)
	{
		native_erase(cppHandle, fromIdx, toIdx);
	}
	private native void native_erase(long cppHandle, int fromIdx, int toIdx);
	public  void CopyFrom(protobuf_array_UIElement_RatingElement_RatingElementType src)
	{
		long src_Argv = 0L;
		if(src != null)
		{
			src_Argv = src.getcppHandle();
		}
		native_CopyFrom(cppHandle, src_Argv);
	}
	private native void native_CopyFrom(long cppHandle, long src_Argv);
	public  void clear()
	{
		native_clear(cppHandle);
	}
	private native void native_clear(long cppHandle);
	public  void replace(int offset, UIElement_RatingElement_RatingElementType value)
	{
		native_replace(cppHandle, offset, value.ordinal());
	}
	private native void native_replace(long cppHandle, int offset, int value_Argv);
	public  UIElement_RatingElement_RatingElementType[]  splice(int startPos, int endPos)
	{
		// A 0L result yields null. Any other handle is wrapped, converted to constants and
		// deleted.
		long ret = native_splice(cppHandle, startPos, endPos);

	if(ret == 0L)
	{
		return null;
	}
	NXDatatype nxret= new NXDatatype(ret );
	protobuf_array_UIElement_RatingElement_RatingElementType returnValue = new protobuf_array_UIElement_RatingElement_RatingElementType(nxret);
	return returnValue.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle, int startPos, int endPos);
	public  void delete()
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	public UIElement_RatingElement_RatingElementType[] nxCPPObjectToJavaArray(boolean isDeleteExpected){
		// The result is sized by getlength() before the loop, and each index is read with get. An
		// empty native array gives a zero-length Java array.
		UIElement_RatingElement_RatingElementType[] nxArray = new UIElement_RatingElement_RatingElementType[getlength()];
		for(int index = 0; index < getlength();index++)
		{
			nxArray[index] = get(index);
		}
		if(isDeleteExpected) {
			// Zeroing cppHandle after delete keeps later calls from sending the deleted array's
			// handle.
			delete();
			cppHandle = 0L;
		}
		return nxArray;
	}
	public void nxJavaArrayToCPPObject(UIElement_RatingElement_RatingElementType[] nxJavaArray){
		// Appends each constant in array order. A null array or a null element throws
		// NullPointerException.
		for(int index=0; index<nxJavaArray.length; index++) {
			pushAsValue(nxJavaArray[index]);
		}
	}
}
