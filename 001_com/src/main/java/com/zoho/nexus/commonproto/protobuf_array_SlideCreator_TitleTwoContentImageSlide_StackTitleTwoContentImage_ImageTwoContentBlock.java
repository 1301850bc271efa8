/*
 * Gives Java code an array of
 * SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage_ImageTwoContentBlock elements
 * that lives in native memory and is reached only through the long cppHandle. Each public method
 * reads that handle, turns Java arguments into handles (null becomes 0), and calls a matching
 * private native method. Handles coming back are wrapped through NXDatatype, and 0 becomes null.
 * The by-value pair getAsValue and pushAsValue also run the element's NXPopulateCPPToJObject or
 * WrapJObjectToCpp step. Whole-array conversion in both directions is built on that pair.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage_ImageTwoContentBlock {
	/**
	 * Handle of the native array shared by all operations; it is 0 after the NXType constructor
	 * and after a releasing nxCPPObjectToJavaArray.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	/**
	 * Takes over an existing native handle instead of creating one; used to wrap arrays returned
	 * by native code, as splice does.
	 */
	public protobuf_array_SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage_ImageTwoContentBlock(NXDatatype datatype)
	{
		this.cppHandle = datatype.getcppHandle();
	}

	/**
	 * Stores only the type tag; no native array is created, so cppHandle is 0 until setcppHandle
	 * supplies one.
	 */
	public protobuf_array_SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage_ImageTwoContentBlock(NXType nxType)
	{
		this._nxtype = nxType;
	}

	public protobuf_array_SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage_ImageTwoContentBlock()
	{
		this.cppHandle = this.init_protobuf_array_SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage_ImageTwoContentBlock();
	}

	/**
	 * Builds the native form of values in a temporary wrapper through nxJavaArrayToCPPObject, then
	 * hands that temporary's handle to the one-argument native init. A null values array sends 0.
	 * For example, three elements mean three pushAsValue calls before init.
	 */
	public protobuf_array_SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage_ImageTwoContentBlock(SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage_ImageTwoContentBlock values[])
	{
		long valCppHandle = 0;
		if (values != null)
		{
			protobuf_array_SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage_ImageTwoContentBlock nexusValues = new protobuf_array_SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage_ImageTwoContentBlock();
			nexusValues.nxJavaArrayToCPPObject(values);
			valCppHandle = nexusValues.getcppHandle();
		}
		this.cppHandle = this.init_protobuf_array_SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage_ImageTwoContentBlock(valCppHandle);
	}

	public long getcppHandle(){
		return cppHandle;
	}

	public void setcppHandle(long cppHandle){
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage_ImageTwoContentBlock();

	private native long init_protobuf_array_SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage_ImageTwoContentBlock(long values);

	private native int native_getlength(long cppHandle);
	public int getlength()
	{
		return this.native_getlength(this.cppHandle);
	}

	private native long native_at(long cppHandle, int index);
	/**
	 * Returns a wrapper over the element handle with no NXPopulateCPPToJObject step; get below has
	 * the same shape and differs only in which native function supplies the handle.
	 */
	public SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage_ImageTwoContentBlock at(int index)
	{
		long returnValueCppHandle = this.native_at(this.cppHandle, index);
		if (returnValueCppHandle == 0)
			return null;
		NXDatatype returnValueNxDataType = new NXDatatype(returnValueCppHandle);
		SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage_ImageTwoContentBlock returnValue = new SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage_ImageTwoContentBlock(returnValueNxDataType);
		return returnValue;
	}

	private native long native_get(long cppHandle, int index);
	public SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage_ImageTwoContentBlock get(int index)
	{
		long returnValueCppHandle = this.native_get(this.cppHandle, index);
		if (returnValueCppHandle == 0)
			return null;
		NXDatatype returnValueNxDataType = new NXDatatype(returnValueCppHandle);
		SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage_ImageTwoContentBlock returnValue = new SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage_ImageTwoContentBlock(returnValueNxDataType);
		return returnValue;
	}

	private native long native_getAsValue(long cppHandle, int index);
	/**
	 * Adds NXPopulateCPPToJObject(true) after wrapping, unlike at and get; a 0 handle from native
	 * code returns null before that call is reached.
	 */
	public SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage_ImageTwoContentBlock getAsValue(int index)
	{
		long returnValueCppHandle = this.native_getAsValue(this.cppHandle, index);
		if (returnValueCppHandle == 0)
			return null;
		NXDatatype returnValueNxDataType = new NXDatatype(returnValueCppHandle);
		SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage_ImageTwoContentBlock returnValue = new SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage_ImageTwoContentBlock(returnValueNxDataType);
		returnValue.NXPopulateCPPToJObject(true);
		return returnValue;
	}

	private native void native_push(long cppHandle, int index, long newItem);
	/**
	 * The item's handle is read as it is, with no WrapJObjectToCpp call first, and index is
	 * forwarded to native code unchecked.
	 */
	public void push(int index,SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage_ImageTwoContentBlock newItem)
	{
		long newItemCppHandle = 0;
		if (newItem != null)
			newItemCppHandle = newItem.getcppHandle();
		this.native_push(this.cppHandle, index, newItemCppHandle);
	}

	private native void native_push(long cppHandle, long newItem);
	public void push(SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage_ImageTwoContentBlock newItem)
	{
		long newItemCppHandle = 0;
		if (newItem != null)
			newItemCppHandle = newItem.getcppHandle();
		this.native_push(this.cppHandle, newItemCppHandle);
	}

	private native void native_pushAsValue(long cppHandle, long newItem);
	public void pushAsValue(SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage_ImageTwoContentBlock newItem)
	{
		long newItemCppHandle = 0;
		if (newItem != null)
		{
			newItem.WrapJObjectToCpp();
			newItemCppHandle = newItem.getcppHandle();
		}
		this.native_pushAsValue(this.cppHandle, newItemCppHandle);
	}

	private native void native_pushAsValue(long cppHandle, int index, long newItem);
	/**
	 * Wraps the item with WrapJObjectToCpp before reading its handle, so the native insert at
	 * index receives the post-wrap handle; null is sent as 0 unwrapped.
	 */
	public void pushAsValue(int index, SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage_ImageTwoContentBlock newItem)
	{
		long newItemCppHandle = 0;
		if (newItem != null)
		{
			newItem.WrapJObjectToCpp();
			newItemCppHandle = newItem.getcppHandle();
		}
		this.native_pushAsValue(this.cppHandle, index, newItemCppHandle);
	}

	private native int native_indexOf(long cppHandle, long value);
	/**
	 * Searches by the value's handle, with null searched as 0; the int result is returned straight
	 * from native code.
	 */
	public int indexOf(SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage_ImageTwoContentBlock value)
	{
		long valueCppHandle = 0;
		if (value != null)
			valueCppHandle = value.getcppHandle();
		return this.native_indexOf(this.cppHandle, valueCppHandle);
	}

	private native void native_erase(long cppHandle, int start, int count);
	public void erase(int start, int count)
	{
		this.native_erase(this.cppHandle, start, count);
	}

	private native void native_CopyFrom(long cppHandle, long sourceArray);
	/**
	 * Copies into this array's handle from the source's handle; a null source is passed as 0.
	 */
	public void CopyFrom(protobuf_array_SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage_ImageTwoContentBlock sourceArray)
	{
		long sourceArrayCppHandle = 0;
		if (sourceArray != null)
			sourceArrayCppHandle = sourceArray.getcppHandle();
		this.native_CopyFrom(this.cppHandle, sourceArrayCppHandle);
	}

	private native void native_clear(long cppHandle);
	public void clear()
	{
		this.native_clear(this.cppHandle);
	}

	private native void native_replace(long cppHandle, int index, long value);
	public void replace(int index, SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage_ImageTwoContentBlock value)
	{
		long valueCppHandle = 0;
		if (value != null)
			valueCppHandle = value.getcppHandle();
		this.native_replace(this.cppHandle, index, valueCppHandle);
	}

	private native long native_splice(long cppHandle, int start, int count);
	/**
	 * Turns the native splice result into a Java array via nxCPPObjectToJavaArray(true), which
	 * deletes that returned native array after reading it; a 0 result returns null instead of an
	 * empty array.
	 */
	public SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage_ImageTwoContentBlock[] splice(int start, int count)
	{
		long returnValueCppHandle = this.native_splice(this.cppHandle, start, count);
		if (returnValueCppHandle == 0)
			return null;
		NXDatatype returnValueNxDataType = new NXDatatype(returnValueCppHandle);
		protobuf_array_SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage_ImageTwoContentBlock returnValue = new protobuf_array_SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage_ImageTwoContentBlock(returnValueNxDataType);
		return returnValue.nxCPPObjectToJavaArray(true);
	}

	private native void native_delete(long cppHandle);
	/**
	 * Leaves cppHandle unchanged; only nxCPPObjectToJavaArray zeroes it after calling this, so a
	 * direct caller still holds the old value.
	 */
	public void delete()
	{
		this.native_delete(this.cppHandle);
	}

	public int length;
	/**
	 * The array is sized by one getlength call, and the loop calls getlength again on every test.
	 * Each slot holds getAsValue(i), which may be null. For example, length 2 with
	 * releaseCppObject false reads slots 0 and 1 and keeps the native array and its handle.
	 */
	public SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage_ImageTwoContentBlock[] nxCPPObjectToJavaArray(boolean releaseCppObject)
	{
		SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage_ImageTwoContentBlock[] values = new SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage_ImageTwoContentBlock[this.getlength()];
		for (int i = 0; i < this.getlength(); i++)
		{
			values[i] = this.getAsValue(i);
		}
		if (releaseCppObject)
		{
			this.delete();
			this.cppHandle = 0;
		}
		return values;
	}

	/**
	 * Pushes each element by value at the end, in order, via pushAsValue; a null values array
	 * throws NullPointerException.
	 */
	public void nxJavaArrayToCPPObject(SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage_ImageTwoContentBlock values[])
	{
		for (int i=0; i<values.length; i++)
			this.pushAsValue(values[i]);
	}
}
