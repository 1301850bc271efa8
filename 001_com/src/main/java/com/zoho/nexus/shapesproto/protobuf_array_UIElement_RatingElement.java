/*
 * Wraps a native array of UIElement_RatingElement objects, selected by the long cppHandle that
 * each native_* call takes as its first argument. Elements cross the boundary as their own
 * handles: push, replace and indexOf pass value.getcppHandle() unchanged, while pushAsValue first
 * calls WrapJObjectToCpp on the element and getAsValue calls NXPopulateCPPToJObject(true) on what
 * it returns. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray move whole arrays element by
 * element, and the array constructor and splice are built on them. A null element is sent as 0L,
 * and a 0L native result comes back as null.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_UIElement_RatingElement {
	/**
	 * Native address of the wrapped array. It stays 0L after the NXType constructor and is reset
	 * to 0L once nxCPPObjectToJavaArray(true) deletes the array.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
	/**
	 * Adopts the handle held by nxdatatype instead of creating a new native array.
	 */
	public protobuf_array_UIElement_RatingElement(NXDatatype nxdatatype)
	{
		cppHandle = nxdatatype.getcppHandle();
	}
	/**
	 * Sets only the type tag, so cppHandle remains 0L until setcppHandle is called.
	 */
	public protobuf_array_UIElement_RatingElement(NXType nxType)
	{
		_nxtype = nxType;
	}
	public protobuf_array_UIElement_RatingElement()
	{
		cppHandle = init_protobuf_array_UIElement_RatingElement();
	}
	public protobuf_array_UIElement_RatingElement(UIElement_RatingElement[] nxJavaArray)
	{
		// Builds a temporary native array from nxJavaArray with pushAsValue and passes its handle
		// to the one-argument init. A null nxJavaArray sends 0L instead.
		long nxJArrayCppHandle = 0L;
		if(nxJavaArray != null)
		{
			protobuf_array_UIElement_RatingElement nxJArray = new protobuf_array_UIElement_RatingElement();
			nxJArray.nxJavaArrayToCPPObject(nxJavaArray);
			nxJArrayCppHandle = nxJArray.getcppHandle();
		}
		cppHandle = init_protobuf_array_UIElement_RatingElement(nxJArrayCppHandle);
	}
	public long getcppHandle()
	{
		return cppHandle;
	}
	public void setcppHandle(long cppHandle)
	{
		this.cppHandle = cppHandle;
	}
	private native long init_protobuf_array_UIElement_RatingElement();
	private native long init_protobuf_array_UIElement_RatingElement(long nxJArray);
	public  int getlength()
	{
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long cppHandle);
	/**
	 * The returned wrapper shares the native element's handle, and its Java-side fields are not
	 * populated, unlike getAsValue. A 0L result from the native side gives null.
	 */
	public  UIElement_RatingElement at(int index)
	{
		long ret = native_at(cppHandle, index);
		if(ret == 0L)
		{
			return null;
		}
		NXDatatype nxret= new NXDatatype(ret );
		return new UIElement_RatingElement(nxret);
	}
	private native long native_at(long cppHandle, int index);
	public  UIElement_RatingElement get(int key)
	{
		long ret = native_get(cppHandle, key);
		if(ret == 0L)
		{
			return null;
		}
		NXDatatype nxret= new NXDatatype(ret );
		return new UIElement_RatingElement(nxret);
	}
	private native long native_get(long cppHandle, int key);
	public  UIElement_RatingElement getAsValue(int key)
	{
		long ret = native_getAsValue(cppHandle, key);
		if(ret == 0L)
		{
			return null;
		}
		NXDatatype nxret= new NXDatatype(ret );
		UIElement_RatingElement returnValue = new UIElement_RatingElement(nxret);
		// Fills the wrapper's Java-side fields from the native element before the caller sees it.
		returnValue.NXPopulateCPPToJObject(true);
		return returnValue;
	}
	private native long native_getAsValue(long cppHandle, int key);
	public  void push(int key, UIElement_RatingElement value)
	{
		long value_Argv = 0L;
		if(value != null)
		{
			value_Argv = value.getcppHandle();
		}
		native_push(cppHandle, key, value_Argv);
	}
	private native void native_push(long cppHandle, int key, long value_Argv);
	public  void push(UIElement_RatingElement value)
	{
		long value_Argv = 0L;
		if(value != null)
		{
			value_Argv = value.getcppHandle();
		}
		native_push(cppHandle, value_Argv);
	}
	private native void native_push(long cppHandle, long value_Argv);
	public  void pushAsValue(UIElement_RatingElement value)
	{
		long value_Argv = 0L;
		if(value != null)
		{
			// Called before getcppHandle, so whatever handle it sets up on the element is the one
			// passed on.
			value.WrapJObjectToCpp();
			value_Argv = value.getcppHandle();
		}
		native_pushAsValue(cppHandle, value_Argv);
	}
	private native void native_pushAsValue(long cppHandle, long value_Argv);
	public  void pushAsValue(int key, UIElement_RatingElement value)
	{
		long value_Argv = 0L;
		if(value != null)
		{
			value.WrapJObjectToCpp();
			value_Argv = value.getcppHandle();
		}
		native_pushAsValue(cppHandle, key, value_Argv);
	}
	private native void native_pushAsValue(long cppHandle, int key, long value_Argv);
	public  int indexOf(UIElement_RatingElement value)
	{
		long value_Argv = 0L;
		if(value != null)
		{
			value_Argv = value.getcppHandle();
		}
		return native_indexOf(cppHandle, value_Argv);
	}
	private native  int native_indexOf(long cppHandle, long value_Argv);
	public  void erase(int fromIdx, int toIdx)
	{
		native_erase(cppHandle, fromIdx, toIdx);
	}
	private native void native_erase(long cppHandle, int fromIdx, int toIdx);
	public  void CopyFrom(protobuf_array_UIElement_RatingElement src)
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
	public  void replace(int offset, UIElement_RatingElement value)
	{
		long value_Argv = 0L;
		if(value != null)
		{
			value_Argv = value.getcppHandle();
		}
		native_replace(cppHandle, offset, value_Argv);
	}
	private native void native_replace(long cppHandle, int offset, long value_Argv);
	public  UIElement_RatingElement[]  splice(int startPos, int endPos)
	{
		// A 0L result gives null. Otherwise the returned native array is wrapped, then read out
		// with getAsValue and deleted in one step by nxCPPObjectToJavaArray(true).
		long ret = native_splice(cppHandle, startPos, endPos);

	if(ret == 0L)
	{
		return null;
	}
	NXDatatype nxret= new NXDatatype(ret );
	protobuf_array_UIElement_RatingElement returnValue = new protobuf_array_UIElement_RatingElement(nxret);
	return returnValue.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle, int startPos, int endPos);
	public  void delete()
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	public UIElement_RatingElement[] nxCPPObjectToJavaArray(boolean isDeleteExpected){
		// Sized from getlength(), and each slot gets getAsValue(index), so each entry is a
		// populated wrapper or null. For example, a length of 3 fills indices 0, 1 and 2.
		UIElement_RatingElement[] nxArray = new UIElement_RatingElement[getlength()];
		for(int index = 0; index < getlength();index++)
		{
			nxArray[index] = getAsValue(index);
		}
		if(isDeleteExpected) {
			// Zeroing cppHandle after delete makes later calls on this wrapper pass 0L rather than
			// the deleted array's handle.
			delete();
			cppHandle = 0L;
		}
		return nxArray;
	}
	public void nxJavaArrayToCPPObject(UIElement_RatingElement[] nxJavaArray){
		// A null array throws NullPointerException here. Null entries are pushed as 0L by
		// pushAsValue, in array order.
		for(int index=0; index<nxJavaArray.length; index++) {
			pushAsValue(nxJavaArray[index]);
		}
	}
}
