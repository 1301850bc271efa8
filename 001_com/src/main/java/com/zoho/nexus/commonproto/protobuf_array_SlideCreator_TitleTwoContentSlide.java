/*
 * Exposes a native array of SlideCreator_TitleTwoContentSlide elements to Java through the long
 * cppHandle, with each public method forwarding it to a private native counterpart. Elements are
 * exchanged either as bare handles (at, get, push, replace, indexOf) or by value via getAsValue
 * and pushAsValue, which call NXPopulateCPPToJObject or WrapJObjectToCpp on the element.
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray convert whole Java arrays and underlie the
 * array constructor and splice.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SlideCreator_TitleTwoContentSlide {
	/**
	 * Native array address used by every operation; nxCPPObjectToJavaArray sets it to 0 after a
	 * releasing delete.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	public protobuf_array_SlideCreator_TitleTwoContentSlide(NXDatatype datatype)
	{
		this.cppHandle = datatype.getcppHandle();
	}

	/**
	 * Sets only the type tag; cppHandle stays 0 until setcppHandle gives it a value.
	 */
	public protobuf_array_SlideCreator_TitleTwoContentSlide(NXType nxType)
	{
		this._nxtype = nxType;
	}

	public protobuf_array_SlideCreator_TitleTwoContentSlide()
	{
		this.cppHandle = this.init_protobuf_array_SlideCreator_TitleTwoContentSlide();
	}

	/**
	 * Pushes values by value into a temporary wrapper, then passes its handle to the one-argument
	 * native init; a null array passes 0.
	 */
	public protobuf_array_SlideCreator_TitleTwoContentSlide(SlideCreator_TitleTwoContentSlide values[])
	{
		long valCppHandle = 0;
		if (values != null)
		{
			protobuf_array_SlideCreator_TitleTwoContentSlide nexusValues = new protobuf_array_SlideCreator_TitleTwoContentSlide();
			nexusValues.nxJavaArrayToCPPObject(values);
			valCppHandle = nexusValues.getcppHandle();
		}
		this.cppHandle = this.init_protobuf_array_SlideCreator_TitleTwoContentSlide(valCppHandle);
	}

	public long getcppHandle(){
		return cppHandle;
	}

	public void setcppHandle(long cppHandle){
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_SlideCreator_TitleTwoContentSlide();

	private native long init_protobuf_array_SlideCreator_TitleTwoContentSlide(long values);

	private native int native_getlength(long cppHandle);
	public int getlength()
	{
		return this.native_getlength(this.cppHandle);
	}

	private native long native_at(long cppHandle, int index);
	public SlideCreator_TitleTwoContentSlide at(int index)
	{
		long returnValueCppHandle = this.native_at(this.cppHandle, index);
		if (returnValueCppHandle == 0)
			return null;
		NXDatatype returnValueNxDataType = new NXDatatype(returnValueCppHandle);
		SlideCreator_TitleTwoContentSlide returnValue = new SlideCreator_TitleTwoContentSlide(returnValueNxDataType);
		return returnValue;
	}

	private native long native_get(long cppHandle, int index);
	public SlideCreator_TitleTwoContentSlide get(int index)
	{
		long returnValueCppHandle = this.native_get(this.cppHandle, index);
		if (returnValueCppHandle == 0)
			return null;
		NXDatatype returnValueNxDataType = new NXDatatype(returnValueCppHandle);
		SlideCreator_TitleTwoContentSlide returnValue = new SlideCreator_TitleTwoContentSlide(returnValueNxDataType);
		return returnValue;
	}

	private native long native_getAsValue(long cppHandle, int index);
	/**
	 * Wraps the handle, then runs NXPopulateCPPToJObject(true) on the element; a 0 handle returns
	 * null first.
	 */
	public SlideCreator_TitleTwoContentSlide getAsValue(int index)
	{
		long returnValueCppHandle = this.native_getAsValue(this.cppHandle, index);
		if (returnValueCppHandle == 0)
			return null;
		NXDatatype returnValueNxDataType = new NXDatatype(returnValueCppHandle);
		SlideCreator_TitleTwoContentSlide returnValue = new SlideCreator_TitleTwoContentSlide(returnValueNxDataType);
		returnValue.NXPopulateCPPToJObject(true);
		return returnValue;
	}

	private native void native_push(long cppHandle, int index, long newItem);
	public void push(int index,SlideCreator_TitleTwoContentSlide newItem)
	{
		long newItemCppHandle = 0;
		if (newItem != null)
			newItemCppHandle = newItem.getcppHandle();
		this.native_push(this.cppHandle, index, newItemCppHandle);
	}

	private native void native_push(long cppHandle, long newItem);
	/**
	 * Appends the item's handle as it stands, without WrapJObjectToCpp; null is appended as 0.
	 */
	public void push(SlideCreator_TitleTwoContentSlide newItem)
	{
		long newItemCppHandle = 0;
		if (newItem != null)
			newItemCppHandle = newItem.getcppHandle();
		this.native_push(this.cppHandle, newItemCppHandle);
	}

	private native void native_pushAsValue(long cppHandle, long newItem);
	/**
	 * Calls WrapJObjectToCpp before reading the handle so the pushed handle reflects the wrap;
	 * null skips the wrap and sends 0.
	 */
	public void pushAsValue(SlideCreator_TitleTwoContentSlide newItem)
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
	public void pushAsValue(int index, SlideCreator_TitleTwoContentSlide newItem)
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
	public int indexOf(SlideCreator_TitleTwoContentSlide value)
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
	public void CopyFrom(protobuf_array_SlideCreator_TitleTwoContentSlide sourceArray)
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
	/**
	 * Replaces the slot at index with the value's current handle, or with 0 for null; no wrapping
	 * is done first.
	 */
	public void replace(int index, SlideCreator_TitleTwoContentSlide value)
	{
		long valueCppHandle = 0;
		if (value != null)
			valueCppHandle = value.getcppHandle();
		this.native_replace(this.cppHandle, index, valueCppHandle);
	}

	private native long native_splice(long cppHandle, int start, int count);
	/**
	 * Converts the native splice result with release set to true, so the returned native array is
	 * deleted after its elements are copied out; a 0 result yields null.
	 */
	public SlideCreator_TitleTwoContentSlide[] splice(int start, int count)
	{
		long returnValueCppHandle = this.native_splice(this.cppHandle, start, count);
		if (returnValueCppHandle == 0)
			return null;
		NXDatatype returnValueNxDataType = new NXDatatype(returnValueCppHandle);
		protobuf_array_SlideCreator_TitleTwoContentSlide returnValue = new protobuf_array_SlideCreator_TitleTwoContentSlide(returnValueNxDataType);
		return returnValue.nxCPPObjectToJavaArray(true);
	}

	private native void native_delete(long cppHandle);
	/**
	 * Does not clear cppHandle; only nxCPPObjectToJavaArray resets it to 0 after this call.
	 */
	public void delete()
	{
		this.native_delete(this.cppHandle);
	}

	public int length;
	/**
	 * Sizes the result by getlength and reads each slot with getAsValue, so slots may be null.
	 * With length 2 and release true, slots 0 and 1 are read, then delete runs and the handle
	 * becomes 0.
	 */
	public SlideCreator_TitleTwoContentSlide[] nxCPPObjectToJavaArray(boolean releaseCppObject)
	{
		SlideCreator_TitleTwoContentSlide[] values = new SlideCreator_TitleTwoContentSlide[this.getlength()];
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
	 * Appends each element in order via pushAsValue; a null values array throws
	 * NullPointerException.
	 */
	public void nxJavaArrayToCPPObject(SlideCreator_TitleTwoContentSlide values[])
	{
		for (int i=0; i<values.length; i++)
			this.pushAsValue(values[i]);
	}
}
