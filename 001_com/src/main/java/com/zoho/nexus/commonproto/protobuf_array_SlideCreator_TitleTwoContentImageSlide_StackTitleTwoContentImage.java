/*
 * Wraps a native array of SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage
 * elements, held as the long cppHandle, behind Java methods that each pass that handle to a
 * private native function. Elements cross the boundary in two ways. at, get, push, replace and
 * indexOf pass an element's own handle as it stands. getAsValue and pushAsValue first call
 * NXPopulateCPPToJObject or WrapJObjectToCpp on the element. nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray convert whole Java arrays through pushAsValue and getAsValue, and splice
 * and the array constructor are built on them. A null element is sent as handle 0, and a zero
 * handle from native code comes back as null.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage {
	/**
	 * Native address of the wrapped array; every public operation forwards it, and
	 * nxCPPObjectToJavaArray sets it to 0 after deleting when asked to release.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	/**
	 * Adopts the handle already held by datatype without any native init; at, get and splice use
	 * this path to wrap handles returned by native code.
	 */
	public protobuf_array_SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage(NXDatatype datatype)
	{
		this.cppHandle = datatype.getcppHandle();
	}

	/**
	 * Sets only the type tag, so cppHandle keeps its default of 0 until setcppHandle is called.
	 */
	public protobuf_array_SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage(NXType nxType)
	{
		this._nxtype = nxType;
	}

	public protobuf_array_SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage()
	{
		this.cppHandle = this.init_protobuf_array_SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage();
	}

	/**
	 * Fills a temporary wrapper, made with the no-argument constructor, one element at a time,
	 * then passes that wrapper's handle to the one-argument native init. A null array passes 0
	 * instead. For example, a two-element array causes two pushAsValue calls on the temporary
	 * before init runs.
	 */
	public protobuf_array_SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage(SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage values[])
	{
		long valCppHandle = 0;
		if (values != null)
		{
			protobuf_array_SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage nexusValues = new protobuf_array_SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage();
			nexusValues.nxJavaArrayToCPPObject(values);
			valCppHandle = nexusValues.getcppHandle();
		}
		this.cppHandle = this.init_protobuf_array_SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage(valCppHandle);
	}

	public long getcppHandle(){
		return cppHandle;
	}

	public void setcppHandle(long cppHandle){
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage();

	private native long init_protobuf_array_SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage(long values);

	private native int native_getlength(long cppHandle);
	public int getlength()
	{
		return this.native_getlength(this.cppHandle);
	}

	private native long native_at(long cppHandle, int index);
	/**
	 * Wraps the element handle without NXPopulateCPPToJObject, which is the difference from
	 * getAsValue; a 0 from native code yields null.
	 */
	public SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage at(int index)
	{
		long returnValueCppHandle = this.native_at(this.cppHandle, index);
		if (returnValueCppHandle == 0)
			return null;
		NXDatatype returnValueNxDataType = new NXDatatype(returnValueCppHandle);
		SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage returnValue = new SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage(returnValueNxDataType);
		return returnValue;
	}

	private native long native_get(long cppHandle, int index);
	public SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage get(int index)
	{
		long returnValueCppHandle = this.native_get(this.cppHandle, index);
		if (returnValueCppHandle == 0)
			return null;
		NXDatatype returnValueNxDataType = new NXDatatype(returnValueCppHandle);
		SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage returnValue = new SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage(returnValueNxDataType);
		return returnValue;
	}

	private native long native_getAsValue(long cppHandle, int index);
	/**
	 * Wraps the element the same way as at and get, then calls NXPopulateCPPToJObject(true) on it
	 * before returning; nxCPPObjectToJavaArray reads every slot through this method.
	 */
	public SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage getAsValue(int index)
	{
		long returnValueCppHandle = this.native_getAsValue(this.cppHandle, index);
		if (returnValueCppHandle == 0)
			return null;
		NXDatatype returnValueNxDataType = new NXDatatype(returnValueCppHandle);
		SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage returnValue = new SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage(returnValueNxDataType);
		returnValue.NXPopulateCPPToJObject(true);
		return returnValue;
	}

	private native void native_push(long cppHandle, int index, long newItem);
	public void push(int index,SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage newItem)
	{
		long newItemCppHandle = 0;
		if (newItem != null)
			newItemCppHandle = newItem.getcppHandle();
		this.native_push(this.cppHandle, index, newItemCppHandle);
	}

	private native void native_push(long cppHandle, long newItem);
	public void push(SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage newItem)
	{
		long newItemCppHandle = 0;
		if (newItem != null)
			newItemCppHandle = newItem.getcppHandle();
		this.native_push(this.cppHandle, newItemCppHandle);
	}

	private native void native_pushAsValue(long cppHandle, long newItem);
	/**
	 * WrapJObjectToCpp runs before getcppHandle, so the handle pushed is the one the element holds
	 * after wrapping; a null item skips wrapping and is pushed as 0.
	 */
	public void pushAsValue(SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage newItem)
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
	public void pushAsValue(int index, SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage newItem)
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
	public int indexOf(SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage value)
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
	public void CopyFrom(protobuf_array_SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage sourceArray)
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
	public void replace(int index, SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage value)
	{
		long valueCppHandle = 0;
		if (value != null)
			valueCppHandle = value.getcppHandle();
		this.native_replace(this.cppHandle, index, valueCppHandle);
	}

	private native long native_splice(long cppHandle, int start, int count);
	/**
	 * Native splice returns a separate array handle, which is wrapped and converted with release
	 * set to true, so that array is deleted once its elements are read into the returned Java
	 * array.
	 */
	public SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage[] splice(int start, int count)
	{
		long returnValueCppHandle = this.native_splice(this.cppHandle, start, count);
		if (returnValueCppHandle == 0)
			return null;
		NXDatatype returnValueNxDataType = new NXDatatype(returnValueCppHandle);
		protobuf_array_SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage returnValue = new protobuf_array_SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage(returnValueNxDataType);
		return returnValue.nxCPPObjectToJavaArray(true);
	}

	private native void native_delete(long cppHandle);
	public void delete()
	{
		this.native_delete(this.cppHandle);
	}

	public int length;
	/**
	 * Sizes the result from getlength and fills each slot with getAsValue, so a slot is null
	 * wherever native code gave 0; getlength is called again on every loop test. With length 3 and
	 * releaseCppObject true, slots 0 to 2 are read, delete runs, and cppHandle becomes 0, so this
	 * wrapper no longer points at the deleted array.
	 */
	public SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage[] nxCPPObjectToJavaArray(boolean releaseCppObject)
	{
		SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage[] values = new SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage[this.getlength()];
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
	 * Appends elements in order through pushAsValue, so null elements go in as handle 0; a null
	 * values array throws NullPointerException at values.length.
	 */
	public void nxJavaArrayToCPPObject(SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage values[])
	{
		for (int i=0; i<values.length; i++)
			this.pushAsValue(values[i]);
	}
}
