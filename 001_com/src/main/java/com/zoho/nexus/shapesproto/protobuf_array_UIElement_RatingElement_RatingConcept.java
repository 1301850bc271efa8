/*
 * Wraps a native array of UIElement_RatingElement_RatingConcept enum values, kept on the native
 * side as ints and selected by cppHandle in each native_* call. Writes send value.ordinal(), and
 * reads turn the returned int back into a constant through getEnumFromOrdinal, so the ints stored
 * depend on the order in which the enum declares its constants. nxJavaArrayToCPPObject pushes a
 * Java array in and nxCPPObjectToJavaArray reads one out; the array constructor and splice go
 * through them.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_UIElement_RatingElement_RatingConcept {
	/**
	 * Address of the native array. It is 0L when the object is built from an NXType or after a
	 * deleting conversion.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
	public protobuf_array_UIElement_RatingElement_RatingConcept(NXDatatype nxdatatype)
	{
		cppHandle = nxdatatype.getcppHandle();
	}
	public protobuf_array_UIElement_RatingElement_RatingConcept(NXType nxType)
	{
		_nxtype = nxType;
	}
	public protobuf_array_UIElement_RatingElement_RatingConcept()
	{
		cppHandle = init_protobuf_array_UIElement_RatingElement_RatingConcept();
	}
	public protobuf_array_UIElement_RatingElement_RatingConcept(UIElement_RatingElement_RatingConcept[] nxJavaArray)
	{
		// Stays 0L for a null nxJavaArray. Otherwise a temporary native array is filled with each
		// constant's ordinal, and its handle is given to init.
		long nxJArrayCppHandle = 0L;
		if(nxJavaArray != null)
		{
			protobuf_array_UIElement_RatingElement_RatingConcept nxJArray = new protobuf_array_UIElement_RatingElement_RatingConcept();
			nxJArray.nxJavaArrayToCPPObject(nxJavaArray);
			nxJArrayCppHandle = nxJArray.getcppHandle();
		}
		cppHandle = init_protobuf_array_UIElement_RatingElement_RatingConcept(nxJArrayCppHandle);
	}
	public long getcppHandle()
	{
		return cppHandle;
	}
	public void setcppHandle(long cppHandle)
	{
		this.cppHandle = cppHandle;
	}
	private native long init_protobuf_array_UIElement_RatingElement_RatingConcept();
	private native long init_protobuf_array_UIElement_RatingElement_RatingConcept(long nxJArray);
	public  int getlength()
	{
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long cppHandle);
	public  UIElement_RatingElement_RatingConcept at(int index)
	{
		// The raw int from the native array is mapped back to a constant by getEnumFromOrdinal.
		int ret = native_at(cppHandle, index);
		return UIElement_RatingElement_RatingConcept.getEnumFromOrdinal(ret);
	}
	private native int native_at(long cppHandle, int index);
	public  UIElement_RatingElement_RatingConcept get(int key)
	{
		int ret = native_get(cppHandle, key);
		return UIElement_RatingElement_RatingConcept.getEnumFromOrdinal(ret);
	}
	private native int native_get(long cppHandle, int key);
	public  void push(int key, UIElement_RatingElement_RatingConcept value)
	{
		// value.ordinal() runs before the native call, so a null value throws NullPointerException
		// and the array is left unchanged.
		native_push(cppHandle, key, value.ordinal());
	}
	private native void native_push(long cppHandle, int key, int value_Argv);
	public  void push(UIElement_RatingElement_RatingConcept value)
	{
		native_push(cppHandle, value.ordinal());
	}
	private native void native_push(long cppHandle, int value_Argv);
	public  void pushAsValue(UIElement_RatingElement_RatingConcept value)
	{
		// Sends the same ordinal as push; for these enum elements the two differ only in which
		// native function receives it.
		native_pushAsValue(cppHandle, value.ordinal());
	}
	private native void native_pushAsValue(long cppHandle, int value_Argv);
	public  void pushAsValue(int key, UIElement_RatingElement_RatingConcept value)
	{
		native_pushAsValue(cppHandle, key, value.ordinal());
	}
	private native void native_pushAsValue(long cppHandle, int key, int value_Argv);
	public  int indexOf(UIElement_RatingElement_RatingConcept value)
	{
		// Matches by ordinal, the same int that push sends.
		return native_indexOf(cppHandle, value.ordinal());
	}
	private native  int native_indexOf(long cppHandle, int value_Argv);
	public  void erase(int fromIdx, int toIdx)
	{
		native_erase(cppHandle, fromIdx, toIdx);
	}
	private native void native_erase(long cppHandle, int fromIdx, int toIdx);
	public  void CopyFrom(protobuf_array_UIElement_RatingElement_RatingConcept src)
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
	public  void replace(int offset, UIElement_RatingElement_RatingConcept value)
	{
		native_replace(cppHandle, offset, value.ordinal());
	}
	private native void native_replace(long cppHandle, int offset, int value_Argv);
	public  UIElement_RatingElement_RatingConcept[]  splice(int startPos, int endPos)
	{
		// A 0L result means there is no array and gives null. Otherwise the spliced native array
		// is converted to constants and deleted by nxCPPObjectToJavaArray(true).
		long ret = native_splice(cppHandle, startPos, endPos);

	if(ret == 0L)
	{
		return null;
	}
	NXDatatype nxret= new NXDatatype(ret );
	protobuf_array_UIElement_RatingElement_RatingConcept returnValue = new protobuf_array_UIElement_RatingElement_RatingConcept(nxret);
	return returnValue.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle, int startPos, int endPos);
	public  void delete()
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	public UIElement_RatingElement_RatingConcept[] nxCPPObjectToJavaArray(boolean isDeleteExpected){
		// Each slot is filled with get(index), so each entry is a constant mapped from an int. For
		// example, with a length of 2 the loop reads indices 0 and 1.
		UIElement_RatingElement_RatingConcept[] nxArray = new UIElement_RatingElement_RatingConcept[getlength()];
		for(int index = 0; index < getlength();index++)
		{
			nxArray[index] = get(index);
		}
		if(isDeleteExpected) {
			// cppHandle is zeroed after delete so the released handle is not sent again.
			delete();
			cppHandle = 0L;
		}
		return nxArray;
	}
	public void nxJavaArrayToCPPObject(UIElement_RatingElement_RatingConcept[] nxJavaArray){
		for(int index=0; index<nxJavaArray.length; index++) {
			pushAsValue(nxJavaArray[index]);
		}
	}
}
